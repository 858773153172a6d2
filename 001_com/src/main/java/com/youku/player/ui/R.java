package com.youku.player.ui;

public final class R {
}
