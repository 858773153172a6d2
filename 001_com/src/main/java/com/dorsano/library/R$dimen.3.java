package com.dorsano.library;

/**
 * Generated table of dimension resource IDs for this library. Each field is a handle to pass to
 * the Android resource APIs, not a size. The number in a field's name is not this field's value.
 * Regenerate the table with the resource build rather than editing it by hand, because any build
 * that adds or removes a dimension can renumber every entry.
 */
public final class R$dimen{
	/**
	 * Each value follows the platform's package/type/entry layout. For 0x7f0707bb the top byte is
	 * 0x7f (the app package), the next byte is 0x07 (the type slot given to dimensions in this
	 * build), and the low half 0x07bb is entry 1979. Only the full 32-bit value is meaningful to
	 * the resource system, so never split it or do arithmetic on it.
	 */
	public static final int px1978=0x7f0707bb;
	public static final int px1979=0x7f0707bc;
	/**
	 * Fields are declared in string order of their names, not numeric order, so px198 sits between
	 * px1979 and px1980. Search by name rather than assuming nearby lines hold nearby sizes.
	 */
	public static final int px198=0x7f070406;
	public static final int px1980=0x7f0707bd;
	public static final int px1981=0x7f0707be;
	public static final int px1982=0x7f0707bf;
	public static final int px1983=0x7f0707c0;
	public static final int px1984=0x7f0707c1;
	public static final int px1985=0x7f0707c2;
	public static final int px1986=0x7f0707c3;
	public static final int px1987=0x7f0707c4;
	public static final int px1988=0x7f0707c5;
	public static final int px1989=0x7f0707c6;
	/**
	 * px199 takes the next entry after px198, 0x406 then 0x407, while the px19xx fields around it
	 * are in the 0x7xx range. Entries for these shorter names form a separate run, so do not infer
	 * one field's ID from its neighbour's ID.
	 */
	public static final int px199=0x7f070407;
	public static final int px1990=0x7f0707c7;
	public static final int px1991=0x7f0707c8;
	public static final int px1992=0x7f0707c9;
	public static final int px1993=0x7f0707ca;
	public static final int px1994=0x7f0707cb;
	public static final int px1995=0x7f0707cc;
	public static final int px1996=0x7f0707cd;
	public static final int px1997=0x7f0707ce;
	public static final int px1998=0x7f0707cf;
	public static final int px1999=0x7f0707d0;
	/**
	 * px2 continues the short-name run at 0x408, directly after px199. Its ID is lower than the ID
	 * of the preceding line.
	 */
	public static final int px2=0x7f070408;
	/**
	 * px20 is 0x409 and px200 is 0x40a. Within the short-name run, entries rise in the same string
	 * order as the names.
	 */
	public static final int px20=0x7f070409;
	public static final int px200=0x7f07040a;
	/**
	 * px2000 is 0x7d1, one entry after px1999 at 0x7d0. In the four-digit run shown here, the
	 * entry equals the name's number plus one: 0x7d1 is 2001 for px2000. This pattern comes from
	 * the current build, so code must look fields up by name and never compute an ID from a
	 * number.
	 */
	public static final int px2000=0x7f0707d1;
	public static final int px2001=0x7f0707d2;
	public static final int px2002=0x7f0707d3;
	public static final int px2003=0x7f0707d4;
	public static final int px2004=0x7f0707d5;
	public static final int px2005=0x7f0707d6;
	public static final int px2006=0x7f0707d7;
	public static final int px2007=0x7f0707d8;
	public static final int px2008=0x7f0707d9;
	public static final int px2009=0x7f0707da;
	/**
	 * px201 is 0x40b, one entry after px200. The gap between it and px2009 on the line above is
	 * about a thousand entries, although the two lines are adjacent.
	 */
	public static final int px201=0x7f07040b;
	public static final int px2010=0x7f0707db;
	public static final int px2011=0x7f0707dc;
	public static final int px2012=0x7f0707dd;
	public static final int px2013=0x7f0707de;
	public static final int px2014=0x7f0707df;
	public static final int px2015=0x7f0707e0;
	public static final int px2016=0x7f0707e1;
	public static final int px2017=0x7f0707e2;
	public static final int px2018=0x7f0707e3;
	public static final int px2019=0x7f0707e4;
	public static final int px202=0x7f07040c;
	public static final int px2020=0x7f0707e5;
	public static final int px2021=0x7f0707e6;
	public static final int px2022=0x7f0707e7;
	public static final int px2023=0x7f0707e8;
	public static final int px2024=0x7f0707e9;
	public static final int px2025=0x7f0707ea;
	public static final int px2026=0x7f0707eb;
	public static final int px2027=0x7f0707ec;
	public static final int px2028=0x7f0707ed;
	public static final int px2029=0x7f0707ee;
	public static final int px203=0x7f07040d;
	public static final int px2030=0x7f0707ef;
	public static final int px2031=0x7f0707f0;
	public static final int px2032=0x7f0707f1;
	public static final int px2033=0x7f0707f2;
	public static final int px2034=0x7f0707f3;
	public static final int px2035=0x7f0707f4;
	public static final int px2036=0x7f0707f5;
	public static final int px2037=0x7f0707f6;
	public static final int px2038=0x7f0707f7;
	public static final int px2039=0x7f0707f8;
	public static final int px204=0x7f07040e;
	public static final int px2040=0x7f0707f9;
	public static final int px2041=0x7f0707fa;
	public static final int px2042=0x7f0707fb;
	public static final int px2043=0x7f0707fc;
	public static final int px2044=0x7f0707fd;
	public static final int px2045=0x7f0707fe;
	public static final int px2046=0x7f0707ff;
	public static final int px2047=0x7f070800;
	public static final int px2048=0x7f070801;
	public static final int px2049=0x7f070802;
	public static final int px205=0x7f07040f;
	public static final int px2050=0x7f070803;
	public static final int px2051=0x7f070804;
	public static final int px2052=0x7f070805;
	public static final int px2053=0x7f070806;
	public static final int px2054=0x7f070807;
	public static final int px2055=0x7f070808;
	public static final int px2056=0x7f070809;
	public static final int px2057=0x7f07080a;
	public static final int px2058=0x7f07080b;
	public static final int px2059=0x7f07080c;
	public static final int px206=0x7f070410;
	public static final int px2060=0x7f07080d;
	public static final int px2061=0x7f07080e;
	public static final int px2062=0x7f07080f;
	public static final int px2063=0x7f070810;
	public static final int px2064=0x7f070811;
	public static final int px2065=0x7f070812;
	public static final int px2066=0x7f070813;
	public static final int px2067=0x7f070814;
	public static final int px2068=0x7f070815;
	public static final int px2069=0x7f070816;
	public static final int px207=0x7f070411;
	public static final int px2070=0x7f070817;
	public static final int px2071=0x7f070818;
	public static final int px2072=0x7f070819;
	public static final int px2073=0x7f07081a;
	public static final int px2074=0x7f07081b;
	public static final int px2075=0x7f07081c;
	public static final int px2076=0x7f07081d;
	public static final int px2077=0x7f07081e;
	public static final int px2078=0x7f07081f;
	public static final int px2079=0x7f070820;
	public static final int px208=0x7f070412;
	public static final int px2080=0x7f070821;
	public static final int px2081=0x7f070822;
	public static final int px2082=0x7f070823;
	public static final int px2083=0x7f070824;
	public static final int px2084=0x7f070825;
	public static final int px2085=0x7f070826;
	public static final int px2086=0x7f070827;
	public static final int px2087=0x7f070828;
	public static final int px2088=0x7f070829;
	public static final int px2089=0x7f07082a;
	public static final int px209=0x7f070413;
	public static final int px2090=0x7f07082b;
	public static final int px2091=0x7f07082c;
	public static final int px2092=0x7f07082d;
	public static final int px2093=0x7f07082e;
	public static final int px2094=0x7f07082f;
	public static final int px2095=0x7f070830;
	public static final int px2096=0x7f070831;
	public static final int px2097=0x7f070832;
	public static final int px2098=0x7f070833;
	public static final int px2099=0x7f070834;
	/**
	 * px21 is 0x414, right after px209 at 0x413. This is the same string ordering: "21" sorts
	 * after "209".
	 */
	public static final int px21=0x7f070414;
	public static final int px210=0x7f070415;
	public static final int px2100=0x7f070835;
	public static final int px2101=0x7f070836;
	public static final int px2102=0x7f070837;
	public static final int px2103=0x7f070838;
	public static final int px2104=0x7f070839;
	public static final int px2105=0x7f07083a;
	public static final int px2106=0x7f07083b;
	public static final int px2107=0x7f07083c;
	public static final int px2108=0x7f07083d;
	public static final int px2109=0x7f07083e;
	public static final int px211=0x7f070416;
	public static final int px2110=0x7f07083f;
	public static final int px2111=0x7f070840;
	public static final int px2112=0x7f070841;
	public static final int px2113=0x7f070842;
	public static final int px2114=0x7f070843;
	public static final int px2115=0x7f070844;
	public static final int px2116=0x7f070845;
	public static final int px2117=0x7f070846;
	public static final int px2118=0x7f070847;
	public static final int px2119=0x7f070848;
	public static final int px212=0x7f070417;
	public static final int px2120=0x7f070849;
	public static final int px2121=0x7f07084a;
	public static final int px2122=0x7f07084b;
	public static final int px2123=0x7f07084c;
	public static final int px2124=0x7f07084d;
	public static final int px2125=0x7f07084e;
	public static final int px2126=0x7f07084f;
	public static final int px2127=0x7f070850;
	public static final int px2128=0x7f070851;
	public static final int px2129=0x7f070852;
	public static final int px213=0x7f070418;
	public static final int px2130=0x7f070853;
	public static final int px2131=0x7f070854;
	public static final int px2132=0x7f070855;
	public static final int px2133=0x7f070856;
	public static final int px2134=0x7f070857;
	public static final int px2135=0x7f070858;
	public static final int px2136=0x7f070859;
	public static final int px2137=0x7f07085a;
	public static final int px2138=0x7f07085b;
	public static final int px2139=0x7f07085c;
	public static final int px214=0x7f070419;
	public static final int px2140=0x7f07085d;
	public static final int px2141=0x7f07085e;
	public static final int px2142=0x7f07085f;
	public static final int px2143=0x7f070860;
	public static final int px2144=0x7f070861;
	public static final int px2145=0x7f070862;
	public static final int px2146=0x7f070863;
	public static final int px2147=0x7f070864;
	public static final int px2148=0x7f070865;
	public static final int px2149=0x7f070866;
	public static final int px215=0x7f07041a;
	public static final int px2150=0x7f070867;
	public static final int px2151=0x7f070868;
	public static final int px2152=0x7f070869;
	public static final int px2153=0x7f07086a;
	public static final int px2154=0x7f07086b;
	public static final int px2155=0x7f07086c;
	public static final int px2156=0x7f07086d;
	public static final int px2157=0x7f07086e;
	public static final int px2158=0x7f07086f;
	public static final int px2159=0x7f070870;
	public static final int px216=0x7f07041b;
	public static final int px2160=0x7f070871;
	public static final int px2161=0x7f070872;
	public static final int px2162=0x7f070873;
	public static final int px2163=0x7f070874;
	public static final int px2164=0x7f070875;
	public static final int px2165=0x7f070876;
	public static final int px2166=0x7f070877;
	public static final int px2167=0x7f070878;
	public static final int px2168=0x7f070879;
	public static final int px2169=0x7f07087a;
	public static final int px217=0x7f07041c;
	public static final int px2170=0x7f07087b;
	public static final int px2171=0x7f07087c;
	public static final int px2172=0x7f07087d;
	public static final int px2173=0x7f07087e;
	public static final int px2174=0x7f07087f;
	public static final int px2175=0x7f070880;
	public static final int px2176=0x7f070881;
	public static final int px2177=0x7f070882;
	public static final int px2178=0x7f070883;
	public static final int px2179=0x7f070884;
	public static final int px218=0x7f07041d;
	public static final int px2180=0x7f070885;
	public static final int px2181=0x7f070886;
	public static final int px2182=0x7f070887;
	public static final int px2183=0x7f070888;
	public static final int px2184=0x7f070889;
	public static final int px2185=0x7f07088a;
	public static final int px2186=0x7f07088b;
	public static final int px2187=0x7f07088c;
	public static final int px2188=0x7f07088d;
	public static final int px2189=0x7f07088e;
	public static final int px219=0x7f07041e;
	public static final int px2190=0x7f07088f;
	public static final int px2191=0x7f070890;
	public static final int px2192=0x7f070891;
	public static final int px2193=0x7f070892;
	public static final int px2194=0x7f070893;
	public static final int px2195=0x7f070894;
	public static final int px2196=0x7f070895;
	public static final int px2197=0x7f070896;
	public static final int px2198=0x7f070897;
	public static final int px2199=0x7f070898;
	/**
	 * px22 is 0x41f, again right after px219 at 0x41e.
	 */
	public static final int px22=0x7f07041f;
	public static final int px220=0x7f070420;
	public static final int px2200=0x7f070899;
	public static final int px2201=0x7f07089a;
	public static final int px2202=0x7f07089b;
	public static final int px2203=0x7f07089c;
	public static final int px2204=0x7f07089d;
	public static final int px2205=0x7f07089e;
	public static final int px2206=0x7f07089f;
	public static final int px2207=0x7f0708a0;
	public static final int px2208=0x7f0708a1;
	public static final int px2209=0x7f0708a2;
	public static final int px221=0x7f070421;
	public static final int px2210=0x7f0708a3;
	public static final int px2211=0x7f0708a4;
	public static final int px2212=0x7f0708a5;
	public static final int px2213=0x7f0708a6;
	public static final int px2214=0x7f0708a7;
	public static final int px2215=0x7f0708a8;
	public static final int px2216=0x7f0708a9;
	public static final int px2217=0x7f0708aa;
	public static final int px2218=0x7f0708ab;
	public static final int px2219=0x7f0708ac;
	public static final int px222=0x7f070422;
	public static final int px2220=0x7f0708ad;
	public static final int px2221=0x7f0708ae;
	public static final int px2222=0x7f0708af;
	public static final int px2223=0x7f0708b0;
	public static final int px2224=0x7f0708b1;
	public static final int px2225=0x7f0708b2;
	public static final int px2226=0x7f0708b3;
	public static final int px2227=0x7f0708b4;
	public static final int px2228=0x7f0708b5;
	public static final int px2229=0x7f0708b6;
	public static final int px223=0x7f070423;
	public static final int px2230=0x7f0708b7;
	public static final int px2231=0x7f0708b8;
	public static final int px2232=0x7f0708b9;
	public static final int px2233=0x7f0708ba;
	public static final int px2234=0x7f0708bb;
	public static final int px2235=0x7f0708bc;
	public static final int px2236=0x7f0708bd;
	public static final int px2237=0x7f0708be;
	public static final int px2238=0x7f0708bf;
	public static final int px2239=0x7f0708c0;
	public static final int px224=0x7f070424;
	public static final int px2240=0x7f0708c1;
	public static final int px2241=0x7f0708c2;
	public static final int px2242=0x7f0708c3;
	public static final int px2243=0x7f0708c4;
	public static final int px2244=0x7f0708c5;
	public static final int px2245=0x7f0708c6;
	public static final int px2246=0x7f0708c7;
	public static final int px2247=0x7f0708c8;
	public static final int px2248=0x7f0708c9;
	public static final int px2249=0x7f0708ca;
	public static final int px225=0x7f070425;
	public static final int px2250=0x7f0708cb;
	public static final int px2251=0x7f0708cc;
	public static final int px2252=0x7f0708cd;
	public static final int px2253=0x7f0708ce;
	public static final int px2254=0x7f0708cf;
	public static final int px2255=0x7f0708d0;
	public static final int px2256=0x7f0708d1;
	public static final int px2257=0x7f0708d2;
	public static final int px2258=0x7f0708d3;
	public static final int px2259=0x7f0708d4;
	public static final int px226=0x7f070426;
	public static final int px2260=0x7f0708d5;
	public static final int px2261=0x7f0708d6;
	public static final int px2262=0x7f0708d7;
	public static final int px2263=0x7f0708d8;
	public static final int px2264=0x7f0708d9;
	public static final int px2265=0x7f0708da;
	public static final int px2266=0x7f0708db;
	public static final int px2267=0x7f0708dc;
	public static final int px2268=0x7f0708dd;
	public static final int px2269=0x7f0708de;
	public static final int px227=0x7f070427;
	public static final int px2270=0x7f0708df;
	public static final int px2271=0x7f0708e0;
	public static final int px2272=0x7f0708e1;
	public static final int px2273=0x7f0708e2;
	public static final int px2274=0x7f0708e3;
	public static final int px2275=0x7f0708e4;
	public static final int px2276=0x7f0708e5;
	public static final int px2277=0x7f0708e6;
	public static final int px2278=0x7f0708e7;
	public static final int px2279=0x7f0708e8;
	public static final int px228=0x7f070428;
	public static final int px2280=0x7f0708e9;
	public static final int px2281=0x7f0708ea;
	public static final int px2282=0x7f0708eb;
	public static final int px2283=0x7f0708ec;
	public static final int px2284=0x7f0708ed;
	public static final int px2285=0x7f0708ee;
	public static final int px2286=0x7f0708ef;
	public static final int px2287=0x7f0708f0;
	public static final int px2288=0x7f0708f1;
	public static final int px2289=0x7f0708f2;
	public static final int px229=0x7f070429;
	public static final int px2290=0x7f0708f3;
	public static final int px2291=0x7f0708f4;
	public static final int px2292=0x7f0708f5;
	public static final int px2293=0x7f0708f6;
	public static final int px2294=0x7f0708f7;
	public static final int px2295=0x7f0708f8;
	public static final int px2296=0x7f0708f9;
	public static final int px2297=0x7f0708fa;
	public static final int px2298=0x7f0708fb;
	public static final int px2299=0x7f0708fc;
	/**
	 * px23 is 0x42a, right after px229 at 0x429.
	 */
	public static final int px23=0x7f07042a;
	public static final int px230=0x7f07042b;
	public static final int px2300=0x7f0708fd;
	public static final int px2301=0x7f0708fe;
	public static final int px2302=0x7f0708ff;
	public static final int px2303=0x7f070900;
	public static final int px2304=0x7f070901;
	public static final int px2305=0x7f070902;
	public static final int px2306=0x7f070903;
	public static final int px2307=0x7f070904;
	public static final int px2308=0x7f070905;
	public static final int px2309=0x7f070906;
	public static final int px231=0x7f07042c;
	public static final int px2310=0x7f070907;
	public static final int px2311=0x7f070908;
	public static final int px2312=0x7f070909;
	public static final int px2313=0x7f07090a;
	public static final int px2314=0x7f07090b;
	public static final int px2315=0x7f07090c;
	public static final int px2316=0x7f07090d;
	public static final int px2317=0x7f07090e;
	public static final int px2318=0x7f07090f;
	public static final int px2319=0x7f070910;
	public static final int px232=0x7f07042d;
	public static final int px2320=0x7f070911;
	public static final int px2321=0x7f070912;
	public static final int px2322=0x7f070913;
	public static final int px2323=0x7f070914;
	public static final int px2324=0x7f070915;
	public static final int px2325=0x7f070916;
	public static final int px2326=0x7f070917;
	public static final int px2327=0x7f070918;
	public static final int px2328=0x7f070919;
	public static final int px2329=0x7f07091a;
	public static final int px233=0x7f07042e;
	public static final int px2330=0x7f07091b;
	public static final int px2331=0x7f07091c;
	public static final int px2332=0x7f07091d;
	public static final int px2333=0x7f07091e;
	public static final int px2334=0x7f07091f;
	public static final int px2335=0x7f070920;
	public static final int px2336=0x7f070921;
	public static final int px2337=0x7f070922;
	public static final int px2338=0x7f070923;
	public static final int px2339=0x7f070924;
	public static final int px234=0x7f07042f;
	public static final int px2340=0x7f070925;
	public static final int px2341=0x7f070926;
	public static final int px2342=0x7f070927;
	public static final int px2343=0x7f070928;
	public static final int px2344=0x7f070929;
	public static final int px2345=0x7f07092a;
	public static final int px2346=0x7f07092b;
	public static final int px2347=0x7f07092c;
	public static final int px2348=0x7f07092d;
	public static final int px2349=0x7f07092e;
	public static final int px235=0x7f070430;
	public static final int px2350=0x7f07092f;
	public static final int px2351=0x7f070930;
	public static final int px2352=0x7f070931;
	public static final int px2353=0x7f070932;
	public static final int px2354=0x7f070933;
	public static final int px2355=0x7f070934;
	public static final int px2356=0x7f070935;
	public static final int px2357=0x7f070936;
	public static final int px2358=0x7f070937;
	public static final int px2359=0x7f070938;
	public static final int px236=0x7f070431;
	public static final int px2360=0x7f070939;
	public static final int px2361=0x7f07093a;
	public static final int px2362=0x7f07093b;
	public static final int px2363=0x7f07093c;
	public static final int px2364=0x7f07093d;
	public static final int px2365=0x7f07093e;
	public static final int px2366=0x7f07093f;
	public static final int px2367=0x7f070940;
	public static final int px2368=0x7f070941;
	public static final int px2369=0x7f070942;
	public static final int px237=0x7f070432;
	public static final int px2370=0x7f070943;
	public static final int px2371=0x7f070944;
	public static final int px2372=0x7f070945;
	public static final int px2373=0x7f070946;
	public static final int px2374=0x7f070947;
	public static final int px2375=0x7f070948;
	public static final int px2376=0x7f070949;
	public static final int px2377=0x7f07094a;
	public static final int px2378=0x7f07094b;
	public static final int px2379=0x7f07094c;
	public static final int px238=0x7f070433;
	public static final int px2380=0x7f07094d;
	public static final int px2381=0x7f07094e;
	public static final int px2382=0x7f07094f;
	public static final int px2383=0x7f070950;
	public static final int px2384=0x7f070951;
	public static final int px2385=0x7f070952;
	public static final int px2386=0x7f070953;
	public static final int px2387=0x7f070954;
	public static final int px2388=0x7f070955;
	public static final int px2389=0x7f070956;
	public static final int px239=0x7f070434;
	public static final int px2390=0x7f070957;
	public static final int px2391=0x7f070958;
	public static final int px2392=0x7f070959;
	public static final int px2393=0x7f07095a;
	public static final int px2394=0x7f07095b;
	public static final int px2395=0x7f07095c;
	public static final int px2396=0x7f07095d;
	public static final int px2397=0x7f07095e;
	public static final int px2398=0x7f07095f;
	public static final int px2399=0x7f070960;
	/**
	 * px24 is 0x435, right after px239 at 0x434.
	 */
	public static final int px24=0x7f070435;
	public static final int px240=0x7f070436;
	public static final int px2400=0x7f070961;
	public static final int px2401=0x7f070962;
	public static final int px2402=0x7f070963;
	public static final int px2403=0x7f070964;
	public static final int px2404=0x7f070965;
	public static final int px2405=0x7f070966;
	public static final int px2406=0x7f070967;
	public static final int px2407=0x7f070968;
	public static final int px2408=0x7f070969;
	public static final int px2409=0x7f07096a;
	public static final int px241=0x7f070437;
	public static final int px2410=0x7f07096b;
	public static final int px2411=0x7f07096c;
	public static final int px2412=0x7f07096d;
	public static final int px2413=0x7f07096e;
	public static final int px2414=0x7f07096f;
	public static final int px2415=0x7f070970;
	public static final int px2416=0x7f070971;
	public static final int px2417=0x7f070972;
	public static final int px2418=0x7f070973;
	public static final int px2419=0x7f070974;
	public static final int px242=0x7f070438;
	public static final int px2420=0x7f070975;
	public static final int px2421=0x7f070976;
	public static final int px2422=0x7f070977;
	public static final int px2423=0x7f070978;
	public static final int px2424=0x7f070979;
	public static final int px2425=0x7f07097a;
	public static final int px2426=0x7f07097b;
	public static final int px2427=0x7f07097c;
	public static final int px2428=0x7f07097d;
	public static final int px2429=0x7f07097e;
	public static final int px243=0x7f070439;
	public static final int px2430=0x7f07097f;
	public static final int px2431=0x7f070980;
	public static final int px2432=0x7f070981;
	public static final int px2433=0x7f070982;
	public static final int px2434=0x7f070983;
	public static final int px2435=0x7f070984;
	public static final int px2436=0x7f070985;
	public static final int px2437=0x7f070986;
	public static final int px2438=0x7f070987;
	public static final int px2439=0x7f070988;
	public static final int px244=0x7f07043a;
	public static final int px2440=0x7f070989;
	public static final int px2441=0x7f07098a;
	public static final int px2442=0x7f07098b;
	public static final int px2443=0x7f07098c;
	public static final int px2444=0x7f07098d;
	public static final int px2445=0x7f07098e;
	public static final int px2446=0x7f07098f;
	public static final int px2447=0x7f070990;
	public static final int px2448=0x7f070991;
	public static final int px2449=0x7f070992;
	public static final int px245=0x7f07043b;
	public static final int px2450=0x7f070993;
	public static final int px2451=0x7f070994;
	public static final int px2452=0x7f070995;
	public static final int px2453=0x7f070996;
	public static final int px2454=0x7f070997;
	public static final int px2455=0x7f070998;
	public static final int px2456=0x7f070999;
	public static final int px2457=0x7f07099a;
	public static final int px2458=0x7f07099b;
	public static final int px2459=0x7f07099c;
	public static final int px246=0x7f07043c;
	public static final int px2460=0x7f07099d;
	public static final int px2461=0x7f07099e;
	public static final int px2462=0x7f07099f;
	public static final int px2463=0x7f0709a0;
	public static final int px2464=0x7f0709a1;
	public static final int px2465=0x7f0709a2;
	/**
	 * px2466 is 0x7f0709a3, and its entry 0x9a3 is 2467, matching the number-plus-one pattern of
	 * the four-digit run. Because these are static final int constants, the Java compiler copies
	 * their values into every class that uses them. If a value here changes, code compiled against
	 * the old table keeps the old ID until it is recompiled, and it can then resolve a different
	 * dimension or none.
	 */
	public static final int px2466=0x7f0709a3;
}
