/*
 * Drives an activity's no-network and mobile-data warnings. It binds the activated_network banner
 * and its refresh button, and owns a ConfirmDialog created on demand. checkNetwork decides what to
 * show from the current connection and the "2G/3G/4G" preference, and the refresh button reruns a
 * caller-supplied retry Runnable once a connection exists. The activity's layout must be set
 * before construction, and release drops every reference, after which no other method should be
 * called.
 */
package com.dorsano.video.ui.helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.ui.widgets.dialog.ConfirmDialog;
import com.dorsano.video.ui.widgets.dialog.ConfirmListener;
import com.dorsano.video.util.DeviceInfo;
import com.dorsano.video.util.ToastUtils;
import com.dorsano.video.util.ViewUtils;

public class NetworkTipController implements View.OnClickListener {

    private RelativeLayout tipLayout;

    private Activity activity;

    ConfirmDialog dialog;

    private NetworkListener listener;

    private Runnable retryAction;

    public NetworkTipController(Activity activity,NetworkListener listener) {
        this.activity = activity;
        this.listener = listener;
        initView();
    }

    public void setRetryAction(Runnable retryAction) {
        this.retryAction = retryAction;
    }

    /**
     * Assumes the banner and refresh_button are already in the activity's content; a missing view
     * fails here with a NullPointerException.
     */
    private void initView() {
        tipLayout = (RelativeLayout) activity.findViewById(R.id.activated_network);
        tipLayout.setOnClickListener(this);
        TextView tipView = ViewUtils.findViewWithClick(tipLayout, R.id.refresh_button, this);
        tipView.setText(buildTipText());
    }

    /**
     * Joins the plain message with the retry text wrapped in an orange font tag, so only the retry
     * part is coloured.
     */
    private CharSequence buildTipText() {
        String message = getString5(R.string.slide_to_unlock);
        String retryText = getString5(R.string.unlock);
        return Html.fromHtml(message + "<font color='#fa4805' >" + retryText + "</font>");
    }

    public void setVisible(boolean visible) {
        if (visible) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Locks the activity to portrait, then reuses one dialog across calls. The dialog is created
     * once, shown with only the left button labelled, and closed by its negative action.
     */
    public void showDialog() {
        if (tipLayout != null) {
            tipLayout.setVisibility(View.VISIBLE);
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (dialog == null) {
            dialog = new ConfirmDialog(activity, new ConfirmListener() {
                @Override
                public void onPositive(Object data) {

                }

                @Override
                public void onNegative(Object data) {
                    dialog.closeDialog();
                }
            });
        }
        dialog.setButtonLabels(activity.getString(R.string.network_rightnow_play), "");
        dialog.hideRightButton();
        dialog.showAnimated();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private String getString5(int id) {
        return VideoApplication.getContext().getResources().getString(id);
    }


    @Override
    public void onClick(View view) {
        // Only the refresh button's id is handled; clicks on the banner itself fall through the
        // switch.
        if(view != null){
            switch (view.getId()){
                case R.id.refresh_button:
                    String message = getString5(R.string.no_avtive_network);
                    if (!DeviceInfo.isNetworkConnected(VideoApplication.getContext())) {
                        ToastUtils.showToast(message);
                    } else {
                        runRetry();
                    }
                    break;
            }
        }
    }

    /**
     * With no connection at all, only onHidingTip runs. On mobile data, a true "2G/3G/4G"
     * preference gives just a toast; otherwise the tip callback and the dialog follow. On Wi-Fi
     * the dialog is dismissed and a restored toast is shown.
     */
    public void checkNetwork() {
        if(listener != null){
            listener.onHidingTip();
        }
        if (DeviceInfo.isNetworkConnected(activity)){
            if (!DeviceInfo.isWifiConnected(activity)){
                if(SharedPrefs.getInstance().getBoolean("2G/3G/4G",false)){
                    ToastUtils.showToastResource(R.string.network_type_change_warning);
                } else {
                    if(listener != null){
                        listener.onShowingTip();
                    }
                    showDialog();
                }
            } else {
                dismissDialog();
                ToastUtils.showToastResource(R.string.network_restored);
            }
        }
    }

    private void runRetry() {
        if(retryAction != null){
            retryAction.run();
        }

    }

    /**
     * Closes and clears the dialog before nulling the fields. Later calls to setVisible or
     * showDialog would reach the null banner or activity.
     */
    public void release() {
        if (dialog != null) {
            dialog.closeDialog();
            dialog.clearReferences();
            dialog = null;
        }
        tipLayout = null;
        activity = null;
        listener = null;
    }
}
