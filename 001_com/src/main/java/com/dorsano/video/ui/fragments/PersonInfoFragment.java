/*
 * Shows the signed-in user's profile (avatar, username, nickname, gender and intro) and lets the
 * user change each part. loadData calls loadUserInfo, which stores the fetched profile in userInfo
 * and then fills the views through updateView. A new avatar comes from the gallery (request 2) or
 * the camera (request 3). It then goes through the crop (request 4) and is uploaded from
 * avatarPath. Nickname, intro and password are edited in sub-activities (requests 5 to 7), and the
 * profile is reloaded when they return. A response code of 10 leads to autoLogin, which repeats
 * the write named by pendingAction or reloads the profile.
 */
package com.dorsano.video.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorsano.video.R;
import com.dorsano.video.beans.KyxUserDetail;
import com.dorsano.video.beans.UserInfoBean;
import com.dorsano.video.bussiness.ResultCallback;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.widgets.dialog.ActionDialog;
import com.dorsano.video.ui.widgets.dialog.ConfirmDialog;
import com.dorsano.video.ui.widgets.dialog.ConfirmListener;
import com.dorsano.video.ui.widgets.dialog.LoadingDialog;
import com.dorsano.video.util.ExceptionLogger;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ToastUtils;

import java.io.File;

public class PersonInfoFragment
  extends BaseStateFragment
{
  /**
   * Passed to setResult just before the host activity finishes: RESULT_LOGOUT after a confirmed
   * logout, RESULT_BACK from onBackPressed.
   */
  public static int RESULT_LOGOUT = 30000;
  public static int RESULT_BACK = 30001;
  public static int REQUEST_CODE = 30001;
  /**
   * Set in initView to head.jpg under the storage base directory, the same file the camera writes
   * to in showAvatarPicker. The crop writes to it, and the upload step checks and sends it.
   */
  String avatarPath = "";
  ImageView avatarView;
  ActionDialog sexDialog;
  ConfirmDialog logoutDialog;
  // action retried after a new login: 1 or 2 sets the gender, 3 uploads the avatar
  int pendingAction = -1;
  /**
   * Stays null until the first successful load. onClick checks it before reading uid and the
   * current values; updateView reads it directly because it runs only after the assignment.
   */
  UserInfoBean userInfo;
  private TextView usernameView;
  private TextView nicknameView;
  private TextView genderView;
  private TextView descView;
  
  public static PersonInfoFragment newInstance()
  {
    return new PersonInfoFragment();
  }
  
  @Override
  protected int getLayoutRes2()
  {
    return 2130968619;
  }
  
  @Override
  protected boolean useLinearWrapper()
  {
    return true;
  }
  
  @Override
  public void initView(View view)
  {
    getStateHelper(2131231250);
    this.avatarView = findView(R.id.userAvatar);
    this.usernameView = findView(R.id.userName);
    this.nicknameView = findView(R.id.userNickName);
    this.genderView = findView(R.id.userGender);
    this.descView = findView(R.id.userIntro);
    bindView(R.id.setting_head);
    bindView(R.id.setting_name);
    bindView(R.id.setting_sex);
    bindView(R.id.setting_introduction);
    bindView(R.id.setting_pwd);
    bindView(R.id.exit_login);
    // Built the same way as the camera output file, so the later crop and upload steps find the
    // photo at this path.
    this.avatarPath = (StorageDirs.getBaseDir().getAbsolutePath() + "/head.jpg");
  }
  
  public void showAvatarPicker()
  {
    // Each choice starts an activity from the host activity with request code 2 (gallery) or 3
    // (camera), which onActivityResult handles. The dialog is dismissed after any click, including
    // ids that match no case.
    final ActionDialog avatarDialog = new ActionDialog(getActivity());
    avatarDialog.setClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        switch (view.getId())
        {
        case R.id.action_item1: 
        {
          // Lists pictures from external storage; the picked image's URI comes back in the result
          // data and becomes the crop source.
          Intent intent = new Intent("android.intent.action.PICK", null);
          intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
          PersonInfoFragment.this.getActivity().startActivityForResult(intent, 2);
          break;
        }
        case R.id.action_item2: 
        {
          Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
          // With the output extra set, the camera writes the photo to head.jpg, so the request 3
          // branch reads the file rather than the result intent.
          intent.putExtra("output", Uri.fromFile(new File(StorageDirs.getBaseDir().getAbsolutePath(), "/head.jpg")));
          PersonInfoFragment.this.getActivity().startActivityForResult(intent, 3);
          break;
        }
        default: 
          break;
        }
        if (avatarDialog != null) {
          avatarDialog.dismissAnimated();
        }
      }
    });
    avatarDialog.display();
  }
  
  /**
   * Crops to a 1:1 square scaled to 500 by 500. With return-data false, the image comes back only
   * through the output file, not in the result intent. A null output makes the crop overwrite
   * its source.
   */
  public void startCrop(Uri source, Uri output)
  {
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(source, "image/*");
    intent.putExtra("crop", "true");
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", 500);
    intent.putExtra("outputY", 500);
    if (output != null)
    {
      intent.putExtra("output", output);
      intent.putExtra("return-data", false);
      getActivity().startActivityForResult(intent, 4);
      return;
    }
    intent.putExtra("output", source);
    intent.putExtra("return-data", false);
    getActivity().startActivityForResult(intent, 4);
  }
  
  @Override
  protected void loadData()
  {
    super.loadData();
    loadUserInfo(false);
  }
  
  private void loadUserInfo(boolean reload)
  {
    // Code 0 stores the profile and passes its big picture URL and md5 to updateAvatarIfChanged
    // before refreshing the views. Code 10 calls autoLogin(false), so the profile is fetched again
    // instead of any write being repeated. Other codes and onFailure leave the views as they were.
    UserManager.getInstance().fetchUserInfo(new ResponseCallback<KyxUserDetail>(this)
    {
      @Override
      public void onFailure(int code) {}
      
      @Override
      public void onResponse(KyxUserDetail result, boolean fromCache)
      {
        if (result.getCode() == 0)
        {
          PersonInfoFragment.this.userInfo = result.getData();
          UserManager.getInstance().updateAvatarIfChanged(PersonInfoFragment.this.userInfo.getBigPic(), PersonInfoFragment.this.userInfo.getMd5file());
          PersonInfoFragment.this.updateView();
        }
        else if (result.getCode() == 10)
        {
          PersonInfoFragment.this.autoLogin(false);
        }
      }
    });
  }
  
  private void uploadAvatar(String path)
  {
    if (path != null)
    {
      // Shown before the request and dismissed first thing in the callback, whatever the outcome.
      final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), getString(2131230976));
      loadingDialog.show();
      UserManager.getInstance().uploadAvatar(this.avatarPath, new ResultCallback()
      {
        @Override
        public void onResult(Object result)
        {
          loadingDialog.dismiss();
          // the failure toast is shown unless the server accepted the avatar
          boolean accepted = false;
          try
          {
            if (result != null)
            {
              String json = (String)result;
              KyxUserDetail detail = new Gson().fromJson(json, KyxUserDetail.class);
              // Code 0 marks the upload accepted, saves the returned md5 and reloads the profile.
              // Code 10 calls autoLogin(true), which uploads again because pendingAction is 3.
              // Every parsed response then toasts the server's message, and for any code other
              // than 0 the finally block adds the failure toast. A null result or a JSON parse
              // error shows only the failure toast.
              switch (detail.getCode())
              {
              case 0: 
                accepted = true;
                UserManager.getInstance().saveAvatarMd5(detail.getData().getMd5file());
                if (PersonInfoFragment.this.userInfo != null) {
                  // The URL comes from the profile loaded before the upload; loadUserInfo(true)
                  // then fetches the current profile, and updateView loads the avatar again from
                  // it.
                  ImageLoader.loadTransformedImage(PersonInfoFragment.this.avatarView, PersonInfoFragment.this.userInfo.getBigPic(), 2130837831);
                }
                PersonInfoFragment.this.loadUserInfo(true);
                break;
              case 10: 
                PersonInfoFragment.this.autoLogin(true);
                break;
              default: 
                break;
              }
              ToastUtils.showToast(detail.getMsg());
            }
          }
          catch (JsonSyntaxException e)
          {
            ExceptionLogger.logException(e);
          }
          finally
          {
            if (!accepted) {
              ToastUtils.showToastResource(2131230956);
            }
          }
        }
      });
    }
  }
  
  final void updateView()
  {
    ImageLoader.loadTransformedImage(this.avatarView, this.userInfo.getBigPic(), 2130837694);
    // Concatenating with an empty string turns any value into text, so a null username shows as
    // "null".
    this.usernameView.setText("" + this.userInfo.getUsername());
    this.nicknameView.setText(this.userInfo.getNickname());
    // Gender 2 picks the second string and any other value, 0 included, picks the first. These are
    // the same two strings showSexDialog shows for items 1 and 2, in that order.
    this.genderView.setText(getString(this.userInfo.getGender() == 2 ? 2131231164 : 2131231163));
    // A null or empty intro shows the placeholder string instead.
    if (TextUtils.isEmpty(this.userInfo.getDesc()))
    {
      this.descView.setText(getString(2131230994));
      return;
    }
    this.descView.setText(this.userInfo.getDesc());
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Request codes 5, 6 and 7 come from the nickname, intro and password sub-activities and
    // reload the profile whatever the result code. Codes 2 to 4 act only on -1, the platform's
    // RESULT_OK.
    switch (requestCode)
    {
    default: 
      break;
    case 5: 
    case 6: 
    case 7: 
      loadUserInfo(true);
      break;
    case 2: 
      getActivity();
      if (resultCode == -1)
      {
        File avatarFile = new File(this.avatarPath);
        // The gallery image is cropped into head.jpg, leaving the picked original untouched.
        startCrop(data.getData(), Uri.fromFile(avatarFile));
      }
      break;
    case 3: 
      getActivity();
      if (resultCode == -1) {
        // The camera photo is already in head.jpg, so a null output makes the crop write back over
        // that same file.
        startCrop(Uri.fromFile(new File(this.avatarPath)), null);
      }
      break;
    case 4: 
      getActivity();
      // pendingAction is set to 3 before the upload, so if the upload gets code 10, autoLogin
      // sends it again.
      if ((resultCode == -1) && (fileExists(this.avatarPath)))
      {
        this.pendingAction = 3;
        uploadAvatar(this.avatarPath);
      }
      break;
    }
  }
  
  public boolean fileExists(String path)
  {
    return new File(path).exists();
  }
  
  public void showSexDialog()
  {
    // The dialog is created once and reused, while its listener and item texts are set again on
    // every call.
    if (this.sexDialog == null) {
      this.sexDialog = new ActionDialog(getActivity());
    }
    this.sexDialog.setClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        switch (view.getId())
        {
        case R.id.action_item1: 
          // Recorded before the request so autoLogin(true) can resend the same gender after a new
          // login.
          PersonInfoFragment.this.pendingAction = 1;
          PersonInfoFragment.this.updateUserInfo(1);
          break;
        case R.id.action_item2: 
          PersonInfoFragment.this.pendingAction = 2;
          PersonInfoFragment.this.updateUserInfo(2);
          break;
        default: 
          break;
        }
        if (PersonInfoFragment.this.sexDialog != null) {
          PersonInfoFragment.this.sexDialog.dismissAnimated();
        }
      }
    });
    this.sexDialog.setTexts(getString(2131231163), getString(2131231164));
    this.sexDialog.display();
  }
  
  final void updateUserInfo(int gender)
  {
    // Code 0 shows a success toast and reloads the profile. Code 10 calls autoLogin(true). Other
    // codes show the error text that UserManager maps from the result's error. onFailure does
    // nothing, so a network failure gives no feedback.
    UserManager.getInstance().updateGender(gender, buildRequestKey(new String[] { "setUserInfo" }), new ResponseCallback<KyxUserDetail>()
    {
      @Override
      public void onFailure(int code) {}
      
      @Override
      public void onResponse(KyxUserDetail result, boolean fromCache)
      {
        if (result.getCode() == 0)
        {
          ToastUtils.showToastResource(2131231248);
          PersonInfoFragment.this.loadUserInfo(true);
          return;
        }
        if (result.getCode() == 10)
        {
          PersonInfoFragment.this.autoLogin(true);
          return;
        }
        ToastUtils.showToast(UserManager.getInstance().getErrorMessage(result.getError()));
      }
    });
  }
  
  /**
   * repeatPending true means a write got code 10 and pendingAction names the request to repeat.
   * False means a read got code 10, and the profile is reloaded instead. The new uid and token are
   * saved before either, so the repeat goes out after they are stored.
   */
  private void autoLogin(final boolean repeatPending)
  {
    UserManager.getInstance().autoLogin(buildRequestKey(new String[] { "userLogin" }), new ResponseCallback<KyxUserDetail>(this)
    {
      @Override
      public void onFailure(int code) {}
      
      @Override
      public void onResponse(KyxUserDetail result, boolean fromCache)
      {
        if (result.getCode() == 0)
        {
          // Stored before the repeat or reload so those requests go out with the new credentials.
          // On any non-zero code nothing is repeated and only the mapped error is shown.
          UserManager.getInstance().saveUidAndToken(result.getData().getUid(), result.getToken());
          if (repeatPending)
          {
            if (PersonInfoFragment.this.pendingAction == 1) {
              PersonInfoFragment.this.updateUserInfo(1);
            } else if (PersonInfoFragment.this.pendingAction == 2) {
              PersonInfoFragment.this.updateUserInfo(2);
            } else if (PersonInfoFragment.this.pendingAction == 3) {
              PersonInfoFragment.this.uploadAvatar(PersonInfoFragment.this.avatarPath);
            }
          }
          else
          {
            PersonInfoFragment.this.loadUserInfo(true);
          }
        }
        if (result.getCode() != 0) {
          ToastUtils.showToast(UserManager.getInstance().getErrorMessage(result.getError()));
        }
      }
    });
  }
  
  private void showLogoutDialog(String title, String message, String leftLabel, String rightLabel)
  {
    // The dialog is built on the first call only, so its title, message and labels come from that
    // call. Later calls show the same dialog and ignore the new arguments.
    if (this.logoutDialog == null)
    {
      this.logoutDialog = new ConfirmDialog(getActivity(), new ConfirmListener()
      {
        @Override
        public void onNegative(Object data)
        {
          PersonInfoFragment.this.logoutDialog.closeDialog();
        }
        
        @Override
        public void onPositive(Object data)
        {
          PersonInfoFragment.this.logoutDialog.closeDialog();
          // Overwrites the stored token with an empty string before the host activity finishes
          // with RESULT_LOGOUT.
          SharedPrefs.getInstance().putString2("token", "");
          PersonInfoFragment.this.getActivity().setResult(PersonInfoFragment.RESULT_LOGOUT);
          PersonInfoFragment.this.getActivity().finish();
        }
      });
      this.logoutDialog.setTitleAndMessage(title, message);
      this.logoutDialog.setButtonLabels(leftLabel, rightLabel);
    }
    this.logoutDialog.showAnimated();
  }
  
  @Override
  public void onClick(View view)
  {
    // The base handler runs first. Each case here records a click and an event with
    // StatisticsManager; the avatar case records them after opening the picker, and the others
    // record them first.
    super.onClick(view);
    StatisticsManager statistics = StatisticsManager.getInstance();
    switch (view.getId())
    {
    case R.id.setting_head: 
      showAvatarPicker();
      statistics.trackPersonClick("home_person_avatar");
      statistics.trackPersonEvent("HOME_PERSON_AVATAR");
      break;
    case R.id.setting_name: 
    {
      statistics.trackPersonClick("home_person_nickname");
      statistics.trackPersonEvent("HOME_PERSON_NICKNAME");
      // show_type 1, 2 or 3 goes to the sub-activity along with request code 5, 6 or 7, which
      // onActivityResult maps back to a reload. The uid and current value are added only once a
      // profile has loaded.
      Bundle args = new Bundle();
      args.putInt("show_type", 1);
      if (this.userInfo != null)
      {
        args.putString("uid", this.userInfo.getUid());
        args.putString("username", this.userInfo.getNickname());
      }
      Navigator.startSubActivityForResultWithArgs(getActivity(), 4104, 5, args);
      break;
    }
    case R.id.setting_sex: 
      statistics.trackPersonClick("home_person_sex");
      statistics.trackPersonEvent("HOME_PERSON_SEX");
      showSexDialog();
      break;
    case R.id.setting_introduction: 
    {
      statistics.trackPersonClick("home_person_desc");
      statistics.trackPersonEvent("HOME_PERSON_DESC");
      Bundle args = new Bundle();
      args.putInt("show_type", 2);
      if (this.userInfo != null)
      {
        args.putString("uid", this.userInfo.getUid());
        args.putString("introduction", this.userInfo.getDesc());
      }
      Navigator.startSubActivityForResultWithArgs(getActivity(), 4104, 6, args);
      break;
    }
    case R.id.setting_pwd: 
    {
      statistics.trackPersonClick("home_person_pwd");
      statistics.trackPersonEvent("HOME_PERSON_PWD");
      Bundle args = new Bundle();
      args.putInt("show_type", 3);
      Navigator.startSubActivityForResultWithArgs(getActivity(), 4104, 7, args);
      break;
    }
    case R.id.exit_login: 
      statistics.trackPersonClick("home_person_quit");
      statistics.trackPersonEvent("HOME_PERSON_QUIT");
      showLogoutDialog(getString(2131231139), getString(2131230955), getString(R.string.cancel), getString(2131230880));
      break;
    default: 
      break;
    }
  }
  
  @Override
  public void onDestroy()
  {
    // The dialog is closed and its references cleared before the base teardown. The field is then
    // set to null, so a later showLogoutDialog would build a fresh dialog.
    if (this.logoutDialog != null)
    {
      this.logoutDialog.closeDialog();
      this.logoutDialog.clearReferences();
      this.logoutDialog = null;
    }
    super.onDestroy();
  }
  
  @Override
  public boolean onBackPressed()
  {
    // Back always finishes the host activity with RESULT_BACK, and returning true marks the press
    // as handled.
    getActivity().setResult(RESULT_BACK);
    getActivity().finish();
    return true;
  }
}
