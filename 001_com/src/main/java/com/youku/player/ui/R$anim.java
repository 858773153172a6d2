package com.youku.player.ui;

/**
 * Animation resource ID, loaded through AnimationUtils rather than as a drawable.
 */
public final class R$anim {
	public static final int yp_mobile_loading = 2131034139;
}
