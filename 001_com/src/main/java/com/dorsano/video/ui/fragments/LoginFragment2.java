/*
 * Signs a user in with an account and password. initView pre-fills a stored account after
 * decrypting it and attaches a ClearableInputWatcher with a 20-character limit to both fields. A
 * login first shows a loading dialog guarded by a 5-second timeout thread, then encrypts both
 * values and sends them through UserManager. Its callback closes the dialog and, on code 0, stores
 * the credentials and finishes the activity with result 22. The register and forgotten-password
 * buttons open an account activity whose result 30002 finishes this activity the same way.
 */
package com.dorsano.video.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.KyxUserDetail;
import com.dorsano.video.beans.UserInfoBean;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.widgets.dialog.LoadingDialog;
import com.dorsano.video.util.CryptoUtils;
import com.dorsano.video.util.DeviceInfo;
import com.dorsano.video.util.ToastUtils;

public class LoginFragment2 extends BaseStateFragment {
    private EditText accountInput;
    private EditText passwordInput;
    private RelativeLayout accountClearLayout;
    private ImageView passwordToggle;
    LoadingDialog loadingDialog;
    /**
     * True while the password is shown as plain text; the toggle click flips it.
     */
    private Boolean passwordVisible = false;
    private UserManager accountManager;
    /**
     * Hold the entered values. login() overwrites them with their encrypted form, which the
     * success callback then stores.
     */
    String account, password;
    /**
     * Incremented for each login, so a timeout thread can tell whether a newer login has started
     * since it was created.
     */
    private int loginAttempt;


    public static LoginFragment2 newInstance() {
        return new LoginFragment2();
    }

    @Override
    public void initView(View rootView) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        initAccountManager();
        getStateHelper(R.string.login);
        accountClearLayout = bindView(R.id.layout_clear_account);
        RelativeLayout passwordToggleLayout = bindView(R.id.layout_toggle_password);
        passwordToggle = findView(R.id.img_toggle_password);
        accountInput = findView(R.id.edt_account);
        passwordInput = findView(R.id.edt_password);
        accountInput.setHint(getString(R.string.accountNumberUpdate));
        passwordInput.setHint(getString(R.string.incomingPassword));
        bindView(R.id.btn_register);
        bindView(R.id.btn_forget_password);
        bindView(R.id.btn_login);

        // The saved account is stored encrypted and is decrypted before display. When one exists,
        // focus moves to the password with the cursor after the account text and the keyboard kept
        // visible.
        String repeatAccount = SharedPrefs.getInstance().getStringOrDefault("accountnumber", "");
        accountInput.requestFocus();
        if (!TextUtils.isEmpty(repeatAccount)) {
            accountInput.setText(CryptoUtils.decryptWithDefaultKey(repeatAccount));
            accountInput.setSelection(accountInput.getText().length());
            accountClearLayout.setVisibility(View.VISIBLE);
            passwordInput.requestFocus();
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }


        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.showSoftInput(accountInput, 0);

        // The account watcher shows the clear button, and the password watcher shows the
        // visibility toggle, only while their field holds text.
        accountInput.addTextChangedListener(new ClearableInputWatcher(this, accountInput, accountClearLayout, 20));
        passwordInput.addTextChangedListener(new ClearableInputWatcher(this, passwordInput, passwordToggleLayout, 20));
    }


    private void initAccountManager() {
        accountManager = UserManager.getInstance();
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_login_layout;
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    private void showLoginProgress() {
        // The dialog is created once and reused for later attempts.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loginIn));
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        // Close the dialog after a timeout and report a failure when there is no connection
        final int attempt = ++loginAttempt;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                    // Read off the main thread; the check is repeated on the main thread because
                    // the login callback may have dismissed the dialog in the meantime.
                    if (loadingDialog.isShowing()) {
                        VideoApplication.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog closes, with an authentication error only when
                                // neither a network nor Wi-Fi is available.
                                if (attempt == loginAttempt && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                    if (!DeviceInfo.isNetworkAvailable(VideoApplication.getContext())
                                            && !DeviceInfo.isWifiConnected(VideoApplication.getContext())) {
                                        ToastUtils.showToast(getString(R.string.authError));
                                    }
                                }
                            }
                        });
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (getActivity() == null || getActivity().isFinishing())
            return;

        StatisticsManager statisticsManager = StatisticsManager.getInstance();

        switch (view.getId()) {
            case R.id.layout_clear_account:
                accountInput.setText("");
                accountClearLayout.setVisibility(View.GONE);
                break;

            case R.id.layout_toggle_password:
                // Switches between plain and masked display and puts the cursor back at the end of
                // the text after each switch.
                if (!passwordVisible) {
                    passwordVisible = true;
                    passwordToggle.setImageResource(R.drawable.icon_pwd_open);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().length());
                } else {
                    passwordVisible = false;
                    passwordToggle.setImageResource(R.drawable.icon_pwd_close);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().length());
                }
                break;

            case R.id.btn_login:
                statisticsManager.trackPersonClick("user_login");
                statisticsManager.trackPersonEvent("USER_LOGIN");
                // The account is checked before the password, so with both empty only the account
                // message appears. The dialog and the request start only when both are non-empty.
                account = accountInput.getText().toString();
                password = passwordInput.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToastResource(R.string.needAccount);
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToastResource(R.string.needAccountPassword);
                } else {
                    // The dialog is shown before login(), so the timeout thread is already running
                    // while the request is sent.
                    showLoginProgress();
                    login();
                }
                break;
            case R.id.btn_register:
                statisticsManager.trackPersonClick("user_login_register");
                statisticsManager.trackPersonEvent("USER_LOGIN_REGISTER");
                openAccountActivity("reg");
                break;
            case R.id.btn_forget_password:
                statisticsManager.trackPersonClick("user_login_pwd");
                statisticsManager.trackPersonEvent("USER_LOGIN_PWD");
                openAccountActivity("pwd");
                break;

        }
    }


    private void login() {
        try {
            // Both fields are replaced in place with their encrypted values. If encryption throws,
            // the trace is printed and the request is still sent with the fields as they stand.
            password = CryptoUtils.encryptWithDefaultKey(password);
            account = CryptoUtils.encryptWithDefaultKey(account);
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserManager.getInstance().login(account,
                password,
                buildRequestKey(new String[]{"userLogin"}),
                new ResponseCallback<KyxUserDetail>(this) {
                    @Override
                    public void onSuccess(KyxUserDetail kyxUserDetail, boolean isFromCache) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (kyxUserDetail.getCode() == 0) {
                            UserInfoBean userInfoBean = kyxUserDetail.getData();
                            // Stores the encrypted password and account together with the user id
                            // and the token from the response.
                            UserManager.getInstance().saveCredentials(password, account, userInfoBean.getUid(), kyxUserDetail.getToken());
                            // Result 22 is the same value onActivityResult sets when an account
                            // activity reports 30002.
                            getActivity().setResult(22);
                            getActivity().finish();
                        }
                        // Any nonzero code is turned into an error message through UserManager and
                        // shown as a toast, and the activity stays open.
                        if (kyxUserDetail.getCode() != 0) {
                            ToastUtils.showToast(UserManager.getInstance().getErrorMessage(kyxUserDetail.getError()));
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A failed request shows the generic authentication error.
                        ToastUtils.showToast(getString(R.string.authError));
                    }
                });

    }


    private void openAccountActivity(String type) {
        Bundle args = new Bundle();
        args.putString("activity_type", type);

        // 8200 is chosen only for registration when one-key registration is available; password
        // recovery, and registration without it, use 4099. The 21 passed below is the value
        // onActivityResult compares requestCode against.
        int requestCode = 4099;
        if (accountManager.isOneKeyRegistAvailable() && !type.equals("pwd")) {
            requestCode = 8200;
        }
        Navigator.startSubActivityForResultWithArgs(getActivity(), requestCode, 21, args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 21 with resultCode 30002 closes this screen, passing result 22 just as
        // a successful login does.
        if(requestCode == 21 && resultCode == 30002){
            if(getActivity() == null || getActivity().isFinishing()){
                return;
            }
            getActivity().setResult(22);
            getActivity().finish();
        }
    }
}
