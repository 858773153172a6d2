package com.dorsano.library;

/**
 * String id. It must match the compiled resource table entry.
 */
public final class R$string {
		public static final int app_name = 0x7f080072;
	}
