package com.youku.player.ui;

/**
 * IDs of XML attributes, not their values; values come from a TypedArray.
 */
public final class R$attr {

    /**
     * Identifiers are used exactly as spelled in layout XML.
     */
    public static final int drawableHight = 2130772066;

    public static final int drawableWidth = 2130772065;

    public static final int emptyView = 2130772110;

    public static final int errorView = 2130772111;

    public static final int loadingView = 2130772109;

    public static final int networkErrorView = 2130772112;

    public static final int playerloadingSize = 2130772114;

    public static final int viewState = 2130772113;
}
