package github.chenupt.dragtoplayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for chenupt's DragTopLayout (not served by any registry): a container of two children,
 * the top view and the content view below it. Dragging the content down brings the top view in,
 * dragging it up pushes the top view out; on release it settles open or closed. It opens with the
 * top view shown. setTouchMode(true) lets it take vertical drags (the content's list is at its top),
 * false leaves every touch to the content.
 */
public class DragTopLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    private View mTopView;
    private View mContentView;
    private int mTopViewHeight;
    private int mContentTop;
    private boolean mOpened = true;
    private boolean mTouchMode = true;
    private float mDownY;
    private float mDragDy;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setTouchMode(boolean touchMode) {
        mTouchMode = touchMode;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() < 2) {
            throw new IllegalStateException("DragTopLayout needs two children: the top view and the content view");
        }
        mTopView = getChildAt(0);
        mContentView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mTopViewHeight = mTopView.getMeasuredHeight();
        if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            mContentTop = mOpened ? mTopViewHeight : 0;
        }
        // the content fills what the top view leaves
        mContentView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - mContentTop), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        mTopView.layout(0, mContentTop - mTopViewHeight, width, mContentTop);
        mContentView.layout(0, mContentTop, width, mContentTop + mContentView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        mDragDy = ev.getY() - mDownY;
        if (!mTouchMode) {
            mDragHelper.cancel();
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchMode) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // down while the top view can still come in, up while it can still go out
            return child == mContentView && mTouchMode
                    && (mDragDy > 0 ? mContentTop < mTopViewHeight : mContentTop > 0);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return mTopViewHeight;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return Math.max(0, Math.min(top, mTopViewHeight));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentTop = top;
            requestLayout();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean open = yvel > 0 || (yvel == 0 && mContentTop > mTopViewHeight / 2);
            mDragHelper.settleCapturedViewAt(0, open ? mTopViewHeight : 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                mOpened = mContentTop >= mTopViewHeight;
            }
        }
    }
}
