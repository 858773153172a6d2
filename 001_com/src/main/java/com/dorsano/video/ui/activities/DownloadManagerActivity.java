/*
 * Screen that hosts download management: it gives its layout to the base activity and, once views
 * are set up, places a new DownloadManageFragment in the fragment container.
 */
package com.dorsano.video.ui.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dorsano.video.R;
import com.dorsano.video.ui.fragments.DownloadManageFragment;

public class DownloadManagerActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_manager;
    }

    @Override
    protected void initViews() {
        super.initViews();
        showFragment(DownloadManageFragment.class.getName());
    }

    private void showFragment(String name) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, and the class name doubles as the
        // tag so findFragmentByTag can look it up by that name.
        transaction.replace(R.id.fragment_container, Fragment.instantiate(this, name), name);
        transaction.commit();
    }
}
