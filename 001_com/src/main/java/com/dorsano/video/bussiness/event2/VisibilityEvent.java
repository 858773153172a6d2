/*
 * Bus event carrying a public visible flag set at construction.
 */
package com.dorsano.video.bussiness.event2;

public class VisibilityEvent extends BusEvent {

	public boolean visible;
	
	public VisibilityEvent(final boolean visible) {
		super();
		this.visible = visible;
	}

}
