package tv.danmaku.ijk.media.widget;

public final class R {
    public static final class dimen {
        /**
         * Each value packs three fields in the usual Android resource ID layout: 0x7f in the top
         * byte, 0x07 as the type byte shared by every entry in this class, and a 16-bit entry
         * index below. For example, 0x7f070b97 splits into 0x7f, 0x07 and entry 0x0b97, which is
         * 2967. Java inlines a static final int that has a constant initializer into every class
         * that reads it. A changed value therefore reaches other code only after that code is
         * recompiled against this class.
         */
        public static final int px2966=0x7f070b97;
        public static final int px2967=0x7f070b98;
        public static final int px2968=0x7f070b99;
        public static final int px2969=0x7f070b9a;
        /**
         * Lines are sorted by name as text, not by number, so px297 sits between px2969 and
         * px2970. Its value, 0x7f070474, is far below both neighbours, so value order does not
         * follow line order and no lookup may assume it does.
         */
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
        /**
         * Three-digit names form their own run of values. px297, px298 and px299 step 0x474,
         * 0x475, 0x476 while the four-digit names around them are in the 0xb9x range.
         */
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
         * px3 comes right after px2999 (0x7f070bb8) yet holds 0x7f070477. Resolve an ID only
         * through its named constant, never by arithmetic on a neighbour's value.
         */
        public static final int px3=0x7f070477;
        public static final int px30 = 0x7f070478;
        /**
         * Steps differ between runs: px300 is 0x7f070479, two above px3's 0x7f070477, while px3000
         * is 0x7f070bb9, exactly one above px2999's 0x7f070bb8.
         */
        public static final int px300=0x7f070479;
        /**
         * Across the four-digit names shown, the entry index is the numeric suffix plus one.
         * px2966 maps to 0x0b97 (2967) and px3000 to 0x0bb9 (3001). The three-digit names do not
         * follow this (px297 maps to 0x0474, 1140), so an ID must not be computed from a name.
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
        /**
         * This is where the low byte rolls over: px3070 holds entry 0x0bff and px3071 holds
         * 0x0c00. The carry stays inside the 16-bit entry field and the type byte remains 0x07.
         * That holds for entry indices up to 0xffff.
         */
        public static final int px3070=0x7f070bff;
        /**
         * This value follows the rollover from 0x0bff; it is still type 0x07 and still one past
         * its predecessor.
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
        public static final int px31 = 0x7f070483;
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
        public static final int px32 = 0x7f07048e;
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
         * px33 continues the short-name run at 0x7f070499, and px330 on the next line takes
         * 0x7f07049a. Sorting as text puts the two-digit name directly before its three-digit
         * extensions.
         */
        public static final int px33=0x7f070499;
        /**
         * Like px300 after px3, px330 follows px33 with a value one higher. The short-name run
         * increases in text order even where long names are interleaved between its members.
         */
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
        public static final int px34 = 0x7f0704a4;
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
        public static final int px3444=0x7f070d75;
        public static final int px3445=0x7f070d76;
        public static final int px3446=0x7f070d77;
        public static final int px3447=0x7f070d78;
        public static final int px3448=0x7f070d79;
        public static final int px3449=0x7f070d7a;
        public static final int px345=0x7f0704aa;
        public static final int px3450=0x7f070d7b;
        public static final int px3451=0x7f070d7c;
        public static final int px3452=0x7f070d7d;
        public static final int px3453=0x7f070d7e;
        public static final int px3454=0x7f070d7f;
        public static final int px3455=0x7f070d80;
        public static final int px3456=0x7f070d81;
        /**
         * This is the last constant in the class. Its entry 0x0d82 (3458) keeps the
         * suffix-plus-one pattern of the four-digit run that started at px2966 with 0x0b97.
         */
        public static final int px3457=0x7f070d82;
    /**
     * Constants with a literal initializer are compile-time constants, so javac copies their
     * values into every class that reads them. If an id here changes, every class that uses it
     * must be recompiled, or it keeps the old number and resolves to a different entry.
     */
    public static final int px1491 = 0x7f070223;
    public static final int px1492 = 0x7f070224;
    public static final int px1493 = 0x7f070225;
    public static final int px1494 = 0x7f070226;
    public static final int px1495 = 0x7f070227;
    public static final int px1496 = 0x7f070228;
    public static final int px1497 = 0x7f070229;
    public static final int px1498 = 0x7f07022a;
    public static final int px1499 = 0x7f07022b;
    public static final int px15 = 0x7f07022c;
    /**
     * Members are ordered by name as strings, not as numbers, and ids rise by one along that
     * order. That is why px150 (0x7f07022d) comes after px1499 (0x7f07022b) and before px1500
     * (0x7f07022e). Sorting members numerically by suffix would no longer match id order.
     */
    public static final int px150 = 0x7f07022d;
    public static final int px1500 = 0x7f07022e;
    public static final int px1501 = 0x7f07022f;
    public static final int px1502 = 0x7f070230;
    public static final int px1503 = 0x7f070231;
    public static final int px1504 = 0x7f070232;
    public static final int px1505 = 0x7f070233;
    public static final int px1506 = 0x7f070234;
    public static final int px1507 = 0x7f070235;
    public static final int px1508 = 0x7f070236;
    public static final int px1509 = 0x7f070237;
    /**
     * The same string ordering puts px151 after px1509, one id later (0x7f070237 then 0x7f070238).
     * Shorter suffixes sort before any longer suffix that starts with them.
     */
    public static final int px151 = 0x7f070238;
    public static final int px1510 = 0x7f070239;
    public static final int px1511 = 0x7f07023a;
    public static final int px1512 = 0x7f07023b;
    public static final int px1513 = 0x7f07023c;
    public static final int px1514 = 0x7f07023d;
    public static final int px1515 = 0x7f07023e;
    public static final int px1516 = 0x7f07023f;
    public static final int px1517 = 0x7f070240;
    public static final int px1518 = 0x7f070241;
    public static final int px1519 = 0x7f070242;
    public static final int px152 = 0x7f070243;
    public static final int px1520 = 0x7f070244;
    public static final int px1521 = 0x7f070245;
    public static final int px1522 = 0x7f070246;
    public static final int px1523 = 0x7f070247;
    public static final int px1524 = 0x7f070248;
    public static final int px1525 = 0x7f070249;
    public static final int px1526 = 0x7f07024a;
    public static final int px1527 = 0x7f07024b;
    public static final int px1528 = 0x7f07024c;
    public static final int px1529 = 0x7f07024d;
    public static final int px153 = 0x7f07024e;
    public static final int px1530 = 0x7f07024f;
    public static final int px1531 = 0x7f070250;
    public static final int px1532 = 0x7f070251;
    public static final int px1533 = 0x7f070252;
    public static final int px1534 = 0x7f070253;
    public static final int px1535 = 0x7f070254;
    public static final int px1536 = 0x7f070255;
    public static final int px1537 = 0x7f070256;
    public static final int px1538 = 0x7f070257;
    public static final int px1539 = 0x7f070258;
    public static final int px154 = 0x7f070259;
    public static final int px1540 = 0x7f07025a;
    public static final int px1541 = 0x7f07025b;
    public static final int px1542 = 0x7f07025c;
    public static final int px1543 = 0x7f07025d;
    public static final int px1544 = 0x7f07025e;
    public static final int px1545 = 0x7f07025f;
    public static final int px1546 = 0x7f070260;
    public static final int px1547 = 0x7f070261;
    public static final int px1548 = 0x7f070262;
    public static final int px1549 = 0x7f070263;
    public static final int px155 = 0x7f070264;
    public static final int px1550 = 0x7f070265;
    public static final int px1551 = 0x7f070266;
    public static final int px1552 = 0x7f070267;
    public static final int px1553 = 0x7f070268;
    public static final int px1554 = 0x7f070269;
    public static final int px1555 = 0x7f07026a;
    public static final int px1556 = 0x7f07026b;
    public static final int px1557 = 0x7f07026c;
    public static final int px1558 = 0x7f07026d;
    public static final int px1559 = 0x7f07026e;
    public static final int px156 = 0x7f07026f;
    public static final int px1560 = 0x7f070270;
    public static final int px1561 = 0x7f070271;
    public static final int px1562 = 0x7f070272;
    public static final int px1563 = 0x7f070273;
    public static final int px1564 = 0x7f070274;
    public static final int px1565 = 0x7f070275;
    public static final int px1566 = 0x7f070276;
    public static final int px1567 = 0x7f070277;
    public static final int px1568 = 0x7f070278;
    public static final int px1569 = 0x7f070279;
    public static final int px157 = 0x7f07027a;
    public static final int px1570 = 0x7f07027b;
    public static final int px1571 = 0x7f07027c;
    public static final int px1572 = 0x7f07027d;
    public static final int px1573 = 0x7f07027e;
    public static final int px1574 = 0x7f07027f;
    public static final int px1575 = 0x7f070280;
    public static final int px1576 = 0x7f070281;
    public static final int px1577 = 0x7f070282;
    public static final int px1578 = 0x7f070283;
    public static final int px1579 = 0x7f070284;
    public static final int px158 = 0x7f070285;
    public static final int px1580 = 0x7f070286;
    public static final int px1581 = 0x7f070287;
    public static final int px1582 = 0x7f070288;
    public static final int px1583 = 0x7f070289;
    public static final int px1584 = 0x7f07028a;
    public static final int px1585 = 0x7f07028b;
    public static final int px1586 = 0x7f07028c;
    public static final int px1587 = 0x7f07028d;
    public static final int px1588 = 0x7f07028e;
    public static final int px1589 = 0x7f07028f;
    public static final int px159 = 0x7f070290;
    public static final int px1590 = 0x7f070291;
    public static final int px1591 = 0x7f070292;
    public static final int px1592 = 0x7f070293;
    public static final int px1593 = 0x7f070294;
    public static final int px1594 = 0x7f070295;
    public static final int px1595 = 0x7f070296;
    public static final int px1596 = 0x7f070297;
    public static final int px1597 = 0x7f070298;
    public static final int px1598 = 0x7f070299;
    public static final int px1599 = 0x7f07029a;
    /**
     * px16 follows px1599 and comes before px160 and px1600, again because names sort as strings.
     * Its id 0x7f07029b continues the run without a break.
     */
    public static final int px16 = 0x7f07029b;
    public static final int px160 = 0x7f07029c;
    public static final int px1600 = 0x7f07029d;
    public static final int px1601 = 0x7f07029e;
    public static final int px1602 = 0x7f07029f;
    public static final int px1603 = 0x7f0702a0;
    public static final int px1604 = 0x7f0702a1;
    public static final int px1605 = 0x7f0702a2;
    public static final int px1606 = 0x7f0702a3;
    public static final int px1607 = 0x7f0702a4;
    public static final int px1608 = 0x7f0702a5;
    public static final int px1609 = 0x7f0702a6;
    public static final int px161 = 0x7f0702a7;
    public static final int px1610 = 0x7f0702a8;
    public static final int px1611 = 0x7f0702a9;
    public static final int px1612 = 0x7f0702aa;
    public static final int px1613 = 0x7f0702ab;
    public static final int px1614 = 0x7f0702ac;
    public static final int px1615 = 0x7f0702ad;
    public static final int px1616 = 0x7f0702ae;
    public static final int px1617 = 0x7f0702af;
    public static final int px1618 = 0x7f0702b0;
    public static final int px1619 = 0x7f0702b1;
    public static final int px162 = 0x7f0702b2;
    public static final int px1620 = 0x7f0702b3;
    public static final int px1621 = 0x7f0702b4;
    public static final int px1622 = 0x7f0702b5;
    public static final int px1623 = 0x7f0702b6;
    public static final int px1624 = 0x7f0702b7;
    public static final int px1625 = 0x7f0702b8;
    public static final int px1626 = 0x7f0702b9;
    public static final int px1627 = 0x7f0702ba;
    public static final int px1628 = 0x7f0702bb;
    public static final int px1629 = 0x7f0702bc;
    public static final int px163 = 0x7f0702bd;
    public static final int px1630 = 0x7f0702be;
    public static final int px1631 = 0x7f0702bf;
    public static final int px1632 = 0x7f0702c0;
    public static final int px1633 = 0x7f0702c1;
    public static final int px1634 = 0x7f0702c2;
    public static final int px1635 = 0x7f0702c3;
    public static final int px1636 = 0x7f0702c4;
    public static final int px1637 = 0x7f0702c5;
    public static final int px1638 = 0x7f0702c6;
    public static final int px1639 = 0x7f0702c7;
    public static final int px164 = 0x7f0702c8;
    public static final int px1640 = 0x7f0702c9;
    public static final int px1641 = 0x7f0702ca;
    public static final int px1642 = 0x7f0702cb;
    public static final int px1643 = 0x7f0702cc;
    public static final int px1644 = 0x7f0702cd;
    public static final int px1645 = 0x7f0702ce;
    public static final int px1646 = 0x7f0702cf;
    public static final int px1647 = 0x7f0702d0;
    public static final int px1648 = 0x7f0702d1;
    public static final int px1649 = 0x7f0702d2;
    public static final int px165 = 0x7f0702d3;
    public static final int px1650 = 0x7f0702d4;
    public static final int px1651 = 0x7f0702d5;
    public static final int px1652 = 0x7f0702d6;
    public static final int px1653 = 0x7f0702d7;
    public static final int px1654 = 0x7f0702d8;
    public static final int px1655 = 0x7f0702d9;
    public static final int px1656 = 0x7f0702da;
    public static final int px1657 = 0x7f0702db;
    public static final int px1658 = 0x7f0702dc;
    public static final int px1659 = 0x7f0702dd;
    public static final int px166 = 0x7f0702de;
    public static final int px1660 = 0x7f0702df;
    public static final int px1661 = 0x7f0702e0;
    public static final int px1662 = 0x7f0702e1;
    public static final int px1663 = 0x7f0702e2;
    public static final int px1664 = 0x7f0702e3;
    public static final int px1665 = 0x7f0702e4;
    public static final int px1666 = 0x7f0702e5;
    public static final int px1667 = 0x7f0702e6;
    public static final int px1668 = 0x7f0702e7;
    public static final int px1669 = 0x7f0702e8;
    public static final int px167 = 0x7f0702e9;
    public static final int px1670 = 0x7f0702ea;
    public static final int px1671 = 0x7f0702eb;
    public static final int px1672 = 0x7f0702ec;
    public static final int px1673 = 0x7f0702ed;
    public static final int px1674 = 0x7f0702ee;
    public static final int px1675 = 0x7f0702ef;
    public static final int px1676 = 0x7f0702f0;
    public static final int px1677 = 0x7f0702f1;
    public static final int px1678 = 0x7f0702f2;
    public static final int px1679 = 0x7f0702f3;
    public static final int px168 = 0x7f0702f4;
    public static final int px1680 = 0x7f0702f5;
    public static final int px1681 = 0x7f0702f6;
    public static final int px1682 = 0x7f0702f7;
    public static final int px1683 = 0x7f0702f8;
    public static final int px1684 = 0x7f0702f9;
    public static final int px1685 = 0x7f0702fa;
    public static final int px1686 = 0x7f0702fb;
    public static final int px1687 = 0x7f0702fc;
    public static final int px1688 = 0x7f0702fd;
    public static final int px1689 = 0x7f0702fe;
    public static final int px169 = 0x7f0702ff;
    public static final int px1690 = 0x7f070300;
    public static final int px1691 = 0x7f070301;
    public static final int px1692 = 0x7f070302;
    public static final int px1693 = 0x7f070303;
    public static final int px1694 = 0x7f070304;
    public static final int px1695 = 0x7f070305;
    public static final int px1696 = 0x7f070306;
    public static final int px1697 = 0x7f070307;
    public static final int px1698 = 0x7f070308;
    public static final int px1699 = 0x7f070309;
    /**
     * px17 follows px1699 in string order and takes the next id, 0x7f07030a. That is one more than
     * px1699 at 0x7f070309.
     */
    public static final int px17 = 0x7f07030a;
    public static final int px170 = 0x7f07030b;
    public static final int px1700 = 0x7f07030c;
    public static final int px1701 = 0x7f07030d;
    public static final int px1702 = 0x7f07030e;
    public static final int px1703 = 0x7f07030f;
    public static final int px1704 = 0x7f070310;
    public static final int px1705 = 0x7f070311;
    public static final int px1706 = 0x7f070312;
    public static final int px1707 = 0x7f070313;
    public static final int px1708 = 0x7f070314;
    public static final int px1709 = 0x7f070315;
    public static final int px171 = 0x7f070316;
    public static final int px1710 = 0x7f070317;
    public static final int px1711 = 0x7f070318;
    public static final int px1712 = 0x7f070319;
    public static final int px1713 = 0x7f07031a;
    public static final int px1714 = 0x7f07031b;
    public static final int px1715 = 0x7f07031c;
    public static final int px1716 = 0x7f07031d;
    public static final int px1717 = 0x7f07031e;
    public static final int px1718 = 0x7f07031f;
    public static final int px1719 = 0x7f070320;
    public static final int px172 = 0x7f070321;
    public static final int px1720 = 0x7f070322;
    public static final int px1721 = 0x7f070323;
    public static final int px1722 = 0x7f070324;
    public static final int px1723 = 0x7f070325;
    public static final int px1724 = 0x7f070326;
    public static final int px1725 = 0x7f070327;
    public static final int px1726 = 0x7f070328;
    public static final int px1727 = 0x7f070329;
    public static final int px1728 = 0x7f07032a;
    public static final int px1729 = 0x7f07032b;
    public static final int px173 = 0x7f07032c;
    public static final int px1730 = 0x7f07032d;
    public static final int px1731 = 0x7f07032e;
    public static final int px1732 = 0x7f07032f;
    public static final int px1733 = 0x7f070330;
    public static final int px1734 = 0x7f070331;
    public static final int px1735 = 0x7f070332;
    public static final int px1736 = 0x7f070333;
    public static final int px1737 = 0x7f070334;
    public static final int px1738 = 0x7f070335;
    public static final int px1739 = 0x7f070336;
    public static final int px174 = 0x7f070337;
    public static final int px1740 = 0x7f070338;
    public static final int px1741 = 0x7f070339;
    public static final int px1742 = 0x7f07033a;
    public static final int px1743 = 0x7f07033b;
    public static final int px1744 = 0x7f07033c;
    public static final int px1745 = 0x7f07033d;
    public static final int px1746 = 0x7f07033e;
    public static final int px1747 = 0x7f07033f;
    public static final int px1748 = 0x7f070340;
    public static final int px1749 = 0x7f070341;
    public static final int px175 = 0x7f070342;
    public static final int px1750 = 0x7f070343;
    public static final int px1751 = 0x7f070344;
    public static final int px1752 = 0x7f070345;
    public static final int px1753 = 0x7f070346;
    public static final int px1754 = 0x7f070347;
    public static final int px1755 = 0x7f070348;
    public static final int px1756 = 0x7f070349;
    public static final int px1757 = 0x7f07034a;
    public static final int px1758 = 0x7f07034b;
    public static final int px1759 = 0x7f07034c;
    public static final int px176 = 0x7f07034d;
    public static final int px1760 = 0x7f07034e;
    public static final int px1761 = 0x7f07034f;
    public static final int px1762 = 0x7f070350;
    public static final int px1763 = 0x7f070351;
    public static final int px1764 = 0x7f070352;
    public static final int px1765 = 0x7f070353;
    public static final int px1766 = 0x7f070354;
    public static final int px1767 = 0x7f070355;
    public static final int px1768 = 0x7f070356;
    public static final int px1769 = 0x7f070357;
    public static final int px177 = 0x7f070358;
    public static final int px1770 = 0x7f070359;
    public static final int px1771 = 0x7f07035a;
    public static final int px1772 = 0x7f07035b;
    public static final int px1773 = 0x7f07035c;
    public static final int px1774 = 0x7f07035d;
    public static final int px1775 = 0x7f07035e;
    public static final int px1776 = 0x7f07035f;
    public static final int px1777 = 0x7f070360;
    public static final int px1778 = 0x7f070361;
    public static final int px1779 = 0x7f070362;
    public static final int px178 = 0x7f070363;
    public static final int px1780 = 0x7f070364;
    public static final int px1781 = 0x7f070365;
    public static final int px1782 = 0x7f070366;
    public static final int px1783 = 0x7f070367;
    public static final int px1784 = 0x7f070368;
    public static final int px1785 = 0x7f070369;
    public static final int px1786 = 0x7f07036a;
    public static final int px1787 = 0x7f07036b;
    public static final int px1788 = 0x7f07036c;
    public static final int px1789 = 0x7f07036d;
    public static final int px179 = 0x7f07036e;
    public static final int px1790 = 0x7f07036f;
    public static final int px1791 = 0x7f070370;
    public static final int px1792 = 0x7f070371;
    public static final int px1793 = 0x7f070372;
    public static final int px1794 = 0x7f070373;
    public static final int px1795 = 0x7f070374;
    public static final int px1796 = 0x7f070375;
    public static final int px1797 = 0x7f070376;
    public static final int px1798 = 0x7f070377;
    public static final int px1799 = 0x7f070378;
    public static final int px18 = 0x7f070379;
    public static final int px180 = 0x7f07037a;
    public static final int px1800 = 0x7f07037b;
    public static final int px1801 = 0x7f07037c;
    public static final int px1802 = 0x7f07037d;
    public static final int px1803 = 0x7f07037e;
    public static final int px1804 = 0x7f07037f;
    public static final int px1805 = 0x7f070380;
    public static final int px1806 = 0x7f070381;
    public static final int px1807 = 0x7f070382;
    public static final int px1808 = 0x7f070383;
    public static final int px1809 = 0x7f070384;
    public static final int px181 = 0x7f070385;
    public static final int px1810 = 0x7f070386;
    public static final int px1811 = 0x7f070387;
    public static final int px1812 = 0x7f070388;
    public static final int px1813 = 0x7f070389;
    public static final int px1814 = 0x7f07038a;
    public static final int px1815 = 0x7f07038b;
    public static final int px1816 = 0x7f07038c;
    public static final int px1817 = 0x7f07038d;
    public static final int px1818 = 0x7f07038e;
    public static final int px1819 = 0x7f07038f;
    public static final int px182 = 0x7f070390;
    public static final int px1820 = 0x7f070391;
    public static final int px1821 = 0x7f070392;
    public static final int px1822 = 0x7f070393;
    public static final int px1823 = 0x7f070394;
    public static final int px1824 = 0x7f070395;
    public static final int px1825 = 0x7f070396;
    public static final int px1826 = 0x7f070397;
    public static final int px1827 = 0x7f070398;
    public static final int px1828 = 0x7f070399;
    public static final int px1829 = 0x7f07039a;
    public static final int px183 = 0x7f07039b;
    public static final int px1830 = 0x7f07039c;
    public static final int px1831 = 0x7f07039d;
    public static final int px1832 = 0x7f07039e;
    public static final int px1833 = 0x7f07039f;
    public static final int px1834 = 0x7f0703a0;
    public static final int px1835 = 0x7f0703a1;
    public static final int px1836 = 0x7f0703a2;
    public static final int px1837 = 0x7f0703a3;
    public static final int px1838 = 0x7f0703a4;
    public static final int px1839 = 0x7f0703a5;
    public static final int px184 = 0x7f0703a6;
    public static final int px1840 = 0x7f0703a7;
    public static final int px1841 = 0x7f0703a8;
    public static final int px1842 = 0x7f0703a9;
    public static final int px1843 = 0x7f0703aa;
    public static final int px1844 = 0x7f0703ab;
    public static final int px1845 = 0x7f0703ac;
    public static final int px1846 = 0x7f0703ad;
    public static final int px1847 = 0x7f0703ae;
    public static final int px1848 = 0x7f0703af;
    public static final int px1849 = 0x7f0703b0;
    public static final int px185 = 0x7f0703b1;
    public static final int px1850 = 0x7f0703b2;
    public static final int px1851 = 0x7f0703b3;
    public static final int px1852 = 0x7f0703b4;
    public static final int px1853 = 0x7f0703b5;
    public static final int px1854 = 0x7f0703b6;
    public static final int px1855 = 0x7f0703b7;
    public static final int px1856 = 0x7f0703b8;
    public static final int px1857 = 0x7f0703b9;
    public static final int px1858 = 0x7f0703ba;
    public static final int px1859 = 0x7f0703bb;
    public static final int px186 = 0x7f0703bc;
    public static final int px1860 = 0x7f0703bd;
    public static final int px1861 = 0x7f0703be;
    public static final int px1862 = 0x7f0703bf;
    public static final int px1863 = 0x7f0703c0;
    public static final int px1864 = 0x7f0703c1;
    public static final int px1865 = 0x7f0703c2;
    public static final int px1866 = 0x7f0703c3;
    public static final int px1867 = 0x7f0703c4;
    public static final int px1868 = 0x7f0703c5;
    public static final int px1869 = 0x7f0703c6;
    public static final int px187 = 0x7f0703c7;
    public static final int px1870 = 0x7f0703c8;
    public static final int px1871 = 0x7f0703c9;
    public static final int px1872 = 0x7f0703ca;
    public static final int px1873 = 0x7f0703cb;
    public static final int px1874 = 0x7f0703cc;
    public static final int px1875 = 0x7f0703cd;
    public static final int px1876 = 0x7f0703ce;
    public static final int px1877 = 0x7f0703cf;
    public static final int px1878 = 0x7f0703d0;
    public static final int px1879 = 0x7f0703d1;
    public static final int px188 = 0x7f0703d2;
    public static final int px1880 = 0x7f0703d3;
    public static final int px1881 = 0x7f0703d4;
    public static final int px1882 = 0x7f0703d5;
    public static final int px1883 = 0x7f0703d6;
    public static final int px1884 = 0x7f0703d7;
    public static final int px1885 = 0x7f0703d8;
    public static final int px1886 = 0x7f0703d9;
    public static final int px1887 = 0x7f0703da;
    public static final int px1888 = 0x7f0703db;
    public static final int px1889 = 0x7f0703dc;
    public static final int px189 = 0x7f0703dd;
    public static final int px1890 = 0x7f0703de;
    public static final int px1891 = 0x7f0703df;
    public static final int px1892 = 0x7f0703e0;
    public static final int px1893 = 0x7f0703e1;
    public static final int px1894 = 0x7f0703e2;
    public static final int px1895 = 0x7f0703e3;
    public static final int px1896 = 0x7f0703e4;
    public static final int px1897 = 0x7f0703e5;
    public static final int px1898 = 0x7f0703e6;
    public static final int px1899 = 0x7f0703e7;
    /**
     * px19 follows px1899 and continues the run at 0x7f0703e8. px190 then gets 0x7f0703e9.
     */
    public static final int px19 = 0x7f0703e8;
    public static final int px190 = 0x7f0703e9;
    public static final int px1900 = 0x7f0703ea;
    public static final int px1901 = 0x7f0703eb;
    public static final int px1902 = 0x7f0703ec;
    public static final int px1903 = 0x7f0703ed;
    public static final int px1904 = 0x7f0703ee;
    public static final int px1905 = 0x7f0703ef;
    public static final int px1906 = 0x7f0703f0;
    public static final int px1907 = 0x7f0703f1;
    public static final int px1908 = 0x7f0703f2;
    public static final int px1909 = 0x7f0703f3;
    public static final int px191 = 0x7f0703f4;
    public static final int px1910 = 0x7f0703f5;
    public static final int px1911 = 0x7f0703f6;
    public static final int px1912 = 0x7f0703f7;
    public static final int px1913 = 0x7f0703f8;
    public static final int px1914 = 0x7f0703f9;
    public static final int px1915 = 0x7f0703fa;
    public static final int px1916 = 0x7f0703fb;
    public static final int px1917 = 0x7f0703fc;
    public static final int px1918 = 0x7f0703fd;
    public static final int px1919 = 0x7f0703fe;
    public static final int px192 = 0x7f0703ff;
    /**
     * px1920 (entry 0x0400, or 1024) is the last of the px19xx names whose id stays inside the
     * contiguous run. The run carries on with px193 below, not with px1921.
     */
    public static final int px1920 = 0x7f070400;
    /**
     * From px1921 on, ids start again at 0x7f070782 (entry 0x0782, or 1922). That is 0x381 (897)
     * entries past the contiguous run, so these names do not sit in id order with their
     * neighbours. A lookup that assumes name order equals id order, or that steps an id by one to
     * reach the next name, lands on the wrong entry in this range.
     */
    public static final int px1921 = 0x7f070782;
    /**
     * Within the px1921 group the ids still rise by one per name: px1921 is 0x7f070782 and px1922
     * is 0x7f070783.
     */
    public static final int px1922 = 0x7f070783;
    public static final int px1923 = 0x7f070784;
    public static final int px1924 = 0x7f070785;
    public static final int px1925 = 0x7f070786;
    public static final int px1926 = 0x7f070787;
    public static final int px1927 = 0x7f070788;
    public static final int px1928 = 0x7f070789;
    public static final int px1929 = 0x7f07078a;
    /**
     * px193 picks up the first run again at 0x7f070401, directly after px1920 (0x7f070400).
     * Reading the table top to bottom, ids therefore alternate between the two ranges from here
     * on.
     */
    public static final int px193 = 0x7f070401;
    /**
     * px1930 continues the high range at 0x7f07078b, one past px1929 (0x7f07078a). Each name keeps
     * its own range whatever the line it sits on.
     */
    public static final int px1930 = 0x7f07078b;
    public static final int px1931 = 0x7f07078c;
    public static final int px1932 = 0x7f07078d;
    public static final int px1933 = 0x7f07078e;
    public static final int px1934 = 0x7f07078f;
    public static final int px1935 = 0x7f070790;
    public static final int px1936 = 0x7f070791;
    public static final int px1937 = 0x7f070792;
    public static final int px1938 = 0x7f070793;
    public static final int px1939 = 0x7f070794;
    /**
     * Short names like px194 stay in the low range: 0x7f070402, one past px193. Their px194x
     * counterparts come from the high range.
     */
    public static final int px194 = 0x7f070402;
    public static final int px1940 = 0x7f070795;
    public static final int px1941 = 0x7f070796;
    public static final int px1942 = 0x7f070797;
    public static final int px1943 = 0x7f070798;
    public static final int px1944 = 0x7f070799;
    public static final int px1945 = 0x7f07079a;
    public static final int px1946 = 0x7f07079b;
    public static final int px1947 = 0x7f07079c;
    public static final int px1948 = 0x7f07079d;
    public static final int px1949 = 0x7f07079e;
    /**
     * px195 is 0x7f070403, next in the low range. px1949 above it is 0x7f07079e and px1950 below
     * it is 0x7f07079f, both in the high range.
     */
    public static final int px195 = 0x7f070403;
    public static final int px1950 = 0x7f07079f;
    public static final int px1951 = 0x7f0707a0;
    public static final int px1952 = 0x7f0707a1;
    public static final int px1953 = 0x7f0707a2;
    public static final int px1954 = 0x7f0707a3;
    public static final int px1955 = 0x7f0707a4;
    public static final int px1956 = 0x7f0707a5;
    public static final int px1957 = 0x7f0707a6;
    public static final int px1958 = 0x7f0707a7;
    public static final int px1959 = 0x7f0707a8;
    public static final int px196 = 0x7f070404;
    public static final int px1960 = 0x7f0707a9;
    public static final int px1961 = 0x7f0707aa;
    public static final int px1962 = 0x7f0707ab;
    public static final int px1963 = 0x7f0707ac;
    public static final int px1964 = 0x7f0707ad;
    public static final int px1965 = 0x7f0707ae;
    public static final int px1966 = 0x7f0707af;
    public static final int px1967 = 0x7f0707b0;
    public static final int px1968 = 0x7f0707b1;
    public static final int px1969 = 0x7f0707b2;
    public static final int px197 = 0x7f070405;
    public static final int px1970 = 0x7f0707b3;
    public static final int px1971 = 0x7f0707b4;
    public static final int px1972 = 0x7f0707b5;
    public static final int px1973 = 0x7f0707b6;
    public static final int px1974 = 0x7f0707b7;
    public static final int px1975 = 0x7f0707b8;
    public static final int px1976 = 0x7f0707b9;
    public static final int px1977 = 0x7f0707ba;
    public static final int px1978 = 0x7f0707bb;
    public static final int px1979 = 0x7f0707bc;
    /**
     * px198 is 0x7f070406, and the low range still rises by one per three-digit name. Counted from
     * px193 at 0x7f070401, the offset is the last digit minus three: 8 - 3 = 5.
     */
    public static final int px198 = 0x7f070406;
    public static final int px1980 = 0x7f0707bd;
    public static final int px1981 = 0x7f0707be;
    /**
     * px1982 is 0x7f0707bf, the highest id in the table (entry 0x07bf, or 1983). Every id in the
     * table must stay unique, because two names with one id would resolve to the same resource.
     */
    public static final int px1982 = 0x7f0707bf;
        public static final int px106 = 0x7f070044;
        public static final int px122 = 0x7f0700f6;
        public static final int px136 = 0x7f070191;
        public static final int px28 = 0x7f070461;
        public static final int px36 = 0x7f070fd1;
        public static final int px38 = 0x7f070fd2;
        public static final int px40 = 0x7f070fd3;
        public static final int px42 = 0x7f070fd4;
        public static final int px44 = 0x7f070fd5;
        public static final int px45 = 0x7f070fd6;
        public static final int px48 = 0x7f070fd7;
        public static final int px66 = 0x7f070607;
        public static final int px78 = 0x7f07068c;
        public static final int px82 = 0x7f0706b9;
    }
    public static final class drawable {
        public static final int video_enter_fullscreen_btn = 0x7f0201a3;
        public static final int video_horizontal_pause_btn = 0x7f02014e;
        public static final int video_horizontal_play_btn = 0x7f02014f;
        public static final int video_vertical_pause_btn = 0x7f0201a4;
        public static final int video_vertical_play_btn = 0x7f0201a5;
        public static final int videoplayer_shadow_bottom = 0x7f02015a;
        public static final int videoplayer_shadow_top = 0x7f02015b;
    }
    public static final class id {
        public static final int btn_fullscreen = 0x7f0e01f0;
        public static final int llAllDefinition = 0x7f0e01f2;
        public static final int mediacontrollerBackRl = 0x7f0e01e3;
        public static final int mediacontroller_actionbar = 0x7f0e01e2;
        public static final int mediacontroller_bottom = 0x7f0e01e6;
        public static final int mediacontroller_file_name = 0x7f0e01e5;
        public static final int mediacontroller_play_pause = 0x7f0e01e8;
        public static final int mediacontroller_seekbar = 0x7f0e01ee;
        public static final int mediacontroller_time_current = 0x7f0e01ea;
        public static final int mediacontroller_time_line = 0x7f0e01eb;
        public static final int mediacontroller_time_total = 0x7f0e01ec;
        public static final int mediapcontrolback = 0x7f0e01e4;
        public static final int rl_bottom_all = 0x7f0e01e7;
        public static final int vividTv = 0x7f0e01ef;
    }
    public static final class layout {
        public static final int mediacontroller = 0x7f04011b;
    }
}
