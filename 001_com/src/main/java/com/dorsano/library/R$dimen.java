package com.dorsano.library;

/**
 * Dimension resource constants that map the px names to their resource ids.
 */
public final class R$dimen {
    /**
     * Each id packs three fields as 0xPPTTEEEE: package byte 0x7f, type byte 0x07 shared by every
     * constant in this class, and a 16-bit entry index. px1 holds entry 0x0000, so index and
     * position match. Every value here is a positive int, because the high byte 0x7f is below
     * 0x80, and none is 0. These are static final ints with constant initializers, so Java inlines
     * each value into any class compiled against it. A class compiled against an older set of ids
     * keeps those old numbers until it is recompiled. This is a top-level class whose name
     * contains '$', not a nested class. Code must refer to it as R$dimen, not R.dimen.
     */
    public static final int px1 = 0x7f070000;
    /**
     * Entries are ordered by name as strings, not by the number in the name. So px10 takes entry
     * 0x0001, directly after px1, and before px2 or px11. Adding, removing or renaming any name
     * moves the entry index of every name that sorts after it.
     */
    public static final int px10 = 0x7f070001;
    /**
     * px100 is entry 0x0002. It sorts before px1000 because "px100" is a prefix of "px1000", and a
     * shorter prefix sorts first.
     */
    public static final int px100 = 0x7f070002;
    /**
     * The px1000 to px1009 run takes entries 0x0003 through 0x000c, before px101 is reached.
     */
    public static final int px1000 = 0x7f070003;
    public static final int px1001 = 0x7f070004;
    public static final int px1002 = 0x7f070005;
    public static final int px1003 = 0x7f070006;
    public static final int px1004 = 0x7f070007;
    public static final int px1005 = 0x7f070008;
    public static final int px1006 = 0x7f070009;
    public static final int px1007 = 0x7f07000a;
    public static final int px1008 = 0x7f07000b;
    public static final int px1009 = 0x7f07000c;
    /**
     * px101 follows px1009 because the character '1' at the fifth position sorts after '0'. That
     * puts it at 0x000d, not at entry 101.
     */
    public static final int px101 = 0x7f07000d;
    /**
     * px1010 resumes the four-digit run at 0x000e. Two names that read as neighbouring numbers can
     * be far apart in id, so no arithmetic on ids recovers the number in a name.
     */
    public static final int px1010 = 0x7f07000e;
    public static final int px1011 = 0x7f07000f;
    public static final int px1012 = 0x7f070010;
    public static final int px1013 = 0x7f070011;
    public static final int px1014 = 0x7f070012;
    public static final int px1015 = 0x7f070013;
    public static final int px1016 = 0x7f070014;
    public static final int px1017 = 0x7f070015;
    public static final int px1018 = 0x7f070016;
    public static final int px1019 = 0x7f070017;
    public static final int px102 = 0x7f070018;
    public static final int px1020 = 0x7f070019;
    public static final int px1021 = 0x7f07001a;
    public static final int px1022 = 0x7f07001b;
    public static final int px1023 = 0x7f07001c;
    public static final int px1024 = 0x7f07001d;
    public static final int px1025 = 0x7f07001e;
    public static final int px1026 = 0x7f07001f;
    public static final int px1027 = 0x7f070020;
    public static final int px1028 = 0x7f070021;
    public static final int px1029 = 0x7f070022;
    public static final int px103 = 0x7f070023;
    public static final int px1030 = 0x7f070024;
    public static final int px1031 = 0x7f070025;
    public static final int px1032 = 0x7f070026;
    public static final int px1033 = 0x7f070027;
    public static final int px1034 = 0x7f070028;
    public static final int px1035 = 0x7f070029;
    public static final int px1036 = 0x7f07002a;
    public static final int px1037 = 0x7f07002b;
    public static final int px1038 = 0x7f07002c;
    public static final int px1039 = 0x7f07002d;
    public static final int px104 = 0x7f07002e;
    public static final int px1040 = 0x7f07002f;
    public static final int px1041 = 0x7f070030;
    public static final int px1042 = 0x7f070031;
    public static final int px1043 = 0x7f070032;
    public static final int px1044 = 0x7f070033;
    public static final int px1045 = 0x7f070034;
    public static final int px1046 = 0x7f070035;
    public static final int px1047 = 0x7f070036;
    public static final int px1048 = 0x7f070037;
    public static final int px1049 = 0x7f070038;
    public static final int px105 = 0x7f070039;
    public static final int px1050 = 0x7f07003a;
    public static final int px1051 = 0x7f07003b;
    public static final int px1052 = 0x7f07003c;
    public static final int px1053 = 0x7f07003d;
    public static final int px1054 = 0x7f07003e;
    public static final int px1055 = 0x7f07003f;
    public static final int px1056 = 0x7f070040;
    public static final int px1057 = 0x7f070041;
    public static final int px1058 = 0x7f070042;
    public static final int px1059 = 0x7f070043;
    public static final int px106 = 0x7f070044;
    public static final int px1060 = 0x7f070045;
    public static final int px1061 = 0x7f070046;
    public static final int px1062 = 0x7f070047;
    public static final int px1063 = 0x7f070048;
    public static final int px1064 = 0x7f070049;
    public static final int px1065 = 0x7f07004a;
    public static final int px1066 = 0x7f07004b;
    public static final int px1067 = 0x7f07004c;
    public static final int px1068 = 0x7f07004d;
    public static final int px1069 = 0x7f07004e;
    public static final int px107 = 0x7f07004f;
    public static final int px1070 = 0x7f070050;
    public static final int px1071 = 0x7f070051;
    public static final int px1072 = 0x7f070052;
    public static final int px1073 = 0x7f070053;
    public static final int px1074 = 0x7f070054;
    public static final int px1075 = 0x7f070055;
    public static final int px1076 = 0x7f070056;
    public static final int px1077 = 0x7f070057;
    public static final int px1078 = 0x7f070058;
    public static final int px1079 = 0x7f070059;
    /**
     * Each three-digit name px10x sits between the px10x0 and px10x1 runs. For example, px108 at
     * 0x005a lies between px1079 at 0x0059 and px1080 at 0x005b.
     */
    public static final int px108 = 0x7f07005a;
    public static final int px1080 = 0x7f07005b;
    public static final int px1081 = 0x7f07005c;
    public static final int px1082 = 0x7f07005d;
    public static final int px1083 = 0x7f07005e;
    public static final int px1084 = 0x7f07005f;
    public static final int px1085 = 0x7f070060;
    public static final int px1086 = 0x7f070061;
    public static final int px1087 = 0x7f070062;
    public static final int px1088 = 0x7f070063;
    public static final int px1089 = 0x7f070064;
    public static final int px109 = 0x7f070065;
    public static final int px1090 = 0x7f070066;
    public static final int px1091 = 0x7f070067;
    public static final int px1092 = 0x7f070068;
    public static final int px1093 = 0x7f070069;
    public static final int px1094 = 0x7f07006a;
    public static final int px1095 = 0x7f07006b;
    public static final int px1096 = 0x7f07006c;
    public static final int px1097 = 0x7f07006d;
    public static final int px1098 = 0x7f07006e;
    public static final int px1099 = 0x7f07006f;
    /**
     * px11 is entry 0x0070 (112). It comes only after every name that begins with "px10", so 112
     * entries precede it, although its numeric neighbour px10 is at entry 1.
     */
    public static final int px11 = 0x7f070070;
    /**
     * px110 at 0x0071 opens the "px11" group, whose ordering matches the "px10" group above: px11,
     * then px110, then px1100 to px1109, then px111, and so on.
     */
    public static final int px110 = 0x7f070071;
    public static final int px1100 = 0x7f070072;
    public static final int px1101 = 0x7f070073;
    public static final int px1102 = 0x7f070074;
    public static final int px1103 = 0x7f070075;
    public static final int px1104 = 0x7f070076;
    public static final int px1105 = 0x7f070077;
    public static final int px1106 = 0x7f070078;
    public static final int px1107 = 0x7f070079;
    public static final int px1108 = 0x7f07007a;
    public static final int px1109 = 0x7f07007b;
    public static final int px111 = 0x7f07007c;
    public static final int px1110 = 0x7f07007d;
    public static final int px1111 = 0x7f07007e;
    public static final int px1112 = 0x7f07007f;
    public static final int px1113 = 0x7f070080;
    public static final int px1114 = 0x7f070081;
    public static final int px1115 = 0x7f070082;
    public static final int px1116 = 0x7f070083;
    public static final int px1117 = 0x7f070084;
    public static final int px1118 = 0x7f070085;
    public static final int px1119 = 0x7f070086;
    public static final int px112 = 0x7f070087;
    public static final int px1120 = 0x7f070088;
    public static final int px1121 = 0x7f070089;
    public static final int px1122 = 0x7f07008a;
    public static final int px1123 = 0x7f07008b;
    public static final int px1124 = 0x7f07008c;
    public static final int px1125 = 0x7f07008d;
    public static final int px1126 = 0x7f07008e;
    public static final int px1127 = 0x7f07008f;
    public static final int px1128 = 0x7f070090;
    public static final int px1129 = 0x7f070091;
    public static final int px113 = 0x7f070092;
    public static final int px1130 = 0x7f070093;
    public static final int px1131 = 0x7f070094;
    public static final int px1132 = 0x7f070095;
    public static final int px1133 = 0x7f070096;
    public static final int px1134 = 0x7f070097;
    public static final int px1135 = 0x7f070098;
    public static final int px1136 = 0x7f070099;
    public static final int px1137 = 0x7f07009a;
    public static final int px1138 = 0x7f07009b;
    public static final int px1139 = 0x7f07009c;
    public static final int px114 = 0x7f07009d;
    public static final int px1140 = 0x7f07009e;
    public static final int px1141 = 0x7f07009f;
    public static final int px1142 = 0x7f0700a0;
    public static final int px1143 = 0x7f0700a1;
    public static final int px1144 = 0x7f0700a2;
    public static final int px1145 = 0x7f0700a3;
    public static final int px1146 = 0x7f0700a4;
    public static final int px1147 = 0x7f0700a5;
    public static final int px1148 = 0x7f0700a6;
    public static final int px1149 = 0x7f0700a7;
    public static final int px115 = 0x7f0700a8;
    public static final int px1150 = 0x7f0700a9;
    public static final int px1151 = 0x7f0700aa;
    public static final int px1152 = 0x7f0700ab;
    public static final int px1153 = 0x7f0700ac;
    public static final int px1154 = 0x7f0700ad;
    public static final int px1155 = 0x7f0700ae;
    public static final int px1156 = 0x7f0700af;
    public static final int px1157 = 0x7f0700b0;
    public static final int px1158 = 0x7f0700b1;
    public static final int px1159 = 0x7f0700b2;
    public static final int px116 = 0x7f0700b3;
    public static final int px1160 = 0x7f0700b4;
    public static final int px1161 = 0x7f0700b5;
    public static final int px1162 = 0x7f0700b6;
    public static final int px1163 = 0x7f0700b7;
    public static final int px1164 = 0x7f0700b8;
    public static final int px1165 = 0x7f0700b9;
    public static final int px1166 = 0x7f0700ba;
    public static final int px1167 = 0x7f0700bb;
    public static final int px1168 = 0x7f0700bc;
    public static final int px1169 = 0x7f0700bd;
    public static final int px117 = 0x7f0700be;
    public static final int px1170 = 0x7f0700bf;
    public static final int px1171 = 0x7f0700c0;
    public static final int px1172 = 0x7f0700c1;
    public static final int px1173 = 0x7f0700c2;
    public static final int px1174 = 0x7f0700c3;
    public static final int px1175 = 0x7f0700c4;
    public static final int px1176 = 0x7f0700c5;
    public static final int px1177 = 0x7f0700c6;
    public static final int px1178 = 0x7f0700c7;
    public static final int px1179 = 0x7f0700c8;
    public static final int px118 = 0x7f0700c9;
    public static final int px1180 = 0x7f0700ca;
    public static final int px1181 = 0x7f0700cb;
    public static final int px1182 = 0x7f0700cc;
    public static final int px1183 = 0x7f0700cd;
    public static final int px1184 = 0x7f0700ce;
    public static final int px1185 = 0x7f0700cf;
    public static final int px1186 = 0x7f0700d0;
    public static final int px1187 = 0x7f0700d1;
    public static final int px1188 = 0x7f0700d2;
    public static final int px1189 = 0x7f0700d3;
    public static final int px119 = 0x7f0700d4;
    public static final int px1190 = 0x7f0700d5;
    public static final int px1191 = 0x7f0700d6;
    public static final int px1192 = 0x7f0700d7;
    public static final int px1193 = 0x7f0700d8;
    public static final int px1194 = 0x7f0700d9;
    public static final int px1195 = 0x7f0700da;
    public static final int px1196 = 0x7f0700db;
    public static final int px1197 = 0x7f0700dc;
    public static final int px1198 = 0x7f0700dd;
    public static final int px1199 = 0x7f0700de;
    /**
     * px12 is entry 0x00df (223), directly after px1199 at 0x00de. Each "px1d" group from px11
     * onward adds 111 entries: the two-digit name, ten three-digit names and a hundred four-digit
     * names.
     */
    public static final int px12 = 0x7f0700df;
    public static final int px120 = 0x7f0700e0;
    public static final int px1200 = 0x7f0700e1;
    public static final int px1201 = 0x7f0700e2;
    public static final int px1202 = 0x7f0700e3;
    public static final int px1203 = 0x7f0700e4;
    public static final int px1204 = 0x7f0700e5;
    public static final int px1205 = 0x7f0700e6;
    public static final int px1206 = 0x7f0700e7;
    public static final int px1207 = 0x7f0700e8;
    public static final int px1208 = 0x7f0700e9;
    public static final int px1209 = 0x7f0700ea;
    public static final int px121 = 0x7f0700eb;
    public static final int px1210 = 0x7f0700ec;
    public static final int px1211 = 0x7f0700ed;
    public static final int px1212 = 0x7f0700ee;
    public static final int px1213 = 0x7f0700ef;
    public static final int px1214 = 0x7f0700f0;
    public static final int px1215 = 0x7f0700f1;
    public static final int px1216 = 0x7f0700f2;
    public static final int px1217 = 0x7f0700f3;
    public static final int px1218 = 0x7f0700f4;
    public static final int px1219 = 0x7f0700f5;
    public static final int px122 = 0x7f0700f6;
    public static final int px1220 = 0x7f0700f7;
    public static final int px1221 = 0x7f0700f8;
    public static final int px1222 = 0x7f0700f9;
    public static final int px1223 = 0x7f0700fa;
    public static final int px1224 = 0x7f0700fb;
    public static final int px1225 = 0x7f0700fc;
    public static final int px1226 = 0x7f0700fd;
    public static final int px1227 = 0x7f0700fe;
    /**
     * px1228 holds entry 0x00ff, the last index that fits in one byte.
     */
    public static final int px1228 = 0x7f0700ff;
    /**
     * px1229 moves to entry 0x0100. The entry field is 16 bits wide, so this carry stays inside
     * the low two bytes and leaves the type byte 0x07 unchanged. That holds up to entry 0xffff.
     */
    public static final int px1229 = 0x7f070100;
    public static final int px123 = 0x7f070101;
    public static final int px1230 = 0x7f070102;
    public static final int px1231 = 0x7f070103;
    public static final int px1232 = 0x7f070104;
    public static final int px1233 = 0x7f070105;
    public static final int px1234 = 0x7f070106;
    public static final int px1235 = 0x7f070107;
    public static final int px1236 = 0x7f070108;
    public static final int px1237 = 0x7f070109;
    public static final int px1238 = 0x7f07010a;
    public static final int px1239 = 0x7f07010b;
    public static final int px124 = 0x7f07010c;
    public static final int px1240 = 0x7f07010d;
    public static final int px1241 = 0x7f07010e;
    public static final int px1242 = 0x7f07010f;
    public static final int px1243 = 0x7f070110;
    public static final int px1244 = 0x7f070111;
    public static final int px1245 = 0x7f070112;
    public static final int px1246 = 0x7f070113;
    public static final int px1247 = 0x7f070114;
    public static final int px1248 = 0x7f070115;
    public static final int px1249 = 0x7f070116;
    public static final int px125 = 0x7f070117;
    public static final int px1250 = 0x7f070118;
    public static final int px1251 = 0x7f070119;
    public static final int px1252 = 0x7f07011a;
    public static final int px1253 = 0x7f07011b;
    public static final int px1254 = 0x7f07011c;
    public static final int px1255 = 0x7f07011d;
    public static final int px1256 = 0x7f07011e;
    public static final int px1257 = 0x7f07011f;
    public static final int px1258 = 0x7f070120;
    public static final int px1259 = 0x7f070121;
    public static final int px126 = 0x7f070122;
    public static final int px1260 = 0x7f070123;
    public static final int px1261 = 0x7f070124;
    public static final int px1262 = 0x7f070125;
    public static final int px1263 = 0x7f070126;
    public static final int px1264 = 0x7f070127;
    public static final int px1265 = 0x7f070128;
    public static final int px1266 = 0x7f070129;
    public static final int px1267 = 0x7f07012a;
    public static final int px1268 = 0x7f07012b;
    public static final int px1269 = 0x7f07012c;
    public static final int px127 = 0x7f07012d;
    public static final int px1270 = 0x7f07012e;
    public static final int px1271 = 0x7f07012f;
    public static final int px1272 = 0x7f070130;
    public static final int px1273 = 0x7f070131;
    public static final int px1274 = 0x7f070132;
    public static final int px1275 = 0x7f070133;
    public static final int px1276 = 0x7f070134;
    public static final int px1277 = 0x7f070135;
    public static final int px1278 = 0x7f070136;
    public static final int px1279 = 0x7f070137;
    public static final int px128 = 0x7f070138;
    public static final int px1280 = 0x7f070139;
    public static final int px1281 = 0x7f07013a;
    public static final int px1282 = 0x7f07013b;
    public static final int px1283 = 0x7f07013c;
    public static final int px1284 = 0x7f07013d;
    public static final int px1285 = 0x7f07013e;
    public static final int px1286 = 0x7f07013f;
    public static final int px1287 = 0x7f070140;
    public static final int px1288 = 0x7f070141;
    public static final int px1289 = 0x7f070142;
    public static final int px129 = 0x7f070143;
    public static final int px1290 = 0x7f070144;
    public static final int px1291 = 0x7f070145;
    public static final int px1292 = 0x7f070146;
    public static final int px1293 = 0x7f070147;
    public static final int px1294 = 0x7f070148;
    public static final int px1295 = 0x7f070149;
    public static final int px1296 = 0x7f07014a;
    public static final int px1297 = 0x7f07014b;
    public static final int px1298 = 0x7f07014c;
    public static final int px1299 = 0x7f07014d;
    /**
     * px13 is entry 0x014e (334), which is 111 after px12 at 223, in line with the group size.
     */
    public static final int px13 = 0x7f07014e;
    public static final int px130 = 0x7f07014f;
    public static final int px1300 = 0x7f070150;
    public static final int px1301 = 0x7f070151;
    public static final int px1302 = 0x7f070152;
    public static final int px1303 = 0x7f070153;
    public static final int px1304 = 0x7f070154;
    public static final int px1305 = 0x7f070155;
    public static final int px1306 = 0x7f070156;
    public static final int px1307 = 0x7f070157;
    public static final int px1308 = 0x7f070158;
    public static final int px1309 = 0x7f070159;
    public static final int px131 = 0x7f07015a;
    public static final int px1310 = 0x7f07015b;
    public static final int px1311 = 0x7f07015c;
    public static final int px1312 = 0x7f07015d;
    public static final int px1313 = 0x7f07015e;
    public static final int px1314 = 0x7f07015f;
    public static final int px1315 = 0x7f070160;
    public static final int px1316 = 0x7f070161;
    public static final int px1317 = 0x7f070162;
    public static final int px1318 = 0x7f070163;
    public static final int px1319 = 0x7f070164;
    public static final int px132 = 0x7f070165;
    public static final int px1320 = 0x7f070166;
    public static final int px1321 = 0x7f070167;
    public static final int px1322 = 0x7f070168;
    public static final int px1323 = 0x7f070169;
    public static final int px1324 = 0x7f07016a;
    public static final int px1325 = 0x7f07016b;
    public static final int px1326 = 0x7f07016c;
    public static final int px1327 = 0x7f07016d;
    public static final int px1328 = 0x7f07016e;
    public static final int px1329 = 0x7f07016f;
    public static final int px133 = 0x7f070170;
    public static final int px1330 = 0x7f070171;
    public static final int px1331 = 0x7f070172;
    public static final int px1332 = 0x7f070173;
    public static final int px1333 = 0x7f070174;
    public static final int px1334 = 0x7f070175;
    public static final int px1335 = 0x7f070176;
    public static final int px1336 = 0x7f070177;
    public static final int px1337 = 0x7f070178;
    public static final int px1338 = 0x7f070179;
    public static final int px1339 = 0x7f07017a;
    public static final int px134 = 0x7f07017b;
    public static final int px1340 = 0x7f07017c;
    public static final int px1341 = 0x7f07017d;
    public static final int px1342 = 0x7f07017e;
    public static final int px1343 = 0x7f07017f;
    public static final int px1344 = 0x7f070180;
    public static final int px1345 = 0x7f070181;
    public static final int px1346 = 0x7f070182;
    public static final int px1347 = 0x7f070183;
    public static final int px1348 = 0x7f070184;
    public static final int px1349 = 0x7f070185;
    public static final int px135 = 0x7f070186;
    public static final int px1350 = 0x7f070187;
    public static final int px1351 = 0x7f070188;
    public static final int px1352 = 0x7f070189;
    public static final int px1353 = 0x7f07018a;
    public static final int px1354 = 0x7f07018b;
    public static final int px1355 = 0x7f07018c;
    public static final int px1356 = 0x7f07018d;
    public static final int px1357 = 0x7f07018e;
    public static final int px1358 = 0x7f07018f;
    public static final int px1359 = 0x7f070190;
    public static final int px136 = 0x7f070191;
    public static final int px1360 = 0x7f070192;
    public static final int px1361 = 0x7f070193;
    public static final int px1362 = 0x7f070194;
    public static final int px1363 = 0x7f070195;
    public static final int px1364 = 0x7f070196;
    public static final int px1365 = 0x7f070197;
    public static final int px1366 = 0x7f070198;
    public static final int px1367 = 0x7f070199;
    public static final int px1368 = 0x7f07019a;
    public static final int px1369 = 0x7f07019b;
    public static final int px137 = 0x7f07019c;
    public static final int px1370 = 0x7f07019d;
    public static final int px1371 = 0x7f07019e;
    public static final int px1372 = 0x7f07019f;
    public static final int px1373 = 0x7f0701a0;
    public static final int px1374 = 0x7f0701a1;
    public static final int px1375 = 0x7f0701a2;
    public static final int px1376 = 0x7f0701a3;
    public static final int px1377 = 0x7f0701a4;
    public static final int px1378 = 0x7f0701a5;
    public static final int px1379 = 0x7f0701a6;
    public static final int px138 = 0x7f0701a7;
    public static final int px1380 = 0x7f0701a8;
    public static final int px1381 = 0x7f0701a9;
    public static final int px1382 = 0x7f0701aa;
    public static final int px1383 = 0x7f0701ab;
    public static final int px1384 = 0x7f0701ac;
    public static final int px1385 = 0x7f0701ad;
    public static final int px1386 = 0x7f0701ae;
    public static final int px1387 = 0x7f0701af;
    public static final int px1388 = 0x7f0701b0;
    public static final int px1389 = 0x7f0701b1;
    public static final int px139 = 0x7f0701b2;
    public static final int px1390 = 0x7f0701b3;
    public static final int px1391 = 0x7f0701b4;
    public static final int px1392 = 0x7f0701b5;
    public static final int px1393 = 0x7f0701b6;
    public static final int px1394 = 0x7f0701b7;
    public static final int px1395 = 0x7f0701b8;
    public static final int px1396 = 0x7f0701b9;
    public static final int px1397 = 0x7f0701ba;
    public static final int px1398 = 0x7f0701bb;
    public static final int px1399 = 0x7f0701bc;
    /**
     * px14 is entry 0x01bd (445), another 111 after px13.
     */
    public static final int px14 = 0x7f0701bd;
    /**
     * px140 at 0x01be starts the "px14" group. It keeps the pattern of one three-digit name
     * followed by ten four-digit names.
     */
    public static final int px140 = 0x7f0701be;
    public static final int px1400 = 0x7f0701bf;
    public static final int px1401 = 0x7f0701c0;
    public static final int px1402 = 0x7f0701c1;
    public static final int px1403 = 0x7f0701c2;
    public static final int px1404 = 0x7f0701c3;
    public static final int px1405 = 0x7f0701c4;
    public static final int px1406 = 0x7f0701c5;
    public static final int px1407 = 0x7f0701c6;
    public static final int px1408 = 0x7f0701c7;
    public static final int px1409 = 0x7f0701c8;
    public static final int px141 = 0x7f0701c9;
    public static final int px1410 = 0x7f0701ca;
    public static final int px1411 = 0x7f0701cb;
    public static final int px1412 = 0x7f0701cc;
    public static final int px1413 = 0x7f0701cd;
    public static final int px1414 = 0x7f0701ce;
    public static final int px1415 = 0x7f0701cf;
    public static final int px1416 = 0x7f0701d0;
    public static final int px1417 = 0x7f0701d1;
    public static final int px1418 = 0x7f0701d2;
    public static final int px1419 = 0x7f0701d3;
    public static final int px142 = 0x7f0701d4;
    public static final int px1420 = 0x7f0701d5;
    public static final int px1421 = 0x7f0701d6;
    public static final int px1422 = 0x7f0701d7;
    public static final int px1423 = 0x7f0701d8;
    public static final int px1424 = 0x7f0701d9;
    public static final int px1425 = 0x7f0701da;
    public static final int px1426 = 0x7f0701db;
    public static final int px1427 = 0x7f0701dc;
    public static final int px1428 = 0x7f0701dd;
    public static final int px1429 = 0x7f0701de;
    public static final int px143 = 0x7f0701df;
    public static final int px1430 = 0x7f0701e0;
    public static final int px1431 = 0x7f0701e1;
    public static final int px1432 = 0x7f0701e2;
    public static final int px1433 = 0x7f0701e3;
    public static final int px1434 = 0x7f0701e4;
    public static final int px1435 = 0x7f0701e5;
    public static final int px1436 = 0x7f0701e6;
    public static final int px1437 = 0x7f0701e7;
    public static final int px1438 = 0x7f0701e8;
    public static final int px1439 = 0x7f0701e9;
    public static final int px144 = 0x7f0701ea;
    public static final int px1440 = 0x7f0701eb;
    public static final int px1441 = 0x7f0701ec;
    public static final int px1442 = 0x7f0701ed;
    public static final int px1443 = 0x7f0701ee;
    public static final int px1444 = 0x7f0701ef;
    public static final int px1445 = 0x7f0701f0;
    public static final int px1446 = 0x7f0701f1;
    public static final int px1447 = 0x7f0701f2;
    public static final int px1448 = 0x7f0701f3;
    public static final int px1449 = 0x7f0701f4;
    public static final int px145 = 0x7f0701f5;
    public static final int px1450 = 0x7f0701f6;
    public static final int px1451 = 0x7f0701f7;
    public static final int px1452 = 0x7f0701f8;
    public static final int px1453 = 0x7f0701f9;
    public static final int px1454 = 0x7f0701fa;
    public static final int px1455 = 0x7f0701fb;
    public static final int px1456 = 0x7f0701fc;
    public static final int px1457 = 0x7f0701fd;
    public static final int px1458 = 0x7f0701fe;
    public static final int px1459 = 0x7f0701ff;
    /**
     * px146 at 0x0200 crosses another byte boundary in the entry field. The id still equals
     * 0x7f070000 plus the entry index.
     */
    public static final int px146 = 0x7f070200;
    public static final int px1460 = 0x7f070201;
    public static final int px1461 = 0x7f070202;
    public static final int px1462 = 0x7f070203;
    public static final int px1463 = 0x7f070204;
    public static final int px1464 = 0x7f070205;
    public static final int px1465 = 0x7f070206;
    public static final int px1466 = 0x7f070207;
    public static final int px1467 = 0x7f070208;
    public static final int px1468 = 0x7f070209;
    public static final int px1469 = 0x7f07020a;
    public static final int px147 = 0x7f07020b;
    public static final int px1470 = 0x7f07020c;
    public static final int px1471 = 0x7f07020d;
    public static final int px1472 = 0x7f07020e;
    public static final int px1473 = 0x7f07020f;
    public static final int px1474 = 0x7f070210;
    public static final int px1475 = 0x7f070211;
    public static final int px1476 = 0x7f070212;
    public static final int px1477 = 0x7f070213;
    public static final int px1478 = 0x7f070214;
    public static final int px1479 = 0x7f070215;
    public static final int px148 = 0x7f070216;
    public static final int px1480 = 0x7f070217;
    public static final int px1481 = 0x7f070218;
    public static final int px1482 = 0x7f070219;
    public static final int px1483 = 0x7f07021a;
    public static final int px1484 = 0x7f07021b;
    public static final int px1485 = 0x7f07021c;
    public static final int px1486 = 0x7f07021d;
    public static final int px1487 = 0x7f07021e;
    /**
     * px1488 is the last entry here, at 0x021f (543). That gives 544 consecutive ids from
     * 0x7f070000 to 0x7f07021f, with no gaps and no duplicates. Any code that loops over this
     * range, or stores these ids outside the process, depends on this exact set of names and their
     * string order.
     */
    public static final int px1488 = 0x7f07021f;
}
