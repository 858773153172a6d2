/*
 * Handles the home page's group request. On success it fills the groups, hides the state view and
 * only then asks for the user's own games. Errors go to the fragment's error handling, and the
 * loading indicator is hidden when the request finishes.
 */
package com.dorsano.video.ui.fragments;

import android.support.v4.app.Fragment;

import com.dorsano.video.beans.GameListBean;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;

class GameListCallback extends ResponseCallback<ResponseResult<GameListBean>> {

    final GameHomeFragment home;

    GameListCallback(GameHomeFragment home, Fragment fragment) {
        super(fragment);
        this.home = home;
    }

    @Override
    public void onSuccess(ResponseResult<GameListBean> response, boolean fromCache) {
        home.showGroups(response.getRows());
        home.hideState();
        home.requestMyGames();
    }

    @Override
    public void onError(int errorCode) {
        home.handleLoadError(errorCode);
    }

    @Override
    public void onFinish() {
        home.hideLoading();
    }
}
