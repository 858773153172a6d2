/*
 * Drives the account pages inside Robolectric against a local BackendServer. Each test opens
 * SubActivity pages by FragmentFactory id, types into their fields and clicks their buttons. It
 * then checks the next started page, the result code, the server's stored account and request
 * paths, the shared preferences and the toasts. startServer runs before each test and stopServer
 * after it; helpers open pages, wait for the next started activity, build argument bundles, and
 * read or fill fields. Server replies come back asynchronously, so steps wait with waitFor rather
 * than assuming a result is ready.
 */
package com.dorsano.video.ui.fragments;

import static com.dorsano.video.ui.activities.VideoPlayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.KyxUserDetail;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.stub.AccountApi;
import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.ui.activities.SubActivity;
import com.dorsano.video.util.CryptoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/**
 * The account jobs against the backend stand-in, each page opened by the FragmentFactory id its
 * caller passes: log in from the Me tab, register and reset by SMS code, one-key register, the
 * account page from the Me tab's settings row, its edits and the log-in-again page; then the rules
 * beneath them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A fresh server for each test, started in startServer and stopped in stopServer.
     */
    private BackendServer server;
    /**
     * Reads back what the server holds: the SMS code sent to a number and the stored fields of an
     * account.
     */
    private AccountApi accounts;
    private Application app;

    @Before
    public void startServer() throws Exception {
        // ApiUrls may have read its base already: the stand-in takes the port it holds
        server = new BackendServer().start(0).useAsApiBase();
        // The port of the login URL that ApiUrls builds now; this is where the pages' account
        // requests will go.
        int port = URI.create(ApiUrls.getLoginUrl()).getPort();
        if (port != URI.create(server.getBaseUrl()).getPort()) {
            server.stop();
            // The replacement listens on that port without useAsApiBase, so the base that ApiUrls
            // keeps reaches this server.
            server = new BackendServer().start(port);
        }
        accounts = AccountApi.of(server);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // Stops the server after each test, so no server is left running into the next test.
        server.stop();
    }

    private SubActivity open(Intent intent) {
        // setup() runs create, start and resume, so the page's views exist when this returns.
        return Robolectric.buildActivity(SubActivity.class, intent).setup().get();
    }

    /** The page with this FragmentFactory id, as Navigator opens it. */
    private SubActivity open(int type, Bundle args) {
        Intent intent = new Intent(app, SubActivity.class).putExtra("fragment_type", type);
        // With null args the intent carries only fragment_type; otherwise the bundle goes under
        // the key "args", where the page reads its parameters.
        return open(args == null ? intent : intent.putExtra("args", args));
    }

    /** The page started next (waiting for it), checked to be the FragmentFactory id given. */
    private Intent nextPage(int type) throws InterruptedException {
        // Peeking waits without taking the intent; getNextStartedActivity then removes it, so each
        // started page is consumed once, in order.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A missing extra reads as 0, so an intent for an activity that isn't a fragment page
        // fails this check.
        assertEquals(type, intent.getIntExtra("fragment_type", 0));
        return intent;
    }

    /**
     * Takes key and value pairs: Integer values go in with putInt and every other value is cast to
     * String. For example, args("show_type", 1, "uid", "10001") gives an int and a string. An
     * odd-length array throws ArrayIndexOutOfBoundsException, and any other value type throws
     * ClassCastException.
     */
    private static Bundle args(Object... pairs) {
        Bundle args = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Integer) {
                args.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            } else {
                args.putString((String) pairs[i], (String) pairs[i + 1]);
            }
        }
        return args;
    }

    private static void type(Activity activity, int id, String text) {
        EditText input = activity.findViewById(id);
        input.setText(text);
        // Puts the cursor after the text, as typing would.
        input.setSelection(text.length());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Ends only when the most recent toast has exactly this text; earlier toasts don't count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Request paths in the order the server recorded them; tests compare their positions to check
     * the call order.
     */
    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (Map<String, String> request : server.getRequests()) {
            paths.add(request.get("path"));
        }
        return paths;
    }

    /** The Me tab, in a host that hands it its results as MainActivity does. */
    private MoreFragment meTab(FragmentActivity host) {
        MoreFragment more = new MoreFragment();
        // commitNow adds the fragment synchronously, so its views are in the host at once; results
        // reach it only through direct onActivityResult calls.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
        return more;
    }

    /** Logged in as the stand-in's account, the credentials stored as the login page stores them. */
    private void logIn(String phone, String password) throws Exception {
        // Both values are encrypted with the default key, which is why the tests decrypt
        // getAccountNumber before comparing.
        String account = CryptoUtils.encryptWithDefaultKey(phone);
        String pwd = CryptoUtils.encryptWithDefaultKey(password);
        // The reply comes on a callback, so it is captured here and waited for; only onSuccess is
        // overridden, so on failure the reference stays null.
        AtomicReference<KyxUserDetail> reply = new AtomicReference<>();
        UserManager.getInstance().login(account, pwd, "test", new ResponseCallback<KyxUserDetail>() {
            @Override
            public void onSuccess(KyxUserDetail result, boolean fromCache) {
                reply.set(result);
            }
        });
        waitFor(() -> reply.get() != null);
        // Stores the encrypted password and account with the uid and token from the reply, so that
        // pages opened later find a logged-in user.
        UserManager.getInstance().saveCredentials(pwd, account, reply.get().getData().getUid(), reply.get().getToken());
    }

    // the Me tab opens login; a login comes back with 22, and the Me tab shows the user and binds the alias
    @Test
    public void logInShowsTheUserOnTheMeTab() throws Exception {
        // A plain FragmentActivity hosts the Me tab, so the login result has to be handed to the
        // fragment by hand further down.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreFragment more = meTab(host);
        host.findViewById(R.id.more_user_info_rl).performClick();
        SubActivity login = open(nextPage(4100));
        type(login, R.id.edt_account, "13800000001");
        type(login, R.id.edt_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login goes over the network, so the test waits for the page to finish before reading
        // its result code.
        waitFor(login::isFinishing);
        assertEquals(22, shadowOf(login).getResultCode());
        assertEquals("13800000001", CryptoUtils.decryptWithDefaultKey(UserManager.getInstance().getAccountNumber()));

        // Passing result 22 with MoreFragment.REQUEST_CODE makes the Me tab load the user; the
        // nickname shows up asynchronously, hence the wait.
        more.onActivityResult(MoreFragment.REQUEST_CODE, 22, null);
        waitFor(() -> "小明".equals(text(host, R.id.more_user_nickname)));
        assertEquals("爱看游戏视频", text(host, R.id.more_user_desc));
        assertEquals("10001", JPushInterface.getAlias());
    }

    // with the one-key registrations used up, register by SMS code, then reset that account's password
    @Test
    public void registerAndResetPasswordBySmsCode() throws Exception {
        // With zero one-key registrations left, the register button starts the phone page (4099)
        // rather than the one-key page (8200), which it starts with the default count in
        // oneKeyRegisterClosesLogin.
        DefaultPrefs.getInstance().putInt("KEY_ONE_KEY_REGIST", 0);
        SubActivity login = open(4100, null);
        login.findViewById(R.id.btn_register).performClick();
        SubActivity phone = open(nextPage(4099));
        type(phone, R.id.edit_key, "13900000009");
        phone.findViewById(R.id.btn_submit_sms).performClick();
        SubActivity verify = open(nextPage(4098));
        // The verify page shows the number in groups of 3, 4 and 4.
        assertEquals("139 0000 0009", text(verify, R.id.tv_user_account));
        // The code comes from the server's record for this number, so the test never has to know
        // it in advance.
        type(verify, R.id.edt_sms_code, accounts.getSmsCode("13900000009"));
        type(verify, R.id.edt_password, "abcdef");
        verify.findViewById(R.id.btn_ok).performClick();
        // Success switches the page to step two, so the wait watches that layout's visibility.
        waitFor(() -> verify.findViewById(R.id.lay_step_two).getVisibility() == View.VISIBLE);
        assertEquals("注册成功，账号：13900000009", text(verify, R.id.tv_account_binding));
        // The server keeps the password as it was typed, which lets the test compare plain text.
        assertEquals("abcdef", accounts.getAccount("13900000009").get("password").getAsString());

        // forgot password: the stored number is filled in
        login.findViewById(R.id.btn_forget_password).performClick();
        SubActivity reset = open(nextPage(4099));
        assertEquals("13900000009", text(reset, R.id.edit_key));
        reset.findViewById(R.id.btn_submit_sms).performClick();
        SubActivity resetVerify = open(nextPage(4098));
        type(resetVerify, R.id.edt_sms_code, accounts.getSmsCode("13900000009"));
        type(resetVerify, R.id.edt_password, "ghijkl");
        resetVerify.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> resetVerify.findViewById(R.id.lay_step_two).getVisibility() == View.VISIBLE);
        assertEquals("密码重置成功", text(resetVerify, R.id.tv_mark_text));
        assertEquals("ghijkl", accounts.getAccount("13900000009").get("password").getAsString());
        // indexOf finds the first request of each path, so the registration must have reached the
        // server before the password was set.
        assertTrue(paths().indexOf("user/register") < paths().indexOf("user/setPwd"));
    }

    // register opens one-key register while tries are left; its success closes login as a login would
    @Test
    public void oneKeyRegisterClosesLogin() throws Exception {
        SubActivity login = open(4100, null);
        login.findViewById(R.id.btn_register).performClick();
        // With the default count, register starts the one-key page; the intent is kept so its
        // result can be handed back to login.
        Intent register = nextPage(8200);
        SubActivity oneKey = open(register);
        type(oneKey, R.id.username, "13900000007");
        type(oneKey, R.id.password, "qwerty");
        oneKey.findViewById(R.id.login_button).performClick();
        waitFor(oneKey::isFinishing);
        // The one-key page registers the account, logs it in and finishes with 30002.
        assertEquals(30002, shadowOf(oneKey).getResultCode());
        assertEquals("qwerty", accounts.getAccount("13900000007").get("password").getAsString());
        assertEquals("13900000007", CryptoUtils.decryptWithDefaultKey(UserManager.getInstance().getAccountNumber()));
        // One try has been used: the count read back is 2, where 3 is the fallback passed in.
        assertEquals(2, DefaultPrefs.getInstance().getInt2("KEY_ONE_KEY_REGIST", 3));

        // Feeding 30002 back to login makes it finish with 22, the same code a normal login gives
        // the Me tab.
        shadowOf(login).receiveResult(register, 30002, null);
        assertTrue(login.isFinishing());
        assertEquals(22, shadowOf(login).getResultCode());
    }

    // the Me tab's settings row opens the account page: avatar picked, cropped and uploaded, gender set, log out confirmed
    @Test
    public void accountPageUploadsAvatarSetsGenderAndLogsOut() throws Exception {
        // Logged in through UserManager, so the account page loads this user without going through
        // the login page.
        logIn("13800000001", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreFragment more = meTab(host);
        host.findViewById(R.id.more_settings_rl).performClick();
        SubActivity page = open(nextPage(4112));
        waitFor(() -> "小明".equals(text(page, R.id.userNickName)));
        assertEquals("男", text(page, R.id.userGender));

        page.findViewById(R.id.setting_head).performClick();
        // action_item1 in the photo dialog starts an ACTION_PICK intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_item1).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning a content URI as the picked image makes the page start a crop intent.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] image = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        // head.jpg in the storage base directory has to exist before the crop result is handed
        // over, since the md5 checked below is computed from these bytes.
        try (FileOutputStream out = new FileOutputStream(new File(StorageDirs.getBaseDir(), "head.jpg"))) {
            out.write(image);
        }
        // Storage is marked mounted and write permission is granted before the crop result
        // arrives.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, null);
        // ISO-8859-1 maps each byte to one char and back, so this string hashes exactly the bytes
        // written to the file.
        String md5 = CryptoUtils.md5WithCharset(new String(image, "ISO-8859-1"), "ISO-8859-1");
        waitFor(() -> md5.equals(UserManager.getInstance().getAvatarMd5()));
        // The server stores the uploaded avatar's md5 in the account's md5file field.
        assertEquals(md5, accounts.getAccount("13800000001").get("md5file").getAsString());

        page.findViewById(R.id.setting_sex).performClick();
        // action_item2 sets the gender shown as 女, which the server stores as 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_item2).performClick();
        waitFor(() -> "女".equals(text(page, R.id.userGender)));
        assertEquals(2, accounts.getAccount("13800000001").get("gender").getAsInt());

        page.findViewById(R.id.exit_login).performClick();
        // The right dialog button confirms; the page's finish and result are checked at once, with
        // no wait for the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        assertTrue(page.isFinishing());
        assertEquals(PersonInfoFragment.RESULT_LOGOUT, shadowOf(page).getResultCode());
        // RESULT_LOGOUT handed to the Me tab ends the login, restores the hint text and clears the
        // push alias to "".
        more.onActivityResult(MoreFragment.REQUEST_CODE, PersonInfoFragment.RESULT_LOGOUT, null);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(app.getString(R.string.user_more_hint), text(host, R.id.more_user_nickname));
        assertEquals("", JPushInterface.getAlias());
    }

    // the account page's nickname and password rows; after a new password the log-in-again page
    @Test
    public void nicknameAndPasswordChange() throws Exception {
        logIn("13800000002", "654321");
        SubActivity page = open(4112, null);
        waitFor(() -> "小红".equals(text(page, R.id.userNickName)));
        page.findViewById(R.id.setting_name).performClick();
        // The nickname page intent is kept so that its result can be handed back to the account
        // page.
        Intent nicknameIntent = nextPage(4104);
        SubActivity nickname = open(nicknameIntent);
        assertEquals("小红", text(nickname, R.id.username_input));
        type(nickname, R.id.username_input, "大红");
        nickname.findViewById(R.id.username_submit).performClick();
        waitFor(nickname::isFinishing);
        assertEquals(522222, shadowOf(nickname).getResultCode());
        // Handing 522222 back makes the account page reload the user and show the new nickname.
        shadowOf(page).receiveResult(nicknameIntent, 522222, null);
        waitFor(() -> "大红".equals(text(page, R.id.userNickName)));

        page.findViewById(R.id.setting_pwd).performClick();
        SubActivity password = open(nextPage(4104));
        // pwd_pwd_input takes the current password and pwd_confirm_input the new one, as the
        // stored values checked below show.
        type(password, R.id.pwd_pwd_input, "654321");
        type(password, R.id.pwd_confirm_input, "1234567");
        password.findViewById(R.id.pwd_submit).performClick();
        // A successful change starts the log-in-again page (4103) and finishes the password page.
        SubActivity again = open(nextPage(4103));
        assertTrue(password.isFinishing());
        assertEquals("1234567", accounts.getAccount("13800000002").get("password").getAsString());
        // The password in the preferences is replaced by the new one, encrypted with the default
        // key.
        assertEquals("1234567", CryptoUtils.decryptWithDefaultKey(SharedPrefs.getInstance().getString("password")));
        assertEquals("请重新登录", text(again, R.id.header_title));
        again.findViewById(R.id.btn_confirm).performClick();
        assertTrue(again.isFinishing());
        assertEquals(522222, shadowOf(again).getResultCode());
    }

    // the server's error codes as the pages show them, and the empty field the login page checks first
    @Test
    public void errorCodesShowTheirMessages() throws Exception {
        SubActivity login = open(4100, null);
        // The empty account is rejected before any reply is awaited: the toast is read at once.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_account, "13811112222");
        type(login, R.id.edt_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // The server answers this unregistered number with the error shown here.
        waitForToast("账号未注册");
        type(login, R.id.edt_account, "13800000001");
        type(login, R.id.edt_password, "000000");
        login.findViewById(R.id.btn_login).performClick();
        // A registered number with the wrong password gets a different message.
        waitForToast("密码错误");

        // The one-key page refuses a number that is already registered.
        SubActivity oneKey = open(8200, null);
        type(oneKey, R.id.username, "13800000001");
        type(oneKey, R.id.password, "123456");
        oneKey.findViewById(R.id.login_button).performClick();
        waitForToast("账号已存在");

        // The verify page is opened directly with registration args and a wrong code; no account
        // may be created for the number.
        SubActivity verify = open(4098, args("activity_type", "reg", "number", "13900000008", "valid_time", 120));
        type(verify, R.id.edt_sms_code, "0000");
        type(verify, R.id.edt_password, "abcdef");
        verify.findViewById(R.id.btn_ok).performClick();
        waitForToast("验证码错误");
        assertNull(accounts.getAccount("13900000008"));
    }

    // a code request starts a countdown: no new request from the phone page, and resend on the code page only when it ends
    @Test
    public void countdownBlocksResend() throws Exception {
        SubActivity phone = open(4099, args("activity_type", "reg"));
        type(phone, R.id.edit_key, "13900000006");
        phone.findViewById(R.id.btn_submit_sms).performClick();
        nextPage(4098);
        // Once a code is requested, the submit button stays disabled, even after a different
        // number is typed.
        assertFalse(phone.findViewById(R.id.btn_submit_sms).isEnabled());
        type(phone, R.id.edit_key, "13900000005");
        assertFalse(phone.findViewById(R.id.btn_submit_sms).isEnabled());

        // A valid_time of 1 gives a countdown short enough to wait out; resend is not clickable
        // until it ends.
        SubActivity verify = open(4098, args("activity_type", "reg", "number", "13900000006", "valid_time", 1));
        View resend = verify.findViewById(R.id.tv_resend_code);
        assertFalse(resend.isClickable());
        waitFor(resend::isClickable);
        assertEquals("重新发送", text(verify, R.id.tv_resend_code));
        resend.performClick();
        // Resending starts a new countdown, so the view is not clickable again.
        assertFalse(resend.isClickable());
        // A later user/verifyCode request than the first one shows that the resend reached the
        // server.
        waitFor(() -> paths().lastIndexOf("user/verifyCode") > paths().indexOf("user/verifyCode"));
    }

    // the nickname takes at most 15 characters and the introduction 50, counting down what is left; a new password must differ
    @Test
    public void editLimits() throws Exception {
        // show_type picks the form: 1 nickname, 2 introduction, 3 password, as the fields each
        // block uses show.
        SubActivity nickname = open(4104, args("show_type", 1, "uid", "10001", "username", ""));
        // With an empty nickname the submit button is disabled.
        assertFalse(nickname.findViewById(R.id.username_submit).isEnabled());
        type(nickname, R.id.username_input, "一二三四五六七八九十一二三四五");
        EditText input = nickname.findViewById(R.id.username_input);
        // A 16th character is refused: the length stays 15 and a toast gives the limit.
        input.getText().append("六");
        assertEquals(15, input.length());
        assertEquals("昵称最多15个字", ShadowToast.getTextOfLatestToast());
        assertTrue(nickname.findViewById(R.id.username_submit).isEnabled());

        SubActivity intro = open(4104, args("show_type", 2, "uid", "10001", "introduction", ""));
        // Fifty copies of one character, exactly the limit.
        type(intro, R.id.intro_input, new String(new char[50]).replace('\0', '字'));
        // The counter shows the characters left: 50 typed leaves 0.
        assertEquals("0", text(intro, R.id.intro_count));
        EditText introInput = intro.findViewById(R.id.intro_input);
        introInput.getText().append("多");
        assertEquals(50, introInput.length());
        assertEquals("简介最多50个字", ShadowToast.getTextOfLatestToast());

        SubActivity password = open(4104, args("show_type", 3));
        type(password, R.id.pwd_pwd_input, "123456");
        type(password, R.id.pwd_confirm_input, "123456");
        password.findViewById(R.id.pwd_submit).performClick();
        // An old and new password that are the same are refused with a toast, checked at once
        // without waiting.
        assertEquals("新密码不能与原密码相同", ShadowToast.getTextOfLatestToast());
    }

    // a stale token is replaced by logging in again with the stored account, without a word to the user
    @Test
    public void staleTokenLogsInAgainSilently() throws Exception {
        logIn("13800000001", "123456");
        String token = SharedPrefs.getInstance().getString("token");
        // The stored token is overwritten, so user/info fails on the server and the app logs in
        // again with the stored account.
        SharedPrefs.getInstance().putString2("token", "stale-token");
        SubActivity page = open(4112, null);
        waitFor(() -> "小明".equals(text(page, R.id.userNickName)));
        // After the silent login, the stored token is the same one the first login saved.
        assertEquals(token, SharedPrefs.getInstance().getString("token"));
        // The request right after the first user/info is user/login.
        assertEquals("user/login", paths().get(paths().indexOf("user/info") + 1));
        // No toast was shown at any point.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
