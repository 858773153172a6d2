/*
 * Shows a short toast with the given message using the application context; ToastUtils posts it to
 * the main thread.
 */
package com.dorsano.video.util;

import android.widget.Toast;

import com.dorsano.video.application.VideoApplication;

final class ShowToastTask implements Runnable {

    final String message;

    /*package*/ ShowToastTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(VideoApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
