/*
 * Groups account operations behind one shared instance. Each network method reads the stored token
 * and account number from SharedPrefs, assembles form parameters on a RequestBuilder, and passes
 * the caller's ResponseCallback to execute. Avatar upload instead runs FileUploader inside the
 * inherited executeAsync. Only saveCredentials and saveUidAndToken write the token, so until one
 * of them runs, every token-bearing request sends an empty string. Local state covers a
 * new-message flag derived from the push message list, an avatar MD5 used to detect changes, a
 * feedback counter and a one-key registration allowance, plus lookups from status and error codes
 * to localized strings.
 */
package com.dorsano.video.bussiness.user;

import android.text.TextUtils;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.bussiness.Callback2;
import com.dorsano.video.bussiness.Provider;
import com.dorsano.video.bussiness.TaskManager;
import com.dorsano.video.bussiness.imagecache.BasePrefs;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.bussiness.push.JPushMsgManager;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.network.util.RequestUrlBuilder;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.beans.JPushMsgBean;
import com.dorsano.video.beans.KyxUserDetail;
import com.dorsano.video.beans.UserInfoBean;
import com.dorsano.video.util.CryptoUtils;
import com.dorsano.video.util.FileUploader;
import com.dorsano.video.util.Logger2;
import com.dorsano.video.util.PushManager;
import com.dorsano.video.util.StorageUtils;
import com.dorsano.video.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends TaskManager for executeAsync, which only uploadAvatar uses; all other requests go
 * through RequestBuilder directly.
 */
public class UserManager extends TaskManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static UserManager sInstance = new UserManager();

    public static UserManager getInstance() {
        return sInstance;
    }

    /**
     * Phone number and token come from preferences and are empty strings if unset. nickname and
     * desc are added only when non-null, so passing null leaves that field out of the request
     * instead of sending an empty value. The tag parameter is not sent as a field; it only labels
     * the request through setTag.
     */
    public void updateUserInfo(String uid, String nickname, String desc, String tag, ResponseCallback<KyxUserDetail> callback) {
        String token = SharedPrefs.getInstance().getStringOrDefault("token", "");
        String phonenumber = SharedPrefs.getInstance().getStringOrDefault("accountnumber", "");
        HashMap pParams = new HashMap();
        pParams.put("phonenumber", phonenumber);
        pParams.put("token", token);
        pParams.put("uid", uid);
        if (nickname != null) {
            pParams.put("nickname", nickname);
        }
        if (desc != null) {
            pParams.put("desc", desc);
        }

        new RequestBuilder().addParams(pParams).setUrl(ApiUrls.getUpdateUserInfoUrl()).setTag(tag)
                .setAction("updateUserInfo").build().execute(callback);
    }

    /**
     * Checks for writable external storage on the calling thread. If storage is not writable, it
     * shows a toast and returns without ever invoking callback. Otherwise the upload work runs
     * inside the provider passed to executeAsync.
     */
    public void uploadAvatar(String strPath, Callback2 callback) {
        if (!StorageUtils.isExternalStorageWritable()) {
            ToastUtils.showToast(VideoApplication.getContext().getString(R.string.not_sd_card));
            return;
        }

        executeAsync(new Provider() {
            @Override
            public Object provide() {
                // The URL is built with null extra parameters. Token and phone number travel as
                // text fields, and the file at strPath is sent as the "usericon" part.
                String actionUrl = RequestUrlBuilder.buildUrl(VideoApplication.getContext(), ApiUrls.getUploadAvatarUrl(), null);
                Map<String, String> textMap = new HashMap<String, String>();
                Map<String, String> fileMap = new HashMap<String, String>();
                textMap.put("token", getToken());
                textMap.put("phonenumber", getPhoneNumber());
                fileMap.put("usericon", strPath);
                // res stays null when FileUploader throws, so the provider returns null rather
                // than propagating the exception.
                String res = null;
                try {
                    res = (FileUploader.upload(actionUrl, textMap, fileMap));
                } catch (Exception e) {
                }
                return res;
            }
        }, callback, 1, true);

    }

    /**
     * Both passwords are encrypted with CryptoUtils' default key. If encryption throws, the stack
     * trace is printed and the request still goes out with empty strings for both passwords. The
     * phone number is taken from tel, not from preferences.
     */
    public void updatePassword(String oldPwd, String newPwd, String tel, String tag, ResponseCallback<KyxUserDetail> callback) {
        String token = SharedPrefs.getInstance().getStringOrDefault("token", "");

        String encodedOldPwd = "";
        String encodedNewPwd = "";
        try {
            encodedOldPwd = CryptoUtils.encryptWithDefaultKey(oldPwd);
            encodedNewPwd = CryptoUtils.encryptWithDefaultKey(newPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new RequestBuilder()
                .addParam("phonenumber", tel)
                .addParam("token", token)
                .addParam("oldpwd", encodedOldPwd)
                .addParam("newpwd", encodedNewPwd)
                .setUrl(ApiUrls.getUpdatePwdUrl())
                .setAction("updatePwd")
                .setTag(tag).build()
                .execute(callback);

    }

    /**
     * Posts to the same URL as updateUserInfo, but with action "setUserInfo" and only the gender
     * field, passed to addParam as an int.
     */
    public void updateGender(int gender, String tag, ResponseCallback<KyxUserDetail> callback) {
        String token = getToken();
        String phonenumber = getPhoneNumber();

        new RequestBuilder()
                .addParam("phonenumber", phonenumber)
                .addParam("token", token)
                .addParam("gender", gender)
                .setTag(tag).setAction("setUserInfo").setUrl(ApiUrls.getUpdateUserInfoUrl()).build()
                .execute(callback);
    }

    /**
     * Replays login with whatever is stored under "accountnumber" and "password", sending empty
     * strings if nothing is stored. setAccountNumber and setPassword store encrypted values, while
     * saveCredentials stores values unchanged. What login receives therefore depends on which
     * writer ran last.
     */
    public void autoLogin(String tag, ResponseCallback<KyxUserDetail> callback) {
        String acc = SharedPrefs.getInstance().getStringOrDefault("accountnumber", "");
        String pwd = SharedPrefs.getInstance().getStringOrDefault("password", "");
        login(acc, pwd, tag, callback);
    }

    /**
     * Sends account number and password unchanged under "username" and "pwd". Nothing is written
     * to preferences here, so storing the returned uid and token is left to the caller.
     */
    public void login(String accountNumber, String password, String tag, ResponseCallback<KyxUserDetail> callback) {
        RequestBuilder httpReq = new RequestBuilder();

        httpReq.addParam("username", accountNumber)
                .addParam("pwd", password)
                .setAction("userLogin").setUrl(ApiUrls.getLoginUrl()).setTag(tag).build()
                .execute(callback);
    }

    /**
     * Unlike the other request methods, no tag is set, so this request is built without a caller
     * tag.
     */
    public void fetchUserInfo(ResponseCallback<KyxUserDetail> callback) {
        new RequestBuilder()
                .addParam("phonenumber", getPhoneNumber())
                .addParam("token", getToken())
                .setAction("userInfo")
                .setUrl(ApiUrls.getUserInfoUrl())
                .build()
                .execute(callback);
    }

    /**
     * Encrypts the account number before sending; if encryption fails, phonenumber stays empty. No
     * action name is set on this request.
     */
    public void requestVerifyCode(String accountNumber, String type, String tag, ResponseCallback<KyxUserDetail> callback) {
        String phonenumber = "";
        try {
            phonenumber = CryptoUtils.encryptWithDefaultKey(accountNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new RequestBuilder()
                .setUrl(ApiUrls.getVerifyCodeUrl())
                .addParam("phonenumber", phonenumber)
                .addParam("type", type)
                .setTag(tag).build()
                .execute(callback);
    }

    public void registerOrResetPwd(String accountNumber, String password, String verifyCode,
                                   String tag, String type, ResponseCallback<KyxUserDetail> callback) {
        String finalUrl;
        String action;
        String phonenumber = "";
        String pwd = "";
        try {
            phonenumber = CryptoUtils.encryptWithDefaultKey(accountNumber);
            pwd = CryptoUtils.encryptWithDefaultKey(password);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the exact string "pwd" selects the set-password URL and action "setPwd"; every
        // other value registers. A null type throws NullPointerException here, before any request
        // is built.
        if (type.equals("pwd")) {
            finalUrl = ApiUrls.getSetPwdUrl();
            action = "setPwd";
        } else {
            finalUrl = ApiUrls.getRegisterUrl();
            action = "register";
        }

        new RequestBuilder()
                .addParam("phonenumber", phonenumber)
                .addParam("pwd", pwd)
                .addParam("smscode", verifyCode)
                .setUrl(finalUrl)
                .setAction(action).setTag(tag).build()
                .execute(callback);
    }

    /**
     * Package-private helper shared by the request methods with getPhoneNumber below; both default
     * to an empty string when the key is unset.
     */
    final String getToken() {
        return SharedPrefs.getInstance().getStringOrDefault("token", "");
    }

    final String getPhoneNumber() {
        return SharedPrefs.getInstance().getStringOrDefault("accountnumber", "");
    }


    /**
     * zero binds the push alias to the stored uid, and noZero clears it by setting an empty alias.
     * If both are true, the alias is bound and then cleared, ending empty. If both are false,
     * nothing happens.
     */
    public void setJPushBinding(boolean zero, boolean noZero) {
        SharedPrefs pref = SharedPrefs.getInstance();
        if (zero) {
            PushManager.setAlias(pref.getString("uid"));
            Logger2.logInfo("BINGD JPUSH");
        }

        if (noZero) {
            PushManager.setAlias("");
            Logger2.logInfo("CANCEL JPUSH");
        }
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        SharedPrefs.getInstance().putBoolean2("newMsg", hasNewMessage);
    }

    /**
     * Recomputes the flag from the current push message list before reading it. The result
     * therefore reflects that list, not the last value passed to setHasNewMessage.
     */
    public boolean hasNewMessage() {
        checkUnreadMessages();
        return SharedPrefs.getInstance().getBoolean("newMsg", false);
    }

    // Sets the new-message flag when any push message has not been visited, clears it otherwise
    private void checkUnreadMessages() {
        boolean allRead = true;
        List<JPushMsgBean> msgs = JPushMsgManager.getInstance().getMessages();
        // Scanning continues after the first unread message and writes true again for each one. An
        // empty list leaves allRead true and clears the flag.
        for (JPushMsgBean item : msgs) {
            if (!item.isVisit()) {
                setHasNewMessage(true);
                allRead = false;
            }
        }
        if (allRead) {
            setHasNewMessage(false);
        }
    }

    /**
     * Compares against the stored MD5, which is empty if none is stored. Example: stored "" and
     * md5 "" are equal, so nothing happens. A null md5 never equals the stored value, so
     * onAvatarChanged fires, but saveAvatarMd5 then skips storing it, and the next null call fires
     * again.
     */
    public void updateAvatarIfChanged(String avatarUrl, String md5) {
        String oldMd5 = getAvatarMd5();
        if (!oldMd5.equals(md5)) {
            onAvatarChanged(avatarUrl);
            saveAvatarMd5(md5);
        }
    }

    /**
     * Does nothing in this class; updateAvatarIfChanged still saves the new MD5 after calling it.
     */
    public void onAvatarChanged(String avatarUrl) {
    }

    /**
     * A null or empty md5 is ignored, keeping the previously stored value.
     */
    public void saveAvatarMd5(String md5) {
        SharedPrefs store = getPrefsStore();
        if (!TextUtils.isEmpty(md5)) {
            store.putString2("md5img", md5);
        }
    }

    public String getAvatarMd5() {
        SharedPrefs pref = getPrefsStore();
        return pref.getStringOrDefault("md5img", "");
    }

    private SharedPrefs getPrefsStore() {
        return SharedPrefs.getInstance();
    }

    /**
     * Counts as logged in whenever a non-empty token is stored; the token is not checked with the
     * server.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getPrefsStore().getStringOrDefault("token", ""));
    }

    private String getStringById(int id) {
        return VideoApplication.getContext().getString(id);
    }

    /**
     * Status 3 and every unknown value both map to the not-uploaded string.
     */
    public String getStatusText(int status) {
        switch (status) {
            case 1:
                return getStringById(R.string.uploading);
            case 2:
                return getStringById(R.string.upload_fail);
            case 3:
                return getStringById(R.string.not_uploaded);
            default:
                return getStringById(R.string.not_uploaded);
        }
    }

    /**
     * Returns null for any code without a case, including gaps such as 20004 and 20014, so callers
     * need their own fallback. Several cases pass numeric resource ids directly instead of R
     * constants. 20009 and 20013 pass the same id and so yield the same text.
     */
    public String getErrorMessage(int errCode) {
        String msg = null;
        switch (errCode) {
            case 10001:
                msg = getStringById(R.string.text_param_is_null);
                break;
            case 10002:
                msg = getStringById(R.string.text_params_format_error);
                break;
            case 10003:
                msg = getStringById(2131230931);
                break;
            case 10004:
                msg = getStringById(2131230940);
                break;
            case 10005:
                msg = getStringById(2131230939);
                break;
            case 10006:
                msg = getStringById(2131230943);
                break;
            case 10007:
                msg = getStringById(2131230942);
                break;
            case 10008:
                msg = getStringById(2131230951);
                break;
            case 10009:
                msg = getStringById(2131230952);
                break;
            case 10010:
                msg = getStringById(2131230950);
                break;
            case 10011:
                msg = getStringById(2131230938);
                break;
            case 10012:
                msg = getStringById(2131230947);
                break;
            case 10013:
                msg = getStringById(R.string.text_users_param_error);
                break;
            case 20001:
                msg = getStringById(R.string.text_account_not_registed);
                break;
            case 20002:
                msg = getStringById(R.string.text_password_error);
                break;
            case 20003:
                msg = getStringById(R.string.text_user_not_logined);
                break;
            case 20005:
                msg = getStringById(R.string.text_account_already_exist);
                break;
            case 20006:
                msg = getStringById(R.string.text_sms_error);
                break;
            case 20007:
                msg = getStringById(R.string.text_sms_send_error);
                break;
            case 20008:
                msg = getStringById(R.string.text_sms_again_error);
                break;
            case 20009:
                msg = getStringById(2131230932);
                break;
            case 20010:
                msg = getStringById(R.string.text_sms_check_error);
                break;
            case 20011:
                msg = getStringById(R.string.text_sms_type_error);
                break;
            case 20012:
                msg = getStringById(2131231019);
                break;
            case 20013:
                msg = getStringById(2131230932);
                break;
            case 20015:
                msg = getStringById(R.string.text_get_resource_fail);
                break;
            case 20016:
                msg = getStringById(R.string.text_modify_action_forbid);
                break;
            case 20017:
                msg = getStringById(R.string.text_set_gender_error);
                break;
            case 20018:
                msg = getStringById(R.string.text_update_user_error);
                break;
            case 20019:
                msg = getStringById(R.string.text_user_account_error);
                break;
            case 20020:
                msg = getStringById(R.string.text_phone_check_code_send_error);
                break;
            case 20021:
                msg = getStringById(R.string.text_get_account_status_err);
                break;
            case 20022:
                msg = getStringById(R.string.text_account_disabled);
                break;
            case 20023:
                msg = getStringById(2131230929);
                break;
        }
        return msg;
    }

    /**
     * Writes each value unchanged under the keys that autoLogin, getToken and getPhoneNumber read.
     * Note the parameter order: password comes before account number.
     */
    public void saveCredentials(String password, String accountNumber, String uid, String token) {
        SharedPrefs.getInstance().putString2("password", password);
        SharedPrefs.getInstance().putString2("accountnumber", accountNumber);
        SharedPrefs.getInstance().putString2("uid", uid);
        SharedPrefs.getInstance().putString2("token", token);
    }

    /**
     * Replaces only the session keys, leaving the stored account number and password as they were.
     */
    public void saveUidAndToken(String usId, String usToken) {
        SharedPrefs.getInstance().putString2("uid", usId);
        SharedPrefs.getInstance().putString2("token", usToken);
    }


    /**
     * An empty stored uid gives 0. A non-numeric stored value makes Long.valueOf throw
     * NumberFormatException; otherwise the Long is unboxed to the long result.
     */
    public long getUid() {
        String uidStr = SharedPrefs.getInstance().getStringOrDefault("uid", "");
        return TextUtils.isEmpty(uidStr) ? 0 : Long.valueOf(uidStr);
    }

    /**
     * A null userInfoBean throws NullPointerException.
     */
    public String extractNickname(UserInfoBean userInfoBean) {
        return userInfoBean.getNickname();
    }

    public String getAccountNumber() {
        return SharedPrefs.getInstance().getStringOrDefault("accountnumber", "");
    }

    // A stored count of -1 means no feedback has been counted yet
    public void addFeedbackCount(int count) {
        BasePrefs pref = DefaultPrefs.getInstance();
        int feedbackCount = getFeedbackCount();
        if (feedbackCount <= 0) {
            feedbackCount = 0;
        }
        pref.putInt("KEY_USER_FB_COUNT", count + feedbackCount);
    }

    public int getFeedbackCount() {
        BasePrefs pref = DefaultPrefs.getInstance();
        return pref.getInt2("KEY_USER_FB_COUNT", -1);
    }

    /**
     * Restores -1 rather than 0, so getFeedbackCount can tell a reset counter apart from a counted
     * total of zero.
     */
    public void resetFeedbackCount() {
        BasePrefs prefs = DefaultPrefs.getInstance();
        prefs.putInt("KEY_USER_FB_COUNT", -1);
    }

    // Remaining one-key registrations, starting at 3
    public boolean isOneKeyRegistAvailable() {
        return DefaultPrefs.getInstance().getInt2("KEY_ONE_KEY_REGIST", 3) > 0;
    }

    /**
     * Reads with the same default of 3 and writes one less. Three calls from a fresh state reach 0
     * and turn isOneKeyRegistAvailable false. Further calls keep going below zero, since nothing
     * clamps the value.
     */
    public void decrementOneKeyRegist() {
        BasePrefs pref = DefaultPrefs.getInstance();
        pref.putInt("KEY_ONE_KEY_REGIST", pref.getInt2("KEY_ONE_KEY_REGIST", 3) - 1);
    }

    /**
     * Unlike the other encrypting methods, tel and pwd start as null here. An encryption failure
     * therefore sends null parameters rather than empty strings.
     */
    public void oneKeyRegister(String phoneNumber, String password, String tag, ResponseCallback<KyxUserDetail> callback) {
        String tel = null;
        String pwd = null;
        try {
            tel = CryptoUtils.encryptWithDefaultKey(phoneNumber);
            pwd = CryptoUtils.encryptWithDefaultKey(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new RequestBuilder()
                .addParam("phonenumber", tel)
                .addParam("pwd", pwd)
                .setTag(tag)
                .setAction("OneKeyRegister")
                .setUrl(ApiUrls.getOneKeyRegisterUrl())
                .build()
                .execute(callback);
    }

    /**
     * Stores the encrypted form. If encryption throws, the exception reaches the caller and
     * nothing is written; setPassword below behaves the same way.
     */
    public void setAccountNumber(String accountNumber) throws Exception {
        SharedPrefs.getInstance().putString2("accountnumber", CryptoUtils.encryptWithDefaultKey(accountNumber));
    }

    public void setPassword(String password) throws Exception {
        SharedPrefs.getInstance().putString2("password", CryptoUtils.encryptWithDefaultKey(password));
    }
}
