/*
 * Plays one video at a time and hosts its related-video fragment, picking one of three playback
 * paths from the video's source type: the Youku SDK player, a URL returned by a dynamically loaded
 * parser APK, or a set of quality URLs fetched from the play-data API. The last two paths feed the
 * ijk VideoView. initViews runs setup in a fixed order: read the intent extras into videoInfo,
 * bind views, build the gesture and network-tip controllers, attach the detail fragment, then call
 * startPlayback, which checks connectivity before dispatching. Shared fields such as videoInfo,
 * playingInYouku, playerManager and the position snapshots tie the players to history saving,
 * half-play reporting, the like and favorite buttons, and sharing. A new intent or a related-video
 * event tears down the current player and re-enters startPlayback.
 */
package com.dorsano.video.ui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.dorsano.library.widgets.DrawableTextView;
import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.KyxPlayUrl;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.bussiness.imagecache.PlayPrefs;
import com.dorsano.video.bussiness.event2.CancelEvent;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.NetworkEvent;
import com.dorsano.video.bussiness.event2.VideoEvent;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.record.CollectManager;
import com.dorsano.video.bussiness.record.HistoryManager;
import com.dorsano.video.bussiness.share.ShareHelper;
import com.dorsano.video.dexloader.ApkLoader;
import com.dorsano.video.dexloader.ILoaderApkCallback;
import com.dorsano.video.dexloader.PlayUrlCallback;
import com.dorsano.video.ui.fragments.VideoDetailFragment;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.helper.NetworkListener;
import com.dorsano.video.ui.helper.NetworkTipController;
import com.dorsano.video.ui.helper.OrientationController;
import com.dorsano.video.ui.helper.VideoGestureController;
import com.dorsano.video.ui.widgets.dialog.ShareDialog;
import com.dorsano.video.util.DeviceInfo;
import com.dorsano.video.util.EventCategory;
import com.dorsano.video.util.EventLogger;
import com.dorsano.video.util.EventReporter;
import com.dorsano.video.util.EventType;
import com.dorsano.video.util.Logger2;
import com.dorsano.video.util.RateDialogHelper;
import com.dorsano.video.util.SharePlatform;
import com.dorsano.video.util.ToastUtils;
import com.dorsano.video.util.ViewUtils;
import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;
import com.youku.player.base.YoukuPlayerView;
import com.youku.player.goplay.Profile;
import com.youku.player.plugin.PluginSimplePlayer;
import com.youku.service.download.DownloadManager;
import com.youku.service.download.OnCreateDownloadListener;

import org.parceler.Parcels;

import java.io.File;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;
import tv.danmaku.ijk.media.widget.VideoController;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener, IWeiboHandler.Response, IMediaPlayer.OnPreparedListener, tv.danmaku.ijk.media.widget.ControllerListener {
    /**
     * The current video. It is set from the "video" extra, replaced by the server copy in
     * requestPlayData, and replaced again by onNewIntent and playRelatedVideo. It is nulled in
     * onDestroy. Most methods read it without a null check after setup.
     */
    VideoInfo videoInfo;
    VideoView videoView;
    VideoController mediaController;
    RelativeLayout bufferingLayout;
    /**
     * startPosition, quality and fromHistory come from the "time", "quality" and "history" extras.
     * The shown code reads them only in the Youku onVideoStart callback.
     */
    int startPosition;
    /**
     * Set once in initViews and passed to trackVideoPrepared by both player paths, so the prepared
     * timing covers setup and the network requests.
     */
    long startTime;
    /**
     * playTimes and shareTimes are loaded from versioned preference keys on each playback start,
     * and are raised and written back on Youku completion. shouldShowShare decides from them
     * whether the automatic share panel appears.
     */
    int playTimes;
    int shareTimes;
    int quality;
    private FrameLayout videoContainer;
    public ImageView favoriteButton;
    public ImageView shareButton;
    public ImageView downloadButton;
    public TextView titleView;
    public TextView infoView;
    public TextView extraView;
    public DrawableTextView likeButton;
    public DrawableTextView unlikeButton;
    private FrameLayout placeholderLayout;
    private OrientationController orientationListener;
    /**
     * Set by onBackPressed. onStop uses it to choose between background play and a full release.
     */
    private boolean backPressed;
    YoukuBasePlayerManager playerManager;
    public final int requestCode = 10203;
    boolean youkuReady = true;
    /**
     * Starts true so that the first NetworkEvent received is ignored. onNetworkChange clears it.
     */
    private boolean skipNetworkChange = true;
    private ShareDialog sharePanel;
    public boolean fromHistory = false;
    /**
     * Becomes true on the first non-quality-switch onPrepared. It keeps trackVideoPrepared to a
     * single call and gates the buffering-count events in onDestroy.
     */
    private boolean firstPrepared;
    /**
     * Incremented on each buffering-start info event from the VideoView and logged once in
     * onDestroy.
     */
    int bufferingCount;
    /**
     * currentPosition and videoDuration are snapshots of the VideoView, taken by saveWatchHistory
     * and relatedClick. isHalfPlayed judges the native path from them.
     */
    private int currentPosition;
    private int videoDuration;
    /**
     * Set by the Youku progress listener or by isHalfPlayed, and cleared only by reportHalfPlay.
     */
    boolean halfPlayed;
    VideoGestureController playerController;
    private NetworkTipController controlHelper;
    /**
     * Marks that the error prompt is showing, so that onConfigurationChanged can swap the portrait
     * and landscape prompt layouts.
     */
    boolean promptShown = false;
    RelativeLayout promptLayout;
    LinearLayout promptLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only when the activity is recreated from saved state is the launching intent passed to
        // the Weibo handler here. Intents delivered later go through onNewIntent.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Intent intent = getIntent();
            handleShareIntent(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initViews() {
        super.initViews();
        startTime = System.currentTimeMillis();
        // This must run first: initOrientationListener also reads the intent extras, so videoInfo
        // is set before bindViews calls videoInfo.getTitle() and before startPlayback dispatches
        // on the source type.
        initOrientationListener();
        bindViews();
        // The controllers wrap videoView, mediaController and youkuPlayerView, so they must be
        // built after bindViews has assigned those views.
        initControllers();
        setupRelateFragment();
        startPlayback();
    }

    /**
     * Wraps the current videoInfo with Parcels under the "video" key and replaces the content of
     * relate_fragment, tagged "relate". It runs again on every video change, so the related list
     * always matches the video being played.
     */
    private void setupRelateFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment relateFragment = VideoDetailFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", Parcels.wrap(videoInfo));
        relateFragment.setArguments(bundle);

        if (relateFragment != null) {
            transaction.replace(R.id.relate_fragment, relateFragment, String.valueOf("relate"));
        }
        transaction.commit();
    }

    /**
     * True only between playWithYouku and the next prepareNativePlayer. onResume, onNewIntent,
     * playRelatedVideo and onConfigurationChanged use it to decide which player to drive.
     */
    private boolean playingInYouku = false;


    /**
     * The gesture controller spans both players. The network-tip controller gets startPlayback as
     * its retry action. This is called from initViews, and again from the Youku initialization
     * callback if playerController is null there.
     */
    final void initControllers() {
        playerController = new VideoGestureController(this, videoView, mediaController, youkuPlayerView);
        controlHelper = new NetworkTipController(this, orientationCallback);
        controlHelper.setRetryAction(new Runnable() {
            @Override
            public void run() {
                startPlayback();
            }
        });
    }

    /**
     * Switches the UI to the VideoView path before any URL is known. The Youku view is hidden, the
     * placeholder is shown, and the controller appears with a 5000 timeout but stays disabled. In
     * the shown code only requestPlayData enables it, once its quality URLs are in place.
     */
    final void prepareNativePlayer() {
        refreshLikeCounts(videoInfo);
        updateActionButtons();
        if (playerController != null) {
            playerController.setYoukuMode(false);
        }
        if (youkuPlayerView != null) {
            youkuPlayerView.setVisibility(View.GONE);
        }
        if (placeholderLayout != null) {
            placeholderLayout.setVisibility(View.VISIBLE);
        }
        playingInYouku = false;
        if (mediaController != null) {
            mediaController.show(5000);
            mediaController.setEnabled(false);
        }
    }

    /**
     * Shared end point of the APK path and the play-data path. It bumps the play counters, seeks
     * to the stored history position (isInHistory returning 1) or to 0, sets the path and starts
     * playback. onPrepared repeats the history seek after the stream is prepared.
     */
    private void playUrl(String playUrl) {
        Logger2.logInfo("play url:%s", playUrl);
        initPlaybackCounters();
        if (videoView != null) {
            videoView.seekTo(HistoryManager.getInstance().isInHistory(videoInfo) == 1 ? HistoryManager.getInstance().find(videoInfo).getPosition() : 0);
            videoView.requestFocus();
            videoView.setVideoPath(playUrl);
            videoView.start();
        }
    }


    /**
     * Runs once per playback start, from playUrl on the native path or from the Youku
     * initialization callback. It refreshes the local playTimes and shareTimes from preferences
     * and records play statistics, including the source type when a video is set.
     */
    final void initPlaybackCounters() {
        RateDialogHelper.incrementPlayCount();
        RateDialogHelper.dialogShowing = true;
        playTimes = DefaultPrefs.getInstance().getInt2(DefaultPrefs.versionedKey("play_times"), 0);
        shareTimes = DefaultPrefs.getInstance().getInt2(DefaultPrefs.versionedKey("share_times"), 0);
        PlayPrefs.getInstance().incrementPlayCount();
        StatisticsManager.getInstance().trackPlayFrom();
        if (videoInfo != null) {
            StatisticsManager.getInstance().trackPlaySource(videoInfo.getSourcetype());//播放源
        }
    }

    /**
     * Works in two asynchronous stages. It first loads the parser APK file, then asks the parser
     * for a play URL for videoInfo. A load error, a parser failure or an exception thrown while
     * invoking the parser each ends in onPlayError.
     */
    private void loadPlayerApk() {
        ApkLoader.getInstance().loadApk(new ILoaderApkCallback() {
            @Override
            public void onSuccess(File file) {
                try {
                    ApkLoader.getInstance().invokeParserMethod(videoInfo, new PlayUrlCallback() {
                        @Override
                        public void onSuccess(String playUrl) {
                            Logger2.logInfo("play video with load apk:%s", playUrl);
                            playUrl(playUrl);
                        }

                        @Override
                        public void onFailed(Exception e) {
                            onPlayError();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    onPlayError();
                }
            }

            @Override
            public void onError(Exception error) {
                onPlayError();
            }
        });
    }

    /**
     * Does nothing when videoInfo is null. Otherwise it shows the failure toast, reports the appid
     * and title, and shows the retry prompt whose buttons call startPlayback again.
     */
    final void onPlayError() {
        if (videoInfo != null) {
            Logger2.logVerbose("play error#videoId:%s sourceType:%d", videoInfo.getVideoid(), videoInfo.getSourcetype());
            ToastUtils.showToastResource(R.string.msg_play_failed);
            com.dorsano.video.bussiness.analytics.reporting.PlayErrorReporter.buildVideoEvent(getApplicationContext(), "" + videoInfo.getAppid(), videoInfo.getTitle());
            showPrompt();

        }
    }

    /**
     * Fetches play data for the current appid and the stored uid, which defaults to an empty
     * string. The first row returned becomes the new videoInfo.
     */
    private void requestPlayData() {


        mediaController.setVividSwitch(true);
        new RequestBuilder()
                .addParam("appid", videoInfo.getAppid())
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .setAction("requestPlayData")
                .setUrl(ApiUrls.playDataUrl())
                .build()
                .execute(new ResponseCallback<ResponseResult<VideoInfo>>() {
                    @Override
                    public void onSuccess(ResponseResult<VideoInfo> result, boolean fromCache) {
                        // A missing or empty row list is handled as a play failure.
                        if (result.getRows() == null || result.getRows().isEmpty()) {
                            onPlayError();
                            return;
                        }
                        // From here on, likes, favorites, history and sharing all use the server
                        // copy rather than the intent's video.
                        videoInfo = result.getRows().get(0);
                        // Called after the replacement so that the like counts and buttons reflect
                        // the server data.
                        prepareNativePlayer();
                        KyxPlayUrl kyxPlayUrl = videoInfo.getPlayurl();
                        if (kyxPlayUrl != null) {
                            if (mediaController != null) {
                                // Each non-empty URL appends its quality label and URL, checked in
                                // the order C, B, A. For example, when only B and A are present,
                                // the quality list gets two labels with B's first.
                                if (!TextUtils.isEmpty(kyxPlayUrl.getC())) {
                                    mediaController.getMyQualities().add("超清");
                                    mediaController.setUrlC(kyxPlayUrl.getC());
                                }

                                if (!TextUtils.isEmpty(kyxPlayUrl.getB())) {
                                    mediaController.getMyQualities().add("高清");
                                    mediaController.setUrlB(kyxPlayUrl.getB());
                                }

                                if (!TextUtils.isEmpty(kyxPlayUrl.getA())) {
                                    mediaController.getMyQualities().add("流畅");
                                    mediaController.setUrlA(kyxPlayUrl.getA());
                                }
                                // The controller is bound and enabled only after the URLs are set,
                                // so a quality switch has a stream to choose from.
                                mediaController.setVideoView(videoView);
                                mediaController.setEnabled(true);
                            }

                            if (videoView != null) {
                                // Playback starts at B and falls back to A, then to C. If all
                                // three are empty, the empty C value is passed on.
                                String playUrl = !TextUtils.isEmpty(kyxPlayUrl.getB()) ? kyxPlayUrl.getB() : !TextUtils.isEmpty(kyxPlayUrl.getA()) ? kyxPlayUrl.getA() : kyxPlayUrl.getC();
                                playUrl(playUrl);
                            }
                        }else {
                            // A response without a playurl object is handled as a play failure.
                            onPlayError();
                        }
                    }

                    @Override
                    public void onFailed(int error) {
                        onPlayError();
                    }
                });
    }


    private YoukuPlayerView youkuPlayerView;
    YoukuPlayer youkuPlayer;

    /**
     * With an empty video id, this method returns without changing the UI or reporting an error.
     * Otherwise it switches the UI to the Youku view, builds a player manager, and starts playback
     * by video id once the SDK reports initialization.
     */
    private void playWithYouku(final VideoInfo info) {
        if (!TextUtils.isEmpty(info.getVideoid())) {
            updateActionButtons();
            if (playerController != null) {
                playerController.setYoukuMode(true);
            }
            refreshLikeCounts(info);
            placeholderLayout.setVisibility(View.GONE);
            youkuPlayerView.setVisibility(View.VISIBLE);
            playingInYouku = true;

            // The manager subclass leaves the layout and screen-mode hooks empty. The real work
            // starts in onInitializationSuccess.
            playerManager = new YoukuBasePlayerManager(this) {

                @Override
                public void setPadHorizontalLayout() {

                }

                @Override
                public void onInitializationSuccess(YoukuPlayer player) {
                    // setOnTouchListener below dereferences playerController, so the controllers
                    // are rebuilt first if they are missing.
                    if (playerController == null) {
                        initControllers();
                    }
                    playerManager.setOnTouchListener(playerController.getTouchListener());
                    //播放器初始化成功执行初始化第三方插件的方法
                    youkuReady = true;
                    addPlugins();
                    Profile.setVideoQuality(2);
                    youkuPlayer = player;
                    // The Youku path never goes through playUrl, so the play counters are bumped
                    // here instead.
                    initPlaybackCounters();
                    youkuPlayer.playVideo(info.getVideoid());
                }

                @Override
                public void onSmallscreenListener() {

                }

                @Override
                public void onFullscreenListener() {

                }
            };
            // onVideoStart applies history resume. With "history" true and a nonzero "time", it
            // applies the passed quality, seeks to that time and clears fromHistory. After that,
            // whenever fromHistory is false and HistoryManager holds the video, it seeks to the
            // stored position.
            playerManager.setOnVidePlayCallback(new YoukuBasePlayerManager.OnVidePlayCallback() {
                @Override
                public void onVideoStart() {
                    StatisticsManager.getInstance().trackVideoPrepared(startTime);
                    if ((startPosition != 0) && (youkuPlayer != null) && (youkuPlayer.mMediaPlayerDelegate != null) && fromHistory) {
                        youkuPlayer.mMediaPlayerDelegate.changeVideoQuality(quality);
                        youkuPlayer.mMediaPlayerDelegate.seekTo(startPosition);
                        fromHistory = false;
                    }
                    if (!fromHistory && HistoryManager.getInstance().find(videoInfo) != null) {
                        youkuPlayer.mMediaPlayerDelegate.seekTo(HistoryManager.getInstance().find(videoInfo).getPosition());
                    }
                }

                @Override
                public void onVideoError() {
                    onPlayError();
                }
            });
            // The manager's onCreate and the view's layout parameters come before initialize binds
            // the view to the manager.
            playerManager.onCreate();
            youkuPlayerView.setSmallScreenLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            youkuPlayerView.setFullScreenLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            //YoukuPlayerView与YoukuBasePlayerManager关联的方法
            youkuPlayerView.initialize(playerManager);
            // Completion bumps the play count and, when shouldShowShare allows, opens the share
            // panel with autoShare true.
            playerManager.setOnComplitationListener(new PluginSimplePlayer.onCompleteListener() {
                @Override
                public void onComplete() {
                    // The count stops at 13. For example, a stored 11 becomes 12 on completion and
                    // qualifies for a share prompt, the next completion gives 13, which does not,
                    // and it stays 13 from then on.
                    if (playTimes < 13) {
                        playTimes++;
                        DefaultPrefs.getInstance().putInt(DefaultPrefs.versionedKey("play_times"), playTimes);
                    }
                    if (shouldShowShare()) {
                        showSharePanel(true);
                        // Share prompts stop counting at 4, and shouldShowShare turns false once
                        // shareTimes reaches 4.
                        if (shareTimes < 4) {
                            shareTimes++;
                            DefaultPrefs.getInstance().putInt(DefaultPrefs.versionedKey("share_times"), shareTimes);
                        }
                    }

                }
            });
            if (playerManager != null) {
                // Marks half play once the progress exceeds half of the SDK's duration. With a
                // duration of 200000, a progress of 100001 sets the flag and 100000 does not. The
                // flag is set at most once until reportHalfPlay clears it.
                playerManager.setOnPlayProgressListener(new YoukuBasePlayerManager.OnPlayProgressListener() {
                    @Override
                    public void onPlayProgress(int progress) {
                        if (!halfPlayed && playerManager != null && playerManager.getMediaPlayerDelegate() != null && playerManager.getMediaPlayerDelegate().videoInfo != null) {
                            if (progress > playerManager.getMediaPlayerDelegate().videoInfo.getDurationMills() / 2) {
                                halfPlayed = true;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Reads the intent extras before building the orientation listener, and enables the listener
     * only if the device can detect orientation.
     */
    private void initOrientationListener() {
        readIntentExtras();
        orientationListener = new OrientationController(this);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    /**
     * Binds the VideoView and attaches a controller anchored to it. It also wires buffering info
     * to the overlay and errors to onPlayError, and hooks both retry buttons to clickListener. The
     * info and error listeners return true, so they report each event as handled.
     */
    private void bindViews() {
        bufferingLayout = (RelativeLayout) findView(R.id.buffering_layout);
        videoContainer = (FrameLayout) findView(R.id.fragment_container);
        videoView = (VideoView) findView(R.id.videoView1);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        mediaController = new VideoController(this);
        mediaController.setInstantSeeking(false);
        mediaController.setAnchorView(videoView);
        mediaController.setIjkControllerListener(this);
        videoView.setMediaController(mediaController);
        videoView.setAspectRatio(1);
        videoView.requestFocus();
        videoView.setOnPreparedListener(this);
        favoriteButton = (ImageView) ViewUtils.findViewOf(this, R.id.favorite_button);
        shareButton = (ImageView) ViewUtils.findViewOf(this, R.id.share_button);
        downloadButton = (ImageView) ViewUtils.findViewOf(this, R.id.download_button);
        titleView = (TextView) ViewUtils.findViewOf(this, R.id.title);
        likeButton = (DrawableTextView) ViewUtils.findViewOf(this, R.id.like_button);
        unlikeButton = (DrawableTextView) ViewUtils.findViewOf(this, R.id.unlike_button);
        infoView = (TextView) ViewUtils.findViewOf(this, R.id.infoTextView);
        extraView = (TextView) ViewUtils.findViewOf(this, R.id.extraTextView);
        promptLayout = (RelativeLayout) ViewUtils.findViewOf(this, R.id.all_prompt_layout);
        TextView replay = (TextView) ViewUtils.findViewOf(this, R.id.replay);
        promptLinearLayout = (LinearLayout) ViewUtils.findViewOf(this, R.id.linear_prompt_parent_center);
        TextView linearReplay = (TextView) ViewUtils.findViewOf(this, R.id.linear_replay);
        replay.setOnClickListener(clickListener);
        linearReplay.setOnClickListener(clickListener);

        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    bufferingCount++;
                    bufferingLayout.setVisibility(View.VISIBLE);
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    bufferingLayout.setVisibility(View.GONE);
                }
                return true;
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer m, int what, int extra) {
                onPlayError();
                return true;
            }
        });


        // placeholderLayout and videoContainer reference the same fragment_container view. It is
        // shown or hidden as the placeholder when the player path changes, and resized as the
        // container when the screen rotates.
        placeholderLayout = (FrameLayout) findView(R.id.fragment_container);
        youkuPlayerView = (YoukuPlayerView) findView(R.id.youkuPlayerView);
        youkuPlayerView.setVisibility(View.GONE);
        // Requires videoInfo to be non-null, which means the launching intent must carry the
        // "video" extra.
        mediaController.setFileName(videoInfo.getTitle());
    }

    /**
     * Renders the action buttons from videoInfo. Download and share are shown only for source type
     * 1. The favorite selection follows CollectManager. A count of 0 shows the label text instead
     * of the number. Each button is tagged with videoInfo because onClick reads the video from the
     * tag.
     */
    private void updateActionButtons() {
        if (videoInfo != null) {
            if (videoInfo.getSourcetype() == 1) {
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.setOnClickListener(this);
                downloadButton.setTag(videoInfo);
                shareButton.setOnClickListener(this);
                shareButton.setTag(videoInfo);
                shareButton.setVisibility(View.VISIBLE);
            } else {
                downloadButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
            }
            favoriteButton.setOnClickListener(this);
            favoriteButton.setTag(videoInfo);
            if (CollectManager.getInstance().isCollected(videoInfo) == 1) {
                favoriteButton.setSelected(true);
            } else {
                favoriteButton.setSelected(false);
            }

            likeButton.setOnClickListener(this);
            unlikeButton.setOnClickListener(this);
            unlikeButton.setTag(videoInfo);
            likeButton.setTag(videoInfo);
            if (videoInfo.getLikenum() == 0) {
                likeButton.setText(getString(R.string.like));
            } else {
                likeButton.setText("" + videoInfo.getLikenum());
            }
            if (videoInfo.getUnlikenum() == 0) {
                unlikeButton.setText(getString(R.string.unlike));
            } else {
                unlikeButton.setText("" + videoInfo.getUnlikenum());
            }
            likeButton.setSelected(videoInfo.haslike());
            unlikeButton.setSelected(videoInfo.hasunlike());
        }
    }


    /**
     * With no extras bundle, the fields keep their defaults: null video, 0 time and quality, and
     * false history.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoInfo = Parcels.unwrap(extras.getParcelable("video"));
            startPosition = extras.getInt("time");
            quality = extras.getInt("quality");
            fromHistory = extras.getBoolean("history");
        }
    }

    final boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Shows the buffering overlay and re-enables orientation. When offline, it shows the network
     * tip and stops. On a non-Wi-Fi connection, it shows a toast and continues only if the
     * "2G/3G/4G" preference is true; otherwise it shows the confirmation dialog and stops. The
     * retry action set in initControllers re-enters this method.
     */
    final void startPlayback() {
        bufferingLayout.setVisibility(View.VISIBLE);
        orientationListener.enable();
        controlHelper.setVisible(false);
        if (!DeviceInfo.isConnected(getApplicationContext())) {
            controlHelper.setVisible(true);
            return;
        }

        if (!DeviceInfo.isWifi(getApplicationContext())) {
            //如果不是wifi 显示提示
            ToastUtils.showToastResource(R.string.tips_net);
            if (!SharedPrefs.getInstance().getBoolean("2G/3G/4G", false)) {
                orientationListener.disable();
                controlHelper.showDialog();
                return;
            }
        }


        // Dispatch by source type. Type 1 uses the Youku SDK when the "YoukuSDKPlay" config is "1"
        // and the APK parser otherwise. Types of 15 and above use the APK parser. Every other type
        // goes to requestPlayData, so 7 requests play data and 20 loads the APK. Synchronous
        // exceptions end in onPlayError.
        if (videoInfo != null) {
            int sourcetype = videoInfo.getSourcetype();
            try {
                if (sourcetype == 1 || sourcetype >= 15) {
                    //来自优酷
                    if (sourcetype == 1) {
                        String config = EventLogger.getConfig("YoukuSDKPlay");
                        if (config.equals("1")) {
                            Logger2.logError("play video with youku SDK");
                            playWithYouku(videoInfo);
                        } else {
                            prepareNativePlayer();
                            loadPlayerApk();
                        }
                    } else {
                        prepareNativePlayer();
                        loadPlayerApk();
                    }
                } else {
                    requestPlayData();
                }
            } catch (Exception e) {
                e.printStackTrace();
                onPlayError();
            }

        }
    }

    /**
     * Saves resume data for the player that is active. When the Youku delegate has video info, it
     * stores that player's progress, duration and quality. Otherwise it snapshots the VideoView
     * into the shared fields and writes history only when the position is nonzero. The snapshot
     * also feeds isHalfPlayed.
     */
    final void saveWatchHistory() {
        if (videoInfo != null) {
            if (playerManager != null && playerManager.getMediaPlayerDelegate() != null && playerManager.getMediaPlayerDelegate().videoInfo != null) {
                int duration = playerManager.getMediaPlayerDelegate().videoInfo.getDurationMills();
                int position = playerManager.getMediaPlayerDelegate().videoInfo.getProgress();
                videoInfo.setPosition(position);
                videoInfo.setHistoryDuration(duration);
                videoInfo.setSaveTime(System.currentTimeMillis());
                videoInfo.setHistoryVivid(playerManager.getQulity());
                HistoryManager.getInstance().add(videoInfo);
            } else {
                if (videoView != null) {
                    currentPosition = videoView.getCurrentPosition();
                    videoDuration = videoView.getDuration();
                    if (currentPosition != 0) {
                        videoInfo.setPosition(currentPosition);
                        videoInfo.setHistoryDuration(videoDuration);
                        videoInfo.setSaveTime(System.currentTimeMillis());
                        HistoryManager.getInstance().add(videoInfo);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views without a VideoInfo tag are ignored. Only the buttons tagged in
        // updateActionButtons pass this check.
        VideoInfo video = (VideoInfo) v.getTag();
        if (video != null) {
            switch (v.getId()) {
                case 2131624297: {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("videoinfo", Parcels.wrap(video));
                    bundle.putInt("type", -1);
                    Navigator.startSubActivityWithArgs(this, 8195, bundle);
                    break;
                }
                case R.id.download_button:
                    downloadVideo(video);
                    break;

                case R.id.favorite_button:
                    toggleFavorite(video);
                    break;
                case R.id.share_button:
                    showSharePanel(false);
                    break;
                case R.id.like_button:
                    // The like and unlike handlers update videoInfo and post to the server.
                    // updateActionButtons then redraws the counts and the selection from the new
                    // values.
                    likeVideo();
                    updateActionButtons();
                    break;
                case R.id.unlike_button:
                    unlikeVideo();
                    updateActionButtons();
                    break;

            }

        }
    }


    /**
     * isCollected returning 1 means the video is already a favorite, so a click toggles between
     * removal and addition. The buttons are redrawn after each change.
     */
    public void toggleFavorite(VideoInfo video) {
        if (CollectManager.getInstance().isCollected(video) == 1) {
            CollectManager.getInstance().remove(video);
            ToastUtils.showToastResource(R.string.collect_cancel);
            updateActionButtons();
        } else {
            CollectManager.getInstance().add(video);
            ToastUtils.showToastResource(R.string.collect_add);
            updateActionButtons();
        }
    }

    /**
     * Reuses a single dialog across calls. An automatic share after completion (autoShare true)
     * gets an extra title and allows cancelling, while a manual share from the button passes false
     * to setAllowCancel.
     */
    private void showSharePanel(boolean autoShare) {
        if (videoInfo != null) {

            if (sharePanel == null) {
                sharePanel = new ShareDialog(this);
            }
            sharePanel.setAllowCancel(autoShare);
            String url = ShareHelper.getInstance().buildShareUrl(videoInfo);
            if (autoShare) {
                sharePanel.showShareWithTitle(url, videoInfo.getTitle(), getResources().getString(R.string.auto_share_title));
            } else {
                sharePanel.showShare(url, videoInfo.getTitle());
            }
        }
    }

    /**
     * Stores the image URL under the video id in preferences before creating the download. The
     * creation callback records the statistics and posts a CancelEvent whatever the success flag
     * is.
     */
    private void downloadVideo(VideoInfo videoinfo) {
        DefaultPrefs.getInstance().putString(videoinfo.getVideoid(), videoinfo.getImgurl());
        final VideoInfo info = videoinfo;
        DownloadManager.getInstance().createDownload(
                info.getVideoid(), info.getTitle(), new OnCreateDownloadListener() {

                    @Override
                    public void onfinish(boolean success) {
                        StatisticsManager.getInstance().trackDownload("download_create");
                        StatisticsManager.getInstance().trackDownloadEvent("DOWNLOAD_CREATE");
                        StatisticsManager.getInstance().reportUserBehavior(3, info.getAppid());
                        EventBus.postEvent(new CancelEvent());
                    }
                }
        );
    }


    /**
     * Does nothing if the video is already liked. A previous unlike is withdrawn, never below 0.
     * For example, likes 5 and unlikes 3 with the unlike set become likes 6 and unlikes 2. The
     * change is then posted with opertype 1.
     */
    private void likeVideo() {
        if (videoInfo != null && !videoInfo.haslike()) {
            videoInfo.setHaslike(1);
            if (videoInfo.hasunlike() && (videoInfo.getUnlikenum() > 0)) {
                videoInfo.setUnlikenum(videoInfo.getUnlikenum() - 1);
            }
            videoInfo.setHasunlike(0);
            videoInfo.setLikenum(videoInfo.getLikenum() + 1);
            postLikeStatus(true);
        }
    }

    /**
     * Mirrors likeVideo. For example, likes 5 (liked) and unlikes 3 become likes 4 and unlikes 4,
     * posted with opertype 2.
     */
    private void unlikeVideo() {
        if (videoInfo != null && !videoInfo.hasunlike()) {
            videoInfo.setHasunlike(1);
            if (videoInfo.haslike() && (videoInfo.getLikenum() > 0)) {
                videoInfo.setLikenum(videoInfo.getLikenum() - 1);
            }
            videoInfo.setHaslike(0);
            videoInfo.setUnlikenum(videoInfo.getUnlikenum() + 1);
            postLikeStatus(false);
        }
    }

    /**
     * Sets the icons locally, then sends opertype 1 for a like or 2 for an unlike. Both response
     * callbacks are empty, so the local counts stay as they are whatever the server answers.
     */
    private void postLikeStatus(boolean liked) {
        if (liked) {
            likeButton.setDrawable(3, R.drawable.like_selected);
            unlikeButton.setDrawable(3, R.drawable.unlike_normal);
        } else {
            likeButton.setDrawable(3, R.drawable.like_normal);
            unlikeButton.setDrawable(3, R.drawable.unlike_selected);
        }
        new RequestBuilder()
                .addParam("opertype", liked ? 1 : 2)
                .addParam("appid", String.valueOf(videoInfo.getAppid()))
                .setAction("likeOrNot")
                .setUrl(ApiUrls.likeUrl())
                .build()
                .execute(new ResponseCallback<ResponseResult<String>>() {
                    @Override
                    public void onSuccess(ResponseResult<String> result, boolean fromCache) {

                    }

                    @Override
                    public void onFailed(int error) {

                    }
                });
    }

    /**
     * Only the values 1 and 0 change the icon. Any other value leaves the current drawable in
     * place.
     */
    private void updateLikeIcon(VideoInfo videoInfo) {
        if (videoInfo.getHaslike() == 1) {
            likeButton.setDrawable(3, R.drawable.like_selected);
        }
        if (videoInfo.getHaslike() == 0) {
            likeButton.setDrawable(3, R.drawable.like_normal);
        }
    }

    private void updateUnlikeIcon(VideoInfo videoInfo) {
        if (videoInfo.getHasunlike() == 1) {
            unlikeButton.setDrawable(3, R.drawable.unlike_selected);
        }
        if (videoInfo.getHasunlike() == 0) {
            unlikeButton.setDrawable(3, R.drawable.unlike_normal);
        }
    }

    /**
     * Uses the same text rules as updateActionButtons but for the passed video, and also refreshes
     * both icons. The Youku path passes its own info argument here.
     */
    private void refreshLikeCounts(VideoInfo videoInfo) {
        if (videoInfo != null) {
            if (videoInfo.getLikenum() == 0) {
                likeButton.setText(R.string.like);
            } else {
                likeButton.setText(String.valueOf(videoInfo.getLikenum()));
            }
            if (videoInfo.getUnlikenum() == 0) {
                unlikeButton.setText(R.string.unlike);
            } else {
                unlikeButton.setText(String.valueOf(videoInfo.getUnlikenum()));
            }
            updateLikeIcon(videoInfo);
            updateUnlikeIcon(videoInfo);
        }
    }

    @Override
    public void requestFullscreen(boolean fullscreen) {
        // Entering fullscreen forces landscape. Leaving it in portrait is treated as a back press,
        // and leaving it in landscape forces portrait.
        if (fullscreen) {
            //全屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //取消全屏
            if (isPortrait()) {
                onBackPressed();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    @Override
    public void onSeeking(long position) {
        // The gesture controller shows the seek position while the controller's bar is dragged,
        // and schedules hiding its indicator when the seek completes.
        playerController.updateProgress(position);
    }

    @Override
    public void onSeekComplete() {
        playerController.scheduleHideIndicator();
    }

    @Override
    public void onFirstShow() {

    }

    @Override
    public void onPlayPaused() {

    }

    @Override
    public void onPlay() {
    }


    /**
     * Stops playback and releases the VideoView's player. onDestroy, and onStop when background
     * play does not apply, both call it.
     */
    private void releaseVideoView() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Must run before videoInfo is nulled below, because the half-play report reads the appid.
        reportHalfPlay();
        // Buffering is logged only if the video was prepared at least once, so a failed start logs
        // no count.
        if (firstPrepared) {
            EventLogger.logEvent(EventCategory.Play, "video_play_buffering_count", String.valueOf(bufferingCount));
            EventReporter.logEvent(this, EventType.Play, "VIDEO_PLAY_BUFFERING_COUNT", String.valueOf(bufferingCount));
        }
        releaseVideoView();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (playerManager != null) {
            playerManager.onDestroy();
            playerManager = null;
        }
        if (playerController != null) {
            playerController.release();
            playerController = null;
        }
        if (controlHelper != null) {
            controlHelper.release();
            controlHelper = null;
        }

        if (mediaController != null) {
            mediaController.detachActivity();
            mediaController = null;
        }

        videoInfo = null;
        youkuPlayerView = null;
        youkuPlayer = null;
        videoContainer = null;
        placeholderLayout = null;
        videoView = null;
        bufferingLayout = null;

        orientationCallback = null;
        extraView = null;
        infoView = null;
        titleView = null;
        likeButton = null;
        unlikeButton = null;

        // Clears the loader's callback so it holds no reference to this activity.
        ApkLoader.getInstance().setILoaderApkCallback(null);
        super.onDestroy();
    }

    /**
     * Despite its name, this listens to the network tip. Showing a tip leaves fullscreen so the
     * tip is visible in portrait, and hiding it saves the watch history.
     */
    private NetworkListener orientationCallback = new NetworkListener() {
        @Override
        public void onShowingTip() {
            if (!isPortrait()) {
                requestFullscreen(false);
            }
        }

        @Override
        public void onHidingTip() {
            saveWatchHistory();
        }
    };

    @Override
    public void onBackPressed() {
        // Set in both branches, so a later onStop releases the player instead of entering
        // background play. In landscape, a back press only rotates to portrait; in portrait, it
        // reaches the Youku manager and then finishes.
        backPressed = true;
        if (!isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (playerManager != null) {
                playerManager.onBackPressed();
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // History is saved first, while the players still report a position.
        saveWatchHistory();
        // Background play applies only when the user did not leave with back and the VideoView has
        // it enabled. Otherwise the view is released and its controller hidden.
        if (!(backPressed) && videoView.isBackgroundPlayEnabled()) {
            videoView.enterBackground();
        } else {
            releaseVideoView();
            videoView.stopBackgroundPlay();
            mediaController.hide();
        }

        if (playerManager != null) {
            playerManager.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the native path, the VideoView resumes and the controller shows with a 5000 timeout.
        // On the Youku path, the manager resumes and shows its own controls.
        if (!playingInYouku) {
            if (videoView != null) {
                videoView.resume();
            }

        }

        if (!playingInYouku) {
            if (mediaController != null) {
                mediaController.show(5000);
            }
        }

        if (playingInYouku && playerManager != null) {
            playerManager.onResume();
            playerManager.showControl();
        }


    }


    @Override
    public boolean onSearchRequested() {
        // The search key reaches the Youku manager only when one exists. Otherwise the request is
        // declined by returning false.
        if (playerManager != null) {
            return playerManager.onSearchRequested();
        } else {
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerManager != null) {
            playerManager.onPause();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (playerManager != null) {
            playerManager.onStart();
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (playerManager != null) {
            playerManager.onLowMemory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Youku manager handles the key first. The default handling runs only when the manager
        // asks for it, and its result then replaces the manager's.
        if (playerManager != null) {
            boolean result = playerManager.onKeyDown(keyCode, event);
            if (playerManager.shouldCallSuperKeyDown()) {
                result = super.onKeyDown(keyCode, event);
            }
            return result;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {

        // A normal prepare records the first-prepare timing once, hides the buffering overlay and
        // resumes from history. A prepare caused by a quality switch instead seeks to the
        // controller's saved position, so the new stream continues where the old one stopped, then
        // clears the switch flag.
        if (!mediaController.isChangingQuality()) {
            if (!firstPrepared) {
                StatisticsManager.getInstance().trackVideoPrepared(startTime);
                firstPrepared = true;
            }
            bufferingLayout.setVisibility(View.GONE);
            if (videoInfo != null && HistoryManager.getInstance().isInHistory(videoInfo) == 1) {
                VideoInfo inHistory = HistoryManager.getInstance().find(videoInfo);
                videoView.seekTo(inHistory.getPosition());
            }
        } else {
            videoView.seekTo(mediaController.getCurrentPosition());
            mediaController.setIsChangeQuality(false);
        }


    }

    @Subscribe
    public void onNetworkChange(NetworkEvent event) {
        // The first event received is ignored. Each later one makes the tip controller re-check
        // the network.
        if (skipNetworkChange) {
            skipNetworkChange = false;
        } else if (controlHelper != null) {
            controlHelper.checkNetwork();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Assumes a current video and an intent that carries extras. The old video's half play is
        // reported before videoInfo is replaced.
        Logger2.logDebug("last title %s", videoInfo.getTitle());
        reportHalfPlay();
        handleShareIntent(intent);
        VideoInfo newVideo = Parcels.unwrap(intent.getExtras().getParcelable("video"));
        if (newVideo != null) {
            RateDialogHelper.incrementPlayCount();
            RateDialogHelper.dialogShowing = true;
            videoInfo = newVideo;
            // A video with appid 0 still becomes videoInfo, but the fragment and the player are
            // left as they were.
            if (videoInfo.getAppid() == 0) {
                return;
            }
            setupRelateFragment();
            if (mediaController != null && !TextUtils.isEmpty(videoInfo.getTitle())) {
                mediaController.setFileName(videoInfo.getTitle());
            }

            // The Youku manager is paused, stripped of plugins and destroyed so the next start
            // builds a new one. A VideoView in use is paused, detached from its render view and
            // stopped.
            if (playerManager != null) {
                playerManager.onPause();
                playerManager.removePlugins();
                playerManager.hideControl();
                playerManager.onDestroy();
                playerManager = null;
            }

            if (!playingInYouku) {
                if (videoView != null) {
                    videoView.pause();
                    mediaController.hide();
                    videoView.setRenderView(null);
                    videoView.stopPlayback();
                }
            }

            if (videoInfo.getAppid() != 0) {
                startPlayback();
            }
        }
    }

    /**
     * The Weibo client delivers its share result back to onResponse(...) on this activity.
     */
    private void handleShareIntent(Intent intent) {
        // A null intent is skipped, as is the case where ShareHelper has no Weibo client.
        if(intent != null){
            com.sina.weibo.sdk.api.share.IWeiboShareAPI weiboClient = ShareHelper.getInstance().getWeiboClient();
            if(weiboClient != null){
                weiboClient.handleWeiboResponse(intent,this);
            }
        }
    }

    @Override
    public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse baseResponse) {
        // Code 0 means success, 1 cancel and 2 failure, with the response's errMsg field appended to
        // the failure text. Other codes show nothing.
        switch (baseResponse.errCode) {
            case 0:
                Toast.makeText(this, getResources().getString(R.string.share_sucess), Toast.LENGTH_LONG).show();
                // Each result is recorded with two trackers, one keyed by the Weibo platform value
                // and one by the "WEIBO" name.
                StatisticsManager.getInstance().trackShare(SharePlatform.WEIBO.getValue(), "share_weibo_success");
                StatisticsManager.getInstance().trackShareEvent("WEIBO", "SHARE_WEIBO_SUCCESS");
                break;
            case 1:
                Toast.makeText(this, getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();
                StatisticsManager.getInstance().trackShare(SharePlatform.WEIBO.getValue(), "share_weibo_cancel");
                StatisticsManager.getInstance().trackShareEvent("WEIBO", "SHARE_WEIBO_CANCEL");
                break;

            case 2:
                Toast.makeText(this, getResources().getString(R.string.share_failed) + baseResponse.errMsg, Toast.LENGTH_LONG).show();
                StatisticsManager.getInstance().trackShare(SharePlatform.WEIBO.getValue(), "share_weibo_failed");
                StatisticsManager.getInstance().trackShareEvent("WEIBO", "SHARE_WEIBO_FAILED");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry data are forwarded to the Tencent SDK with ShareHelper's QQ listener.
        // The Youku view is then made focusable and clickable again, which requires
        // youkuPlayerView to still be set.
        if (data != null) {
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance().getQqListener());
        }
        youkuPlayerView.setFocusable(true);
        youkuPlayerView.setClickable(true);
    }

    @Subscribe
    public void relatedClick(VideoEvent event) {
        // Snapshots the VideoView before reporting, so half play is judged on the video being left
        // and not on the new one.
        if (videoView != null) {
            currentPosition = videoView.getCurrentPosition();
            videoDuration = videoView.getDuration();
        }
        reportHalfPlay();
        if (event.video != null) {
            playRelatedVideo(event.video);
        }
    }

    private void playRelatedVideo(VideoInfo newVideoInfo) {
        // Ignores a null video, an appid of 0, or the appid already playing, so clicking the
        // current video does not restart it.
        if (newVideoInfo == null || newVideoInfo.getAppid() == 0 || newVideoInfo.getAppid() == videoInfo.getAppid()) {
            return;
        }

        // History is saved for the old video before videoInfo is replaced.
        saveWatchHistory();
        videoInfo = newVideoInfo;
        setupRelateFragment();

        mediaController.setFileName(videoInfo.getTitle());

        if (playerManager != null) {
            playerManager.onPause();
            playerManager.removePlugins();
            playerManager.hideControl();
            playerManager.onDestroy();
            playerManager = null;
        }

        if (!playingInYouku) {
            if (videoView != null) {
                videoView.pause();
                mediaController.hide();
                videoView.setRenderView(null);
                videoView.stopPlayback();
            }
        }

        // youkuReady is cleared when the video being left was on the Youku player. The next Youku
        // initialization sets it again.
        if (playingInYouku && youkuReady) {
            youkuReady = false;
        }
        startPlayback();
    }

    private boolean isHalfPlayed() {
        // Once halfPlayed is set, by the Youku progress listener or by the snapshot test below,
        // this returns true until reportHalfPlay clears the flag.
        if (!halfPlayed) {
            if (videoView == null) {
                return false;
            }
            // currentPosition and videoDuration are refreshed by saveWatchHistory and relatedClick.
            // For the VideoView path, half play is judged from the last snapshot. With a duration of
            // 120000, a position of 60001 counts and 60000 does not, because the comparison is
            // strict.
            if (currentPosition > 0 && videoDuration > 0 && currentPosition > videoDuration / 2) {
                halfPlayed = true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears the flag before sending, so each crossing of the half mark is reported once for the
     * current appid. The response callbacks ignore the result.
     */
    private void reportHalfPlay() {
        if (isHalfPlayed()) {
            halfPlayed = false;
            new RequestBuilder()
                    .addParam("appid", videoInfo.getAppid())
                    .setUrl(ApiUrls.halfPlayUrl())
                    .setAction("video_half")
                    .build()
                    .execute(new ResponseCallback<ResponseResult<String>>() {
                        @Override
                        public void onSuccess(ResponseResult<String> result, boolean fromCache) {

                        }

                        @Override
                        public void onFailed(int error) {

                        }
                    });
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each retry button hides its own prompt. startPlayback runs after the switch for any
            // view routed here.
            switch (v.getId()) {
                case R.id.replay:
                    promptShown = false;
                    promptLayout.setVisibility(View.GONE);
                    break;
                case R.id.linear_replay:
                    promptShown = false;
                    promptLinearLayout.setVisibility(View.GONE);
                    break;
            }
            startPlayback();
        }
    };

    /**
     * Hides the controller so it does not cover the prompt. The prompt layout follows the current
     * orientation, and promptShown lets rotation swap it later.
     */
    private void showPrompt() {
        promptShown = true;
        if (mediaController != null) {
            mediaController.hide();
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            promptLinearLayout.setVisibility(View.VISIBLE);
        } else {
            promptLayout.setVisibility(View.VISIBLE);
        }
    }

    final boolean shouldShowShare() {
        // Allows a share prompt when playTimes is a multiple of 4 no greater than 12 and fewer
        // than 4 prompts have been shown. With shareTimes 2, a playTimes of 8 passes and 10 does
        // not. Because playTimes stops at 13, the last chance comes at 12.
        return playTimes % 4 == 0 && playTimes <=12 && shareTimes < 4;
    }

    @Override  //重写onConfigurationChanged方法
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the native path resizes here. Portrait gives the container the viedo_height
        // dimension, while landscape or an undefined orientation fills the screen, and the
        // controller switches layout to match. The Youku manager handles its own rotation below.
        if (!playingInYouku) {
            if (mediaController != null) {
                mediaController.hide();
            }
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                // setFlags changes only the bits in the mask 1024. Portrait's value 2048 has that
                // bit clear, so it clears it, while landscape's value 1024 sets it.
                getWindow().setFlags(2048, 1024);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.viedo_height));
                videoContainer.setLayoutParams(params);
                mediaController.setPortraitLayout();
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                    newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {//横屏
                getWindow().setFlags(1024, 1024);
                final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                videoContainer.setLayoutParams(lp);
                mediaController.setLandscapeLayout();

            }
        }
        super.onConfigurationChanged(newConfig);
        if (playerManager != null) {
            playerManager.onConfigurationChanged(newConfig);
        }
        // While the error prompt is up, the layout for the new orientation is shown and the other
        // one is hidden, so exactly one prompt stays visible.
        if (promptShown && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            promptLayout.setVisibility(View.GONE);
            promptLinearLayout.setVisibility(View.VISIBLE);
        }

        if (promptShown && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            promptLayout.setVisibility(View.VISIBLE);
            promptLinearLayout.setVisibility(View.GONE);
        }
    }
}
