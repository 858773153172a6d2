/*
 * Bus event built with a text string, kept in a private field.
 */
package com.dorsano.video.bussiness.event2;

public class TextEvent extends BusEvent{
	private String text ;
	
	public TextEvent(final String text){
		super();
		this.text = text;
	}
	
	
}
