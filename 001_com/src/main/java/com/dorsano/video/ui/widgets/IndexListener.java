/*
 * Callback interface for reporting that a selected index changed to a new value.
 */
package com.dorsano.video.ui.widgets;

public interface IndexListener {
	public void onIndexChanged(int newIndex);
}
