package com.youku.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the Youku player SDK's YoukuPlayerView (not served by any registry): the view the
 * player host draws into. It keeps the small-screen and full-screen layout params it is given, and
 * initialize hands it to the manager, which then reports the player ready.
 */
public class YoukuPlayerView extends FrameLayout {

    private YoukuBasePlayerManager mManager;
    ViewGroup.LayoutParams mSmallScreenLayoutParams;
    ViewGroup.LayoutParams mFullScreenLayoutParams;

    public YoukuPlayerView(Context context) {
        super(context);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmallScreenLayoutParams(ViewGroup.LayoutParams params) {
        mSmallScreenLayoutParams = params;
    }

    public void setFullScreenLayoutParams(ViewGroup.LayoutParams params) {
        mFullScreenLayoutParams = params;
    }

    public void initialize(YoukuBasePlayerManager manager) {
        mManager = manager;
        manager.attach(this);
    }

    public YoukuBasePlayerManager getYoukuBasePlayerManager() {
        return mManager;
    }
}
