/*
 * Handles the game list request for GameIndexFragment. A success starts a new thread running
 * ParseRunnable, which sorts and indexes the games before the views change on the main thread.
 * Errors and completion are passed to the fragment's shared handlers.
 */
package com.dorsano.video.ui.fragments;

import android.support.v4.app.Fragment;

import com.dorsano.video.beans.GameBean;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;

class GameSearchCallback extends ResponseCallback<ResponseResult<GameBean>> {

    final GameIndexFragment owner;

    GameSearchCallback(GameIndexFragment owner, Fragment fragment) {
        super(fragment);
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseResult<GameBean> result, boolean fromCache) {
        new Thread(new ParseRunnable(this, result)).start();
    }

    @Override
    public void onError(int errorCode) {
        owner.handleLoadError(errorCode);
    }

    @Override
    public void onFinish() {
        owner.hideLoading();
    }
}
