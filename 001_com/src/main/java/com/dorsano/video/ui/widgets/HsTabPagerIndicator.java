/*
 * Draws a horizontally scrollable row of text tabs with an underline that can slide between tabs
 * as a pager moves. The constructor reads styled attributes and, when a title string is given,
 * builds the tabs through setTitles. highlightTab recolors tab text, and onDraw places the
 * underline from selectedPosition and positionOffset. Tabs are TextViews wrapped in LinearLayouts
 * inside the IndicatorStrip container, and several methods cast children on that assumption.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.DisplayInfo;

public class HsTabPagerIndicator extends HorizontalScrollView {

    private static final int TAB_COUNT = 3;
    private int indicatorColor = 0xFFF35702;
    private int selectedColor;
    private int normalColor = 0;
    private int textSize;

    private Context context;
    private int indicatorHeight;
    private int indicatorWidth = 0;
    private Paint paint;
    private String[] titles;
    private int scrollOffset;

    /**
     * onDraw reads these two: the index of the tab the underline starts from, and the fraction of
     * the way toward the next tab, expected from 0 to 1.
     */
    int selectedPosition = 0;
    float positionOffset = 0;
    ViewPager viewPager;
    IndicatorStrip container;
    ViewPager.OnPageChangeListener pageChangeListener;
    private int contentWidth = 0;
    private int horizontalPadding;
    private int tabCount;

    public HsTabPagerIndicator( Context context ){
        this(context, null);
        this.context = context;

    }
    public HsTabPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HsTabPagerIndicator);
        container = new IndicatorStrip(context);
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        horizontalPadding = a.getDimensionPixelSize(R.styleable.HsTabPagerIndicator_hsHorizontalPadding, this.context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
        // This is the width the tabs share: the screen width less the padding on both sides, e.g.
        // 1080 - 2 * 48 = 984 px.
        contentWidth = DisplayInfo.getScreenWidth(getContext()) - horizontalPadding * 2;
        indicatorHeight = a.getDimensionPixelSize(R.styleable.HsTabPagerIndicator_hsIndicatorHeight, 6);

        // A positive count fixes how many tabs share contentWidth; zero or less lets setTitles
        // derive the divisor from the number of titles.
        tabCount = a.getInt(R.styleable.HsTabPagerIndicator_hsTabCount, TAB_COUNT);

        normalColor = a.getColor(R.styleable.HsTabPagerIndicator_hsNormalColor,  context.getResources().getColor(R.color.gray_deep0));
        selectedColor = a.getColor(R.styleable.HsTabPagerIndicator_hsSelectedColor,  context.getResources().getColor(R.color.txt_yellow));
        textSize = a.getDimensionPixelSize(R.styleable.HsTabPagerIndicator_hsTextSize, 44);
        indicatorWidth = a.getInt(R.styleable.HsTabPagerIndicator_hsIndicatorWidth, context.getResources().getDimensionPixelSize(R.dimen.tab_indicator_padding));

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Titles come as one string split on '|', so "Hot|New|Top" gives three tabs; an empty or
        // missing value leaves the indicator with no tabs.
        String titles = a.getString(R.styleable.HsTabPagerIndicator_hsTitles);

        a.recycle();

        if (!TextUtils.isEmpty(titles)) {
            setTitles(titles.split("\\|"));
        }
    }

    public void setTitles(String[] titles) {
        // Old tabs are removed first, so a second call replaces the tabs rather than appending to
        // them.
        container.removeAllViews();

        this.titles = titles;
        for (int i = 0; i < titles.length; i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The divisor is tabCount when positive; otherwise it is the title count, or four when
            // there are more than three titles. For example, six titles with tabCount 0 give 984 /
            // 4 = 246 px each, making the strip wider than the content so it scrolls. With no
            // titles the loop never runs, so the zero divisor is never reached.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(contentWidth / (tabCount > 0 ? tabCount : (titles.length > TAB_COUNT ? (TAB_COUNT + 1) : titles.length)),
                    LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(params);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);

            TextView v = new TextView(getContext());
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(params.width,
                    LayoutParams.MATCH_PARENT);
            v.setLayoutParams(params1);
            v.setText(titles[i]);
            v.setGravity(Gravity.CENTER);

            // A normalColor of 0 (fully transparent) is treated as unset and replaced by the
            // nn_text color resource.
            v.setTextColor(normalColor == 0 ? context.getResources().getColor(R.color.nn_text) : normalColor);
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            linearLayout.addView(v);

            linearLayout.setOnClickListener(new TabClickListener(this));
            container.addView(linearLayout, i);
        }

        // The first tab starts highlighted after every rebuild.
        if(container.getChildCount() > 0 && ((LinearLayout) container.getChildAt(0)).getChildAt(0) instanceof TextView){
            highlightTab((TextView) ((LinearLayout) container.getChildAt(0)).getChildAt(0), 0);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        if(pager != null){
            pager.setOnPageChangeListener(new TabPageChangeListener(this));
        }
    }

    void scrollToTab(int tabPosition, int positionOffset) {
        int tabCount = container.getChildCount();
        if (tabCount == 0 || tabPosition < 0 || tabPosition >= tabCount) {
            return;
        }
        View selectedChild = container.getChildAt(tabPosition);
        if (selectedChild != null) {
            int newScrollX = selectedChild.getLeft() + positionOffset;
            // Only the first tab with no offset scrolls exactly to its left edge. Every other case
            // is pulled back by scrollOffset, e.g. tab left 492 plus offset 30 gives 522 -
            // scrollOffset.
            if (tabPosition > 0 || positionOffset > 0) {
                newScrollX -= scrollOffset;
            }
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Every tab's text is reset to the normal color before the given TextView gets selectedColor,
     * so only that tab ends up highlighted.
     */
    private void highlightTab(TextView textView, int position) {
        for (int index = 0; index < container.getChildCount(); index++) {
            if(container.getChildAt(index) instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) container.getChildAt(index);
                if(linearLayout.getChildAt(0) instanceof  TextView) {
                    resetTabColor((TextView) linearLayout.getChildAt(0), index);
                }
            }
        }

        textView.setTextColor(selectedColor);
    }

    private void resetTabColor(TextView textView, int position) {
        textView.setTextColor(normalColor == 0 ? context.getResources().getColor(R.color.nn_text) : normalColor);
    }

    /**
     * Only text colors change here; the underline still follows selectedPosition in onDraw.
     */
    public void selectTab(int tabPosition){
        if(tabPosition <= container.getChildCount() -1 && ((LinearLayout) container.getChildAt(tabPosition)).getChildAt(0) instanceof TextView) {
            highlightTab((TextView) ((LinearLayout) container.getChildAt(tabPosition)).getChildAt(0), 0);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or before titles exist, which also keeps the
        // lookups below off an empty strip.
        if (isInEditMode() || titles == null || titles.length == 0) {
            return;
        }

        int height = getHeight();

        paint.setColor(indicatorColor);

        // default: line below current tab
        View currentTab = container.getChildAt(selectedPosition);
        // selectedPosition must index an existing tab, since currentTab is used without a null
        // check.
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        int width = currentTab.getWidth();

        // if there is an offset, start interpolating left and right coordinates between current and next tab
        if (positionOffset > 0f && selectedPosition < (titles.length - 1)) {

            View nextTab = container.getChildAt(selectedPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();

            // This interpolates linearly toward the next tab: with the current tab at 0..328, the
            // next at 328..656 and positionOffset 0.5, the underline spans 164..492.
            lineLeft = (positionOffset * nextTabLeft + (1f - positionOffset) * lineLeft);
            lineRight = (positionOffset * nextTabRight + (1f - positionOffset) * lineRight);
        }

        // A negative width is clamped to 0, which collapses both insets to the tab's center.
        if(indicatorWidth < 0){
            indicatorWidth = 0;
        }
        // Each side is inset by half of (tab width - indicatorWidth), centering a line
        // indicatorWidth wide. For example, width 328 and indicatorWidth 60 inset each side by 134
        // px, giving 134..194 at offset 0. The line fills the bottom indicatorHeight pixels of the
        // view.
        canvas.drawRect(lineLeft + (width - indicatorWidth) / 2, height - indicatorHeight, lineRight - (width - indicatorWidth)/2, height, paint);
    }
}
