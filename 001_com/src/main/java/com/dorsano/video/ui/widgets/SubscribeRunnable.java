/*
 * Runs a subscribe or unsubscribe call, chosen by action code: 1 subscribes, 2 unsubscribes, and
 * any other code does nothing. The target id and type are read from the view at run time.
 */
package com.dorsano.video.ui.widgets;

import com.dorsano.video.bussiness.subscribe.SubscribeApi;

class SubscribeRunnable implements Runnable {
	private int action;

	final SubscribeView view;

	public SubscribeRunnable(SubscribeView view, int action) {
		this.view = view;
		this.action = action;
	}
	
	@Override
	public void run() {
		if (action == 1) {
			SubscribeApi.getInstance().subscribe(view.targetId, view.targetType);
		} else if (action == 2) {
			SubscribeApi.getInstance().unsubscribe(view.targetId, view.targetType);
		}
	}

}
