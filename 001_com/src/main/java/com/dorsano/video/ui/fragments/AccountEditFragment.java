/*
 * Edits one account field per screen, chosen by the "show_type" argument: 1 shows the nickname
 * form, 2 the introduction form, and any other value the password form. initView shows the
 * matching layout, fills it from the arguments, attaches a LimitTextWatcher to each input and
 * records the mode in inputMode. A submit click shows a loading dialog and sends the change
 * through UserManager. A reply code of 10 triggers relogin, which logs in again and replays the
 * same request, chosen by inputMode. Success finishes the activity with a result, and a
 * five-second watchdog thread closes the dialog if no reply has closed it.
 */
package com.dorsano.video.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.KyxUserDetail;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.widgets.dialog.LoadingDialog;
import com.dorsano.video.util.CryptoUtils;
import com.dorsano.video.util.DeviceInfo;
import com.dorsano.video.util.ToastUtils;

public class AccountEditFragment extends BaseStateFragment {
    /**
     * Which form this screen shows; read once in initView, and 1 when the argument is absent.
     */
    private int showType;
    private LinearLayout usernameLayout;
    private LinearLayout introLayout;
    private LinearLayout pwdLayout;

    EditText usernameInput;
    EditText introInput;
    /**
     * passwordInput and confirmInput are package-private because LimitTextWatcher reads both to
     * decide whether the password submit button is enabled.
     */
    EditText passwordInput;
    EditText confirmInput;

    private RelativeLayout clearLayout;
    private Button usernameSubmit;
    private Button introSubmit;
    /**
     * Remaining-character counter, set only in the introduction form; LimitTextWatcher updates it
     * only when it is non-null, so the other forms show no count.
     */
    TextView countView;
    private RelativeLayout oldPwdClearLayout;
    private RelativeLayout newPwdClearLayout;
    private ImageView passwordToggle;
    private ImageView confirmToggle;
    private Button pwdSubmit;

    /**
     * Track whether each password field shows plain text; each is flipped on every tap of its
     * toggle area.
     */
    private boolean passwordVisible;
    private boolean confirmVisible;

    /**
     * Account id from the arguments, sent with profile updates; only the nickname and introduction
     * forms set it.
     */
    private String uid;

    /**
     * Created on the first submit and reused for later ones; every reply callback dismisses this
     * same instance.
     */
    LoadingDialog progressDialog;

    public static AccountEditFragment newInstance() {
        return new AccountEditFragment();
    }

    @Override
    protected int getLayoutRes2() {
        // One layout holds all three forms; initView makes only one of them visible.
        return R.layout.fragment_account_edit;
    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        // getArguments() must be non-null here; a missing "show_type" key falls back to the
        // nickname form.
        showType = args.getInt("show_type", 1);
        usernameLayout = findView(R.id.username_layout);
        introLayout = findView(R.id.intro_layout);
        pwdLayout = findView(R.id.pwd_layout);
        if (showType == 1) {
            // inputMode mirrors showType so that relogin knows which request to replay.
            inputMode = 1;
            getStateHelper(R.string.account_nickname_title);
            usernameLayout.setVisibility(View.VISIBLE);
            usernameInput = findView(R.id.username_input);
            usernameSubmit = bindView(R.id.username_submit);
            clearLayout = bindView(R.id.clear_layout);

            // Nickname: at most 15 characters, with a clear button shown while text exists.
            usernameInput.addTextChangedListener(new LimitTextWatcher(this, 0, usernameInput, 15, usernameSubmit, clearLayout));
            showKeyboard(usernameInput);
        } else if (showType == 2) {
            inputMode = 2;
            getStateHelper(R.string.account_intro_title);
            introLayout.setVisibility(View.VISIBLE);
            introInput = findView(R.id.intro_input);
            introSubmit = bindView(R.id.intro_submit);
            countView = findView(R.id.intro_count);
            // Introduction: at most 50 characters and no clear button, so null is passed; the
            // counter view shows the remaining length instead.
            introInput.addTextChangedListener(new LimitTextWatcher(this, 0, introInput, 50, introSubmit, null));
            showKeyboard(introInput);
        } else {
            inputMode = 3;
            getStateHelper(R.string.account_pwd_title);
            pwdLayout.setVisibility(View.VISIBLE);
            oldPwdClearLayout = bindView(R.id.pwd_pwd_clear_layout);
            newPwdClearLayout = bindView(R.id.pwd_confirm_clear_layout);
            passwordInput = findView(R.id.pwd_pwd_input);
            confirmInput = findView(R.id.pwd_confirm_input);
            pwdSubmit = bindView(R.id.pwd_submit);

            passwordToggle = findView(R.id.pwd_pwd_toggle);
            confirmToggle = findView(R.id.pwd_confirm_toggle);

            // Both password fields use watcher type 1, which enables the shared submit button only
            // when each field holds at least 6 characters; in this form the "clear" layouts act as
            // show/hide toggles in onClick.
            passwordInput.addTextChangedListener(new LimitTextWatcher(this, 1, passwordInput, 20, pwdSubmit, oldPwdClearLayout));
            confirmInput.addTextChangedListener(new LimitTextWatcher(this, 1, confirmInput, 20, pwdSubmit, newPwdClearLayout));
            showKeyboard(passwordInput);
        }

        // Prefill runs after the watchers are attached, so setText passes through them and sets
        // the submit button, clear button and counter for the initial text.
        if (showType == 2) {
            introInput.setText(args.getString("introduction"));
            uid = args.getString("uid");
            introInput.setSelection(introInput.getText().length());

        } else if (showType == 1) {
            usernameInput.setText(args.getString("username"));
            uid = args.getString("uid");
            // Only a non-empty prefilled name shows the clear button and moves the cursor to the
            // end of the name.
            if (usernameInput.getText().length() > 0) {
                clearLayout.setVisibility(View.VISIBLE);
                usernameInput.setSelection(usernameInput.getText().length());
            }
        }
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    private void showKeyboard(EditText editText) {
        // Focus plus SOFT_INPUT_STATE_ALWAYS_VISIBLE makes the keyboard come up as soon as the
        // screen opens.
        editText.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear_layout:
                usernameInput.setText("");
                usernameSubmit.setEnabled(false);
                clearLayout.setVisibility(View.GONE);
                break;

            case R.id.username_submit:
                // A whitespace-only name is rejected with a hint, but a valid name is sent
                // untrimmed.
                if (TextUtils.isEmpty(usernameInput.getText().toString().trim())) {
                    ToastUtils.showToast(getString(R.string.common_username_hint));
                } else {
                    showProgressDialog();
                    updateUser(usernameInput.getText().toString(), null);
                }
                break;
            case R.id.intro_submit:
                if (TextUtils.isEmpty(introInput.getText().toString().trim())) {
                    ToastUtils.showToast(getString(R.string.common_del_intro));
                } else {
                    showProgressDialog();
                    updateUser(null, introInput.getText().toString());
                }
                break;

            // In the password form the area with this id toggles plain-text display of the first
            // field; it does not clear the field.
            case R.id.pwd_pwd_clear_layout:
                if (!passwordVisible) {
                    passwordVisible = true;
                    togglePasswordVisibility(passwordInput, passwordToggle, passwordVisible);

                } else {
                    passwordVisible = false;
                    togglePasswordVisibility(passwordInput, passwordToggle, passwordVisible);
                }
                break;

            case R.id.pwd_confirm_clear_layout:
                if (!confirmVisible) {
                    confirmVisible = true;
                    togglePasswordVisibility(confirmInput, confirmToggle, confirmVisible);
                } else {
                    confirmVisible = false;
                    togglePasswordVisibility(confirmInput, confirmToggle, confirmVisible);
                }
                break;

            case R.id.pwd_submit:
                String pwd = passwordInput.getText().toString();
                String confirm = confirmInput.getText().toString();
                // Submission is refused when both fields hold the same text; only differing values
                // reach updatePassword.
                if (pwd.equals(confirm)) {
                    ToastUtils.showToast(getString(R.string.pwd_same_failed));
                } else {
                    showProgressDialog();
                    updatePassword(pwd, confirm);
                }
                break;
        }
    }

    /**
     * HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod masks
     * them; the cursor is then set to the end so typing continues after the existing text.
     */
    private void togglePasswordVisibility(EditText editText, ImageView ivToggle, boolean visible) {
        if (visible) {
            ivToggle.setImageResource(R.drawable.account_login_open);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivToggle.setImageResource(R.drawable.account_login_close);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(editText.getText().length());
    }


    /**
     * Set by initView to 1, 2 or 3 (nickname, introduction, password); relogin replays nothing
     * while it is still -1.
     */
    int inputMode = -1;
    /**
     * Sends the nickname or introduction change under the request key "updateUser"; each caller
     * here passes exactly one of the two arguments as non-null.
     */
    private void updateUser(String username, String introduction) {
        UserManager.getInstance().updateUserInfo(uid, username, introduction, buildRequestKey(new String[] {"updateUser"}), new ResponseCallback<KyxUserDetail>(this) {
            @Override
            public void onSuccess(KyxUserDetail bean, boolean fromCache) {
                // The dialog is closed before the reply code is checked, so a relogin replay runs
                // with it already hidden.
                progressDialog.dismiss();
                if (bean.getCode() == 0) {
                    ToastUtils.showToastResource(R.string.update_success);
                    // The calling activity receives result code 522222, then this activity closes.
                    getActivity().setResult(522222);
                    getActivity().finish();
                } else if (bean.getCode() == 10) {
                    // Code 10: log in again, then repeat the pending update
                    relogin();

                } else {
                    // Any other code shows the message that UserManager maps from the reply's
                    // error field.
                    ToastUtils.showToast(UserManager.getInstance().getErrorMessage(bean.getError()));
                }
            }

            @Override
            public void onFailure(int error) {
                progressDialog.dismiss();
                ToastUtils.showToast(getString(R.string.common_conn_failed));
            }

        });
    }

    /**
     * Calls autoLogin, stores the returned uid and token, then replays the pending request
     * selected by inputMode using the current text in the inputs. A failed login shows an error
     * and stops, while a replay that again gets code 10 starts another relogin.
     */
    final void relogin() {
        UserManager.getInstance().autoLogin(buildRequestKey(new String[] {"userLogin"}), new ResponseCallback<KyxUserDetail>(this) {
            @Override
            public void onSuccess(KyxUserDetail bean, boolean fromCache) {
                if (bean.getCode() == 0) {
                    UserManager.getInstance().saveUidAndToken(bean.getData().getUid(), bean.getToken());
                    if (inputMode == 1) {
                        updateUser(usernameInput.getText().toString(), null);

                    } else if (inputMode == 2) {
                        updateUser(null, introInput.getText().toString());
                    } else if (inputMode == 3) {
                        String pwd = passwordInput.getText().toString();
                        String confirm = confirmInput.getText().toString();
                        updatePassword(pwd, confirm);
                    }
                } else {
                    ToastUtils.showToast(UserManager.getInstance().getErrorMessage(bean.getError()));
                }
            }

            @Override
            public void onFailure(int error) {
                ToastUtils.showToast(getString(R.string.common_conn_failed));
            }
        });
    }

    /**
     * Sends the password change along with the account number stored under "accountnumber", or an
     * empty string if none is stored. On success the second value is encrypted with CryptoUtils
     * and stored as "password" together with the account number; sub-activity 4103 is then opened
     * for a result and this activity finishes.
     */
    final void updatePassword(final String pwd, final String confirm) {
        final String accountNumber = SharedPrefs.getInstance().getStringOrDefault("accountnumber", "");
        UserManager.getInstance().updatePassword(pwd, confirm, accountNumber, buildRequestKey(new String[] {"updatePwd"}), new ResponseCallback<KyxUserDetail>(this) {
            @Override
            public void onSuccess(KyxUserDetail bean, boolean fromCache) {
                progressDialog.dismiss();
                if (bean.getCode() == 0) {
                    // If encrypting or storing fails, the error is only logged and navigation
                    // continues anyway.
                    try {
                        String encryptPwd = CryptoUtils.encryptWithDefaultKey(confirm);
                        SharedPrefs.getInstance().putString2("password", encryptPwd);
                        SharedPrefs.getInstance().putString2("accountnumber", accountNumber);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Navigator.startSubActivityForResult(getActivity(), 4103, PersonInfoFragment.REQUEST_CODE);
                    getActivity().finish();
                } else if (bean.getCode() == 10) {
                    relogin();
                } else {
                    ToastUtils.showToast(UserManager.getInstance().getErrorMessage(bean.getError()));
                }
            }

            @Override
            public void onFailure(int error) {
                ToastUtils.showToast(getString(R.string.common_conn_failed));
            }

        });
    }

    /**
     * Shows the shared loading dialog, which an outside tap cannot dismiss, then starts a
     * background thread that waits 5000 ms before checking it.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity(), getString(R.string.common_update));
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Watchdog: closes the dialog if it is still showing after five seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                    // The dialog is checked first off the main thread and again on the main
                    // thread, because a reply may have closed it in between.
                    if (progressDialog.isShowing()) {
                        VideoApplication.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // The slow-connection toast appears only when neither Wi-Fi nor
                                // mobile data is connected; the dialog is dismissed either way.
                                if (progressDialog.isShowing() && !DeviceInfo.isWifiConnected(VideoApplication.getContext()) && !DeviceInfo.isMobileConnected(VideoApplication.getContext())) {
                                    ToastUtils.showToast(getString(R.string.common_conn_slow));
                                }
                                progressDialog.dismiss();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the opened screen returns 40001 for PersonInfoFragment.REQUEST_CODE, that request
        // code is passed up as this activity's result and the activity finishes.
        if (requestCode == PersonInfoFragment.REQUEST_CODE && resultCode == 40001) {
            getActivity().setResult(PersonInfoFragment.REQUEST_CODE);
            getActivity().finish();
        }
    }
}
