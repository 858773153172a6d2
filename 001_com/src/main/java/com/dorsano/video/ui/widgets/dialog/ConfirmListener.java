/*
 * Two-button outcome callback; both dialogs using it pass null data.
 */
package com.dorsano.video.ui.widgets.dialog;

public interface ConfirmListener {

    public void onPositive(Object data);

    public void onNegative(Object data);
}
