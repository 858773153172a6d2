/*
 * Sends each playback failure to both EventLogger and EventReporter with one shared label made of
 * appId and title joined by a colon.
 */
package com.dorsano.video.bussiness.analytics.reporting;

import android.content.Context;

import com.dorsano.video.util.EventCategory;
import com.dorsano.video.util.EventLogger;
import com.dorsano.video.util.EventReporter;
import com.dorsano.video.util.EventType;

/**
 * A failed playback, logged and reported with the video's id and title.
 */
public class PlayErrorReporter {

    public static void buildVideoEvent(Context context, String appId, String title) {
        // For example, appId "42" and title "Intro" give "42:Intro"; a null title becomes
        // "42:null" through string concatenation.
        String video = appId + ":" + title;
        EventLogger.logEvent(EventCategory.Play, "video_play_error", video);
        EventReporter.report(context, EventType.Play, "VIDEO_PLAY_ERROR", video);
    }
}
