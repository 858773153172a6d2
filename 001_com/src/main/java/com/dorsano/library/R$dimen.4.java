package com.dorsano.library;

/**
 * Each field is an Android resource ID for a dimension resource, not a size. The number in a
 * field's name is not its value. Callers pass these IDs to the platform's Resources lookups, such
 * as getDimension or getDimensionPixelSize, to get the actual size. The class is final and has
 * only static constants, so nothing here holds state or needs an instance. Because every field is
 * a public static final int with a constant initializer, javac inlines the values into every class
 * that reads them. If these IDs change, any class compiled against the old values keeps the stale
 * numbers until it is recompiled too.
 */
public final class R$dimen {

    /**
     * The four-digit names form one run of consecutive IDs, rising by one as the number in the
     * name rises. Each ID equals 2131167652 + (N − 2467) for N from 2467 to 2955. For example,
     * px2500 → 2131167652 + 33 = 2131167685, and px2955 → 2131167652 + 488 = 2131168140, the last
     * line of the class. Nothing else may share these IDs, since the platform maps each ID to
     * exactly one resource entry. An ID must not be reused or hand-edited without the matching
     * resource table, or lookups will return the wrong dimension or fail with
     * Resources.NotFoundException.
     */
    public static final int px2467 = 2131167652;
    public static final int px2468 = 2131167653;
    public static final int px2469 = 2131167654;
    public static final int px2470 = 2131167655;
    public static final int px2471 = 2131167656;
    public static final int px2472 = 2131167657;
    public static final int px2473 = 2131167658;
    public static final int px2474 = 2131167659;
    public static final int px2475 = 2131167660;
    public static final int px2476 = 2131167661;
    public static final int px2477 = 2131167662;
    public static final int px2478 = 2131167663;
    public static final int px2479 = 2131167664;
    /**
     * This is where the ordering changes. Fields are listed in string order of their names, so
     * "px247" sorts after "px2479". The ID, however, comes from a separate run that holds the two-
     * and three-digit names, starting far below the four-digit run: 2131166269 here versus
     * 2131167664 just above. Both runs share the high half 0x7F07. In the platform's 0xPPTTEEEE
     * layout, that means the same package byte 0x7F and the same type byte 0x07, which every entry
     * of one resource type in this package must share. Only the low half differs: 0x043D here,
     * 0x09B0 for px2479. Do not rely on the listing order to predict an ID.
     */
    public static final int px247 = 2131166269;
    public static final int px2480 = 2131167665;
    public static final int px2481 = 2131167666;
    public static final int px2482 = 2131167667;
    public static final int px2483 = 2131167668;
    public static final int px2484 = 2131167669;
    public static final int px2485 = 2131167670;
    public static final int px2486 = 2131167671;
    public static final int px2487 = 2131167672;
    public static final int px2488 = 2131167673;
    public static final int px2489 = 2131167674;
    /**
     * The run for the shorter names is consecutive in the string order of the names, not in
     * numeric order. That is why px247 → 2131166269, px248 → 2131166270 and px249 → 2131166271
     * step by one.
     */
    public static final int px248 = 2131166270;
    public static final int px2490 = 2131167675;
    public static final int px2491 = 2131167676;
    public static final int px2492 = 2131167677;
    public static final int px2493 = 2131167678;
    public static final int px2494 = 2131167679;
    public static final int px2495 = 2131167680;
    public static final int px2496 = 2131167681;
    public static final int px2497 = 2131167682;
    public static final int px2498 = 2131167683;
    public static final int px2499 = 2131167684;
    public static final int px249 = 2131166271;
    /**
     * The string order places the two-digit name between px249 and px250. As a result, px249 →
     * 2131166271, px25 → 2131166272 and px250 → 2131166273. If you read the IDs numerically, px25
     * looks out of place, but the sequence has no gap. Inserting or removing a name anywhere in
     * this run shifts the ID of every later name in the run by one. That is a further reason not
     * to store these IDs outside the build, for example in saved state or preferences kept across
     * app updates.
     */
    public static final int px25 = 2131166272;
    public static final int px250 = 2131166273;
    /**
     * The four-digit run continues here without interruption: px2499 → 2131167684, px2500 →
     * 2131167685. Interleaving px249, px25 and px250 in the listing does not consume any IDs from
     * this run.
     */
    public static final int px2500 = 2131167685;
    public static final int px2501 = 2131167686;
    public static final int px2502 = 2131167687;
    public static final int px2503 = 2131167688;
    public static final int px2504 = 2131167689;
    public static final int px2505 = 2131167690;
    public static final int px2506 = 2131167691;
    public static final int px2507 = 2131167692;
    public static final int px2508 = 2131167693;
    public static final int px2509 = 2131167694;
    public static final int px251 = 2131166274;
    public static final int px2510 = 2131167695;
    public static final int px2511 = 2131167696;
    public static final int px2512 = 2131167697;
    public static final int px2513 = 2131167698;
    public static final int px2514 = 2131167699;
    public static final int px2515 = 2131167700;
    public static final int px2516 = 2131167701;
    public static final int px2517 = 2131167702;
    public static final int px2518 = 2131167703;
    public static final int px2519 = 2131167704;
    public static final int px252 = 2131166275;
    public static final int px2520 = 2131167705;
    public static final int px2521 = 2131167706;
    public static final int px2522 = 2131167707;
    public static final int px2523 = 2131167708;
    public static final int px2524 = 2131167709;
    public static final int px2525 = 2131167710;
    public static final int px2526 = 2131167711;
    public static final int px2527 = 2131167712;
    public static final int px2528 = 2131167713;
    public static final int px2529 = 2131167714;
    public static final int px253 = 2131166276;
    public static final int px2530 = 2131167715;
    public static final int px2531 = 2131167716;
    public static final int px2532 = 2131167717;
    public static final int px2533 = 2131167718;
    public static final int px2534 = 2131167719;
    public static final int px2535 = 2131167720;
    public static final int px2536 = 2131167721;
    public static final int px2537 = 2131167722;
    public static final int px2538 = 2131167723;
    public static final int px2539 = 2131167724;
    public static final int px254 = 2131166277;
    public static final int px2540 = 2131167725;
    public static final int px2541 = 2131167726;
    public static final int px2542 = 2131167727;
    public static final int px2543 = 2131167728;
    public static final int px2544 = 2131167729;
    public static final int px2545 = 2131167730;
    public static final int px2546 = 2131167731;
    public static final int px2547 = 2131167732;
    public static final int px2548 = 2131167733;
    public static final int px2549 = 2131167734;
    public static final int px255 = 2131166278;
    public static final int px2550 = 2131167735;
    public static final int px2551 = 2131167736;
    public static final int px2552 = 2131167737;
    public static final int px2553 = 2131167738;
    public static final int px2554 = 2131167739;
    public static final int px2555 = 2131167740;
    public static final int px2556 = 2131167741;
    public static final int px2557 = 2131167742;
    public static final int px2558 = 2131167743;
    public static final int px2559 = 2131167744;
    public static final int px256 = 2131166279;
    public static final int px2560 = 2131167745;
    public static final int px2561 = 2131167746;
    public static final int px2562 = 2131167747;
    public static final int px2563 = 2131167748;
    public static final int px2564 = 2131167749;
    public static final int px2565 = 2131167750;
    public static final int px2566 = 2131167751;
    public static final int px2567 = 2131167752;
    public static final int px2568 = 2131167753;
    public static final int px2569 = 2131167754;
    public static final int px257 = 2131166280;
    public static final int px2570 = 2131167755;
    public static final int px2571 = 2131167756;
    public static final int px2572 = 2131167757;
    public static final int px2573 = 2131167758;
    public static final int px2574 = 2131167759;
    public static final int px2575 = 2131167760;
    public static final int px2576 = 2131167761;
    public static final int px2577 = 2131167762;
    public static final int px2578 = 2131167763;
    public static final int px2579 = 2131167764;
    public static final int px258 = 2131166281;
    public static final int px2580 = 2131167765;
    public static final int px2581 = 2131167766;
    public static final int px2582 = 2131167767;
    public static final int px2583 = 2131167768;
    public static final int px2584 = 2131167769;
    public static final int px2585 = 2131167770;
    public static final int px2586 = 2131167771;
    public static final int px2587 = 2131167772;
    public static final int px2588 = 2131167773;
    public static final int px2589 = 2131167774;
    public static final int px259 = 2131166282;
    /**
     * Same pattern as px25: px259 → 2131166282, px26 → 2131166283, px260 → 2131166284. The
     * two-digit name takes the next ID in string order, and the three-digit names after it are
     * pushed up by one.
     */
    public static final int px26 = 2131166283;
    public static final int px260 = 2131166284;
    public static final int px2590 = 2131167775;
    public static final int px2591 = 2131167776;
    public static final int px2592 = 2131167777;
    public static final int px2593 = 2131167778;
    public static final int px2594 = 2131167779;
    public static final int px2595 = 2131167780;
    public static final int px2596 = 2131167781;
    public static final int px2597 = 2131167782;
    public static final int px2598 = 2131167783;
    public static final int px2599 = 2131167784;
    public static final int px261 = 2131166285;
    public static final int px2600 = 2131167785;
    public static final int px2601 = 2131167786;
    public static final int px2602 = 2131167787;
    public static final int px2603 = 2131167788;
    public static final int px2604 = 2131167789;
    public static final int px2605 = 2131167790;
    public static final int px2606 = 2131167791;
    public static final int px2607 = 2131167792;
    public static final int px2608 = 2131167793;
    public static final int px2609 = 2131167794;
    public static final int px262 = 2131166286;
    public static final int px2610 = 2131167795;
    public static final int px2611 = 2131167796;
    public static final int px2612 = 2131167797;
    public static final int px2613 = 2131167798;
    public static final int px2614 = 2131167799;
    public static final int px2615 = 2131167800;
    public static final int px2616 = 2131167801;
    public static final int px2617 = 2131167802;
    public static final int px2618 = 2131167803;
    public static final int px2619 = 2131167804;
    public static final int px263 = 2131166287;
    public static final int px2620 = 2131167805;
    public static final int px2621 = 2131167806;
    public static final int px2622 = 2131167807;
    public static final int px2623 = 2131167808;
    public static final int px2624 = 2131167809;
    public static final int px2625 = 2131167810;
    public static final int px2626 = 2131167811;
    public static final int px2627 = 2131167812;
    public static final int px2628 = 2131167813;
    public static final int px2629 = 2131167814;
    public static final int px264 = 2131166288;
    public static final int px2630 = 2131167815;
    public static final int px2631 = 2131167816;
    public static final int px2632 = 2131167817;
    public static final int px2633 = 2131167818;
    public static final int px2634 = 2131167819;
    public static final int px2635 = 2131167820;
    public static final int px2636 = 2131167821;
    public static final int px2637 = 2131167822;
    public static final int px2638 = 2131167823;
    public static final int px2639 = 2131167824;
    public static final int px265 = 2131166289;
    public static final int px2640 = 2131167825;
    public static final int px2641 = 2131167826;
    public static final int px2642 = 2131167827;
    public static final int px2643 = 2131167828;
    public static final int px2644 = 2131167829;
    public static final int px2645 = 2131167830;
    public static final int px2646 = 2131167831;
    public static final int px2647 = 2131167832;
    public static final int px2648 = 2131167833;
    public static final int px2649 = 2131167834;
    public static final int px266 = 2131166290;
    public static final int px2650 = 2131167835;
    public static final int px2651 = 2131167836;
    public static final int px2652 = 2131167837;
    public static final int px2653 = 2131167838;
    public static final int px2654 = 2131167839;
    public static final int px2655 = 2131167840;
    public static final int px2656 = 2131167841;
    public static final int px2657 = 2131167842;
    public static final int px2658 = 2131167843;
    public static final int px2659 = 2131167844;
    public static final int px267 = 2131166291;
    public static final int px2660 = 2131167845;
    public static final int px2661 = 2131167846;
    public static final int px2662 = 2131167847;
    public static final int px2663 = 2131167848;
    public static final int px2664 = 2131167849;
    public static final int px2665 = 2131167850;
    public static final int px2666 = 2131167851;
    public static final int px2667 = 2131167852;
    public static final int px2668 = 2131167853;
    public static final int px2669 = 2131167854;
    public static final int px268 = 2131166292;
    public static final int px2670 = 2131167855;
    public static final int px2671 = 2131167856;
    public static final int px2672 = 2131167857;
    public static final int px2673 = 2131167858;
    public static final int px2674 = 2131167859;
    public static final int px2675 = 2131167860;
    public static final int px2676 = 2131167861;
    public static final int px2677 = 2131167862;
    public static final int px2678 = 2131167863;
    public static final int px2679 = 2131167864;
    public static final int px269 = 2131166293;
    public static final int px2680 = 2131167865;
    public static final int px2681 = 2131167866;
    public static final int px2682 = 2131167867;
    public static final int px2683 = 2131167868;
    public static final int px2684 = 2131167869;
    public static final int px2685 = 2131167870;
    public static final int px2686 = 2131167871;
    public static final int px2687 = 2131167872;
    public static final int px2688 = 2131167873;
    public static final int px2689 = 2131167874;
    /**
     * Same pattern again: px2689 ends its block at 2131167874 in the four-digit run. In the short
     * run, px269 → 2131166293, px27 → 2131166294 and px270 → 2131166295 follow each other.
     */
    public static final int px27 = 2131166294;
    public static final int px270 = 2131166295;
    public static final int px2690 = 2131167875;
    public static final int px2691 = 2131167876;
    public static final int px2692 = 2131167877;
    public static final int px2693 = 2131167878;
    public static final int px2694 = 2131167879;
    public static final int px2695 = 2131167880;
    public static final int px2696 = 2131167881;
    public static final int px2697 = 2131167882;
    public static final int px2698 = 2131167883;
    public static final int px2699 = 2131167884;
    public static final int px271 = 2131166296;
    public static final int px2700 = 2131167885;
    public static final int px2701 = 2131167886;
    public static final int px2702 = 2131167887;
    public static final int px2703 = 2131167888;
    public static final int px2704 = 2131167889;
    public static final int px2705 = 2131167890;
    public static final int px2706 = 2131167891;
    public static final int px2707 = 2131167892;
    public static final int px2708 = 2131167893;
    public static final int px2709 = 2131167894;
    public static final int px272 = 2131166297;
    public static final int px2710 = 2131167895;
    public static final int px2711 = 2131167896;
    public static final int px2712 = 2131167897;
    public static final int px2713 = 2131167898;
    public static final int px2714 = 2131167899;
    public static final int px2715 = 2131167900;
    public static final int px2716 = 2131167901;
    public static final int px2717 = 2131167902;
    public static final int px2718 = 2131167903;
    public static final int px2719 = 2131167904;
    public static final int px273 = 2131166298;
    public static final int px2720 = 2131167905;
    public static final int px2721 = 2131167906;
    public static final int px2722 = 2131167907;
    public static final int px2723 = 2131167908;
    public static final int px2724 = 2131167909;
    public static final int px2725 = 2131167910;
    public static final int px2726 = 2131167911;
    public static final int px2727 = 2131167912;
    public static final int px2728 = 2131167913;
    public static final int px2729 = 2131167914;
    public static final int px274 = 2131166299;
    public static final int px2730 = 2131167915;
    public static final int px2731 = 2131167916;
    public static final int px2732 = 2131167917;
    public static final int px2733 = 2131167918;
    public static final int px2734 = 2131167919;
    public static final int px2735 = 2131167920;
    public static final int px2736 = 2131167921;
    public static final int px2737 = 2131167922;
    public static final int px2738 = 2131167923;
    public static final int px2739 = 2131167924;
    public static final int px275 = 2131166300;
    public static final int px2740 = 2131167925;
    public static final int px2741 = 2131167926;
    public static final int px2742 = 2131167927;
    public static final int px2743 = 2131167928;
    public static final int px2744 = 2131167929;
    public static final int px2745 = 2131167930;
    public static final int px2746 = 2131167931;
    public static final int px2747 = 2131167932;
    public static final int px2748 = 2131167933;
    public static final int px2749 = 2131167934;
    public static final int px276 = 2131166301;
    public static final int px2750 = 2131167935;
    public static final int px2751 = 2131167936;
    public static final int px2752 = 2131167937;
    public static final int px2753 = 2131167938;
    public static final int px2754 = 2131167939;
    public static final int px2755 = 2131167940;
    public static final int px2756 = 2131167941;
    public static final int px2757 = 2131167942;
    public static final int px2758 = 2131167943;
    public static final int px2759 = 2131167944;
    public static final int px277 = 2131166302;
    public static final int px2760 = 2131167945;
    public static final int px2761 = 2131167946;
    public static final int px2762 = 2131167947;
    public static final int px2763 = 2131167948;
    public static final int px2764 = 2131167949;
    public static final int px2765 = 2131167950;
    public static final int px2766 = 2131167951;
    public static final int px2767 = 2131167952;
    public static final int px2768 = 2131167953;
    public static final int px2769 = 2131167954;
    public static final int px278 = 2131166303;
    public static final int px2770 = 2131167955;
    public static final int px2771 = 2131167956;
    public static final int px2772 = 2131167957;
    public static final int px2773 = 2131167958;
    public static final int px2774 = 2131167959;
    public static final int px2775 = 2131167960;
    public static final int px2776 = 2131167961;
    public static final int px2777 = 2131167962;
    public static final int px2778 = 2131167963;
    public static final int px2779 = 2131167964;
    public static final int px279 = 2131166304;
    public static final int px2780 = 2131167965;
    public static final int px2781 = 2131167966;
    public static final int px2782 = 2131167967;
    public static final int px2783 = 2131167968;
    public static final int px2784 = 2131167969;
    public static final int px2785 = 2131167970;
    public static final int px2786 = 2131167971;
    public static final int px2787 = 2131167972;
    public static final int px2788 = 2131167973;
    public static final int px2789 = 2131167974;
    /**
     * px279 → 2131166304, px28 → 2131166305, px280 → 2131166306. These are consecutive in the
     * short run, with px28 sorted between the two three-digit names.
     */
    public static final int px28 = 2131166305;
    public static final int px280 = 2131166306;
    public static final int px2790 = 2131167975;
    public static final int px2791 = 2131167976;
    public static final int px2792 = 2131167977;
    public static final int px2793 = 2131167978;
    public static final int px2794 = 2131167979;
    public static final int px2795 = 2131167980;
    public static final int px2796 = 2131167981;
    public static final int px2797 = 2131167982;
    public static final int px2798 = 2131167983;
    public static final int px2799 = 2131167984;
    public static final int px281 = 2131166307;
    public static final int px2800 = 2131167985;
    public static final int px2801 = 2131167986;
    public static final int px2802 = 2131167987;
    public static final int px2803 = 2131167988;
    public static final int px2804 = 2131167989;
    public static final int px2805 = 2131167990;
    public static final int px2806 = 2131167991;
    public static final int px2807 = 2131167992;
    public static final int px2808 = 2131167993;
    public static final int px2809 = 2131167994;
    public static final int px282 = 2131166308;
    public static final int px2810 = 2131167995;
    public static final int px2811 = 2131167996;
    public static final int px2812 = 2131167997;
    public static final int px2813 = 2131167998;
    public static final int px2814 = 2131167999;
    public static final int px2815 = 2131168000;
    public static final int px2816 = 2131168001;
    public static final int px2817 = 2131168002;
    public static final int px2818 = 2131168003;
    public static final int px2819 = 2131168004;
    public static final int px283 = 2131166309;
    public static final int px2820 = 2131168005;
    public static final int px2821 = 2131168006;
    public static final int px2822 = 2131168007;
    public static final int px2823 = 2131168008;
    public static final int px2824 = 2131168009;
    public static final int px2825 = 2131168010;
    public static final int px2826 = 2131168011;
    public static final int px2827 = 2131168012;
    public static final int px2828 = 2131168013;
    public static final int px2829 = 2131168014;
    public static final int px284 = 2131166310;
    public static final int px2830 = 2131168015;
    public static final int px2831 = 2131168016;
    public static final int px2832 = 2131168017;
    public static final int px2833 = 2131168018;
    public static final int px2834 = 2131168019;
    public static final int px2835 = 2131168020;
    public static final int px2836 = 2131168021;
    public static final int px2837 = 2131168022;
    public static final int px2838 = 2131168023;
    public static final int px2839 = 2131168024;
    public static final int px285 = 2131166311;
    public static final int px2840 = 2131168025;
    public static final int px2841 = 2131168026;
    public static final int px2842 = 2131168027;
    public static final int px2843 = 2131168028;
    public static final int px2844 = 2131168029;
    public static final int px2845 = 2131168030;
    public static final int px2846 = 2131168031;
    public static final int px2847 = 2131168032;
    public static final int px2848 = 2131168033;
    public static final int px2849 = 2131168034;
    public static final int px286 = 2131166312;
    public static final int px2850 = 2131168035;
    public static final int px2851 = 2131168036;
    public static final int px2852 = 2131168037;
    public static final int px2853 = 2131168038;
    public static final int px2854 = 2131168039;
    public static final int px2855 = 2131168040;
    public static final int px2856 = 2131168041;
    public static final int px2857 = 2131168042;
    public static final int px2858 = 2131168043;
    public static final int px2859 = 2131168044;
    public static final int px287 = 2131166313;
    public static final int px2860 = 2131168045;
    public static final int px2861 = 2131168046;
    public static final int px2862 = 2131168047;
    public static final int px2863 = 2131168048;
    public static final int px2864 = 2131168049;
    public static final int px2865 = 2131168050;
    public static final int px2866 = 2131168051;
    public static final int px2867 = 2131168052;
    public static final int px2868 = 2131168053;
    public static final int px2869 = 2131168054;
    public static final int px288 = 2131166314;
    public static final int px2870 = 2131168055;
    public static final int px2871 = 2131168056;
    public static final int px2872 = 2131168057;
    public static final int px2873 = 2131168058;
    public static final int px2874 = 2131168059;
    public static final int px2875 = 2131168060;
    public static final int px2876 = 2131168061;
    public static final int px2877 = 2131168062;
    public static final int px2878 = 2131168063;
    public static final int px2879 = 2131168064;
    public static final int px289 = 2131166315;
    public static final int px2880 = 2131168065;
    public static final int px2881 = 2131168066;
    public static final int px2882 = 2131168067;
    public static final int px2883 = 2131168068;
    public static final int px2884 = 2131168069;
    public static final int px2885 = 2131168070;
    public static final int px2886 = 2131168071;
    public static final int px2887 = 2131168072;
    public static final int px2888 = 2131168073;
    public static final int px2889 = 2131168074;
    /**
     * px289 → 2131166315, px29 → 2131166316, px290 → 2131166317. Again these are consecutive in
     * the short run.
     */
    public static final int px29 = 2131166316;
    public static final int px290 = 2131166317;
    public static final int px2890 = 2131168075;
    public static final int px2891 = 2131168076;
    public static final int px2892 = 2131168077;
    public static final int px2893 = 2131168078;
    public static final int px2894 = 2131168079;
    public static final int px2895 = 2131168080;
    public static final int px2896 = 2131168081;
    public static final int px2897 = 2131168082;
    public static final int px2898 = 2131168083;
    public static final int px2899 = 2131168084;
    public static final int px291 = 2131166318;
    public static final int px2900 = 2131168085;
    public static final int px2901 = 2131168086;
    public static final int px2902 = 2131168087;
    public static final int px2903 = 2131168088;
    public static final int px2904 = 2131168089;
    public static final int px2905 = 2131168090;
    public static final int px2906 = 2131168091;
    public static final int px2907 = 2131168092;
    public static final int px2908 = 2131168093;
    public static final int px2909 = 2131168094;
    public static final int px292 = 2131166319;
    public static final int px2910 = 2131168095;
    public static final int px2911 = 2131168096;
    public static final int px2912 = 2131168097;
    public static final int px2913 = 2131168098;
    public static final int px2914 = 2131168099;
    public static final int px2915 = 2131168100;
    public static final int px2916 = 2131168101;
    public static final int px2917 = 2131168102;
    public static final int px2918 = 2131168103;
    public static final int px2919 = 2131168104;
    public static final int px293 = 2131166320;
    public static final int px2920 = 2131168105;
    public static final int px2921 = 2131168106;
    public static final int px2922 = 2131168107;
    public static final int px2923 = 2131168108;
    public static final int px2924 = 2131168109;
    public static final int px2925 = 2131168110;
    public static final int px2926 = 2131168111;
    public static final int px2927 = 2131168112;
    public static final int px2928 = 2131168113;
    public static final int px2929 = 2131168114;
    public static final int px294 = 2131166321;
    public static final int px2930 = 2131168115;
    public static final int px2931 = 2131168116;
    public static final int px2932 = 2131168117;
    public static final int px2933 = 2131168118;
    public static final int px2934 = 2131168119;
    public static final int px2935 = 2131168120;
    public static final int px2936 = 2131168121;
    public static final int px2937 = 2131168122;
    public static final int px2938 = 2131168123;
    public static final int px2939 = 2131168124;
    /**
     * px295 → 2131166322 is the last short-run ID in this class. After this line, only four-digit
     * names remain, so the listing order and the ID order agree again up to px2955.
     */
    public static final int px295 = 2131166322;
    public static final int px2940 = 2131168125;
    public static final int px2941 = 2131168126;
    public static final int px2942 = 2131168127;
    public static final int px2943 = 2131168128;
    public static final int px2944 = 2131168129;
    public static final int px2945 = 2131168130;
    public static final int px2946 = 2131168131;
    public static final int px2947 = 2131168132;
    public static final int px2948 = 2131168133;
    public static final int px2949 = 2131168134;
    /**
     * Even though the names px2950 to px2955 start with "px295", they belong to the four-digit
     * run, not the short run. px2950 → 2131167652 + 483 = 2131168135, not 2131166323. Sorting by
     * name alone would wrongly suggest that they follow px295 directly.
     */
    public static final int px2950 = 2131168135;
    public static final int px2951 = 2131168136;
    public static final int px2952 = 2131168137;
    public static final int px2953 = 2131168138;
    public static final int px2954 = 2131168139;
    /**
     * This is the highest ID in the class: 2131168140, or 0x7F070B8C. Nothing in the class depends
     * on it being the last one. Lookups only need the exact ID of each field, not a range or a
     * count.
     */
    public static final int px2955 = 2131168140;

}
