/*
 * Drives a two-step screen that verifies an account by SMS code and then sets a password, either
 * for a new account or as a reset when the "activity_type" argument is "pwd". The arguments supply
 * the number, the mode and the countdown length. onViewLoaded creates timerHandler and starts a
 * CountdownThread2, which posts ticks to it while the resend link is disabled. Submitting sends
 * the number, password and code through UserManager. SetPasswordCallback then reads this
 * fragment's package-private fields to dismiss the dialog and swap step one for step two, while
 * ResendCallback receives the result of a code resend.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.ui.widgets.dialog.LoadingDialog;

public class AccountVerifyFragment extends BaseStateFragment {

    /**
     * Holds the "activity_type" argument. SetPasswordCallback compares it with "pwd" to choose its
     * messages, and it is also passed to UserManager with the submit request.
     */
    String activityType;
    private String accountNumber;
    /**
     * validTime is the countdown length in seconds given to each CountdownThread2. validType is 0
     * for a new account and 1 for a password reset, and it is sent as a string when a code is
     * requested again.
     */
    private int validTime, validType;
    private ImageView eyeIcon;
    private Boolean passwordVisible = false;
    private CountdownThread2 countdownThread;
    LinearLayout stepOneLayout;
    LinearLayout stepTwoLayout;
    Button submitButton;
    TextView resendView;
    TextView hintView;
    TextView successView;
    EditText codeInput;
    EditText passwordInput;
    RelativeLayout passwordRow;
    /**
     * Created in onViewLoaded and used by showLoadingDialog and the countdown thread, so neither
     * may run before the view is loaded; onDestroy clears its queued messages.
     */
    CountdownHandler timerHandler;
    LoadingDialog loadingDialog;

    public static AccountVerifyFragment newInstance() {
        return new AccountVerifyFragment();
    }

    @Override
    public void initView(View view) {
        // The arguments must be present and carry "activity_type" and "number", because the calls
        // below dereference both without checks.
        Bundle bundle = getArguments();
        activityType = bundle.getString("activity_type");
        accountNumber = bundle.getString("number");
        validTime = bundle.getInt("valid_time");

        stepOneLayout = findView(R.id.lay_step_one);
        stepTwoLayout = findView(R.id.lay_step_two);
        submitButton = bindView(R.id.btn_ok);
        bindView(R.id.btn_continue_game);
        TextView accountText = findView(R.id.tv_user_account);
        resendView = bindView(R.id.tv_resend_code);
        hintView = findView(R.id.tv_mark_text);
        successView = findView(R.id.tv_account_binding);
        TextView passwordText = findView(R.id.tv_password);
        codeInput = findView(R.id.edt_sms_code);
        passwordInput = findView(R.id.edt_password);
        passwordRow = bindView(R.id.rlay_password);
        eyeIcon = findView(R.id.iv_eye);
        passwordInput.addTextChangedListener(new RegisterInputWatcher(AccountVerifyFragment.this, passwordInput, 20));
        codeInput.addTextChangedListener(new RegisterInputWatcher(AccountVerifyFragment.this, codeInput, 4));
        // Groups the number as 3-4-4 characters, e.g. "12345678901" becomes "123 4567 8901"; a
        // number shorter than 11 characters makes substring throw.
        accountText.setText(accountNumber.substring(0, 3) + " "
                + accountNumber.substring(3, 7) + " " + accountNumber.substring(7, 11));

        validType = 0;
        getStateHelper(2131231142);
        // Reset mode sets the request type to 1, centres the password label with a 52-pixel right
        // margin and uses the reset wording.
        if (activityType.equals("pwd")) {
            validType = 1;
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setMargins(0, 0, 52, 0);
            passwordText.setLayoutParams(layout);
            passwordText.setGravity(Gravity.CENTER);
            getStateHelper(2131230965);
            passwordText.setText(getString(R.string.account_password));
        }
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    protected void onViewLoaded(View view) {
        super.onViewLoaded(view);
        timerHandler = new CountdownHandler(this);
        codeInput.requestFocus();
        // Keeps the soft keyboard open for the focused code field; SetPasswordCallback switches it
        // to hidden after a submit succeeds.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        startCountdown();
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_account_verify;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rlay_password:
                // Toggles between plain and masked text, and after each switch moves the cursor
                // back to the end of the input.
                if (!passwordVisible) {
                    passwordVisible = true;
                    eyeIcon.setImageResource(R.drawable.login_eye_open);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().length());
                } else {
                    passwordVisible = false;
                    eyeIcon.setImageResource(R.drawable.login_eye_close_down);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().length());
                }
                break;
            case R.id.btn_ok: {
                String password = passwordInput.getText().toString();
                String smsCode = codeInput.getText().toString();
                // The dialog is shown before the request because SetPasswordCallback dismisses it.
                // showLoadingDialog also queues message 2 on timerHandler five seconds later.
                showLoadingDialog();
                submitPassword(accountNumber, password, smsCode);
                break;
            }
            case R.id.btn_continue_game: {
                // Hands result code 40001 back to the calling activity and closes it.
                getActivity().setResult(40001);
                getActivity().finish();
                break;
            }
            case R.id.tv_resend_code: {
                // Starts a fresh countdown thread for the resend link before asking the server for
                // a new code; ResendCallback ignores the result of that request.
                startCountdown();
                requestCode(accountNumber, String.valueOf(validType));
                break;
            }
        }
    }

    private void startCountdown() {
        resendView.setTextColor(getResources().getColor(R.color.szd_global_hover));
        // Start countdown thread
        resendView.setClickable(false);
        // Each call builds a new thread from validTime. The thread posts one message per second to
        // timerHandler, plus a final message when it reaches zero.
        countdownThread = new CountdownThread2(this);
        countdownThread.setRemainingSeconds(validTime);
        countdownThread.start();
    }

    private void requestCode(String number, String type) {
        // Request verifier code
        UserManager.getInstance().requestVerifyCode(number, type, buildRequestKey("reGetCode"), new ResendCallback(this, this));
    }

    private void submitPassword(String account, String password, String smsCode) {
        // Submit password to server
        UserManager.getInstance().registerOrResetPwd(account, password, smsCode, buildRequestKey("setPwd"), activityType, new SetPasswordCallback(this, this, account, password));
    }

    private void showLoadingDialog() {
        // One dialog is created on first use and reused for later submits.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.dialog_binding_account));
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        timerHandler.sendEmptyMessageDelayed(2, 5000);
    }

    @Override
    public void onDestroy() {
        // cancel sets a flag that the thread checks at the top of each loop. Removing all queued
        // messages afterwards drops pending ticks and the delayed message 2.
        if (countdownThread != null) {
            countdownThread.cancel();
            countdownThread = null;
        }
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
