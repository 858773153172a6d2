/*
 * Plays a local video whose id comes from the intent, using a Youku player manager created in
 * initViews. The manager gets onCreate at once and is then passed the activity's start, stop,
 * pause, resume, low-memory, search and destroy calls. The player itself arrives later in
 * onInitializationSuccess, which starts playback. A gesture controller in Youku mode supplies the
 * touch listener, and the player view gets full-width layouts for small and full screen.
 */
package com.dorsano.video.ui.activities;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dorsano.video.R;
import com.dorsano.video.ui.helper.VideoGestureController;
import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;
import com.youku.player.base.YoukuPlayerView;

public class YoukuPlayActivity extends BaseActivity {

    YoukuPlayer player;
    private YoukuBasePlayerManager playerManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youku_play;
    }

    @Override
    protected void initViews() {
        super.initViews();
        playerManager = new YoukuBasePlayerManager(this) {
            @Override
            public void setPadHorizontalLayout() {

            }

            @Override
            public void onInitializationSuccess(YoukuPlayer youkuPlayer) {
                addPlugins();
                player = youkuPlayer;
                player.playLocalVideo(getIntent().getStringExtra("id"));
            }

            @Override
            public void onSmallscreenListener() {

            }

            @Override
            public void onFullscreenListener() {

            }
        };

        // The manager is created inside initViews, which BaseActivity calls from onCreate, so its
        // onCreate is invoked here by hand.
        playerManager.onCreate();
        YoukuPlayerView playerView = findView(R.id.ykpv);
        final VideoGestureController gestureController = new VideoGestureController(this, null, null, playerView);
        gestureController.setYoukuMode(true);
        playerManager.setOnTouchListener(gestureController.getTouchListener());
        // Small screen fills the width with wrapped height; full screen fills both dimensions.
        playerView.setSmallScreenLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        playerView.setFullScreenLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Initialization finishes later in onInitializationSuccess, and player stays null until
        // then.
        playerView.initialize(playerManager);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        playerManager.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playerManager.onResume();
    }

    @Override
    public boolean onSearchRequested() {
        return playerManager.onSearchRequested();
    }

    @Override
    protected void onStart() {
        super.onStart();
        playerManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        playerManager.onStop();
    }

    @Override
    protected void onDestroy() {
        // Nulled after destroy so the guard skips a second teardown.
        if (playerManager != null) {
            playerManager.onDestroy();
            playerManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A player still initializing plays the new id from getIntent once it is ready.
        setIntent(intent);
        if (player != null) {
            player.playLocalVideo(intent.getStringExtra("id"));
        }
    }
}
