package com.youku.player.ui;

/**
 * Raw resource IDs; Resources.openRawResource returns their bytes as a stream.
 */
public final class R$raw {

	public static final int aes = 2131099648;
	public static final int mediaplayer_configuration = 2131099649;
}
