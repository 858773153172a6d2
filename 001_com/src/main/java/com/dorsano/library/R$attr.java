package com.dorsano.library;

/**
 * Attribute ids. The same values appear in the R$styleable arrays, so both must change together.
 */
public final class R$attr {
		public static final int errorView = 0x7f01008f;
		public static final int viewState = 0x7f010091;
		public static final int networkErrorView = 0x7f010090;
		public static final int emptyView = 0x7f01008e;
		public static final int loadingView = 0x7f01008d;
		public static final int drawableHight = 0x7f010062;
		public static final int drawableWidth = 0x7f010061;
	}
