package com.dorsano.library;

public final class R$styleable {
		/**
		 * Indices select from this array: DrawableTextView_drawableHight = 1 picks the second
		 * entry, R$attr.drawableHight.
		 */
		public static final int[] DrawableTextView = { 0x7f010061, 0x7f010062 };
		public static final int DrawableTextView_drawableWidth = 0;
		public static final int DrawableTextView_drawableHight = 1;

		/**
		 * The attr ids are in ascending order. MultiStateView_viewState = 4 selects the fifth
		 * entry, equal to R$attr.viewState.
		 */
		public static final int[] MultiStateView = { 0x7f01008d, 0x7f01008e,
			0x7f01008f, 0x7f010090, 0x7f010091 };
		public static final int MultiStateView_errorView = 2;
		public static final int MultiStateView_emptyView = 1;
		public static final int MultiStateView_viewState = 4;
		public static final int MultiStateView_networkErrorView = 3;
		public static final int MultiStateView_loadingView = 0;
	}
