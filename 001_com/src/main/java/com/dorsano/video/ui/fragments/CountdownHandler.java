/*
 * Updates the resend control and loading dialog of an AccountVerifyFragment from messages told
 * apart by msg.what. Message 1 restores the resend control, message 2 closes a still-showing
 * loading dialog when there is no connectivity, and message 3 shows a countdown value. The
 * fragment is held through a WeakReference and each branch checks it for null, so messages that
 * arrive after it is gone change nothing.
 */
package com.dorsano.video.ui.fragments;

import android.os.Handler;
import android.os.Message;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.util.DeviceInfo;
import com.dorsano.video.util.ToastUtils;

import java.lang.ref.WeakReference;

class CountdownHandler extends Handler {
    WeakReference<AccountVerifyFragment> ownerRef;

    CountdownHandler(AccountVerifyFragment fragment) {
        ownerRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (ownerRef.get() != null) {
                    // 0xffff0000 is opaque red in ARGB; the control is also made clickable again.
                    ownerRef.get().resendView.setTextColor(0xffff0000);
                    ownerRef.get().resendView.setText(R.string.sendAffirm);
                    ownerRef.get(). resendView.setClickable(true);
                }
                break;
            case 2:
                // Acts only when the dialog is still showing and neither a network nor Wi-Fi is
                // available; otherwise the dialog is left as it is.
                if (ownerRef.get() != null && ownerRef.get().loadingDialog.isShowing() && !DeviceInfo.isNetworkAvailable(VideoApplication.getContext())
                        && !DeviceInfo.isWifiConnected(VideoApplication.getContext())) {
                    ownerRef.get().loadingDialog.dismiss();
                    ToastUtils.showToast(ownerRef.get().getString(R.string.authError));
                }
                break;
            case 3:
                if (ownerRef.get() != null) {
                    // e.g. arg1 = 42 gives the sendAffirm text followed by "(42)".
                    ownerRef.get().resendView.setText(String.format("%s(%d)", ownerRef.get().getString(R.string.sendAffirm), msg.arg1));
                }
                break;
        }
    }
}
