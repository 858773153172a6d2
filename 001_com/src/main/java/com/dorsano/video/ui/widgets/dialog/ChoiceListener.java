/*
 * Callback for a confirmed choice; ChoiceDialog passes null data.
 */
package com.dorsano.video.ui.widgets.dialog;

public interface ChoiceListener {
    public void onConfirm(Object data);
}
