package com.umeng.update;

/**
 * Stand-in for Umeng Update's UpdateResponse (not served by any registry): whether there is an
 * update, and its version.
 */
public class UpdateResponse {

    public boolean hasUpdate;
    public String version;
}
