/*
 * Routes TopicFragment's video page replies: pages go to onPageLoaded, failures to handleLoadError
 * and empty replies to showEmptyState.
 */
package com.dorsano.video.ui.fragments;

import android.support.v4.app.Fragment;

import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.imagecache.PlayPrefs;

class TopicCallback extends ResponseCallback<PageItem<VideoInfo>> {

    final TopicFragment owner;

    TopicCallback(TopicFragment topicFragment, Fragment fragment) {
        super(fragment);
        this.owner = topicFragment;
    }

    @Override
    public void onSuccess(PageItem<VideoInfo> bean, boolean fromCache) {
        // Only network replies, not cached ones, raise the stored video page count.
        owner.onPageLoaded(bean, fromCache);
        if (!fromCache) {
            PlayPrefs.getInstance().incrementVideoPageCount();
        }
    }

    @Override
    public void onFailure(int error) {
        owner.handleLoadError(error);
    }

    @Override
    public void onEmpty() {
        super.onEmpty();
        owner.showEmptyState();
    }
}
