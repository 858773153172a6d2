package com.dorsano.library;

/**
 * Drawable resource ids. Each value must match the id of the same-named drawable in the compiled
 * resource table, or lookups load another image.
 */
public final class R$drawable {
		public static final int scrubber_progress_horizontal_holo_dark = 0x7f0200eb;
		public static final int video_horizontal_progress_thumb = 0x7f020150;
		public static final int scrubber_track_holo_dark = 0x7f0200ed;
		public static final int video_horizontal_play_btn = 0x7f02014f;
		public static final int kyx_loading1 = 0x7f020089;
		public static final int progress_thumb_selector = 0x7f0200dc;
		public static final int scrubber_primary_holo = 0x7f0200ea;
		public static final int video_vertical_progress_thumb = 0x7f020159;
		public static final int video_horizontal_pause_btn = 0x7f02014e;
		public static final int scrubber_secondary_holo = 0x7f0200ec;
		public static final int videoplayer_shadow_top = 0x7f02015b;
		public static final int videoplayer_shadow_bottom = 0x7f02015a;
		public static final int kyx_video_loading = 0x7f02008a;
	}
