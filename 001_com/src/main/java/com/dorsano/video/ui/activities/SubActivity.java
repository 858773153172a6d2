/*
 * Host activity that shows one fragment, chosen by the intent's fragment_type extra, in a single
 * container. handleIntent builds the fragment's arguments and passes them to showFragment, which
 * creates the fragment through FragmentFactory and replaces the container's content. Back presses
 * and activity results go to the fragment currently in that container.
 */
package com.dorsano.video.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dorsano.video.R;
import com.dorsano.video.ui.fragments.BaseStateFragment;
import com.dorsano.video.ui.fragments.FragmentFactory;
import com.dorsano.video.util.Logger2;

/**
 * 辅助Activity，显示Intent中指定的Fragment
 */
public class SubActivity extends FragmentActivity {

    private static final int CONTAIN_ID = R.id.container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(CONTAIN_ID);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        // Back is ignored while the fragment reports isSwipeRefresh.
        if ((fragment instanceof BaseStateFragment)
                && ((BaseStateFragment) fragment).isSwipeRefresh()) {
            return;
        }
        // A fragment that handles back itself finishes or navigates on its own.
        if ((fragment instanceof BaseStateFragment)
                && ((BaseStateFragment) fragment).onBackPressed()) {
            return;
        }
        // Transactions here are not added to the back stack, so unless a fragment adds entries,
        // back finishes the activity; a failing super call is logged instead of crashing.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            try {
                super.onBackPressed();
            } catch (Exception ex) {
                Logger2.logException(ex);
            }
        }
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            setIntent(intent);
            int fType = intent.getIntExtra("fragment_type", 0);
            Bundle args = null;
            boolean anim = false;
            // A nested args bundle is used as is and may turn on the slide animation; otherwise
            // every top-level extra is copied into new arguments and animation stays off.
            args = intent.getBundleExtra("args");
            if (args != null) {
                anim = args.getBoolean("anim");
            } else {
                args = new Bundle();
                if (intent.getExtras() != null) {
                    args.putAll(intent.getExtras());
                }
            }
            showFragment(fType, args, CONTAIN_ID, anim);
        }
    }

    protected void showFragment(int fType, Bundle args, int containId, boolean needAnimation) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (needAnimation) {
            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out,
                R.anim.push_right_in, R.anim.push_right_out);
        }

        Fragment fragment = FragmentFactory.getInstance()
            .createFragment(fType);
        // The commit is skipped when the factory returns the fragment already in the container; a
        // null fragment still commits an empty transaction.
        if (fragment != fragmentManager.findFragmentById(containId)) {
            if (fragment != null) {
                if (args != null) {
                    fragment.setArguments(args);
                }
                // The tag is the fragment type as text, so type 3 is tagged "3".
                transaction.replace(containId, fragment, String.valueOf(fType));
            }
            transaction.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
