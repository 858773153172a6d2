/*
 * Chooses which child page fills the container: SubscribeDefaultFragment when the active
 * subscription list is empty, SubscribeTabsFragment otherwise, with the title button hidden or
 * shown to match. currentState records which page is shown, so onResume swaps the child only when
 * the choice changes. A PauseEvent forces the content page in whatever the list holds.
 */
package com.dorsano.video.ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.dorsano.video.R;
import com.dorsano.video.beans.SubscribeBean;
import com.dorsano.video.bussiness.event2.PauseEvent;
import com.dorsano.video.bussiness.subscribe.SubscribeStore;
import com.dorsano.video.ui.helper.Navigator;

import java.util.List;

/**
 * 用于判断加载哪个fragment
 */

public class SubscribeContainerFragment extends BaseStateFragment {
    private TextView titleView;
    /**
     * stateRecomm and stateContent are the two values currentState takes once a page is shown. The
     * starting -1 matches neither, so the first onResume always adds a child.
     */
    private int stateRecomm = 0;
    private int stateContent = 1;
    private int currentState = -1;

    @Override
    protected int getLayoutRes2() {
        return R.layout.b8;
    }

    @Override
    public void initView(View view) {
        getStateHelper(2131231215);
        // The text button is registered with id 290, which onClick matches.
        titleView = getStateHelper().addTextButton(getString(2131231200), 290);
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    protected boolean hasBackground() {
        return true;
    }

    private void showFragment(Fragment fragment, String tag){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A null fragment would commit an empty transaction; every caller here passes a new
        // instance.
        if(fragment != null) {
            transaction.replace(R.id.pe, fragment, tag);
        }
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        showPageForSubscriptions();
    }

    /**
     * Public so SubscribeTabsFragment can call it when it finds no active subscriptions.
     */
    public void showPageForSubscriptions() {
        List<SubscribeBean> subscribeList = SubscribeStore.getInstance().getActiveList();
        if (subscribeList.size() == 0) {
            if (currentState != stateRecomm) {
                titleView.setVisibility(View.GONE);
                showFragment(new SubscribeDefaultFragment(), "recomm");
                currentState = stateRecomm;
            }
        }
        else {
            if (currentState != stateContent) {
                titleView.setVisibility(View.VISIBLE);
                showFragment(new SubscribeTabsFragment(), "content");
                currentState = stateContent;
            }

        }
    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case 290:
                Navigator.openSubPage(getActivity());
                break;
        }
    }

    @Subscribe
    public void onSwitchContent(PauseEvent event){
        // Replaces the child even if the content page is already shown, so the tabs page is
        // created again.
        showFragment(new SubscribeTabsFragment(), "content");
        currentState = stateContent;
        titleView.setVisibility(View.VISIBLE);
    }

}
