/*
 * Turns touch gestures on a local VideoView or a Youku player view into brightness, volume and
 * seek changes, and shows a matching overlay indicator. The constructor reads screen metrics and
 * resolves the overlay views; setYoukuMode then picks the player and attaches the shared touch
 * listener to that player's views. The listener records the down point and play position. It sends
 * each move either to vertical handling (brightness on the left half, volume on the right) or to
 * horizontal seek previews, and on up it commits any seek or treats the gesture as a tap. The
 * overlay is hidden through the handler's message, either after a delay or as soon as the message
 * is processed.
 */
package com.dorsano.video.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.BrightnessUtils;
import com.dorsano.video.util.ViewUtils;
import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayerView;

import java.util.Locale;

import tv.danmaku.ijk.media.widget.VideoView;
import tv.danmaku.ijk.media.widget.VideoController;

/**
 * 针对本地播放器/优酷播放器的触摸手势处理，监听音量、亮度、seek等操作，并展示对应的UI指示
 */
public class VideoGestureController {

    // state
    private static final int GESTURE_VOLUME = 1;
    private static final int GESTURE_BRIGHTNESS = 2;

    /**
     * As a final field with a constant initializer this is still a compile-time constant, so
     * showIndicator can use it as a switch case label.
     */
    private final int GESTURE_SEEKTO = 3;

    /**
     * Message code the handler answers by hiding the overlay; it is also a constant, so it can
     * serve as a case label.
     */
    public final int hideMessageWhat = 10202;
    /**
     * Delay in ms before the volume or brightness panel hides after its last change.
     */
    public final int hideDelayMs = 500;

    // references
    Activity activity;
    /**
     * Chooses which player every gesture targets; set by setYoukuMode.
     */
    boolean useYoukuPlayer;
    VideoView videoView;
    VideoController mediaController;
    private AudioManager audioManager;
    /**
     * Fetched from youkuPlayerView on ACTION_DOWN in Youku mode and null until then, which is why
     * the Youku paths check it.
     */
    YoukuBasePlayerManager youkuManager;
    YoukuPlayerView youkuPlayerView;

    // views
    private RelativeLayout overlayRoot;
    private LinearLayout indicatorLayout;
    private LinearLayout seekLayout;
    private ProgressBar progressBar;
    private ImageView indicatorIcon;
    private TextView timeText;
    private TextView percentText;

    // screen measures
    int screenWidth;
    int screenHeight;

    // event data
    float startX;
    float startY;
    /**
     * Down point, kept through the gesture so that ACTION_UP can decide whether the finger ended
     * more than touchSlop away.
     */
    int startXPixel;
    int startYPixel;

    // the touch slop
    int touchSlop;
    // is a tap event?
    boolean tapCandidate = true;
    // is seeking?
    boolean seeking = false;

    /**
     * Stores references and reads metrics and views; no listener is attached until setYoukuMode
     * runs.
     */
    public VideoGestureController(Activity activity, VideoView videoView, VideoController mediaController, YoukuPlayerView youku) {
        this.activity = activity;
        this.videoView = videoView;
        this.mediaController = mediaController;
        this.youkuPlayerView = youku;
        initMetrics();
        bindViews();
    }

    /**
     * Shared by whichever views setYoukuMode attaches it to; it returns true for every event, so
     * it consumes the whole gesture.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Play position in ms at the last down, moved by each horizontal step and passed to
        // seekTo2 on up.
        private int downPosition;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 手指按下时的事件位置
                    startX = x;
                    startY = y;
                    // 纪录手指按下的位置
                    startXPixel = (int) x;
                    startYPixel = (int) y;
                    // 记录按下时的播放位置
                    if (!useYoukuPlayer) {
                        downPosition = videoView.getCurrentPosition();
                    } else {
                        youkuManager = youkuPlayerView.getYoukuBasePlayerManager();
                    }
                    // Reads the Youku player's position when a manager is present; the read is
                    // skipped while youkuManager is still null.
                    if (youkuManager != null && youkuManager.getMediaPlayerDelegate() != null)
                        downPosition = youkuManager.getMediaPlayerDelegate().getCurrentPosition();
                    seeking = false;

                    // Holds the controller visible for 3600000 ms (one hour) while the finger is
                    // down; ACTION_UP calls show() with no argument to end that hold.
                    if (!useYoukuPlayer && mediaController != null && mediaController.isShowing()) {
                        mediaController.show(3600000);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 计算滑动距离
                    float distanceX = x - startX;
                    float distanceY = y - startY;
                    // 判断x轴/y轴滚动
                    float absX = Math.abs(distanceX);
                    float absY = Math.abs(distanceY);
                    boolean vertical = false;
                    // x轴和y轴都产生滚动
                    if (absX > touchSlop && absY > touchSlop) {
                        if (absX < absY) {
                            // 在此响应Y轴的滚动
                            vertical = true;
                        }
                    } else if (absX < touchSlop && absY > touchSlop) {
                        vertical = true;
                    } else if (!(absX > touchSlop && absY < touchSlop)) {
                        break;
                    }

                    if (vertical) {
                        // 判断是在左侧还是右侧滑动
                        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                        // targetSwipeRange keeps the width read here. For example, on a 1080 px
                        // display x < 540 adjusts brightness and any other x adjusts volume, even
                        // after screenWidth is overwritten for landscape.
                        int targetSwipeRange = screenWidth;

                        if (!isPortrait())
                            screenWidth = screenHeight;

                        // 响应手势结果
                        if (x < targetSwipeRange / 2) {// 左侧向上/向下滑动
                            if (distanceY > 0) {
                                // 手势向下滑动
                                decreaseBrightness(absY);
                            } else if (distanceY < 0) {
                                // 手势向上滑动
                                increaseBrightness(absY);
                            }
                        } else {// 右侧滑动
                            if (distanceY > 0) {
                                // 手势向下滑动
                                decreaseVolume(absY);
                            } else if (distanceY < 0) {
                                // 手势向上滑动
                                increaseVolume(absY);
                            }
                        }
                    } else {
                        // 暂停播放
                        if (videoView != null) videoView.pause();
                        // The VideoView is paused whenever it is non-null, in either mode; seeking
                        // makes ACTION_UP commit downPosition.
                        seeking = true;
                        // 计算时间跳跃
                        int timeSpan = calcSeekOffset(absX);
                        // x轴方向滑动
                        if (distanceX > 0) {
                            // downPosition accumulates the per-step offsets and is what seekTo2
                            // commits; the preview receives the updated value together with the
                            // step distance.
                            downPosition += timeSpan;
                            seekByScroll(absX, downPosition);
                        } else if (distanceX < 0) {
                            downPosition -= timeSpan;
                            showSeekPreview(absX, downPosition);
                        }
                    }
                    // Moving the reference point here means the next move is measured only from
                    // this event.
                    startX = x;
                    startY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    // 寻址
                    if (seeking) {
                        // Commits the accumulated position; seekTo2 also queues the hide of the
                        // overlay.
                        seekTo2(downPosition);
                    }

                    // Only the up point is compared with the down point. For example, with
                    // touchSlop 10, lifting 8 px right and 3 px down from where the finger went
                    // down still counts as a tap.
                    if (Math.abs(x - startXPixel) > touchSlop || Math.abs(y - startYPixel) > touchSlop) {
                        tapCandidate = false;
                    }
                    startX = 0;
                    startY = 0;
                    startXPixel = 0;

                    // In local mode a tap toggles controller visibility, hides the quality panel
                    // and shows the controls; in Youku mode it is forwarded to the manager only if
                    // one has been fetched.
                    if (tapCandidate) {
                        if (!useYoukuPlayer) {
                            // 点击事件
                            togglePlayPause();
                            mediaController.hideQualityPanel();
                            mediaController.showControls();
                        } else {
                            if (youkuManager != null) {
                                youkuManager.hideShowControl();
                                youkuManager.onPlayerScreenClick();
                            }
                        }
                    }
                    // Re-armed for the next gesture, because nothing else sets it back to true.
                    tapCandidate = true;

                    // Calling show() with no argument replaces the one-hour hold set on
                    // ACTION_DOWN.
                    if (!useYoukuPlayer && mediaController.isShowing()) {
                        mediaController.show();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    /**
     * Attaches the listener to the Youku view, or to both the VideoView and the controller, only
     * when those references are non-null. Switching modes does not detach it from the views used
     * before.
     */
    public void setYoukuMode(boolean youku) {
        useYoukuPlayer = youku;
        if (useYoukuPlayer && youkuPlayerView != null) {
            youkuPlayerView.setOnTouchListener(touchListener);
        } else if (!useYoukuPlayer && videoView != null && mediaController != null) {
            videoView.setOnTouchListener(touchListener);
            mediaController.setOnTouchListener(touchListener);
        }
    }

    /**
     * Screen size is captured once, in the orientation current at construction; touch_slop comes
     * from a dimension resource.
     */
    private void initMetrics() {
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        touchSlop = activity.getResources().getDimensionPixelSize(R.dimen.touch_slop);
    }

    /**
     * Resolves the overlay views by id against the activity; showIndicator, the seek helpers and
     * hideIndicator depend on these fields.
     */
    public void bindViews() {
        overlayRoot = ViewUtils.findViewOf(activity, R.id.gestureOverlayRoot);
        indicatorLayout = ViewUtils.findViewOf(activity, R.id.indicatorLayout);
        seekLayout = ViewUtils.findViewOf(activity, R.id.seekLayout);
        progressBar = ViewUtils.findViewOf(activity, R.id.progress);
        indicatorIcon = ViewUtils.findViewOf(activity, R.id.indicatorIcon);
        timeText = ViewUtils.findViewOf(activity, R.id.progress_time);
        percentText = ViewUtils.findViewOf(activity, R.id.indicatorPercent);
    }

    /**
     * 暂停/播放视频
     */
    final void togglePlayPause() {
        // Toggles only the controller's visibility; playback is not paused or resumed here.
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    /**
     * 对视频预览的处理
     */
    private void showSeekPreview(float distanceX, int downPosition) {
        // Backward preview: subtracts a further calcSeekOffset of the step distance from the
        // passed position, clamps the result to [0, duration] and shows the percent and time. For
        // example, position 60000, offset 5000 and duration 200000 give 55000, which shows 27% and
        // "00:55".
        final int timeOffset = calcSeekOffset(distanceX);
        int newPosition = downPosition - timeOffset;
        if (newPosition < 0)
            newPosition = 0;
        // -1 marks an unknown duration in Youku mode when there is no manager; the upper clamp is
        // then skipped.
        int totalTime = -1;

        if (useYoukuPlayer) {
            if (youkuManager != null) {
                totalTime = youkuManager.getMediaPlayerDelegate().getDuration();
            }
            if (totalTime != -1 && newPosition > totalTime)
                newPosition = totalTime;
        } else {
            totalTime = videoView.getDuration();
            // 边界处理
            if (newPosition > totalTime)
                newPosition = totalTime;
        }
        if (newPosition < 0)
            newPosition = 0;
        showIndicator(GESTURE_SEEKTO, (int) (newPosition / (totalTime * 1f) * 100));
        // 显示进度
        if (!useYoukuPlayer) mediaController.seekProgress(newPosition);
        //展示时间位置
        timeText.setText(formatTime(newPosition));
    }

    /**
     * Maps a horizontal distance to ms so that a swipe across the reference length seeks one fifth
     * of the duration. The reference is screenWidth in portrait and screenHeight otherwise. For
     * example, screenWidth 1080, a 108 px distance and a 600000 ms duration give 108/1080*600000/5
     * = 12000 ms.
     */
    private int calcSeekOffset(float distanceX) {
        if (isPortrait()) {
            if (useYoukuPlayer) {
                return (int) (distanceX / screenWidth * youkuManager.getMediaPlayerDelegate().getDuration() / 5);
            } else {
                return (int) (distanceX / screenWidth * videoView.getDuration() / 5);
            }
        } else {
            if (useYoukuPlayer) {
                return (int) (distanceX / screenHeight * youkuManager.getMediaPlayerDelegate().getDuration() / 5);
            } else {
                return (int) (distanceX / screenHeight * videoView.getDuration() / 5);
            }
        }
    }

    /**
     * 滑动调整进度
     */
    final void seekByScroll(float distanceX, int downPosition) {
        // Forward preview: adds a calcSeekOffset of the step distance, clamps the result to [0,
        // duration], and updates the bar, the controller progress and the time text. For example,
        // position 60000, offset 15000 and duration 600000 give 75000, which shows 12% and
        // "01:15".
        final int timeOffset = calcSeekOffset(distanceX);
        int newPosition = downPosition + timeOffset;
        int totalTime = -1;

        if (useYoukuPlayer) {
            if (youkuManager != null)
                totalTime = youkuManager.getMediaPlayerDelegate().getDuration();
            if (totalTime != -1 && newPosition > totalTime)
                newPosition = totalTime;
        } else {
            totalTime = videoView.getDuration();
            // 边界处理
            if (newPosition > totalTime)
                newPosition = totalTime;
        }
        if (newPosition < 0)
            newPosition = 0;
        showIndicator(GESTURE_SEEKTO, (int) (newPosition / (totalTime * 1f) * 100));
        // 显示进度
        if (mediaController != null) {
            mediaController.seekProgress(newPosition);
        }
        timeText.setText(formatTime(newPosition));
    }

    /**
     * Clamps the position to [0, duration], then seeks and starts playback only when the target
     * differs from the current position; the overlay hide is queued either way. If Youku mode has
     * no manager yet, the VideoView branch runs instead.
     */
    private void seekTo2(int position) {
        if (position < 0) position = 0;
        if (useYoukuPlayer && youkuManager != null) {
            if (position > youkuManager.getMediaPlayerDelegate().getDuration()) {
                position = youkuManager.getMediaPlayerDelegate().getDuration();
            }
            if (position != youkuManager.getMediaPlayerDelegate().getCurrentPosition()) {
                youkuManager.getMediaPlayerDelegate().seekTo(position);
                youkuManager.getMediaPlayerDelegate().start();
            }
        } else {
            if (position > videoView.getDuration())
                position = videoView.getDuration();
            if (position != videoView.getCurrentPosition()) {
                mediaController.setDragging(false);
                videoView.seekTo(position);
                videoView.start();
            }
        }
        handler.removeMessages(hideMessageWhat);
        handler.sendEmptyMessage(hideMessageWhat);
    }

    /**
     * 降低音量
     */
    private void decreaseVolume(float distanceY) {
        // Both branches of the range choice below resolve to the swipe_range_portrait dimension
        // (getSwipeRange in portrait, getOtherSwipeRange in landscape). With max 15, a range of
        // 1024 px and a 128 px step, p = 0.125*15*3 = 5.625, truncated to 5, and the volume drops
        // by 5 but not below 0.
        final int mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 手势向下滑动为减小音量，该参数可调整手势滑动对音量调节的敏感度
        int p = (int) (distanceY / (isPortrait() ? getSwipeRange() : getOtherSwipeRange()) * mMaxVolume * 3);
        int index = Math.max(current - p, 0);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        showIndicator(GESTURE_VOLUME, (index * 100 / mMaxVolume));
    }

    /**
     * 增加音量
     */
    final void increaseVolume(float distanceY) {
        // Uses the same scaling as decreaseVolume but caps at the maximum; the percent uses
        // integer division, so 7 of 15 shows 46%.
        final int mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 手势向上滑动为增加音量，该参数可调整手势滑动对音量调节的敏感度
        int p = (int) (distanceY / (isPortrait() ? getSwipeRange() : getOtherSwipeRange()) * mMaxVolume * 3);
        int index = Math.min(current + p, mMaxVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        showIndicator(GESTURE_VOLUME, (index * 100 / mMaxVolume));
    }

    /**
     * 降低播放的视频或者Activity的亮度
     */
    final void decreaseBrightness(float distanceY) {
        // The range is the dimension in portrait and screenWidth otherwise, and a swipe of a third
        // of it spans 0–255. For example, with a 1024 px range and a 128 px step, p = 0.125*255*3
        // = 95.625, truncated to 95, and brightness is floored at 0; 160 would show 62%.
        int p = (int) (distanceY / getSwipeRange() * 255 * 3);
        int cur = BrightnessUtils.getScreenBrightness(activity) - p;
        if (cur <= 0) cur = 0;
        BrightnessUtils.setScreenBrightness(activity, cur);
        showIndicator(GESTURE_BRIGHTNESS, (int) (cur / 255f * 100));
    }

    /**
     * 获得屏幕相关尺寸
     */
    private int getSwipeRange() {
        // Portrait uses the swipe_range_portrait dimension; landscape uses the current
        // screenWidth, which the move handler sets to screenHeight in landscape.
        return isPortrait() ? activity.getResources().getDimensionPixelSize(R.dimen.swipe_range_portrait) : screenWidth;
    }

    /**
     * Mirror of getSwipeRange: screenWidth in portrait, the dimension otherwise.
     */
    private int getOtherSwipeRange() {
        return isPortrait() ? screenWidth : activity.getResources().getDimensionPixelSize(R.dimen.swipe_range_portrait);
    }

    /**
     * 增加播放的视频或者Activity的亮度
     */
    final void increaseBrightness(float distanceY) {
        // Does nothing when the range is 0. Otherwise it adds the scaled step to the current
        // brightness and caps at 255; for example, 200 plus p 95 gives 295, so 255 (100%) is set.
        int swipeRange = getSwipeRange();
        if (swipeRange == 0) return;
        int alpha = 255;
        int p = (int) (distanceY / swipeRange * 255 * 3);
        int cur = p + BrightnessUtils.getScreenBrightness(activity);
        if (cur < 255) alpha = cur;
        BrightnessUtils.setScreenBrightness(activity, alpha);
        showIndicator(GESTURE_BRIGHTNESS, (int) (alpha / 255f * 100));
    }

    /***
     * 展示对应gesture受影响的进度页面UI
     **/
    private void showIndicator(int gestruetype, int percent) {
        // Hides both panels, then shows the one for the given type. The volume and brightness
        // panels queue a hide after hideDelayMs and drop any pending one; the seek panel stays
        // until seekTo2 or scheduleHideIndicator sends the hide message.
        overlayRoot.setVisibility(View.VISIBLE);
        indicatorLayout.setVisibility(View.GONE);
        seekLayout.setVisibility(View.GONE);

        switch (gestruetype) {
            case GESTURE_BRIGHTNESS:
            case GESTURE_VOLUME:
                indicatorLayout.setVisibility(View.VISIBLE);
                percentText.setText(percent + "%");

                //icon
                if (gestruetype == GESTURE_VOLUME) {
                    indicatorIcon.setImageResource(R.drawable.ic_volume);
                } else {
                    indicatorIcon.setImageResource(R.drawable.ic_brightness);
                }
                handler.removeMessages(hideMessageWhat);
                handler.sendEmptyMessageDelayed(hideMessageWhat, hideDelayMs);
                break;
            case GESTURE_SEEKTO:
                progressBar.setProgress(percent);
                seekLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    final void hideIndicator() {
        overlayRoot.setVisibility(View.GONE);
    }

    /**
     * Truncates ms to whole seconds and formats mm:ss below an hour and hh:mm:ss otherwise, e.g.
     * 3725000 gives "01:02:05" and 65999 gives "01:05"; Locale.US keeps the digits ASCII.
     */
    private String formatTime(long time) {
        time /= 1000;
        int seconds = (int) (time % 60);
        int minutes = (int) ((time / 60) % 60);
        int hours = (int) (time / 3600);

        final String timeNotation = "%02d:%02d";
        final String timeNotation2 = "%02d:%02d:%02d";

        Locale currentLoale = Locale.US;
        if (hours > 0)
            return String.format(currentLoale, timeNotation2, hours, minutes, seconds).toString();

        return String.format(currentLoale, timeNotation, minutes, seconds).toString();
    }

    /**
     * 是否是竖屏
     */
    final boolean isPortrait() {
        // Any orientation other than portrait, including undefined, takes the landscape paths.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 更新播放进度
     */
    public void updateProgress(long position) {
        // Takes the duration from videoView, so videoView must be non-null. For example, 30000 of
        // 120000 ms shows 25% and "00:30" on the seek panel, which stays until a hide message
        // arrives.
        showIndicator(GESTURE_SEEKTO, (int) ((float) position / videoView.getDuration() * 100));
        timeText.setText(formatTime(position));
    }

    /**
     * 立即隐藏手势指示UI
     */
    public void scheduleHideIndicator() {
        // Drops any delayed hide and queues one with no delay; it runs when the handler's looper
        // next processes messages.
        handler.removeMessages(hideMessageWhat);
        handler.sendEmptyMessage(hideMessageWhat);
    }

    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that creates the
     * controller. Returning false only passes the message on to Handler's default handleMessage.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case hideMessageWhat:
                    hideIndicator();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Clears the activity, player and view references, but leaves youkuManager, audioManager and
     * any queued handler messages alone. The listener and indicator methods rely on the cleared
     * fields, so the controller should not be used after this.
     */
    public void release() {
        activity = null;
        videoView = null;
        mediaController = null;
        indicatorLayout = null;
        seekLayout = null;
        progressBar = null;
        indicatorIcon = null;
        timeText = null;
        percentText = null;
        overlayRoot = null;
        youkuPlayerView = null;
    }
}
