/*
 * Handles the reply to a password submit from AccountVerifyFragment, reading and changing that
 * fragment's fields directly. A code of 0 shows the success text for the mode, stores the
 * encrypted password and account in SharedPrefs and switches from step one to step two. Any other
 * code shows a toast with the mapped server error.
 */
package com.dorsano.video.ui.fragments;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.dorsano.video.R;
import com.dorsano.video.beans.KyxUserDetail;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.util.CryptoUtils;
import com.dorsano.video.util.ToastUtils;

class SetPasswordCallback extends ResponseCallback<KyxUserDetail> {

    final AccountVerifyFragment owner;
    final String account;
    final String password;

    SetPasswordCallback(AccountVerifyFragment owner, Fragment fragment, String account, String password) {
        super(fragment);
        this.owner = owner;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSuccess(KyxUserDetail response, boolean fromCache) {
        // The keyboard is hidden only on this path, together with the dialog dismissal.
        if (owner.loadingDialog != null) {
            owner.loadingDialog.dismiss();
            owner.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        int isSuccess = response.getCode();
        if (isSuccess == 0) {
            if (owner.activityType.equals("pwd")) {
                owner.hintView.setText(R.string.reset_password_success);
            } else {
                // Joins the success hint and the account number, e.g. the hint followed by
                // "12345678901".
                owner.successView.setText(String.format("%s%s", owner.getString(R.string.account_success_hint), account));
                owner.getStateHelper(2131231003);
            }
            // If encryption or saving throws, the error is printed and the screen still moves to
            // step two.
            try {
                SharedPrefs.getInstance().putString2("password", CryptoUtils.encryptWithDefaultKey(password));
                SharedPrefs.getInstance().putString2("accountnumber", CryptoUtils.encryptWithDefaultKey(account));
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.stepOneLayout.setVisibility(View.GONE);
            owner.stepTwoLayout.setVisibility(View.VISIBLE);
        } else {
            if (owner.activityType.equals("pwd")) {
                ToastUtils.showToast(UserManager.getInstance().getErrorMessage(response.getError()));
            } else {
                ToastUtils.showToast(UserManager.getInstance().getErrorMessage(response.getError()));
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        // The dialog exists here because showLoadingDialog runs before every submit; on this path
        // the keyboard is left as it was.
        owner.loadingDialog.dismiss();
        ToastUtils.showToast(owner.getString(R.string.network_busy_hint));
    }
}
