package com.youku.player.plugin;

/**
 * Stand-in for the Youku player SDK's PluginSimplePlayer (not served by any registry): only its
 * completion listener, which the player host calls when a video plays to its end.
 */
public class PluginSimplePlayer {

    public interface onCompleteListener {
        void onComplete();
    }
}
