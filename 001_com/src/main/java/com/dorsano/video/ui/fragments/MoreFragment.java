/*
 * Drives the personal "more" screen. It shows the profile fetched through UserManager, counts of
 * history, collected and downloaded items, the update state, and two switches stored in
 * SharedPrefs. Row clicks log a pair of statistics events and open sub-screens through Navigator,
 * mostly with REQUEST_CODE. onActivityResult then reacts to login, logout and back results by
 * refetching the user or showing the logged-out state, and finally updates the push binding.
 * Methods annotated as Otto subscribers recount downloads and toggle the collect marker. loadData
 * must run before any click or result handling, because those paths use the userManager field it
 * sets.
 */
package com.dorsano.video.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.dorsano.video.R;
import com.dorsano.video.beans.KyxUserDetail;
import com.dorsano.video.beans.UserInfoBean;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.event2.ActiveEvent;
import com.dorsano.video.bussiness.event2.CancelEvent;
import com.dorsano.video.bussiness.event2.FinishEvent;
import com.dorsano.video.bussiness.event2.ResetEvent;
import com.dorsano.video.bussiness.event2.ResumeEvent;
import com.dorsano.video.bussiness.feedback.FeedbackCallback;
import com.dorsano.video.bussiness.feedback.FeedbackSync;
import com.dorsano.video.bussiness.record.CollectManager;
import com.dorsano.video.bussiness.record.HistoryManager;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.ui.activities.DownloadManagerActivity;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.util.EventLogger;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.PackageUtils;
import com.dorsano.video.util.RateDialogHelper;
import com.dorsano.video.util.ToastUtils;
import com.dorsano.video.util.ViewUtils;
import com.youku.service.download.DownloadManager;

import java.util.List;

public class MoreFragment extends BaseStateFragment {

    /**
     * This is the request code for every sub-screen opened for a result. onActivityResult acts
     * only on results that carry it.
     */
    public static int REQUEST_CODE = 20001;
    private ImageView avatarImage;
    private ImageView pushToggle;
    private ImageView networkToggle;
    private TextView nicknameText;
    private TextView descText;
    TextView versionText;
    TextView updateInfoText;
    TextView updateStatus;
    String currentVersion;
    TextView unreadCountText;
    private TextView watchLaterCountText;
    /**
     * This holds the last profile that loaded successfully. It stays null until refreshUser gets
     * code 0, and the user-info click passes it to extractNickname.
     */
    UserInfoBean userInfo;
    UserManager userManager;
    private RelativeLayout gameLayout;
    private View collectView;
    private TextView historyCountText;
    private TextView downloadCountText;

    @Override
    public void initView(View view) {
        bindView(R.id.more_about_rl);
        bindView(R.id.more_feedback_rl);
        bindView(R.id.more_update_rl);
        bindView(R.id.more_settings_rl);
        bindView(R.id.more_user_info_rl);
        bindView(R.id.more_watch_later_rl);
        bindView(R.id.more_audio_rl);
        bindView(R.id.more_recent_rl);
        bindView(R.id.more_network_setting_rl);
        bindView(R.id.more_push_setting_rl);
        bindView(R.id.more_score_rl);

        gameLayout = bindView(R.id.more_game_rl);

        unreadCountText = findView(R.id.back_circle_tv);
        versionText = findView(R.id.update_text);
        watchLaterCountText = findView(R.id.watch_later_count_tv);
        updateInfoText = findView(R.id.update_info_text);
        updateStatus = findView(R.id.update_status);
        nicknameText = findView(R.id.more_user_nickname);
        descText = findView(R.id.more_user_desc);
        avatarImage = findView(R.id.leftview);
        pushToggle = findView(R.id.setting_pushput_content);
        networkToggle = findView(R.id.setting_network_content);
        collectView = findView(R.id.collect_line);
        historyCountText = findView(R.id.recent_count_tv);
        downloadCountText = findView(R.id.download_count_tv);

        // These calls run only after every view above is looked up, since each one writes to those
        // views. refreshDownloadCount, for example, sets downloadCountText.
        updateVersionInfo();
        updateToggleImages();//初始化开关状态
        updateGameEntry();
        refreshDownloadCount();
    }

    private void registerUnreadListener() {
        FeedbackSync.getInstance().syncReplies(new FeedbackCallback() {
            @Override
            public void onSyncResult(boolean changed, int result) {
                // When there are new replies, the badge is shown. Its text is replaced only for a
                // non-negative result, so a negative count keeps the previous text. With no
                // change, the badge is made invisible.
                if (changed) {
                    if (result >= 0) {
                        unreadCountText.setText("" + result);
                    }
                    ViewUtils.show(unreadCountText);
                } else {
                    ViewUtils.makeInvisible(unreadCountText);
                }
            }
        });
    }

    /**
     * Shows the number of entries in HistoryManager's history. A null list counts as zero, and
     * zero hides the badge; for example, 4 entries show "4".
     */
    private void refreshWatchLaterCount() {
        if (watchLaterCountText != null) {
            int result = 0;
            List<VideoInfo> friends = HistoryManager.getInstance().getHistory();
            if (friends != null) {
                result = friends.size();
            }
            if (result != 0) {
                watchLaterCountText.setText("" + result);
                ViewUtils.show(watchLaterCountText);
            } else
                ViewUtils.hide(watchLaterCountText);
        }
    }

    private void updateToggleImages() {
        //网络
        if (getSwitchState(SwitchSetting.NET_WORK)) {
            networkToggle.setImageResource(R.drawable.switch_on);

        }
        //推送
        if (getSwitchState(SwitchSetting.HOT_PUT)) {
            pushToggle.setImageResource(R.drawable.switch_on);
        } else {
            pushToggle.setImageResource(R.drawable.switch_off);
        }
    }

    /**
     * This exits early when there is no live activity, since getString needs an attached fragment.
     * The texts come from the "update" and "updateinfo" values cached by the listener in
     * setUpdateListener().
     */
    private void updateVersionInfo() {
        if (getActivity() == null || getActivity().isFinishing())return;
        currentVersion = PackageUtils.getVersionName(getActivity());//获取当前版本号
        // The "update" flag defaults to false when nothing has been stored, so the up-to-date
        // texts appear until setUpdateListener stores true.
        boolean update = SharedPrefs.getInstance().getBoolean("update", false);
        String updateInfo;

        if (update == true) {
            updateStatus.setBackgroundResource(R.drawable.update);
            updateStatus.setText(R.string.has_new_version);
            versionText.setText(getString(R.string.open_current_version) + currentVersion);

            // This falls back to the default update text when no "updateinfo" value has been
            // saved.
            updateInfo = SharedPrefs.getInstance().getStringOrDefault("updateinfo", getString(R.string.updateinfo_default));
            updateInfoText.setText(getString(R.string.updateinfo_bebin) + updateInfo);
        } else {
            updateStatus.setBackgroundResource(R.drawable.latestvesion);
            updateStatus.setText(R.string.already_new_version);
            // This branch puts a space between the label and the version number, while the
            // has-update branch above does not.
            versionText.setText(getString(R.string.current_version) + " " + currentVersion);
            updateInfoText.setText(getString(R.string.last_vesion_nice));
        }
    }
    private void updateGameEntry() {
        String gameSwitch = MobclickAgent.getConfigParams(getActivity(), "MoreVideoGame");
        if (!TextUtils.isEmpty(gameSwitch) && gameSwitch.equals("1")) {
            gameLayout.setVisibility(View.VISIBLE);
        } else {
            gameLayout.setVisibility(View.GONE);
        }
        //关闭游戏
        gameLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // This is where userManager is first assigned. onClick, onActivityResult, requireLogin and
        // jpushNewMsg dereference it, so they depend on this method having run.
        userManager = UserManager.getInstance();
        refreshUser(true);
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_more;
    }

    @Override
    protected boolean hasBackground() {
        return true;
    }

    @Override
    protected boolean useLinearWrapper() {
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        StatisticsManager manager = StatisticsManager.getInstance();
        // Each row logs a lower-case click name and a matching upper-case event name, then
        // navigates. The integer passed to Navigator selects which sub-screen opens.
        switch (v.getId()) {
            case R.id.more_about_rl:
                manager.trackPersonClick("home_person_about");
                manager.trackPersonEvent("HOME_PERSON_ABOUT");
                Navigator.startSubActivityWithType(getActivity(), 4113);
                break;
            case R.id.more_score_rl:
                manager.trackPersonClick("home_person_score");
                manager.trackPersonEvent("HOME_PERSON_SCORE");
                RateDialogHelper.openMarket(getActivity(), "com.dorsano.video");
                break;
            case R.id.more_feedback_rl:
                // The feedback count is reset before the feedback screen opens.
                userManager.resetFeedbackCount();
                manager.trackPersonClick("click_more_fb");
                manager.trackPersonEvent("CLICK_MORE_FB");
                Navigator.startSubActivityWithType(getActivity(), 4101);
                break;
            case R.id.more_update_rl:
                manager.trackPersonClick("click_more_update");
                manager.trackPersonEvent("CLICK_MORE_UPDATE");
                // The update check starts first, and the listener registered next receives its
                // asynchronous result and updates both the prefs and the views.
                EventLogger.checkForUpdate(getActivity());
                setUpdateListener();
                break;
            case R.id.more_watch_later_rl:
                manager.trackPersonClick("home_person_history");
                manager.trackPersonEvent("HOME_PERSON_HISTORY");
                Navigator.startSubActivityForResult(getActivity(), 4102, REQUEST_CODE);
                break;
            case R.id.more_audio_rl:
                // Calling the subscriber directly with an inactive event makes the collect marker
                // invisible as the collection screen opens.
                subscribeCollect(new ActiveEvent(false));
                Navigator.startSubActivityForResult(getActivity(), 4120, REQUEST_CODE);
                manager.trackPersonClick("home_person_collect");
                manager.trackPersonEvent("HOME_PERSON_COLLECT");
                break;
            case R.id.more_network_setting_rl://网络开关
                // The stored state is read, the image is flipped, and the opposite value is saved.
                // For example, if the stored value is true, the image becomes switch_off and false
                // is saved.
                if (getSwitchState(SwitchSetting.NET_WORK)) {
                    manager.trackPersonClick("click_more_network_not_use");
                    manager.trackPersonEvent("CLICK_MORE_NETWORK_NOT_USE");
                    networkToggle.setImageResource(R.drawable.switch_off);
                    setSwitchState(false, SwitchSetting.NET_WORK);
                } else {
                    manager.trackPersonClick("click_more_network_use");
                    manager.trackPersonEvent("CLICK_MORE_NETWORK_USE");
                    networkToggle.setImageResource(R.drawable.switch_on);
                    setSwitchState(true, SwitchSetting.NET_WORK);
                }
                break;
            case R.id.more_push_setting_rl://推送开关
                if (getSwitchState(SwitchSetting.HOT_PUT)) {
                    manager.trackPersonClick("click_more_push_not_use");
                    manager.trackPersonEvent("CLICK_MORE_PUSH_NOT_USE");
                    pushToggle.setImageResource(R.drawable.switch_off);
                    setSwitchState(false, SwitchSetting.HOT_PUT);
                } else {
                    manager.trackPersonClick("click_more_push_use");
                    manager.trackPersonEvent("CLICK_MORE_PUSH_USE");
                    pushToggle.setImageResource(R.drawable.switch_on);
                    setSwitchState(true, SwitchSetting.HOT_PUT);
                }
                break;
            case R.id.more_user_info_rl://个人中心
                manager.trackPersonClick("home_person_page");
                manager.trackPersonEvent("HOME_PERSON_PAGE");
                // requireLogin returns true only when it has opened the login screen, so the
                // profile opens only for a user who is already logged in.
                if (!requireLogin()) {//已经登录，跳转到个人中心
                    Navigator.openNamedItem(getActivity(), userManager.extractNickname(userInfo), userManager.getUid());
                }
                break;
            case R.id.more_settings_rl://设置
                manager.trackPersonClick("home_person_setting");
                manager.trackPersonEvent("HOME_PERSON_SETTING");
                if (!requireLogin()) {
                    Navigator.startSubActivityForResult(getActivity(), 4112, REQUEST_CODE);
                }
                break;
            case R.id.more_recent_rl:
                // The download manager is started directly rather than through Navigator and not
                // for a result, so returning from it goes through onResume only.
                getActivity().startActivity(new Intent(getActivity(), DownloadManagerActivity.class));
                StatisticsManager.getInstance().trackUiClick("home_person_download");
                break;
        }

    }

    @Override
    public void onResume() {
        // The history, unread-reply and collected counts are refreshed every time the screen
        // resumes, since other screens can change them.
        super.onResume();
        refreshWatchLaterCount();
        registerUnreadListener();
        refreshHistoryCount();
    }

    // 检查更新
    public void setUpdateListener() {
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

            @SuppressLint("ShowToast")
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                // The callback can arrive after the fragment has left its activity, and getString
                // needs an attached fragment.
                if (getActivity() == null || getActivity().isFinishing())return;

                // Status 0 saves the offered version as "updateinfo" and its hasUpdate flag, so
                // updateVersionInfo shows the same text on the next visit. Status 1 shows a toast
                // and clears the flag. Status 3 clears the flag without a toast. Any other status
                // changes nothing.
                switch (updateStatus) {
                    case 0:// 有新的更新
                        SharedPrefs.getInstance().putString2("updateinfo", updateInfo.version);
                        SharedPrefs.getInstance().putBoolean2("update", updateInfo.hasUpdate);
                        MoreFragment.this.updateStatus.setText(R.string.has_new_version);
                        versionText.setText(getString(R.string.open_current_version) + currentVersion);
                        updateInfoText.setText(getString(R.string.updateinfo_bebin) + updateInfo.version);
                        break;
                    case 1:// 无更新
                        ToastUtils.showToastResource(R.string.can_use_latest_version);
                        MoreFragment.this.updateStatus.setText(R.string.already_new_version);
                        versionText.setText(getString(R.string.current_version) + " " + currentVersion);
                        updateInfoText.setText(getString(R.string.last_vesion_nice));
                        SharedPrefs.getInstance().putBoolean2("update", false);

                        break;
                    case 3:// 超时
                        MoreFragment.this.updateStatus.setText(R.string.already_new_version);
                        versionText.setText(getString(R.string.current_version) + currentVersion);
                        updateInfoText.setText(getString(R.string.last_vesion_nice));
                        SharedPrefs.getInstance().putBoolean2("update", false);
                        break;
                }

            }
        });

    }

    /**
     * 保存开关的状态
     */
    private void setSwitchState(boolean state, SwitchSetting key) {
        // NET_WORK is stored under "2G/3G/4G" and HOT_PUT under "hotput". Any other key is not
        // saved.
        if (key == SwitchSetting.NET_WORK)
            SharedPrefs.getInstance().putBoolean2("2G/3G/4G", state);
        else if (key == SwitchSetting.HOT_PUT)
            SharedPrefs.getInstance().putBoolean2("hotput", state);
    }


    /**
     * 获取开关状态
     */
    private boolean getSwitchState(SwitchSetting key) {
        // When no value has been stored, the network switch reads false and the push switch reads
        // true.
        boolean result = false;

        if (key == SwitchSetting.NET_WORK)
            result = SharedPrefs.getInstance().getBoolean("2G/3G/4G", false);
        else if (key == SwitchSetting.HOT_PUT)
            result = SharedPrefs.getInstance().getBoolean("hotput", true);

        return result;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() == null || getActivity().isFinishing()) return;

        // Both flags go to setJPushBinding at the end, which is called even when no result code
        // below matched, in which case both are false.
        boolean loginStateChanged = false, logouted = false;
        // For result code 22, a logged-in user first sees the placeholder login texts. The profile
        // fetch then replaces them, and the login change is flagged.
        if (requestCode == REQUEST_CODE && resultCode == 22) {
            if (UserManager.getInstance().isLoggedIn()) {
                nicknameText.setText("" + getString(R.string.user_login));
                descText.setText("" + getString(R.string.user_click_detail));
            }
            refreshUser(true);
            loginStateChanged = true;
        }
        if (requestCode == REQUEST_CODE && resultCode == PersonInfoFragment.RESULT_LOGOUT) {
            // A logout result counts only when the stored token is empty. Only then is the
            // logged-out view shown and the logout flagged.
            if (TextUtils.isEmpty(SharedPrefs.getInstance().getStringOrDefault("token", ""))) {
                showLoggedOut();
                logouted = true;
            }
        }
        if (requestCode == REQUEST_CODE && resultCode == PersonInfoFragment.RESULT_BACK) {
            // A back result refetches the profile but leaves both binding flags false.
            refreshUser(false);
        }
        userManager.setJPushBinding(loginStateChanged, logouted);

    }

    /**
     * Code 0 stores the profile, updates the avatar if its picture or md5 changed, and displays
     * it. Code 10 starts an automatic login. Other codes and request failures leave the screen as
     * it was.
     */
    private void refreshUser(boolean fetchReplies) {
        userManager.fetchUserInfo(new ResponseCallback<KyxUserDetail>(this) {
            @Override
            public void onSuccess(KyxUserDetail data, boolean fromCache) {
                if (data.getCode() == 0) {
                    userInfo = data.getData();
                    userManager.updateAvatarIfChanged(userInfo.getBigPic(), userInfo.getMd5file());
                    showUserInfo(userInfo);
                } else if (data.getCode() == 10) {    //  需要重新登录
                    requestLogin();
                }
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    private void showUserInfo(UserInfoBean userInfo) {
        if (getActivity() == null || getActivity().isFinishing())return;

        ImageLoader.loadTransformedImage(avatarImage, userInfo.getBigPic(), R.drawable.default_head);
        nicknameText.setText(userInfo.getNickname());
        // An empty description falls back to the default description string.
        if (TextUtils.isEmpty(userInfo.getDesc()))
            descText.setText(getString(R.string.user_desc_default));
        else
            descText.setText(userInfo.getDesc());
    }

    final void requestLogin() {
        // On code 0 this saves the uid and token and fetches the profile again. Any other code
        // shows the logged-out view and toasts the message UserManager maps from the error.
        userManager.autoLogin(buildRequestKey("userLogin"), new ResponseCallback<KyxUserDetail>(this) {
            @Override
            public void onSuccess(KyxUserDetail data, boolean fromCache) {
                if (data.getCode() == 0) {
                    UserManager.getInstance().saveUidAndToken(data.getData().getUid(), data.getToken());
                    refreshUser(true);
                }
                if (data.getCode() != 0) {
                    showLoggedOut();
                    ToastUtils.showToast(UserManager.getInstance().getErrorMessage(data.getError()));
                }
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    final void showLoggedOut() {
        if (getActivity() == null || getActivity().isFinishing()) return;

        descText.setText(getString(R.string.user_click_login));
        nicknameText.setText(getString(R.string.user_more_hint));
        avatarImage.setImageResource(R.drawable.default_head);
        // The token is cleared to empty, which is the condition the logout branch of
        // onActivityResult checks for.
        SharedPrefs.getInstance().putString2("token", "");
    }

    @com.squareup.otto.Subscribe
    public void jpushNewMsg(ResetEvent event) {
        if (!userManager.isLoggedIn()) {
            return;
        }

    }

    //订阅收藏
    @com.squareup.otto.Subscribe
    public void subscribeCollect(ActiveEvent bean) {
        // The event is ignored when it is null or when the views have not been bound yet, as can
        // happen before initView.
        if (bean == null || collectView == null)
            return;
        if (bean.getActive())
            ViewUtils.show(collectView);
        else
            ViewUtils.makeInvisible(collectView);
    }

    /**
     * Despite its name, this method shows the number of items in CollectManager's collected list.
     * A null list shows "0", and 5 items show "5".
     */
    private void refreshHistoryCount() {
        if (historyCountText != null) {
            List itemBeans = CollectManager.getInstance().getCollected();
            if (itemBeans == null) {
                historyCountText.setText("0");
            } else {
                int size = itemBeans.size();
                historyCountText.setText("" + size);
            }
        }
    }
    /**
     * 如果没有登录，弹出登录
     */
    public boolean requireLogin() {
        // This returns true only when the user is not logged in, after it opens the login screen
        // for a result. Callers skip their own action in that case.
        boolean handled = false;
        if (!userManager.isLoggedIn()) {
            handled = true;
            Navigator.startSubActivityForResult(getActivity(), 4100, REQUEST_CODE);
        }

        return handled;
    }

    /**
     * The finish, resume and cancel download events all lead to the same recount.
     */
    @com.squareup.otto.Subscribe
    public void onDownloadFinish(FinishEvent event) {
        refreshDownloadCount();
    }

    @com.squareup.otto.Subscribe
    public void onDownloadCancel(ResumeEvent event) {
        refreshDownloadCount();
    }

    @com.squareup.otto.Subscribe
    public void onDownloadCreate(CancelEvent event) {
        refreshDownloadCount();
    }

    private void refreshDownloadCount() {
        DownloadManager downloadManager = DownloadManager.getInstance();
        // The count is finished plus in-progress downloads. For example, 2 finished and 1 in
        // progress show "3".
        int count = downloadManager.getDownloadedList().size();
        count += downloadManager.getDownloadingList().size();
        downloadCountText.setText(""+count);
    }

}
