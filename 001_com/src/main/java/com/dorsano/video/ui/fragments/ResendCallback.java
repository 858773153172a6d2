/*
 * Receives the result of a verification code resend and ignores both success and error, so the
 * countdown started beforehand keeps running either way.
 */
package com.dorsano.video.ui.fragments;

import android.support.v4.app.Fragment;

import com.dorsano.video.beans.KyxUserDetail;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;

class ResendCallback extends ResponseCallback<KyxUserDetail> {

    final AccountVerifyFragment owner;

    ResendCallback(AccountVerifyFragment owner, Fragment fragment) {
        super(fragment);
        this.owner = owner;
    }

    @Override
    public void onSuccess(KyxUserDetail userDetail, boolean fromCache) {

    }

    @Override
    public void onError(int errorCode) {

    }
}
