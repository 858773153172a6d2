package com.dorsano.library;

/**
 * View ids. The values must match the compiled resource table.
 */
public final class R$id {
		public static final int content = 0x7f0e0049;
		public static final int empty = 0x7f0e004a;
		public static final int error = 0x7f0e004b;
		public static final int loading = 0x7f0e004c;
		public static final int networkError = 0x7f0e004d;
	}
