package com.dorsano.video.util;

/**
 * Used only by RequestUrlBuilder.decode, which nothing calls. It decodes nothing.
 */
public class Base642 {

    public static byte[] decodeString(String str) {
        return new byte[0];
    }
}
