/*
 * Drives a playback control overlay for a MediaPlayerControl, shown in a PopupWindow placed over
 * an anchor view. The constructor reads pixel sizes and creates the popup; setAnchorView then
 * inflates the layout into this frame and bindViews wires the buttons, seek bar, time labels and
 * quality panel, so setAnchorView must run before show. One Handler carries three messages:
 * FADE_OUT hides the overlay, SHOW_PROGRESS refreshes bar and times about once a second while
 * showing and not dragging, and SWITCH_QUALITY swaps the video source. Play, pause, seek,
 * first-show and fullscreen events go out through controllerListener, which must be set before any
 * of them occur.
 */
package tv.danmaku.ijk.media.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoController extends FrameLayout implements View.OnClickListener,
		PlaybackControls {
	private static final String TAG = VideoController.class.getSimpleName();

	/**
	 * Player being controlled; most progress and toggle paths quietly do nothing while it is null.
	 */
	MediaController.MediaPlayerControl mediaPlayer;
	Activity activity;
	private PopupWindow popupWindow;
	private View anchorView;
	private View contentView;
	private ProgressBar progressBar;
	private TextView totalTimeView;
	TextView currentTimeView;
	private TextView timeLineView;
	private TextView fileNameView;

	private ImageView playPauseButton;
	private LinearLayout backLayout;
	private ImageView fullscreenButton;
	AudioManager audioManager;

	/**
	 * Last duration in ms read by updateProgress; the seek listener scales bar units (0..1000) by
	 * it, so it stays 0 until the first progress refresh.
	 */
	long duration;
	/**
	 * True between an opening show and the next hide; it stops show from reopening the popup and
	 * ends the SHOW_PROGRESS loop once cleared.
	 */
	boolean showing;
	/**
	 * True while the seek bar is being dragged or after seekProgress; updateProgress then leaves
	 * the views alone and the refresh loop is not rescheduled.
	 */
	boolean dragging;
	private int animationStyle;
	ControllerListener controllerListener;

	InfoView infoView;

	private String fileName;

	private RelativeLayout bottomLayout;
	private ImageView actionBar;
	private ImageView bottomBar;
	private ImageView backButton;

	// 延时消息
	private static final int FADE_OUT = 1;
	private static final int SHOW_PROGRESS = 2;
	/**
	 * Posted one second after a quality label is tapped; its obj is the tapped view, whose tag
	 * selects the URL.
	 */
	private static final int SWITCH_QUALITY = 100;

	/**
	 * When true, every drag step seeks with the music stream muted; when false, a single seek
	 * happens on release.
	 */
	boolean instantSeeking = true;

	/**
	 * Makes onFirstShow fire only for the first popup opening.
	 */
	private boolean initialShown = false;
	/**
	 * Set on the first opening and cleared by a manual start; togglePlayPause reads it with
	 * notifyOnPause to decide whether to report a pause.
	 */
	private boolean autoPaused = false;
	/**
	 * When true, show and hide toggle this view's own visibility instead of the popup, and the
	 * constructor skips popup creation.
	 */
	private boolean useLocalVisibility = false;
	private boolean notifyOnPause = true;
	/**
	 * Follows the last setLandscapeLayout or setPortraitLayout call (only while a popup exists);
	 * FullscreenClickListener reads it to pick the toggle direction.
	 */
	boolean isLandscape = false;

	/**
	 * Pixel sizes read once in initResources; the portrait layout and the landscape play-button
	 * padding use them.
	 */
	private int pxSize136, pxSize42, pxSize106, pxSize40, pxSize36, pxSize78,
			pxSize34, pxSize15, pxSize18,pxSize28,pxSize31;

	/**
	 * Quality tags offered in the panel; the panel opens only when this is non-empty, and
	 * buildQualityButtons makes one label per entry.
	 */
	List<String> qualities = new ArrayList<>();
	/**
	 * Labels built from qualities; updateQualityColors walks this list to recolour them.
	 */
	private List<TextView> qualityViews = new ArrayList<>();
	/**
	 * Shows the current quality; its text is compared with each panel label to find the selected
	 * one.
	 */
	TextView vividTextView;

	LinearLayout definitionLayout;

	/**
	 * Records that hideControls ran last, so showControls restores the four views once per hide.
	 */
	private boolean controlsHidden = true;
	/**
	 * When false, updateVividVisibility hides the quality label even in landscape.
	 */
	private boolean vividSwitch = false;

	/**
	 * Formats milliseconds as mm:ss, or hh:mm:ss from one hour up, dropping the sub-second part;
	 * 3725000 ms gives 3725 s, so 1 h, 2 min, 5 s and "01:02:05", while 65000 ms gives "01:05".
	 */
	private static String formatTime(long timeMs) {
		long totalSeconds = timeMs / 1000;

		int seconds = (int) totalSeconds % 60;
		int minutes = (int) (totalSeconds / 60) % 60;
		int hours = (int) (totalSeconds / 3600);

		StringBuilder timeText = new StringBuilder();
		String durationFormat;
		if (hours > 0) {
			durationFormat = "%02d:%02d:%02d";
			// Locale.US keeps the digits ASCII whatever the device locale.
			timeText.append(String.format(Locale.US, durationFormat, hours,
					minutes, seconds));
		} else {
			durationFormat = "%02d:%02d";
			timeText.append(String.format(Locale.US, durationFormat, minutes,
					seconds));
		}

		return timeText.toString();
	}

	/**
	 * Only stores the activity, reads sizes and builds the popup; no views are bound until
	 * setAnchorView.
	 */
	public VideoController(Activity context) {
		super(context);
		if (!useLocalVisibility && initResources(context))
			initPopupWindow();
	}

	/**
	 * Returns the position saved by the last quality switch, not the live player position.
	 */
	public int getCurrentPosition() {
		return savedPosition;
	}

	public boolean isChangingQuality() {
		return changingQuality;
	}

	/**
	 * switchSource sets this to true; it stays true until a caller passes false here.
	 */
	public void setIsChangeQuality(boolean change) {
		this.changingQuality = change;
	}

	/**
	 * URL played when the tag "流畅" is picked.
	 */
	public void setUrlA(String urlA) {
		this.urlStandard = urlA;
	}

	/**
	 * URL played when the tag "超清" is picked.
	 */
	public void setUrlC(String urlC) {
		this.urlSuperClear = urlC;
	}

	/**
	 * URL played when the tag "高清" is picked.
	 */
	public void setUrlB(String urlB) {
		this.urlHigh = urlB;
	}

	/**
	 * switchSource points this view at the new URI, so it must be set before any quality switch.
	 */
	public void setVideoView(VideoView videoView) {
		this.videoView = videoView;
	}

	/**
	 * Returns the live list, so callers can add tags; labels are built from it only when bindViews
	 * finds the panel empty.
	 */
	public List<String> getMyQualities() {
		return this.qualities;
	}

	/**
	 * Takes effect at the next updateVividVisibility, which setLandscapeLayout calls.
	 */
	public void setVividSwitch(boolean vividSwitch) {
		this.vividSwitch = vividSwitch;
	}

	private VideoView videoView;
	private boolean changingQuality;

	String urlSuperClear, urlHigh, urlStandard;
	/**
	 * Player position in ms captured just before a source switch.
	 */
	private int savedPosition;

	/**
	 * Always returns true, so the constructor creates the popup whenever useLocalVisibility is
	 * false.
	 */
	private boolean initResources(Activity context) {
		activity = context;
		audioManager = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);
		pxSize136 = activity.getResources().getDimensionPixelSize(R.dimen.px136);
		pxSize42 = activity.getResources().getDimensionPixelSize(R.dimen.px42);
		pxSize106 = activity.getResources().getDimensionPixelSize(R.dimen.px106);
		pxSize40 = activity.getResources().getDimensionPixelSize(R.dimen.px40);
		pxSize36 = activity.getResources().getDimensionPixelSize(R.dimen.px36);
		pxSize78 = activity.getResources().getDimensionPixelSize(R.dimen.px78);
		pxSize34 = activity.getResources().getDimensionPixelSize(R.dimen.px34);
		pxSize15 = activity.getResources().getDimensionPixelSize(R.dimen.px15);
		pxSize18 = activity.getResources().getDimensionPixelSize(R.dimen.px18);
		pxSize28 = activity.getResources().getDimensionPixelSize(R.dimen.px28);
		pxSize31 = activity.getResources().getDimensionPixelSize(R.dimen.px31);
		return true;
	}

	/**
	 * contentView is null before setAnchorView, so inflation from XML alone binds nothing.
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		if (this.contentView != null)
			bindViews(this.contentView);
	}

	/**
	 * The popup takes no key focus and has no background; it uses the platform's default animation
	 * until setAnimationStyle replaces it.
	 */
	private void initPopupWindow() {
		popupWindow = new PopupWindow(activity);
		popupWindow.setFocusable(false);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setOutsideTouchable(true);
		animationStyle = android.R.style.Animation;
	}

	/**
	 * Inflates the layout into this frame, makes the frame the popup content at full width and the
	 * anchor's current height, then binds the views; show also needs the anchor set here.
	 */
	@Override
	public void setAnchorView(View view) {
		anchorView = view;
		if (!useLocalVisibility) {
			// Clearing children first keeps repeated calls from stacking a second inflated layout.
			removeAllViews();
			contentView = createControllerView();
			popupWindow.setContentView(contentView);
			popupWindow.setWidth(LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(view.getHeight());
		}

		bindViews(contentView);
	}

	/**
	 * Inflating with this as root attaches the layout to this frame and returns the frame itself,
	 * so contentView is this view.
	 */
	protected View createControllerView() {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return inflater.inflate(R.layout.mediacontroller, this);
	}

	/**
	 * Looks up each control and wires its listener, null-checking most lookups, then applies
	 * landscape styling if the device is already in landscape.
	 */
	private void bindViews(View v) {
		playPauseButton = (ImageView) v
				.findViewById(R.id.mediacontroller_play_pause);
		if (playPauseButton != null) {
			playPauseButton.requestFocus();
			playPauseButton.setOnClickListener(playPauseListener);
		}

		progressBar = (ProgressBar) v.findViewById(R.id.mediacontroller_seekbar);
		SeekBar sb = null;

		if (progressBar != null) {
			if (progressBar instanceof SeekBar) {
				sb = (SeekBar) progressBar;
				sb.setOnSeekBarChangeListener(seekBarListener);
			}
			// The bar works in thousandths of the duration; updateProgress, seekProgress and the
			// seek listener all scale by 1000.
			progressBar.setMax(1000);
		}

		totalTimeView = (TextView) v.findViewById(R.id.mediacontroller_time_total);
		currentTimeView = (TextView) v
				.findViewById(R.id.mediacontroller_time_current);
		timeLineView = (TextView) v.findViewById(R.id.mediacontroller_time_line);
		fileNameView = (TextView) v.findViewById(R.id.mediacontroller_file_name);
		if (fileNameView != null)
			fileNameView.setText(fileName);

		backLayout = (LinearLayout) v.findViewById(R.id.mediacontrollerBackRl);
		if (backLayout != null) {
			backLayout.setOnClickListener(new BackClickListener(this));
		}

		// These are searched from this frame rather than v; after setAnchorView both are the same
		// view.
		fullscreenButton = (ImageView) findViewById(R.id.btn_fullscreen);
		if (fullscreenButton != null) {
			fullscreenButton.setOnClickListener(new FullscreenClickListener(this));
		}

		bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom_all);
		actionBar = (ImageView) findViewById(R.id.mediacontroller_actionbar);
		bottomBar = (ImageView) findViewById(R.id.mediacontroller_bottom);
		backButton = (ImageView) findViewById(R.id.mediapcontrolback);

		// Needs the quality label and panel in the layout, as it uses them without null checks.
		initExtraViews();

		// 2 is Configuration.ORIENTATION_LANDSCAPE.
		if (activity.getResources().getConfiguration().orientation == 2)
			setLandscapeLayout();
	}

	/**
	 * 隐藏遮罩、返回按钮跟底部控制栏
	 */
	public void hideControls() {
		if (actionBar.getVisibility() == VISIBLE) {
			actionBar.setVisibility(GONE);
		}
		if (bottomBar.getVisibility() == VISIBLE) {
			bottomBar.setVisibility(GONE);
		}
		if (backLayout.getVisibility() == VISIBLE) {
			backLayout.setVisibility(GONE);
		}
		// Requires bound views, since none of these is null-checked; controlsHidden tells
		// showControls to restore them.
		bottomLayout.setVisibility(GONE);
		controlsHidden = true;
	}

	/**
	 * 显示遮罩、返回按钮跟底部控制栏
	 */
	public void showControls() {
		if (controlsHidden) {
			bottomBar.setVisibility(VISIBLE);
			actionBar.setVisibility(VISIBLE);
			backLayout.setVisibility(VISIBLE);
			bottomLayout.setVisibility(VISIBLE);
			controlsHidden = false;
		}
	}

	/**
	 * Restyles bars, title, buttons, times and seek bar for landscape from dimension resources;
	 * nothing changes, isLandscape included, while no popup exists. The casts assume each view's
	 * parent is the LinearLayout or RelativeLayout named.
	 */
	public void setLandscapeLayout() {
		if (popupWindow != null) {
			isLandscape = true;
			if (actionBar != null) {
				actionBar.setLayoutParams(new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, dimenToPixels(R.dimen.px122)));
				actionBar.setBackgroundColor(Color.parseColor("#222222"));
				actionBar.setAlpha(0.9f);
			}
			if (bottomBar != null) {
				ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, dimenToPixels(R.dimen.px122));
				((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				bottomBar.setLayoutParams(params);
				bottomBar.setBackgroundColor(Color.parseColor("#222222"));
			}
			if (fileNameView != null) {
				ViewGroup.LayoutParams fileNameParams = fileNameView.getLayoutParams();
				((LinearLayout.LayoutParams) fileNameParams).leftMargin = 0;
				fileNameView.setLayoutParams(fileNameParams);
				fileNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						dimenToPixels(R.dimen.px44));
				fileNameView
						.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			if (backButton != null) {
				ViewGroup.LayoutParams backButtonParams = backButton.getLayoutParams();
				((LinearLayout.LayoutParams) backButtonParams).leftMargin = dimenToPixels(R.dimen.px48);
				((LinearLayout.LayoutParams) backButtonParams).rightMargin = dimenToPixels(R.dimen.px38);
				backButton.setLayoutParams(backButtonParams);
			}
			if (playPauseButton != null) {
				ViewGroup.LayoutParams playParams = playPauseButton.getLayoutParams();
				((RelativeLayout.LayoutParams) playParams).height = dimenToPixels(R.dimen.px122);
				((RelativeLayout.LayoutParams) playParams).width = dimenToPixels(R.dimen.px82);
				((RelativeLayout.LayoutParams) playParams).leftMargin = dimenToPixels(R.dimen.px66);
				((RelativeLayout.LayoutParams) playParams).rightMargin = dimenToPixels(R.dimen.px32);
				((RelativeLayout.LayoutParams) playParams).addRule(RelativeLayout.CENTER_VERTICAL);
				playPauseButton
						.setImageResource(R.drawable.video_horizontal_pause_btn);
				playPauseButton.setPadding(0, pxSize40, 0, pxSize31);
				playPauseButton.setLayoutParams(playParams);
			}
			if (currentTimeView != null) {
				currentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						dimenToPixels(R.dimen.px32));
				currentTimeView
						.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			if (totalTimeView != null) {
				totalTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						dimenToPixels(R.dimen.px32));
				totalTimeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				ViewGroup.LayoutParams totalParams = totalTimeView.getLayoutParams();
				((LinearLayout.LayoutParams) totalParams).rightMargin = dimenToPixels(R.dimen.px28);
				totalTimeView.setLayoutParams(totalParams);
			}
			if (timeLineView != null) {
				timeLineView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						dimenToPixels(R.dimen.px32));
				timeLineView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			if (progressBar != null) {
				progressBar.setPadding(dimenToPixels(R.dimen.px28), 0,
						dimenToPixels(R.dimen.px45), 0);
			}
			if (fullscreenButton != null) {
				ViewGroup.LayoutParams fullscreeParms = fullscreenButton.getLayoutParams();
				((LinearLayout.LayoutParams) fullscreeParms).rightMargin = dimenToPixels(R.dimen.px66);
				fullscreenButton.setLayoutParams(fullscreeParms);
			}
			// In landscape the quality label's visibility follows vividSwitch.
			updateVividVisibility();
		}
	}

	/**
	 * Reverts to portrait sizes using the shadow drawables and the pxSize values read in
	 * initResources; skipped while no popup exists.
	 */
	public void setPortraitLayout() {
		if (popupWindow != null) {
			isLandscape = false;
			if (actionBar != null) {
				actionBar.setLayoutParams(new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, pxSize106));
				actionBar.setBackgroundResource(R.drawable.videoplayer_shadow_top);
			}
			if (bottomBar != null) {
				ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, pxSize106);
				((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				bottomBar.setLayoutParams(params);
				bottomBar.setBackgroundResource(R.drawable.videoplayer_shadow_bottom);
			}
			if (fileNameView != null) {
				fileNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						dimenToPixels(R.dimen.px44));
				fileNameView
						.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			}
			if (playPauseButton != null) {
				// Fresh params replace the landscape height, width and margins instead of editing
				// them.
				ViewGroup.LayoutParams playParams = new RelativeLayout.LayoutParams(pxSize78,
						pxSize78);
				((RelativeLayout.LayoutParams) playParams).leftMargin = pxSize28;
				((RelativeLayout.LayoutParams) playParams).rightMargin = pxSize18;
				((RelativeLayout.LayoutParams) playParams).addRule(RelativeLayout.CENTER_VERTICAL);
				playPauseButton
						.setImageResource(R.drawable.video_vertical_pause_btn);
				playPauseButton.setPadding(0, pxSize15, 0, pxSize15);
				playPauseButton.setLayoutParams(playParams);
			}
			if (currentTimeView != null) {
				currentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						dimenToPixels(R.dimen.px32));
				currentTimeView
						.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			if (totalTimeView != null) {
				totalTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						dimenToPixels(R.dimen.px32));
				totalTimeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			if (timeLineView != null) {
				timeLineView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						dimenToPixels(R.dimen.px32));
				timeLineView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			if (fullscreenButton != null) {
				ViewGroup.LayoutParams fullscreeParms = fullscreenButton.getLayoutParams();
				((LinearLayout.LayoutParams) fullscreeParms).rightMargin = dimenToPixels(R.dimen.px66);
				fullscreenButton.setPadding(pxSize15, pxSize15, pxSize15,
						pxSize15);
				fullscreenButton.setLayoutParams(fullscreeParms);
				fullscreenButton
						.setImageResource(R.drawable.video_enter_fullscreen_btn);
			}

			// Hidden in portrait regardless of vividSwitch; requires the label to be bound.
			vividTextView.setVisibility(GONE);
		}
	}

	public void setInstantSeeking(boolean seekWhenDragging) {
		this.instantSeeking = seekWhenDragging;
	}

	@Override
	public void show() {
		// Keeps the overlay up for five seconds.
		show(5000);
	}

	public void setFileName(String name) {
		// Stored so bindViews can apply it if the title view is not bound yet.
		fileName = name;
		if (fileNameView != null)
			fileNameView.setText(fileName);
	}

	public void setInfoView(InfoView v) {
		infoView = v;
	}

	/**
	 * Only disables the button when the player reports it cannot pause; an
	 * IncompatibleClassChangeError from canPause is swallowed, leaving the button as it was.
	 */
	private void updatePauseEnabled() {
		try {
			if (playPauseButton != null && mediaPlayer != null
					&& !mediaPlayer.canPause())
				playPauseButton.setEnabled(false);
		} catch (IncompatibleClassChangeError ex) {
		}
	}

	public void setAnimationStyle(int animationStyle) {
		// Applied at the next popup opening.
		this.animationStyle = animationStyle;
	}

	@Override
	public void show(int timeout) {
		if (!showing && anchorView != null
				&& anchorView.getWindowToken() != null) {
			if (Build.VERSION.SDK_INT >= 14)
				anchorView.setSystemUiVisibility(0);

			if (playPauseButton != null)
				playPauseButton.requestFocus();

			updatePauseEnabled();
			if (useLocalVisibility) {
				setVisibility(View.VISIBLE);
			} else {
				int[] anchorPos = new int[2];
				// The popup is placed at the anchor's top-left screen point with the anchor's
				// height, so it covers the anchor's vertical span.
				anchorView.getLocationOnScreen(anchorPos);

				Rect anchorRect = new Rect(anchorPos[0], anchorPos[1],
						anchorPos[0] + anchorView.getWidth(), anchorPos[1]
								+ anchorView.getHeight());

				popupWindow.setAnimationStyle(animationStyle);
				popupWindow.setHeight(anchorView.getHeight());
				popupWindow.showAtLocation(anchorView, Gravity.TOP,
						anchorRect.left, anchorRect.top);

				// The first opening reports onFirstShow and sets autoPaused.
				if (!initialShown) {
					controllerListener.onFirstShow();
					initialShown = true;
					autoPaused = true;
				}

			}

			showing = true;
			if (shownListener != null)
				shownListener.onShown();
		}

		updatePlayPauseImage();

		// Immediate refresh; the handler reschedules it while showing.
		messageHandler.sendEmptyMessage(SHOW_PROGRESS);
		if (timeout != 0) {
			// Removing the pending fade first makes each call extend the timeout rather than queue
			// extra hides.
			messageHandler.removeMessages(FADE_OUT);
			messageHandler.sendMessageDelayed(
					messageHandler.obtainMessage(FADE_OUT), timeout);
		}
	}

	/**
	 * Only the seek bar is affected; the play button keeps its state.
	 */
	public void setDisEnable(boolean enable) {
		if (progressBar != null) {
			progressBar.setEnabled(enable);
		}
	}

	@Override
	public boolean isShowing() {
		return showing;
	}

	@Override
	public void hide() {
		if (anchorView == null)
			return;

		if (showing) {
			try {
				messageHandler.removeMessages(SHOW_PROGRESS);
				if (useLocalVisibility)
					setVisibility(View.GONE);
				else
					popupWindow.dismiss();
			} catch (IllegalArgumentException ex) {
				DebugLog.log(TAG, "MediaController already removed");
			}

			showing = false;
			if (hiddenListener != null)
				hiddenListener.onHidden();
		}
	}

	private OnShownListener shownListener;
	private OnHiddenListener hiddenListener;

	public void setOnShownListener(OnShownListener l) {
		shownListener = l;
	}

	public void setOnHiddenListener(OnHiddenListener l) {
		hiddenListener = l;
	}

	@SuppressLint("HandlerLeak")
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			long pos;

			switch (msg.what) {

			case FADE_OUT:
				hide();
				break;
			case SHOW_PROGRESS:
				pos = updateProgress();
				// The loop stops while dragging or hidden; show and onStopTrackingTouch start it
				// again.
				if (!dragging && showing) {
					msg = obtainMessage(SHOW_PROGRESS);
					// Aligns the next tick to the next whole second of playback: at 12345 ms it
					// fires 1000 - 345 = 655 ms later, when the clock reads 13000.
					sendMessageDelayed(msg, 1000 - (pos % 1000));
					updatePlayPauseImage();
				}
				break;
			case SWITCH_QUALITY:
				Toast.makeText(getContext(), "切换中...", Toast.LENGTH_SHORT).show();
				View view = (View) msg.obj;
				// The tag set by buildQualityButtons selects the URL; a tag matching none of the
				// three switches nothing but still relabels.
				if (view.getTag().toString().equals("流畅")) {
					switchSource(urlStandard);
				}
				if (view.getTag().toString().equals("高清")) {
					switchSource(urlHigh);
				}
				if (view.getTag().toString().equals("超清")) {
					switchSource(urlSuperClear);
				}
				vividTextView.setText(view.getTag().toString());
				break;
			}
		}
	};

	/**
	 * 视频播放中、进度条变化时更新底部的视频时间
	 *
	 * @return 当前视频播放的时间点
	 */
	final long updateProgress() {
		// Returns 0 without touching views when there is no player or during a drag, so the drag's
		// own display is not overwritten.
		if (mediaPlayer == null || dragging)
			return 0;

		int position = mediaPlayer.getCurrentPosition();
		// This local shadows the field; this.duration below is the cached copy.
		int duration = mediaPlayer.getDuration();

		if (progressBar != null) {
			if (duration > 0) {
				// Long arithmetic into the bar's 0..1000 range: 90000 ms of 3600000 gives 25. A
				// zero or negative duration leaves the bar unchanged.
				long pos = 1000L * position / duration;
				progressBar.setProgress((int) pos);
			}

			int percent = mediaPlayer.getBufferPercentage();
			// Buffer percent 0..100 times 10 lands in the same 0..1000 range.
			progressBar.setSecondaryProgress(percent * 10);
		}

		// Cached for the seek listener's position math.
		this.duration = duration;

		if (totalTimeView != null)
			totalTimeView.setText(formatTime(this.duration));

		if (currentTimeView != null)
			currentTimeView.setText(formatTime(position));

		return position;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			show(5000);
			toggleControls();
			break;
		}

		return true;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		show(5000);
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = true;
		int keyCode = event.getKeyCode();

		if (event.getRepeatCount() == 0
				&& (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
						|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
			togglePlayPause();
			show(5000);
			if (playPauseButton != null)
				playPauseButton.requestFocus();
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
			// A player must be set before a stop key arrives, since this is not null-checked.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				updatePlayPauseImage();
			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_MENU) {
			hide();
		} else {
			show(5000);
			handled = super.dispatchKeyEvent(event);
		}

		return handled;
	}

	/**
	 * Chooses the pause icon while playing and the play icon otherwise, in the landscape or
	 * portrait variant by the live configuration; returns quietly until views and a player exist.
	 */
	final void updatePlayPauseImage() {
		if (contentView == null || playPauseButton == null || mediaPlayer == null)
			return;

		if (mediaPlayer.isPlaying()) {
			if (isLandscapeOrientation())
				playPauseButton
						.setImageResource(R.drawable.video_horizontal_pause_btn);
			else
				playPauseButton
						.setImageResource(R.drawable.video_vertical_pause_btn);
		} else {
			if (isLandscapeOrientation())
				playPauseButton
						.setImageResource(R.drawable.video_horizontal_play_btn);
			else
				playPauseButton
						.setImageResource(R.drawable.video_vertical_play_btn);
		}
	}

	/**
	 * Lets outside code drive the bar: progress is a position in ms, not bar units, so 30000 of
	 * 120000 ms shows 250. dragging stays true until setDragging(false) or a seek-bar release.
	 */
	public void seekProgress(int progress) {
		dragging = true;
		if (mediaPlayer == null || progressBar == null)
			return;

		int duration = mediaPlayer.getDuration();

		if (duration > 0) {
			long pos = 1000L * progress / duration;
			progressBar.setProgress((int) pos);
		}

		if (currentTimeView != null) {
			currentTimeView.setText(formatTime(progress));
		}
	}

	public void setDragging(boolean dragging) {
		this.dragging = dragging;
	}

	/**
	 * Pauses if playing, else starts; onPlay is always reported on start, but onPlayPaused is
	 * skipped while autoPaused is set and notifyOnPause is false.
	 */
	public void togglePlayPause() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				if (autoPaused && !notifyOnPause) {
				} else {
					controllerListener.onPlayPaused();
				}
				mediaPlayer.pause();
			} else {
				mediaPlayer.start();
				controllerListener.onPlay();
				// A manual start ends the auto-paused state, so later pauses are reported.
				autoPaused = false;
			}

			updatePlayPauseImage();
		}
	}

	/**
	 * updatePauseEnabled runs after the buttons, so a player that cannot pause keeps the button
	 * disabled even when enabling.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		if (playPauseButton != null)
			playPauseButton.setEnabled(enabled);

		if (progressBar != null)
			progressBar.setEnabled(enabled);

		updatePauseEnabled();

		super.setEnabled(enabled);
	}

	private View.OnClickListener playPauseListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			togglePlayPause();
			show(5000);
		}
	};

	private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStartTrackingTouch(SeekBar bar) {
			dragging = true;
			show(3600000);
			messageHandler.removeMessages(SHOW_PROGRESS);
			if (instantSeeking)
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
			if (infoView != null) {
				infoView.setText("");
				infoView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onProgressChanged(SeekBar bar, int progress,
				boolean fromuser) {
			// Ignores changes made by code, such as updateProgress calling setProgress.
			if (!fromuser)
				return;

			// Maps bar units back to ms with the cached duration: 250 of 120000 ms gives 30000.
			long newPosition = (duration * progress) / 1000L;
			String s = formatTime(newPosition);
			if (instantSeeking && mediaPlayer != null)
				mediaPlayer.seekTo((int) newPosition);
			if (infoView != null)
				infoView.setText(s);
			if (currentTimeView != null)
				currentTimeView.setText(s);

			controllerListener.onSeeking(newPosition);
		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			// Without instant seeking this is the only seek, taken from the bar's final position.
			if (!instantSeeking && mediaPlayer != null){
				mediaPlayer
						.seekTo((int) ((duration * bar.getProgress()) / 1000L));
			}

			if (infoView != null) {
				infoView.setText("");
				infoView.setVisibility(View.GONE);
			}
			show(5000);
			// show(5000) just posted an immediate SHOW_PROGRESS; it is removed so the first
			// refresh comes one second later, after dragging is cleared.
			messageHandler.removeMessages(SHOW_PROGRESS);
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			dragging = false;
			messageHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
			controllerListener.onSeekComplete();
		}
	};

	/**
	 * Needed before the first opening, play toggles and seeks, which all call it without null
	 * checks.
	 */
	public void setIjkControllerListener(ControllerListener controllerListener) {
		this.controllerListener = controllerListener;
	}

	@Override
	public void setMediaPlayer(MediaController.MediaPlayerControl player) {
		mediaPlayer = player;
		updatePlayPauseImage();
	}

	/**
	 * Reads the live configuration each call, unlike isLandscape, which follows the last layout
	 * call.
	 */
	private boolean isLandscapeOrientation() {
		return getResources().getConfiguration().orientation == 2;
	}

	/**
	 * qualityViews is replaced with an empty list and refilled only when buildQualityButtons finds
	 * the panel empty.
	 */
	private void initExtraViews() {
		vividTextView = (TextView) findViewById(R.id.vividTv);
		definitionLayout = (LinearLayout) findViewById(R.id.llAllDefinition);
		definitionLayout.setOnClickListener(new QualityPanelHideListener(this));
		qualityViews = new ArrayList<>();
		updateVividVisibilityByOrientation();
		buildQualityButtons();

		vividTextView.setOnClickListener(new QualityButtonListener(this));
	}

	/**
	 * 1 and 2 are the portrait and landscape constants; any other value leaves visibility
	 * unchanged.
	 */
	private void updateVividVisibilityByOrientation() {
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == 1)
			vividTextView.setVisibility(GONE);
		if (orientation == 2)
			vividTextView.setVisibility(VISIBLE);
	}

	/**
	 * Adds labels only while the panel has no children, so qualities added after the first build
	 * get no label. Each label's tag is its quality string, which later picks the URL; text is set
	 * only for the three known tags, and all labels share one params object.
	 */
	private void buildQualityButtons() {
		if (definitionLayout.getChildCount() == 0) {
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params2.topMargin = dimenToPixels(R.dimen.px30);
			params2.leftMargin = dimenToPixels(R.dimen.px30);
			params2.rightMargin = dimenToPixels(R.dimen.px30);
			params2.bottomMargin = dimenToPixels(R.dimen.px30);

			for (int i = 0; i < qualities.size(); i++) {
				TextView v = new TextView(getContext());
				v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.px44));

				if (qualities.get(i).equals("超清")) {
					v.setText("超清");
				}
				if (qualities.get(i).equals("高清")) {
					v.setText("高清");
				}
				if (qualities.get(i).equals("流畅")) {
					v.setText("流畅");
				}
				v.setTag(qualities.get(i));

				v.setLayoutParams(params2);
				v.setOnClickListener(this);
				qualityViews.add(v);

				definitionLayout.addView(v);
			}
		}
	}

	/**
	 * Casts the float dimension down, truncating, unlike getDimensionPixelSize in initResources,
	 * which rounds.
	 */
	private int dimenToPixels(int dimens) {
		return (int) getResources().getDimension(dimens);
	}

	@Override
	public void onClick(View v) {
		vividTextView.setText(v.getTag().toString());
		updateQualityColors();
		Message message = Message.obtain();
		message.obj = v;
		message.what = SWITCH_QUALITY;
		messageHandler.sendMessageDelayed(message, 1000);
	}

	public void hideQualityPanel() {
		if (definitionLayout.getVisibility() == VISIBLE)
			definitionLayout.setVisibility(GONE);
	}

	/**
	 * Gives the label whose text matches the current quality the highlight colour and paints every
	 * other label white; labels without text never match.
	 */
	final void updateQualityColors() {
		for (int i = 0; i < qualityViews.size(); i++) {
			if (qualityViews.get(i).getText().toString()
					.equals(vividTextView.getText().toString())) {
				qualityViews.get(i).setTextColor(0xFFFB4747);
			} else {
				qualityViews.get(i).setTextColor(0xFFFFFFFF);
			}
		}
	}

	// 记录当前进度后切换到新的播放地址
	private void switchSource(String url) {
		// Captured before the switch so getCurrentPosition can report it; changingQuality stays
		// set until a caller clears it. Needs a player and a video view.
		savedPosition = mediaPlayer.getCurrentPosition();
		changingQuality = true;
		videoView.setVideoURI(Uri.parse(url));
		videoView.start();
	}

	/**
	 * Clears the activity reference held since construction.
	 */
	public void detachActivity() {
		activity = null;
	}

	private void toggleControls() {
		// Opening here uses the five-second timeout of show().
		if (isShowing())
			hide();
		else
			show();
	}

	/**
	 * setLandscapeLayout calls this, so in landscape the quality label appears only when
	 * vividSwitch is set.
	 */
	public void updateVividVisibility() {
		if (vividSwitch) {
			vividTextView.setVisibility(VISIBLE);
		} else {
			vividTextView.setVisibility(GONE);
		}
	}
}
