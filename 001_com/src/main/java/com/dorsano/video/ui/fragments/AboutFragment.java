/*
 * Builds the about screen inside the linear title-bar wrapper of BaseStateFragment, shows the
 * installed version name, and makes three rows clickable through bindView so that their clicks
 * reach onClick. Two of the rows copy the current text of the name and link TextViews to the
 * system clipboard and confirm with a toast. The third records two statistics events and tries
 * QqLoginHelper.loginWithQq. It shows a failure toast when that call returns false, then reports
 * an event whatever the outcome.
 */
package com.dorsano.video.ui.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.util.EventReporter;
import com.dorsano.video.util.PackageUtils;
import com.dorsano.video.util.QqLoginHelper;
import com.dorsano.video.util.ToastUtils;

public class AboutFragment extends BaseStateFragment{

    private TextView nameView;
    private TextView urlView;

    public static AboutFragment newInstance(){
        return new AboutFragment();
    }

    @Override
    public void initView(View view) {
        // Sets the title bar text. This works only because useLinearWrapper returns true; without
        // a wrapper no title bar exists and the call returns null.
        getStateHelper(R.string.about);
        TextView appVersionView = findView(R.id.tvAppVersion);
        String appVersionName = PackageUtils.getVersionName(VideoApplication.getContext());
        appVersionView.setText(appVersionName);

        // bindView both finds each row and registers this fragment as its click listener; a row
        // left out here would never reach onClick.
        bindView(R.id.copy_qq);
        bindView(R.id.copy_code);
        bindView(R.id.copy_url);

        nameView = findView(R.id.txt_name_1);
        urlView = findView(R.id.txt_name_2);
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_about;
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Calling the base first keeps its shared ids (back, retry, settings) working; none of
        // them match the three ids handled below.
        super.onClick(v);
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        switch (v.getId()){
            case R.id.copy_qq:
                StatisticsManager.getInstance().trackPersonClick("click_more_qq");
                StatisticsManager.getInstance().trackPersonEvent("CLICK_MORE_QQ");
                if(!QqLoginHelper.loginWithQq(getActivity())){
                    ToastUtils.showToastResource(R.string.text_can_not_login_qq);
                }
                EventReporter.report(EventReporter.buildStateEvent(VideoApplication.getContext(), 3, false, false));
                break;
            case R.id.copy_code:
                // Copies whatever the TextView shows at click time, so text set after initView is
                // what lands on the clipboard.
                clipboardManager.setText(nameView.getText().toString());
                ToastUtils.showToastOnUiThread("已经复制到剪切板");
                break;
            case R.id.copy_url:
                clipboardManager.setText(urlView.getText().toString());
                ToastUtils.showToastOnUiThread("已经复制到剪切板");
                break;
        }
    }
}
