/*
 * Finds the clicked tab's index among the indicator container's children and moves the pager to
 * it. Unmatched views or a missing pager change nothing.
 */
package com.dorsano.video.ui.widgets;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final HsTabPagerIndicator indicator;
	TabClickListener(HsTabPagerIndicator indicator) {
		this.indicator = indicator;
	}
	@Override
	public void onClick(View view) {
		for (int i = 0; i < indicator.container.getChildCount(); i++) {
			if (view == indicator.container.getChildAt(i)) {
				if (indicator.viewPager != null) {
					indicator.viewPager.setCurrentItem(i);
				}
				return;
			}
		}
	}
}
