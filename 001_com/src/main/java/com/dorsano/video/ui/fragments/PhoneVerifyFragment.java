/*
 * Takes a phone number and requests a verification code for it in one of two modes set by the
 * "activity_type" argument: "reg", or any other value such as "pwd". A submitted number starting
 * with "1" shows a loading dialog and calls UserManager.requestVerifyCode with verifyMode as the
 * mode string. A response code of 1 or 10 opens a confirm dialog whose negative button switches
 * mode and asks again; any other code opens the code-entry screen and starts a CountdownThread.
 * The thread posts each second to timerHandler and shares isCounting with this fragment, and
 * result 40001 from the code-entry screen finishes the activity with 30002.
 */
package com.dorsano.video.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dorsano.video.R;
import com.dorsano.video.beans.KyxUserDetail;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.widgets.dialog.ConfirmDialog;
import com.dorsano.video.ui.widgets.dialog.ConfirmListener;
import com.dorsano.video.ui.widgets.dialog.LoadingDialog;
import com.dorsano.video.util.CryptoUtils;
import com.dorsano.video.util.ToastUtils;

public  class PhoneVerifyFragment extends BaseStateFragment{

    EditText phoneInput;
    RelativeLayout clearContainer;
    Button submitButton;
    String activityType;
    int verifyMode;// 0 for "reg", 1 otherwise; sent with the code request
    /**
     * Receives CountdownThread's tick messages and the delayed what 2 message from
     * showLoadingDialog; its queue is emptied in onDestroy.
     */
    WeakHandler timerHandler;
    /**
     * Starts as the "number" argument and is replaced by the typed text on each submit; the mode
     * switch in the confirm dialog sends its request for this number.
     */
    String phoneNumber;
    CountdownThread countdownThread;
    ConfirmDialog tipDialog;
    /**
     * Countdown length in seconds: taken from a code-0 response and set to 120 while still zero.
     */
    int validTime;
    /**
     * Written by CountdownThread: true when a countdown is set, false once it reaches zero.
     */
    boolean isCounting;
    LoadingDialog loadingDialog;

    public static PhoneVerifyFragment newInstance(){
        return new PhoneVerifyFragment();
    }


    @Override
    public void initView(View contentView) {
        // Created first, before anything can start a countdown that posts to it.
        timerHandler=new WeakHandler(this);

        Bundle bundle = getArguments();
        // activityType is later compared with equals, so the "activity_type" argument must be
        // present.
        activityType = bundle.getString("activity_type");
        phoneNumber = bundle.getString("number");
        clearContainer= bindView(R.id.rl_clear_sms_phone);
        phoneInput= findView(R.id.edit_key);
        submitButton= bindView(R.id.btn_submit_sms);

        getStateHelper(R.string.get_add_code);
        phoneInput.addTextChangedListener(new SearchTextWatcher(this));
        phoneInput.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if(activityType.equals("reg")){
            getStateHelper(2131231142);
            phoneInput.setHint(getString(R.string.phone_number_hint));
            submitButton.setText(getString(R.string.get_sms_code));
            verifyMode=0;
        }else {
            verifyMode=1;
            getStateHelper(R.string.get_add_code);
            phoneInput.setHint(getString(R.string.add_code_hint));
            submitButton.setText(getString(R.string.get_add_code));
            // For "pwd" a saved account number is decrypted into the field, the cursor moved to
            // its end and submit enabled, so it can be sent without typing.
            if(activityType.equals("pwd")){
                String accoutNumber=SharedPrefs.getInstance().getStringOrDefault("accountnumber","");
                if(!TextUtils.isEmpty(accoutNumber)) {
                    phoneInput.setText(CryptoUtils.decryptWithDefaultKey(accoutNumber));
                    phoneInput.setSelection(phoneInput.length());
                    clearContainer.setVisibility(View.VISIBLE);
                    submitButton.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_phoneverify;
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    /**
     * Packs the arguments for the code-entry screen and starts it with request code 30001, which
     * onActivityResult checks.
     */
    private void openVerifyCodeScreen(String type, String number, int validTime, boolean sentSuccess){
        Bundle bundle = new Bundle();
        bundle.putString("activity_type", type);
        bundle.putString("number",number);
        bundle.putInt("valid_time",validTime);
        bundle.putBoolean("get_code",sentSuccess);

        Navigator.startSubActivityForResultWithArgs(getActivity(),4098, 30001,bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 40001 for request 30001 closes this screen, passing 30002 to its own caller;
        // a detached fragment does nothing.
        if (requestCode==30001&&resultCode==40001&&getActivity()!=null){
            getActivity().setResult(30002);
            getActivity().finish();
        }
    }

    private void requestVerifyCode(final String phone, final String mode){
        // The request is tagged with a key built from "getCode", and the callback is bound to this
        // fragment.
        UserManager.getInstance().requestVerifyCode(phone, mode, buildRequestKey(new String[]{"getCode"}),new ResponseCallback<KyxUserDetail>(this) {
            @Override
            public void onSuccess(KyxUserDetail rootNode, boolean fromCache) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // For nonzero codes validTime keeps its previous value. For example, a code-0
                // response with valid_time 60 counts down from 60, and one with valid_time 0 from
                // 120.
                if (rootNode.getCode() == 0) {
                    validTime = rootNode.getValid_time();
                }
                if (validTime == 0) {
                    validTime = 120;
                }
                if (rootNode.getCode() == 1) {
                    showConfirmDialog(getString(R.string.result_switch_hind), getString(R.string.result_switch_hint_phone_or_null), getString(2131230967), getString(R.string.confirm));
                } else if (rootNode.getCode() == 10) {
                    showConfirmDialog(getString(R.string.result_switch_hind), getString(R.string.result_switch_hint_account), getString(R.string.result_log_in), getString(R.string.confirm));
                } else {
                    openVerifyCodeScreen(activityType, phone, validTime, false);
                    // The button shows the resend label followed by the seconds in parentheses,
                    // for example (120), and stays disabled.
                    submitButton.setText(String.format("%s(%d)", getString(R.string.get_the_anther_sms_code), validTime));
                    submitButton.setEnabled(false);
                    // Any running countdown is cancelled first so that only the new thread keeps
                    // counting.
                    if (countdownThread != null) {
                        countdownThread.cancel();
                    }
                    countdownThread = new CountdownThread(PhoneVerifyFragment.this);
                    countdownThread.setCountdown(validTime);
                    countdownThread.start();
                }
            }

            @Override
            public void onError(int errorCode) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showToast(getString(R.string.error_sent_sms_failer));
            }
        });
    }

    /**
     * The dialog and its listener are created on first use; later calls only change the title,
     * message and button labels.
     */
    private void showConfirmDialog(String title,String message,String textLeft,String textRight){
        if(tipDialog==null){
            tipDialog=new ConfirmDialog(getActivity(),new ConfirmListener() {
                @Override
                public void onPositive(Object object) {
                    tipDialog.closeDialog();
                }

                @Override
                public void onNegative(Object object) {
                    // switch between the two modes and request a new code
                    if(verifyMode==0){
                        // Switching to mode 1 also restarts the countdown with the current
                        // validTime before the new response arrives; switching to mode 0 only
                        // sends the request.
                        verifyMode=1;
                        activityType="pwd";
                        getStateHelper(R.string.get_add_code);
                        phoneInput.setHint(getString(R.string.phone_number_hint));
                        submitButton.setText(getString(R.string.get_add_code));

                        showLoadingDialog();
                        requestVerifyCode(phoneNumber,String.valueOf(verifyMode));
                        if(countdownThread!=null){
                            countdownThread.cancel();
                        }
                        countdownThread=new CountdownThread(PhoneVerifyFragment.this);
                        countdownThread.setCountdown(validTime);
                        countdownThread.start();
                    }else {
                        verifyMode=0;
                        activityType="reg";
                        getStateHelper(2131231142);
                        phoneInput.setHint(getString(R.string.phone_number_hint));
                        submitButton.setText(getString(R.string.get_sms_code));

                        showLoadingDialog();
                        requestVerifyCode(phoneNumber,String.valueOf(verifyMode));

                    }
                    tipDialog.closeDialog();
                }
            });
        }
        tipDialog.setTitleAndMessage(title,message);
        tipDialog.setButtonLabels(textLeft,textRight);
       tipDialog.showAnimated();
    }

    @Override
    public void onDestroy() {
        // The countdown thread is stopped and messages already queued on timerHandler dropped,
        // then the confirm dialog is closed and released.
        if(countdownThread!=null){
            countdownThread.cancel();
            countdownThread=null;
        }

        timerHandler.removeCallbacksAndMessages(null);
        if(tipDialog!=null){
            tipDialog.closeDialog();
            tipDialog.clearReferences();
            tipDialog=null;
        }
        super.onDestroy();
    }

    /**
     * Reuses one dialog and, each time it is shown, queues a what 2 message on timerHandler for
     * 5000 ms later.
     */
    final void showLoadingDialog() {
        if(loadingDialog==null) {
            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.string_submit_data));
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        timerHandler.sendEmptyMessageDelayed(2, 5000);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id=v.getId();
        switch (id){
            case R.id.rl_clear_sms_phone:
                // Clearing the field also disables submit and hides the clear container.
                phoneInput.setText("");
                submitButton.setEnabled(false);
                clearContainer.setVisibility(View.GONE);
                break;
            case R.id.btn_submit_sms:
                phoneNumber=phoneInput.getText().toString();
                // Only numbers starting with "1" are sent; anything else, empty input included,
                // gets the error toast.
                if(!phoneNumber.startsWith("1")){
                    ToastUtils.showToast(getString(R.string.registration_phone_error));
                }else {
                    showLoadingDialog();
                    requestVerifyCode(phoneNumber,String.valueOf(verifyMode));
                }
                break;
        }
    }
}
