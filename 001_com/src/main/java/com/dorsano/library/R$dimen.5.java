package com.dorsano.library;

/**
 * Resource IDs for dimension values, one per name. Each value is the ID that a resources lookup
 * takes, not a size: px2956 holds 0x7f070b8d, not 2956, so it must go through a resources lookup
 * before it can be used as a length. The constants are generated together with the compiled
 * resource table and only match the build that produced them, so changing a value by hand leaves
 * the constant pointing at a different entry or at none. Because they are static final ints, the
 * compiler copies them into any class that reads them. A class compiled against one set of values
 * keeps those numbers until it is compiled again.
 */
public final class R$dimen {
  /**
   * Each ID splits into three parts: a package byte, a type byte and a 16-bit entry index. For
   * 0x7f070b8d that is package 0x7f, type 0x07 (the dimension type in this table) and entry
   * 0x0b8d. Every constant in this class shares the 0x7f07 prefix, so only the low 16 bits tell
   * them apart.
   */
  public static final int px2956=0x7f070b8d;
  public static final int px2957=0x7f070b8e;
  public static final int px2958=0x7f070b8f;
  public static final int px2959=0x7f070b90;
  /**
   * The fields are listed in string order of their names, not numeric order, so px296 sits between
   * px2959 and px2960. Its ID comes from a separate run, though: 0x7f070473, far below the
   * 0x7f070b90 and 0x7f070b91 of its neighbours. Names with up to three digits form one
   * consecutive block of IDs, and four-digit names form another. Code must not infer an ID from a
   * field's position in this list, or from a neighbouring field's value.
   */
  public static final int px296=0x7f070473;
  public static final int px2960=0x7f070b91;
  public static final int px2961=0x7f070b92;
  public static final int px2962=0x7f070b93;
  public static final int px2963=0x7f070b94;
  public static final int px2964=0x7f070b95;
  public static final int px2965=0x7f070b96;
  public static final int px2966=0x7f070b97;
  public static final int px2967=0x7f070b98;
  public static final int px2968=0x7f070b99;
  public static final int px2969=0x7f070b9a;
  public static final int px297=0x7f070474;
  public static final int px2970=0x7f070b9b;
  public static final int px2971=0x7f070b9c;
  public static final int px2972=0x7f070b9d;
  public static final int px2973=0x7f070b9e;
  public static final int px2974=0x7f070b9f;
  public static final int px2975=0x7f070ba0;
  public static final int px2976=0x7f070ba1;
  public static final int px2977=0x7f070ba2;
  public static final int px2978=0x7f070ba3;
  public static final int px2979=0x7f070ba4;
  public static final int px298=0x7f070475;
  public static final int px2980=0x7f070ba5;
  public static final int px2981=0x7f070ba6;
  public static final int px2982=0x7f070ba7;
  public static final int px2983=0x7f070ba8;
  public static final int px2984=0x7f070ba9;
  public static final int px2985=0x7f070baa;
  public static final int px2986=0x7f070bab;
  public static final int px2987=0x7f070bac;
  public static final int px2988=0x7f070bad;
  public static final int px2989=0x7f070bae;
  public static final int px299=0x7f070476;
  public static final int px2990=0x7f070baf;
  public static final int px2991=0x7f070bb0;
  public static final int px2992=0x7f070bb1;
  public static final int px2993=0x7f070bb2;
  public static final int px2994=0x7f070bb3;
  public static final int px2995=0x7f070bb4;
  public static final int px2996=0x7f070bb5;
  public static final int px2997=0x7f070bb6;
  public static final int px2998=0x7f070bb7;
  public static final int px2999=0x7f070bb8;
  /**
   * Within the block of shorter names, IDs also follow string order, so px3 lands between px299
   * and px30. The run goes px299 = 0x7f070476, px3 = 0x7f070477, px30 = 0x7f070478, px300 =
   * 0x7f070479. Adding or removing any name in this block shifts the IDs of every name sorted
   * after it.
   */
  public static final int px3=0x7f070477;
  public static final int px30=0x7f070478;
  public static final int px300=0x7f070479;
  /**
   * The four-digit block runs on without a gap across the thousands boundary. px2999 is 0x7f070bb8
   * and px3000 is 0x7f070bb9, one apart, even though other names fall between them in this
   * listing.
   */
  public static final int px3000=0x7f070bb9;
  public static final int px3001=0x7f070bba;
  public static final int px3002=0x7f070bbb;
  public static final int px3003=0x7f070bbc;
  public static final int px3004=0x7f070bbd;
  public static final int px3005=0x7f070bbe;
  public static final int px3006=0x7f070bbf;
  public static final int px3007=0x7f070bc0;
  public static final int px3008=0x7f070bc1;
  public static final int px3009=0x7f070bc2;
  public static final int px301=0x7f07047a;
  public static final int px3010=0x7f070bc3;
  public static final int px3011=0x7f070bc4;
  public static final int px3012=0x7f070bc5;
  public static final int px3013=0x7f070bc6;
  public static final int px3014=0x7f070bc7;
  public static final int px3015=0x7f070bc8;
  public static final int px3016=0x7f070bc9;
  public static final int px3017=0x7f070bca;
  public static final int px3018=0x7f070bcb;
  public static final int px3019=0x7f070bcc;
  public static final int px302=0x7f07047b;
  public static final int px3020=0x7f070bcd;
  public static final int px3021=0x7f070bce;
  public static final int px3022=0x7f070bcf;
  public static final int px3023=0x7f070bd0;
  public static final int px3024=0x7f070bd1;
  public static final int px3025=0x7f070bd2;
  public static final int px3026=0x7f070bd3;
  public static final int px3027=0x7f070bd4;
  public static final int px3028=0x7f070bd5;
  public static final int px3029=0x7f070bd6;
  public static final int px303=0x7f07047c;
  public static final int px3030=0x7f070bd7;
  public static final int px3031=0x7f070bd8;
  public static final int px3032=0x7f070bd9;
  public static final int px3033=0x7f070bda;
  public static final int px3034=0x7f070bdb;
  public static final int px3035=0x7f070bdc;
  public static final int px3036=0x7f070bdd;
  public static final int px3037=0x7f070bde;
  public static final int px3038=0x7f070bdf;
  public static final int px3039=0x7f070be0;
  public static final int px304=0x7f07047d;
  public static final int px3040=0x7f070be1;
  public static final int px3041=0x7f070be2;
  public static final int px3042=0x7f070be3;
  public static final int px3043=0x7f070be4;
  public static final int px3044=0x7f070be5;
  public static final int px3045=0x7f070be6;
  public static final int px3046=0x7f070be7;
  public static final int px3047=0x7f070be8;
  public static final int px3048=0x7f070be9;
  public static final int px3049=0x7f070bea;
  public static final int px305=0x7f07047e;
  public static final int px3050=0x7f070beb;
  public static final int px3051=0x7f070bec;
  public static final int px3052=0x7f070bed;
  public static final int px3053=0x7f070bee;
  public static final int px3054=0x7f070bef;
  public static final int px3055=0x7f070bf0;
  public static final int px3056=0x7f070bf1;
  public static final int px3057=0x7f070bf2;
  public static final int px3058=0x7f070bf3;
  public static final int px3059=0x7f070bf4;
  public static final int px306=0x7f07047f;
  public static final int px3060=0x7f070bf5;
  public static final int px3061=0x7f070bf6;
  public static final int px3062=0x7f070bf7;
  public static final int px3063=0x7f070bf8;
  public static final int px3064=0x7f070bf9;
  public static final int px3065=0x7f070bfa;
  public static final int px3066=0x7f070bfb;
  public static final int px3067=0x7f070bfc;
  public static final int px3068=0x7f070bfd;
  public static final int px3069=0x7f070bfe;
  public static final int px307=0x7f070480;
  public static final int px3070=0x7f070bff;
  /**
   * The IDs keep counting up by one across the byte boundary: px3070 is 0x7f070bff and px3071 is
   * 0x7f070c00. The entry index is a full 16-bit number, not two separate bytes.
   */
  public static final int px3071=0x7f070c00;
  public static final int px3072=0x7f070c01;
  public static final int px3073=0x7f070c02;
  public static final int px3074=0x7f070c03;
  public static final int px3075=0x7f070c04;
  public static final int px3076=0x7f070c05;
  public static final int px3077=0x7f070c06;
  public static final int px3078=0x7f070c07;
  public static final int px3079=0x7f070c08;
  public static final int px308=0x7f070481;
  public static final int px3080=0x7f070c09;
  public static final int px3081=0x7f070c0a;
  public static final int px3082=0x7f070c0b;
  public static final int px3083=0x7f070c0c;
  public static final int px3084=0x7f070c0d;
  public static final int px3085=0x7f070c0e;
  public static final int px3086=0x7f070c0f;
  public static final int px3087=0x7f070c10;
  public static final int px3088=0x7f070c11;
  public static final int px3089=0x7f070c12;
  public static final int px309=0x7f070482;
  public static final int px3090=0x7f070c13;
  public static final int px3091=0x7f070c14;
  public static final int px3092=0x7f070c15;
  public static final int px3093=0x7f070c16;
  public static final int px3094=0x7f070c17;
  public static final int px3095=0x7f070c18;
  public static final int px3096=0x7f070c19;
  public static final int px3097=0x7f070c1a;
  public static final int px3098=0x7f070c1b;
  public static final int px3099=0x7f070c1c;
  /**
   * This is the same string-order rule as for px3. px31 (0x7f070483) falls between px309
   * (0x7f070482) and px310 (0x7f070484), so a two-digit name's ID sits inside the run of
   * three-digit names.
   */
  public static final int px31=0x7f070483;
  public static final int px310=0x7f070484;
  public static final int px3100=0x7f070c1d;
  public static final int px3101=0x7f070c1e;
  public static final int px3102=0x7f070c1f;
  public static final int px3103=0x7f070c20;
  public static final int px3104=0x7f070c21;
  public static final int px3105=0x7f070c22;
  public static final int px3106=0x7f070c23;
  public static final int px3107=0x7f070c24;
  public static final int px3108=0x7f070c25;
  public static final int px3109=0x7f070c26;
  public static final int px311=0x7f070485;
  public static final int px3110=0x7f070c27;
  public static final int px3111=0x7f070c28;
  public static final int px3112=0x7f070c29;
  public static final int px3113=0x7f070c2a;
  public static final int px3114=0x7f070c2b;
  public static final int px3115=0x7f070c2c;
  public static final int px3116=0x7f070c2d;
  public static final int px3117=0x7f070c2e;
  public static final int px3118=0x7f070c2f;
  public static final int px3119=0x7f070c30;
  public static final int px312=0x7f070486;
  public static final int px3120=0x7f070c31;
  public static final int px3121=0x7f070c32;
  public static final int px3122=0x7f070c33;
  public static final int px3123=0x7f070c34;
  public static final int px3124=0x7f070c35;
  public static final int px3125=0x7f070c36;
  public static final int px3126=0x7f070c37;
  public static final int px3127=0x7f070c38;
  public static final int px3128=0x7f070c39;
  public static final int px3129=0x7f070c3a;
  public static final int px313=0x7f070487;
  public static final int px3130=0x7f070c3b;
  public static final int px3131=0x7f070c3c;
  public static final int px3132=0x7f070c3d;
  public static final int px3133=0x7f070c3e;
  public static final int px3134=0x7f070c3f;
  public static final int px3135=0x7f070c40;
  public static final int px3136=0x7f070c41;
  public static final int px3137=0x7f070c42;
  public static final int px3138=0x7f070c43;
  public static final int px3139=0x7f070c44;
  public static final int px314=0x7f070488;
  public static final int px3140=0x7f070c45;
  public static final int px3141=0x7f070c46;
  public static final int px3142=0x7f070c47;
  public static final int px3143=0x7f070c48;
  public static final int px3144=0x7f070c49;
  public static final int px3145=0x7f070c4a;
  public static final int px3146=0x7f070c4b;
  public static final int px3147=0x7f070c4c;
  public static final int px3148=0x7f070c4d;
  public static final int px3149=0x7f070c4e;
  public static final int px315=0x7f070489;
  public static final int px3150=0x7f070c4f;
  public static final int px3151=0x7f070c50;
  public static final int px3152=0x7f070c51;
  public static final int px3153=0x7f070c52;
  public static final int px3154=0x7f070c53;
  public static final int px3155=0x7f070c54;
  public static final int px3156=0x7f070c55;
  public static final int px3157=0x7f070c56;
  public static final int px3158=0x7f070c57;
  public static final int px3159=0x7f070c58;
  public static final int px316=0x7f07048a;
  public static final int px3160=0x7f070c59;
  public static final int px3161=0x7f070c5a;
  public static final int px3162=0x7f070c5b;
  public static final int px3163=0x7f070c5c;
  public static final int px3164=0x7f070c5d;
  public static final int px3165=0x7f070c5e;
  public static final int px3166=0x7f070c5f;
  public static final int px3167=0x7f070c60;
  public static final int px3168=0x7f070c61;
  public static final int px3169=0x7f070c62;
  public static final int px317=0x7f07048b;
  public static final int px3170=0x7f070c63;
  public static final int px3171=0x7f070c64;
  public static final int px3172=0x7f070c65;
  public static final int px3173=0x7f070c66;
  public static final int px3174=0x7f070c67;
  public static final int px3175=0x7f070c68;
  public static final int px3176=0x7f070c69;
  public static final int px3177=0x7f070c6a;
  public static final int px3178=0x7f070c6b;
  public static final int px3179=0x7f070c6c;
  public static final int px318=0x7f07048c;
  public static final int px3180=0x7f070c6d;
  public static final int px3181=0x7f070c6e;
  public static final int px3182=0x7f070c6f;
  public static final int px3183=0x7f070c70;
  public static final int px3184=0x7f070c71;
  public static final int px3185=0x7f070c72;
  public static final int px3186=0x7f070c73;
  public static final int px3187=0x7f070c74;
  public static final int px3188=0x7f070c75;
  public static final int px3189=0x7f070c76;
  public static final int px319=0x7f07048d;
  public static final int px3190=0x7f070c77;
  public static final int px3191=0x7f070c78;
  public static final int px3192=0x7f070c79;
  public static final int px3193=0x7f070c7a;
  public static final int px3194=0x7f070c7b;
  public static final int px3195=0x7f070c7c;
  public static final int px3196=0x7f070c7d;
  public static final int px3197=0x7f070c7e;
  public static final int px3198=0x7f070c7f;
  public static final int px3199=0x7f070c80;
  /**
   * px32 is 0x7f07048e, directly after px3199's listing position but in the shorter-name block. It
   * follows px319 at 0x7f07048d and comes before px320 at 0x7f07048f.
   */
  public static final int px32=0x7f07048e;
  public static final int px320=0x7f07048f;
  public static final int px3200=0x7f070c81;
  public static final int px3201=0x7f070c82;
  public static final int px3202=0x7f070c83;
  public static final int px3203=0x7f070c84;
  public static final int px3204=0x7f070c85;
  public static final int px3205=0x7f070c86;
  public static final int px3206=0x7f070c87;
  public static final int px3207=0x7f070c88;
  public static final int px3208=0x7f070c89;
  public static final int px3209=0x7f070c8a;
  public static final int px321=0x7f070490;
  public static final int px3210=0x7f070c8b;
  public static final int px3211=0x7f070c8c;
  public static final int px3212=0x7f070c8d;
  public static final int px3213=0x7f070c8e;
  public static final int px3214=0x7f070c8f;
  public static final int px3215=0x7f070c90;
  public static final int px3216=0x7f070c91;
  public static final int px3217=0x7f070c92;
  public static final int px3218=0x7f070c93;
  public static final int px3219=0x7f070c94;
  public static final int px322=0x7f070491;
  public static final int px3220=0x7f070c95;
  public static final int px3221=0x7f070c96;
  public static final int px3222=0x7f070c97;
  public static final int px3223=0x7f070c98;
  public static final int px3224=0x7f070c99;
  public static final int px3225=0x7f070c9a;
  public static final int px3226=0x7f070c9b;
  public static final int px3227=0x7f070c9c;
  public static final int px3228=0x7f070c9d;
  public static final int px3229=0x7f070c9e;
  public static final int px323=0x7f070492;
  public static final int px3230=0x7f070c9f;
  public static final int px3231=0x7f070ca0;
  public static final int px3232=0x7f070ca1;
  public static final int px3233=0x7f070ca2;
  public static final int px3234=0x7f070ca3;
  public static final int px3235=0x7f070ca4;
  public static final int px3236=0x7f070ca5;
  public static final int px3237=0x7f070ca6;
  public static final int px3238=0x7f070ca7;
  public static final int px3239=0x7f070ca8;
  public static final int px324=0x7f070493;
  public static final int px3240=0x7f070ca9;
  public static final int px3241=0x7f070caa;
  public static final int px3242=0x7f070cab;
  public static final int px3243=0x7f070cac;
  public static final int px3244=0x7f070cad;
  public static final int px3245=0x7f070cae;
  public static final int px3246=0x7f070caf;
  public static final int px3247=0x7f070cb0;
  public static final int px3248=0x7f070cb1;
  public static final int px3249=0x7f070cb2;
  public static final int px325=0x7f070494;
  public static final int px3250=0x7f070cb3;
  public static final int px3251=0x7f070cb4;
  public static final int px3252=0x7f070cb5;
  public static final int px3253=0x7f070cb6;
  public static final int px3254=0x7f070cb7;
  public static final int px3255=0x7f070cb8;
  public static final int px3256=0x7f070cb9;
  public static final int px3257=0x7f070cba;
  public static final int px3258=0x7f070cbb;
  public static final int px3259=0x7f070cbc;
  public static final int px326=0x7f070495;
  public static final int px3260=0x7f070cbd;
  public static final int px3261=0x7f070cbe;
  public static final int px3262=0x7f070cbf;
  public static final int px3263=0x7f070cc0;
  public static final int px3264=0x7f070cc1;
  public static final int px3265=0x7f070cc2;
  public static final int px3266=0x7f070cc3;
  public static final int px3267=0x7f070cc4;
  public static final int px3268=0x7f070cc5;
  public static final int px3269=0x7f070cc6;
  public static final int px327=0x7f070496;
  public static final int px3270=0x7f070cc7;
  public static final int px3271=0x7f070cc8;
  public static final int px3272=0x7f070cc9;
  public static final int px3273=0x7f070cca;
  public static final int px3274=0x7f070ccb;
  public static final int px3275=0x7f070ccc;
  public static final int px3276=0x7f070ccd;
  public static final int px3277=0x7f070cce;
  public static final int px3278=0x7f070ccf;
  public static final int px3279=0x7f070cd0;
  public static final int px328=0x7f070497;
  public static final int px3280=0x7f070cd1;
  public static final int px3281=0x7f070cd2;
  public static final int px3282=0x7f070cd3;
  public static final int px3283=0x7f070cd4;
  public static final int px3284=0x7f070cd5;
  public static final int px3285=0x7f070cd6;
  public static final int px3286=0x7f070cd7;
  public static final int px3287=0x7f070cd8;
  public static final int px3288=0x7f070cd9;
  public static final int px3289=0x7f070cda;
  public static final int px329=0x7f070498;
  public static final int px3290=0x7f070cdb;
  public static final int px3291=0x7f070cdc;
  public static final int px3292=0x7f070cdd;
  public static final int px3293=0x7f070cde;
  public static final int px3294=0x7f070cdf;
  public static final int px3295=0x7f070ce0;
  public static final int px3296=0x7f070ce1;
  public static final int px3297=0x7f070ce2;
  public static final int px3298=0x7f070ce3;
  public static final int px3299=0x7f070ce4;
  /**
   * As with px31 and px32, px33 (0x7f070499) falls between px329 (0x7f070498) and px330
   * (0x7f07049a).
   */
  public static final int px33=0x7f070499;
  public static final int px330=0x7f07049a;
  public static final int px3300=0x7f070ce5;
  public static final int px3301=0x7f070ce6;
  public static final int px3302=0x7f070ce7;
  public static final int px3303=0x7f070ce8;
  public static final int px3304=0x7f070ce9;
  public static final int px3305=0x7f070cea;
  public static final int px3306=0x7f070ceb;
  public static final int px3307=0x7f070cec;
  public static final int px3308=0x7f070ced;
  public static final int px3309=0x7f070cee;
  public static final int px331=0x7f07049b;
  public static final int px3310=0x7f070cef;
  public static final int px3311=0x7f070cf0;
  public static final int px3312=0x7f070cf1;
  public static final int px3313=0x7f070cf2;
  public static final int px3314=0x7f070cf3;
  public static final int px3315=0x7f070cf4;
  public static final int px3316=0x7f070cf5;
  public static final int px3317=0x7f070cf6;
  public static final int px3318=0x7f070cf7;
  public static final int px3319=0x7f070cf8;
  public static final int px332=0x7f07049c;
  public static final int px3320=0x7f070cf9;
  public static final int px3321=0x7f070cfa;
  public static final int px3322=0x7f070cfb;
  public static final int px3323=0x7f070cfc;
  public static final int px3324=0x7f070cfd;
  public static final int px3325=0x7f070cfe;
  public static final int px3326=0x7f070cff;
  public static final int px3327=0x7f070d00;
  public static final int px3328=0x7f070d01;
  public static final int px3329=0x7f070d02;
  public static final int px333=0x7f07049d;
  public static final int px3330=0x7f070d03;
  public static final int px3331=0x7f070d04;
  public static final int px3332=0x7f070d05;
  public static final int px3333=0x7f070d06;
  public static final int px3334=0x7f070d07;
  public static final int px3335=0x7f070d08;
  public static final int px3336=0x7f070d09;
  public static final int px3337=0x7f070d0a;
  public static final int px3338=0x7f070d0b;
  public static final int px3339=0x7f070d0c;
  public static final int px334=0x7f07049e;
  public static final int px3340=0x7f070d0d;
  public static final int px3341=0x7f070d0e;
  public static final int px3342=0x7f070d0f;
  public static final int px3343=0x7f070d10;
  public static final int px3344=0x7f070d11;
  public static final int px3345=0x7f070d12;
  public static final int px3346=0x7f070d13;
  public static final int px3347=0x7f070d14;
  public static final int px3348=0x7f070d15;
  public static final int px3349=0x7f070d16;
  public static final int px335=0x7f07049f;
  public static final int px3350=0x7f070d17;
  public static final int px3351=0x7f070d18;
  public static final int px3352=0x7f070d19;
  public static final int px3353=0x7f070d1a;
  public static final int px3354=0x7f070d1b;
  public static final int px3355=0x7f070d1c;
  public static final int px3356=0x7f070d1d;
  public static final int px3357=0x7f070d1e;
  public static final int px3358=0x7f070d1f;
  public static final int px3359=0x7f070d20;
  public static final int px336=0x7f0704a0;
  public static final int px3360=0x7f070d21;
  public static final int px3361=0x7f070d22;
  public static final int px3362=0x7f070d23;
  public static final int px3363=0x7f070d24;
  public static final int px3364=0x7f070d25;
  public static final int px3365=0x7f070d26;
  public static final int px3366=0x7f070d27;
  public static final int px3367=0x7f070d28;
  public static final int px3368=0x7f070d29;
  public static final int px3369=0x7f070d2a;
  public static final int px337=0x7f0704a1;
  public static final int px3370=0x7f070d2b;
  public static final int px3371=0x7f070d2c;
  public static final int px3372=0x7f070d2d;
  public static final int px3373=0x7f070d2e;
  public static final int px3374=0x7f070d2f;
  public static final int px3375=0x7f070d30;
  public static final int px3376=0x7f070d31;
  public static final int px3377=0x7f070d32;
  public static final int px3378=0x7f070d33;
  public static final int px3379=0x7f070d34;
  public static final int px338=0x7f0704a2;
  public static final int px3380=0x7f070d35;
  public static final int px3381=0x7f070d36;
  public static final int px3382=0x7f070d37;
  public static final int px3383=0x7f070d38;
  public static final int px3384=0x7f070d39;
  public static final int px3385=0x7f070d3a;
  public static final int px3386=0x7f070d3b;
  public static final int px3387=0x7f070d3c;
  public static final int px3388=0x7f070d3d;
  public static final int px3389=0x7f070d3e;
  public static final int px339=0x7f0704a3;
  public static final int px3390=0x7f070d3f;
  public static final int px3391=0x7f070d40;
  public static final int px3392=0x7f070d41;
  public static final int px3393=0x7f070d42;
  public static final int px3394=0x7f070d43;
  public static final int px3395=0x7f070d44;
  public static final int px3396=0x7f070d45;
  public static final int px3397=0x7f070d46;
  public static final int px3398=0x7f070d47;
  public static final int px3399=0x7f070d48;
  /**
   * px34 (0x7f0704a4) follows px339 (0x7f0704a3) and comes before px340 (0x7f0704a5). This keeps
   * the one-step spacing of the shorter-name block.
   */
  public static final int px34=0x7f0704a4;
  public static final int px340=0x7f0704a5;
  public static final int px3400=0x7f070d49;
  public static final int px3401=0x7f070d4a;
  public static final int px3402=0x7f070d4b;
  public static final int px3403=0x7f070d4c;
  public static final int px3404=0x7f070d4d;
  public static final int px3405=0x7f070d4e;
  public static final int px3406=0x7f070d4f;
  public static final int px3407=0x7f070d50;
  public static final int px3408=0x7f070d51;
  public static final int px3409=0x7f070d52;
  public static final int px341=0x7f0704a6;
  public static final int px3410=0x7f070d53;
  public static final int px3411=0x7f070d54;
  public static final int px3412=0x7f070d55;
  public static final int px3413=0x7f070d56;
  public static final int px3414=0x7f070d57;
  public static final int px3415=0x7f070d58;
  public static final int px3416=0x7f070d59;
  public static final int px3417=0x7f070d5a;
  public static final int px3418=0x7f070d5b;
  public static final int px3419=0x7f070d5c;
  public static final int px342=0x7f0704a7;
  public static final int px3420=0x7f070d5d;
  public static final int px3421=0x7f070d5e;
  public static final int px3422=0x7f070d5f;
  public static final int px3423=0x7f070d60;
  public static final int px3424=0x7f070d61;
  public static final int px3425=0x7f070d62;
  public static final int px3426=0x7f070d63;
  public static final int px3427=0x7f070d64;
  public static final int px3428=0x7f070d65;
  public static final int px3429=0x7f070d66;
  public static final int px343=0x7f0704a8;
  public static final int px3430=0x7f070d67;
  public static final int px3431=0x7f070d68;
  public static final int px3432=0x7f070d69;
  public static final int px3433=0x7f070d6a;
  public static final int px3434=0x7f070d6b;
  public static final int px3435=0x7f070d6c;
  public static final int px3436=0x7f070d6d;
  public static final int px3437=0x7f070d6e;
  public static final int px3438=0x7f070d6f;
  public static final int px3439=0x7f070d70;
  public static final int px344=0x7f0704a9;
  public static final int px3440=0x7f070d71;
  public static final int px3441=0x7f070d72;
  public static final int px3442=0x7f070d73;
  public static final int px3443=0x7f070d74;
  /**
   * In this listing the four-digit block ends at 0x7f070d75, and each ID is one more than the name
   * before it in string order. A value that does not fit this spacing means the constants and the
   * resource table are out of step.
   */
  public static final int px3444=0x7f070d75;
}
