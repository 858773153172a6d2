/*
 * Logout confirmation screen built on the stateful base layout. The confirm button finishes the
 * host activity with result code 522222. Back clears the stored token, opens sub-activity type
 * 4100 and finishes the host.
 */
package com.dorsano.video.ui.fragments;

import android.view.View;
import android.widget.Button;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.ui.helper.Navigator;

public class LogoutDialogFragment extends BaseStateFragment{

    @Override
    public void initView(View view) {
        getStateHelper(R.string.tip_confirm_logout);
        Button btnConfirm = bindView(R.id.btn_confirm);
        btnConfirm.setText(R.string.tip_btn_confirm_logout);
    }

    public static LogoutDialogFragment newInstance() {
              return new LogoutDialogFragment();
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_stateful_base;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_confirm:
                // The activity that started this one receives 522222 as its result code once
                // finish runs.
                getActivity().setResult(522222);
                getActivity().finish();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        //清除登录态
        SharedPrefs.getInstance().putString2("token", "");
        // The next screen is started before this activity finishes, and returning true consumes
        // the back press so the base handling does not also run.
        Navigator.startSubActivityWithType(getActivity(), 4100);
        getActivity().finish();
        return true;
    }
}
