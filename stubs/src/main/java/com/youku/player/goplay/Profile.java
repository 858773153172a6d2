package com.youku.player.goplay;

/**
 * Stand-in for the Youku player SDK's Profile (not served by any registry): keeps the video quality
 * the next play starts with.
 */
public class Profile {

    public static int videoQuality;

    public static void setVideoQuality(int quality) {
        videoQuality = quality;
    }
}
