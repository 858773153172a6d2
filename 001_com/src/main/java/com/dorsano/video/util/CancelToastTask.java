/*
 * Cancels the shared toast in ToastUtils and nulls the field, so the next show builds a new Toast.
 */
package com.dorsano.video.util;

final class CancelToastTask implements Runnable {
    @Override
    public void run() {
        ToastUtils.toast.cancel();
        ToastUtils.toast = null;
    }
}
