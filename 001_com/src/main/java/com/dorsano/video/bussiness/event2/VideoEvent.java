/*
 * Bus event carrying one VideoInfo in a public, mutable field.
 */
package com.dorsano.video.bussiness.event2;

import com.dorsano.video.beans.VideoInfo;

public class VideoEvent extends BusEvent {

	public VideoInfo video;

	public VideoEvent(final VideoInfo video) {
		super();
		this.video = video;
	}
}
