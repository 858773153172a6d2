/*
 * Pull-to-refresh header that reacts to the UI callbacks of a PtrFrameLayout. The reset and
 * prepare callbacks show the pull view and hide the others. While the user drags, the pull view
 * scales with the pull distance up to full size at the refresh offset. Refresh begin sets a flag
 * and starts a main-thread loop: the refreshing view pops in, then after a delay the success view
 * pops in, and the cycle repeats. Refresh complete clears the flag, and every pending step checks
 * it before acting. setUp must be called to give the frame this header's tension indicator.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.util.ViewUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.indicator.PtrTensionIndicator;

/**
 * 下拉刷新头部视图,配合{@link PtrFrameLayout} ,处理对应事件
 */
public class RefreshHeaderView extends FrameLayout implements PtrUIHandler {

    /**
     * View.inflate with this as root attaches the layout and returns this view.
     */
    private View rootView;
    View pullView;
    View refreshView;
    View successView;
    private TextView statusText;

    /**
     * Every scheduled step checks this flag first, so clearing it stops the animation loop at its
     * next step.
     */
    private boolean refreshing;
    
    /**
     * Created here, but the frame only uses it after setUp is called.
     */
    private PtrTensionIndicator ptrIndicator;

    /**
     * Both values are in milliseconds: the length of each pop-in animation and the gap between
     * steps of the loop.
     */
    private final int animationDuration = 500;
    private final int hideDelay = 340;

    public RefreshHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        rootView = View.inflate(context, R.layout.header_view, this);
        pullView = ViewUtils.findViewOf(this, R.id.pull_to_refresh);
        refreshView = ViewUtils.findViewOf(this, R.id.refreshing);
        successView = ViewUtils.findViewOf(this, R.id.pull_success);
        statusText = ViewUtils.findViewOf(this, R.id.status_text);
        
    	ptrIndicator = new PtrTensionIndicator();
    }

    /**
     * 初始化操作.比如默认状态刷新等.
     * 
     * @param frame
     *            {@link PtrFrameLayout}
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        statusText.setText(resolveString(frame.getContext(), R.string.pull_to_refresh));
        resetViews();
    }

    /**
     * 返回该View
     * 
     * @return 布局文件的根视图,即自身.
     */
    @Override
    public View getRootView() {
        return this.rootView;
    }

    /**
     * 下拉刷新准备时,修改显示文字.动画等操作
     * 
     * @param frame
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        statusText.setText(resolveString(frame.getContext(), R.string.pull_to_refresh));
        resetViews();
    }

    private String resolveString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * 刷新时,修改显示文字和动画等操作
     * 
     * @param frame
     */
    @Override
    public void onUIRefreshBegin(final PtrFrameLayout frame) {
        statusText.setText(resolveString(frame.getContext(), R.string.pull_refreshing));
        startRefresh();
    }

    /**
     * 刷新完成,修改显示文字和动画等操作
     * 
     * @param frame
     * 
     */
    @Override
    public void onUIRefreshComplete(final PtrFrameLayout frame) {
        statusText.setText(resolveString(frame.getContext(), R.string.pull_refresh_success));
        stopRefresh();
    }

    /**
     * 下拉过程中，视图的偏移
     * 
     * @param frame
     *            {@link PtrFrameLayout}
     * @param isUnderTouch
     *            当前是否是正常的与UI触摸,所触发的状态
     * @param status
     *            当前状态
     * @param ptrIndicator
     *            所在位置的指示器
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
            PtrIndicator ptrIndicator) {
        // The indicator passed in is the frame's indicator, not necessarily the field of the same
        // name.
        float scale = calcScale(frame.getOffsetToRefresh(), ptrIndicator.getCurrentPosY());

        // The scale only changes while touched, so after release the pull view keeps its last
        // scale until resetViews or the loop changes it.
        if (isUnderTouch) {
            pullView.setScaleX(scale);
            pullView.setScaleY(scale);
        }
    }

    /**
     * For example, a refresh offset of 120 and a current offset of 60 give 0.5, and any offset of
     * 120 or more gives 1.0. When both are 0 the first branch returns 1.0, so there is no division
     * by zero.
     */
    private float calcScale(float refreshOffset, float currentOffset){
        if(currentOffset >= refreshOffset)
            return 1.0f;
        return currentOffset / refreshOffset;
    }

    public void setUp(PtrFrameLayout frame) {
        frame.setPtrIndicator(ptrIndicator);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void startRefresh() {
        refreshing = true;
        // A delay of 0 shows the refreshing view on the next main-thread turn.
        postDelayedReset(0);
    }

    private void postDelayedReset(int delay) {
    	if (isRefreshing()) {
	        VideoApplication.postToMainThreadDelayed(new Runnable() {
	            public void run() {
	            	// Refresh may have ended during the delay, so the flag is checked again before
	            	// touching the views.
	            	if (!isRefreshing()) return;
	            	ViewUtils.show(refreshView);
	            	animateView(refreshView);
	            	VideoApplication.postToMainThreadDelayed(new Runnable() {
	                    @Override
	                    public void run() {
	                    	if (!isRefreshing()) return;
	                    	ViewUtils.show(successView);
	                    	animateView(successView);
	                    }
	                }, hideDelay);
	            }
	        }, delay);
    	}
    }

    private void animateView(View target) {
    	if (isRefreshing()) {
	    	final int id = target.getId();
	    	target.startAnimation(createScaleAnimation(new Animation.AnimationListener() {
	    		public void onAnimationStart(Animation animation) {
	    			// Hiding the success view and scheduling the next cycle at the start of its
	    			// animation keeps the loop going, one cycle every two hideDelay gaps.
	    			if (id == R.id.pull_success) {
	    				ViewUtils.hide(successView);
	    				postDelayedReset(hideDelay);
	    			}
	    		}
	    		public void onAnimationRepeat(Animation animation) {
	    		}
	    		public void onAnimationEnd(Animation animation) {
	    			// The id is captured when the animation starts, so the end handler can tell
	    			// which view finished. The refreshing view's end hides both it and the pull
	    			// view.
	    			if (id == R.id.refreshing) {
	    				ViewUtils.hide(refreshView);
	    				ViewUtils.hide(pullView);
	    			} else if (id == R.id.pull_success) {
	    				ViewUtils.show(pullView);
	    			}
	    		}
	    	}));
    	}
    }

    /**
     * Only the flag is cleared. Views and running animations stay as they are until onUIReset or
     * onUIRefreshPrepare calls resetViews.
     */
    public void stopRefresh() {
        refreshing = false;
    }

    public void resetViews() {
    	// stop all the animation
    	pullView.clearAnimation();
    	refreshView.clearAnimation();
    	successView.clearAnimation();
    	
        ViewUtils.show(pullView);
        ViewUtils.hide(refreshView);
        ViewUtils.hide(successView);
    }

	private Animation createScaleAnimation(Animation.AnimationListener listener) {
    	// Grows from 20% to full size in both axes, pivoting on the view's center (type 1 is
    	// relative to self, 0.5 is the middle).
    	ScaleAnimation animationScale = new ScaleAnimation(0.2F, 1.0F, 0.2F, 1.0F, 1, 0.5F, 1, 0.5F);
    	animationScale.setDuration(animationDuration);
    	animationScale.setAnimationListener(listener);
		return animationScale;
	}
}
