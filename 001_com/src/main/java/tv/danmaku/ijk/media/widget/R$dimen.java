package tv.danmaku.ijk.media.widget;

/**
 * Table of dimension resource ids for this package. Each value packs three fields into one int, as
 * Android resource ids do: the top byte is the package (0x7f), the next byte is the resource type
 * (0x07 for every entry here), and the low 16 bits are the entry index. For example, 0x7f070223 is
 * package 0x7f, type 0x07, entry 0x0223 (547). The ids are opaque keys for Resources lookups. Code
 * should pass them through unchanged and never build them by arithmetic, because the table has
 * both ordering quirks and gaps.
 */
public final class R$dimen {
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
    public static final int px15;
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
    public static final int px18;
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
}
