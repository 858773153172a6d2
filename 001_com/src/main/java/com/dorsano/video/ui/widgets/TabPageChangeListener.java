/*
 * Keeps an HsTabPagerIndicator in step with its ViewPager and forwards each event to the
 * indicator's optional outer listener. While the pager scrolls, it records the page and fraction
 * on the indicator, moves the container's strip and scrolls the tab row by that fraction of the
 * current tab's width. When a page is selected, it marks the tab, and if the pager is idle it
 * snaps the strip and scroll to that page.
 */
package com.dorsano.video.ui.widgets;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final HsTabPagerIndicator indicator;
	private int scrollState;

	TabPageChangeListener(HsTabPagerIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		int tabCount = indicator.container.getChildCount();

		// Positions outside the current tab range are dropped before any indicator state changes.
		if ((tabCount == 0) || (position < 0) || (position >= tabCount)) {
			return;
		}
		indicator.selectedPosition = position;
		indicator.positionOffset = positionOffset;

		indicator.container.setPosition(position, positionOffset);

		// positionOffset:[0, 1)
		if (position < tabCount) {
			indicator.invalidate();
			View selectedChild = indicator.container.getChildAt(position);
			// For example, an offset of 0.5 on a tab 200 pixels wide adds 100 pixels of scroll.
			int extraOffset = (selectedChild != null) ? (int) (positionOffset * selectedChild.getWidth())
					: 0;
			indicator.scrollToTab(position, extraOffset);

			if (indicator.pageChangeListener != null) {
				indicator.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Remembered so that onPageSelected can tell an idle selection from one made during a drag
		// or settle.
		scrollState = state;

		if (indicator.pageChangeListener != null) {
			indicator.pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageSelected(int position) {
		indicator.selectTab(position);

		// Only while idle are the strip and scroll snapped here. During a drag or settle,
		// onPageScrolled keeps moving them.
		if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
			indicator.container.setPosition(position, 0);
			indicator.scrollToTab(position, 0);
		}

		if (indicator.pageChangeListener != null) {
			indicator.pageChangeListener.onPageSelected(position);
		}
	}
}
