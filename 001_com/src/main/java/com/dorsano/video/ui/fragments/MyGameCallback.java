/*
 * Adds the user's own games as a group at the top of the home page and saves how many there are.
 */
package com.dorsano.video.ui.fragments;

import android.support.v4.app.Fragment;

import com.orhanobut.hawk.Hawk;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.beans.GameGroup;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;

class MyGameCallback extends ResponseCallback<ResponseResult<GameBean>> {

    final GameHomeFragment home;

    MyGameCallback(GameHomeFragment home, Fragment fragment) {
        super(fragment);
        this.home = home;
    }

    @Override
    public void onSuccess(ResponseResult<GameBean> responseResult, boolean fromCache) {
        // The count is kept on the fragment and also stored with Hawk under "hawk_mygame_count".
        home.myGameCount = responseResult.getRows().size();
        Hawk.put("hawk_mygame_count", Integer.valueOf(home.myGameCount));
        GameGroup gtmp = new GameGroup();
        gtmp.title = "我的游戏";
        gtmp.itemType = 0;
        // Unlike in showGroups, all the games go in as a single row rather than pairs, with item
        // type 0.
        gtmp.mKyxItems.add(responseResult.getRows());
        home.adapter.addTopGroup(gtmp);
    }

    /**
     * A failed request changes nothing, so the page simply shows no top group.
     */
    @Override
    public void onError(int errorCode) {

    }
}
