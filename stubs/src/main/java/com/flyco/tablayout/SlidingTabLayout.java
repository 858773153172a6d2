/*
 * Keeps a strip of tabs in step with a ViewPager: setViewPager registers this view as the pager's
 * page listener, and a() builds one TextView per page title. Scroll callbacks update mCurrentTab
 * and mCurrentPositionOffset, so onDraw slides the indicator from a tab towards the next one.
 * Unlike FlycoTabLayout, whose setViewPager throws when the adapter is null, a null adapter here
 * just gives no tabs.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.a.a;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Stand-in for the fork of FlycoTabLayout's SlidingTabLayout the app uses (not served by any
 * registry): a scrolling strip of tabs built from the ViewPager adapter's page titles, with an
 * indicator under the current tab. The current tab follows the pager, a tap selects the page (or
 * reports a reselect), and the fork's page-selected listener hears every page the pager selects.
 * setTabLayoutMethod picks how the tabs share the strip: 1 (default) each tab as wide as its title,
 * 2 the strip's width shared equally. a() rebuilds the tabs from the adapter (notifyDataSetChanged).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private ViewPager mViewPager;
    private int mCurrentTab;
    private float mCurrentPositionOffset;
    private int mTabLayoutMethod = 1;
    private OnTabSelectListener mListener;
    private a mPageSelectedListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This stub ignores the XML attributes: indicator height, tab padding and colours are
        // fixed, where FlycoTabLayout reads them from its tl_ attributes.
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (2 * density + 0.5f);
        mTabPadding = (int) (20 * density + 0.5f);
        mIndicatorPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        a();
    }

    /**
     * Rebuilds the tabs from the adapter's page titles and selects the pager's current page.
     */
    public void a() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(title == null ? "" : title);
        }
        mCurrentTab = mViewPager.getCurrentItem();
        mCurrentPositionOffset = 0;
        updateTabSelection(mCurrentTab);
    }

    private void addTab(CharSequence title) {
        TextView tabView = new TextView(getContext());
        tabView.setText(title);
        tabView.setGravity(Gravity.CENTER);
        tabView.setSingleLine(true);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabView.setPadding(mTabPadding, 0, mTabPadding, 0);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mTabsContainer.indexOfChild(v);
                if (position == -1) {
                    return;
                }
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        LinearLayout.LayoutParams lp = mTabLayoutMethod == 2
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mTabsContainer.addView(tabView, lp);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        mViewPager.setCurrentItem(currentTab);
        updateTabSelection(currentTab);
    }

    public void setTabLayoutMethod(int method) {
        mTabLayoutMethod = method;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setOnPageSelectedListener(a listener) {
        mPageSelectedListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
        if (mPageSelectedListener != null) {
            mPageSelectedListener.a(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tabView = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tabView.setSelected(selected);
            tabView.setTextColor(selected ? Color.WHITE : 0xAAFFFFFF);
        }
        scrollToTab(position);
        invalidate();
    }

    private void scrollToTab(int position) {
        View tabView = mTabsContainer.getChildAt(position);
        if (tabView != null) {
            smoothScrollTo(tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (next != null && mCurrentPositionOffset > 0) {
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(getPaddingLeft() + left, bottom - mIndicatorHeight, getPaddingLeft() + right, bottom, mIndicatorPaint);
    }
}
