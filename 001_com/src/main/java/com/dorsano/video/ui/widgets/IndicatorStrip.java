/*
 * A horizontal row of tab titles that paints a strip along its bottom edge in a translucent form
 * of the theme's foreground color. setPosition stores the selected child index and the scroll
 * fraction toward the next child, then asks for a redraw. onDraw blends the selected child's edges
 * with the next child's edges by that fraction, then draws the rectangle across the full width.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class IndicatorStrip extends LinearLayout {
	private final Paint paint;
	private final int indicatorHeight;
	private int selectedPosition;
	private float positionOffset;
	private final int color;

	IndicatorStrip(Context context) {
		this(context, null);
	}

	IndicatorStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// LinearLayout skips onDraw by default, so drawing must be enabled for the strip to
		// appear.
		setWillNotDraw(false);
		final float density = getResources().getDisplayMetrics().density;
		TypedValue outValue = new TypedValue();
	
		context.getTheme().resolveAttribute(
				android.R.attr.colorForeground, outValue, true);
		// An alpha of 38 out of 255 gives about 15% opacity, and the theme color's RGB is kept.
		color = withAlpha(outValue.data, (byte) 38);
		// The height is scaled by screen density, but the 0.0F factor makes the result 0 pixels at
		// any density.
		indicatorHeight = (int) (0.0F * density);
		paint = new Paint();
		paint.setColor(color);

	}

	private static int withAlpha(int color, byte alpha) {
		return Color.argb(alpha, Color.red(color), Color.green(color),
				Color.blue(color));
	}

	void setPosition(int position, float positionOffset) {
		this.selectedPosition = position;
		this.positionOffset = positionOffset;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int height = getHeight();
		int count = getChildCount();
		if (count > 0) {
			View selectedTitle = getChildAt(this.selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();
			if ((this.positionOffset > 0.0F)
					&& (this.selectedPosition < getChildCount() - 1)) {
				View nextTitle = getChildAt(this.selectedPosition + 1);
				// Linear blend of the two edges, for example offset 0.25, current left 0 and next
				// left 100 gives 25. The last child has no next child, so the blend is skipped
				// there.
				left = (int) (this.positionOffset * nextTitle.getLeft() + (1.0F - this.positionOffset)
						* left);
				right = (int) (this.positionOffset * nextTitle.getRight() + (1.0F - this.positionOffset)
						* right);
			}
		}

		canvas.drawRect(0.0F, height - indicatorHeight, getWidth(), height, paint);
	}
}
