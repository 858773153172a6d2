/*
 * Bus event built with a url string, kept in a private field.
 */
package com.dorsano.video.bussiness.event2;

public class UrlEvent extends BusEvent{
	
	private String url;
	
	public UrlEvent(String url){
		super();
		this.url=url;
	}

}
