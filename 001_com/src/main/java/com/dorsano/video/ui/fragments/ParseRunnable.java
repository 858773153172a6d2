/*
 * Runs on a worker thread started by GameSearchCallback. It sorts and indexes the response rows
 * through applyGames, then posts ApplyRunnable to the main thread to update the views.
 */
package com.dorsano.video.ui.fragments;

import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.bussiness.network.ResponseResult;

class ParseRunnable implements Runnable {
    final GameSearchCallback callback;
    final ResponseResult result;

    ParseRunnable(GameSearchCallback callback, ResponseResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.owner.applyGames(result.getRows());
        VideoApplication.runOnMainThread(new ApplyRunnable(this));
    }
}
