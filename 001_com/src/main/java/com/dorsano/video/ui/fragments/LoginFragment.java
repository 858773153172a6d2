/*
 * Shows a login form with username and password fields, a clear button, and a password visibility
 * toggle. A stored account number is decrypted with the default key to prefill the username, and
 * focus then moves to the password. The login button checks that both fields are non-empty, shows
 * a loading dialog with a 5-second timeout, and calls UserManager.oneKeyRegister. On code 0 the
 * credentials are stored, a counter is decremented, and the activity finishes with result 30002.
 * onActivityResult passes a 30002 result for request 21 on as result 22.
 */
package com.dorsano.video.ui.fragments;

import android.content.Context;
import android.content.Intent;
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
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.ui.widgets.dialog.LoadingDialog;
import com.dorsano.video.util.CryptoUtils;
import com.dorsano.video.util.DeviceInfo;
import com.dorsano.video.util.ToastUtils;

public class LoginFragment extends BaseStateFragment {

    /**
     * username and password hold the values read when login is clicked; the success callback reads
     * them again to store them.
     */
    String username;
    String password;

    private EditText usernameInput;
    private EditText passwordInput;
    private Boolean passwordVisible = false;
    private RelativeLayout clearButtonLayout;
    private ImageView passwordToggle;
    LoadingDialog loadingDialog;
    /**
     * Each showLoadingDialog call increments this counter, and its timer only acts if the counter
     * has not moved since. A timer from an earlier attempt therefore cannot dismiss the dialog of
     * a later one.
     */
    private int loginAttempt;
    UserManager userManager;
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }


    @Override
    public void initView(View view) {
        // Must run first, because userManager is read a few lines below.
        initUserManager();
        getStateHelper(R.string.login_text_title);
        clearButtonLayout = bindView(R.id.clear_button_layout);
        RelativeLayout passwordToggleLayout = bindView(R.id.password_toggle_layout);
        passwordToggle = findView(R.id.password_toggle);
        usernameInput = findView(R.id.username);
        passwordInput = findView(R.id.password);
        usernameInput.setHint(this.getString(R.string.login_username_input_hint));
        passwordInput.setHint(this.getString(R.string.login_password_input_hint));
        bindView(R.id.login_button);
        // This local shadows the username field and holds the stored, encrypted account number.
        String username = userManager.getAccountNumber();
        usernameInput.requestFocus();
        if(!TextUtils.isEmpty(username)){
            usernameInput.setText(CryptoUtils.decryptWithDefaultKey(username));
            // Places the cursor after the prefilled text.
            usernameInput.setSelection(usernameInput.getText().length());
            clearButtonLayout.setVisibility(View.VISIBLE);
            passwordInput.requestFocus();
            // Keeps the soft keyboard visible while focus starts on the password field.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(usernameInput,0);
        // Both fields are capped at 20 characters. Each watcher shows its layout (clear button or
        // password toggle) only while its field has text.
        usernameInput.addTextChangedListener(new MaxLengthWatcher(this,usernameInput, clearButtonLayout, 20));
        passwordInput.addTextChangedListener(new MaxLengthWatcher(this,passwordInput, passwordToggleLayout, 20));
    }

    private void initUserManager() {
        userManager = UserManager.getInstance();
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_login;
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }



    private void showLoadingDialog(){
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.login_message));
        }
        // Applied on every call, including when the dialog object is reused.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // After 5000 ms the dialog is dismissed if it is still showing for this attempt, whether or
        // not the request has returned.
        final int attempt = ++loginAttempt;
        VideoApplication.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if(attempt == loginAttempt && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                    // The network-error toast appears only when the timer fires with neither Wi-Fi
                    // nor mobile data connected; otherwise the dialog is just dismissed.
                    if(!DeviceInfo.isWifiConnected(VideoApplication.getContext()) && !DeviceInfo.isMobileConnected(VideoApplication.getContext())){
                        loadingDialog.dismiss();
                        ToastUtils.showToast(getString(R.string.login_network_error_tip));
                    }
                }
            }
        },5000L);
    }

    @Override
    public void onClick(View view){
        super.onClick(view);
        StatisticsManager statisticsManager = StatisticsManager.getInstance();
        switch (view.getId()){
            case R.id.clear_button_layout:
                usernameInput.setText("");
                clearButtonLayout.setVisibility(View.GONE);
                break;
            case R.id.password_toggle_layout:
                // Plain text is shown through HideReturnsTransformationMethod and masked text
                // through PasswordTransformationMethod. Each branch moves the cursor back to the
                // end after the switch.
                if (!passwordVisible){
                    passwordVisible = true;
                    passwordToggle.setImageResource(R.mipmap.icon_password_visualable);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().length());
                }else{
                    passwordVisible = false;
                    passwordToggle.setImageResource(R.mipmap.icon_password_invisualable);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().length());
                }
                break;
            case R.id.login_button:
                // The click is tracked before validation, so empty submissions are counted too.
                statisticsManager.trackPersonClick("user_login");
                statisticsManager.trackPersonEvent("USER_LOGIN");
                this.username = usernameInput.getText().toString();
                this.password = passwordInput.getText().toString();
                // The username is checked first, so with both fields empty only the username tip
                // is shown.
                if(TextUtils.isEmpty(username)){
                    ToastUtils.showToastResource(R.string.login_username_empty_tip);
                    break;
                }
                if(TextUtils.isEmpty(password)){
                    ToastUtils.showToastResource(R.string.login_password_empty_tip);
                    break;
                }
                showLoadingDialog();
                requestLogin();
                break;
        }
    }

    private void requestLogin(){
        userManager.oneKeyRegister(username,password, this.buildRequestKey("OneKeyRegister"),new ResponseCallback<KyxUserDetail>(this) {
            @Override
            public void onSuccess(KyxUserDetail result, boolean cached) {
                // The dialog is dismissed whatever the result code.
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                if(result.getCode() == 0){
                    try{
                        // A failure while storing credentials is only printed, so the success path
                        // still finishes the activity.
                        userManager.setPassword(password);
                        userManager.setAccountNumber(username);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    userManager.decrementOneKeyRegist();


                    // Result code 30002 tells the caller the login succeeded.
                    getActivity().setResult(30002);
                    getActivity().finish();
                }
                if(result.getCode() != 0){
                    // For a non-zero code, the message shown is UserManager's mapping of
                    // result.getError().
                    ToastUtils.showToast(UserManager.getInstance().getErrorMessage(result.getError())) ;
                }
            }

            @Override
            public void onError(int code) {
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                ToastUtils.showToast(getString(R.string.login_network_error_tip));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 21 returning 30002 is handled: the result is rewritten as 22 and this
        // activity finishes too.
        if(requestCode == 21 && resultCode == 30002){
            getActivity().setResult(22);
            getActivity().finish();
        }
    }
}
