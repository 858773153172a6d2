/*
 * Handles video page replies for VideoRelatedFragment, passing each page to its list. For tag
 * pages (type -2) it also writes the subscription id and type into the fragment and sets its
 * subscribe, login and line views.
 */
package com.dorsano.video.ui.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.imagecache.PlayPrefs;
import com.dorsano.video.bussiness.subscribe.SubscribeStore;

class VideoRelatedCallback extends ResponseCallback<PageItem<VideoInfo>> {

    final VideoRelatedFragment owner;

    VideoRelatedCallback(VideoRelatedFragment referent, Fragment fragment) {
        super(fragment);
        this.owner = referent;
    }

    @Override
    public void onSuccess(PageItem<VideoInfo> bean, boolean fromCache) {
        owner.onPageLoaded(bean, fromCache);
        if (!fromCache) {
            PlayPrefs.getInstance().incrementVideoPageCount();
        }

        // When not subscribed and SubscribeStore is full, the subscribe layout shows and the
        // method returns before subscribeView is bound; otherwise subscribeView gets the id, the
        // type and the title.
        if (owner.type == -2) {
            owner.infoLayout.setVisibility(View.VISIBLE);
            owner.subId = bean.getSubid();
            owner.subType = bean.getSubtype();
            if (SubscribeStore.getInstance().isSubscribed(owner.subId, owner.subType)) {
                owner.lineView.setVisibility(View.VISIBLE);
            } else {
                owner.lineView.setVisibility(View.GONE);
                if (SubscribeStore.getInstance().isFull()) {
                    owner.subscribeLayout.setVisibility(View.VISIBLE);
                    owner.loginLayout.setVisibility(View.GONE);
                    return;
                } else {
                    owner.subscribeLayout.setVisibility(View.GONE);
                    owner.loginLayout.setVisibility(View.VISIBLE);
                }
            }

            if (owner.subscribeView != null) {
                owner.subscribeView.bind(bean.getSubid(), bean.getSubtype(), owner.title);
            }
        }
    }

    @Override
    public void onFailure(int error) {
        owner.handleLoadError(error);
    }

}
