/*
 * Handler that updates PhoneVerifyFragment's submit button and loading dialog from messages while
 * holding the fragment only through a weak reference, so pending messages do not keep it alive.
 * Messages that arrive after the fragment is collected are dropped. what 3 shows the countdown
 * from arg1; what 1 restores the button text by verifyMode and enables it again; what 2 closes the
 * dialog with a toast when neither Wi-Fi nor mobile data is connected.
 */
package com.dorsano.video.ui.fragments;

import android.os.Handler;
import android.os.Message;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.util.DeviceInfo;
import com.dorsano.video.util.ToastUtils;

import java.lang.ref.WeakReference;

class WeakHandler extends Handler {

    WeakReference<PhoneVerifyFragment> hostRef;

    WeakHandler(PhoneVerifyFragment host) {
        this.hostRef = new WeakReference<PhoneVerifyFragment>(host);
    }

    @Override
    public void handleMessage(Message msg) {
        if(hostRef == null || hostRef.get() == null)
            return;
        // Any other what value is ignored.
        switch (msg.what) {
            case 3:
                // For example, arg1 = 30 gives the R.string.jo text followed by " (30)".
                hostRef.get().submitButton.setText(String.format("%s (%d)", hostRef.get().getString(R.string.jo), msg.arg1));
                break;

            case 1:
                if (hostRef.get().verifyMode == 1)
                    hostRef.get().submitButton.setText(R.string.jg);
                else {
                    hostRef.get().submitButton.setText(R.string.jf);
                }
                hostRef.get().submitButton.setEnabled(true);
                break;
            case 2:
                // Acts only while the dialog is still showing, so a request that has already
                // finished is left alone.
                if(hostRef.get().loadingDialog.isShowing()
                        && !DeviceInfo.isWifiConnected(VideoApplication.getContext())
                        && !DeviceInfo.isMobileConnected(VideoApplication.getContext())){
                    hostRef.get().loadingDialog.dismiss();
                    ToastUtils.showToast(hostRef.get().getString(R.string.jr));
                }
                break;
        }
    }
}
