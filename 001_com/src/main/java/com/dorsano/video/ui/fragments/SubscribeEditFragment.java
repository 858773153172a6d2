/*
 * Lists the user's active subscriptions, with an edit mode for removing them. loadData takes the
 * active list from SubscribeStore, asks the store to sync pending changes, and shows either the
 * list or an empty state. The icon button toggles edit mode, which shows a bottom bar with
 * select-all and delete buttons. Deleting removes the items from the store at once, saves it,
 * posts a VisibilityEvent, and schedules SubscribeDeleteTask on the main thread 1000 ms later. The
 * adapter's edit flag and the bar's visibility change together, and isBottomBarVisible is the only
 * test of which mode is active.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.SubscribeBean;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.VisibilityEvent;
import com.dorsano.video.bussiness.subscribe.SubscribeStore;
import com.dorsano.video.ui.adapter.SubscribeAdapter;
import com.dorsano.video.util.AnimUtils;
import com.dorsano.video.util.ToastUtils;
import com.dorsano.video.util.ViewUtils;

import java.util.List;

/**
 *
 * 用户订阅列表
 */
public class SubscribeEditFragment extends BaseListFragment2 {

    private SubscribeAdapter adapter;
    private RelativeLayout bottomBar;
    /**
     * Set in loadData and read by refreshView; deleteSelected does not assign it again.
     */
    private List<SubscribeBean> selectedSubscribes;

    public static SubscribeEditFragment newInstance() {
        return new SubscribeEditFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The icon button gets id 17, which onClick matches.
        getStateHelper(2131231202).addIconButton(R.drawable.sp, 17);
        bottomBar = findView(R.id.dn);
        bindView(R.id.dp);
        bindView(R.id.dq);
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.b9;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new SubscribeAdapter(getActivity());
        return adapter;
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();

        selectedSubscribes = SubscribeStore.getInstance().getActiveList();

        // The list is taken before syncPending runs, and refreshView then shows that list.
        SubscribeStore.getInstance().syncPending();
        refreshView();
    }

    private void refreshView() {
        if (selectedSubscribes.size() == 0) {
            showErrorState(R.drawable.ud, R.string.kr, R.string.kq);
        } else {
            hideState();
            adapter.setSubscribes(selectedSubscribes);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v != null) {
            switch (v.getId()) {
                // This button toggles rather than only exits. toggleBottomBar enters edit mode
                // when the bar is hidden and leaves it when the bar is shown, and selections are
                // cleared either way.
                case 17:
                    exitEditMode();
                    break;
                case R.id.dp:
                    if (adapter != null) {
                        // Select-all acts as a toggle: with every item selected, a tap clears the
                        // selection.
                        if (adapter.isAllSelected()) {
                            adapter.deselectAll();
                        } else {
                            adapter.selectAll();
                        }
                    }
                    break;

                case R.id.dq:
                    deleteSelected();
                    break;
            }
        }
    }

    private void deleteSelected() {
        if (adapter != null) {
            List<SubscribeBean> selected = adapter.getSelected();
            if (selected == null || selected.size() == 0) {
                ToastUtils.showToast(getString(R.string.h5));
                return;
            }
            // One item goes through unsubscribe with its id and type. Two or more go through the
            // batch call, which takes a copy of the list.
            if(selected.size() == 1) //单条取消订阅
            {
                SubscribeBean bean = selected.get(0);
                SubscribeStore.getInstance().remove(bean);
                // The store is changed first so the list reflects the removal at once; the delayed
                // task carries the call 1000 ms later.
                VideoApplication.postToMainThreadDelayed(new SubscribeDeleteTask(this, 1, bean.getSubid(), bean.getSubtype()), 1000L);
            }
            else
            {
                SubscribeStore.getInstance().removeAll(selected);
                VideoApplication.postToMainThreadDelayed(new SubscribeDeleteTask(this, 2, selected), 1000L);
            }
            // Delete is reachable only from the bottom bar, so this toggle leaves edit mode.
            toggleBottomBar();
            clearEditState();
            // SubscribeTabsFragment stores this flag and rebuilds its tabs on its next onResume.
            EventBus.postEvent(new VisibilityEvent(true));
            SubscribeStore.getInstance().save();
            refreshView();
        }
    }

    private void exitEditMode() {
        toggleBottomBar();
        clearEditState();
    }

    private void clearEditState() {
        if (adapter != null) {
            adapter.clearSelected();
        }
    }

    private void toggleBottomBar() {
        if (!isBottomBarVisible()) {
            adapter.setEditMode(true);
            ViewUtils.show(bottomBar);
            animateBottomBar(bottomBar, true);
        } else {
            adapter.setEditMode(false);
            ViewUtils.hide(bottomBar);
            animateBottomBar(bottomBar, false);
        }
    }

    @Override
    public boolean isSwipeRefresh() {
        // While the bar is showing, this call leaves edit mode and returns true without calling
        // the base implementation.
        if (isBottomBarVisible()) {
            toggleBottomBar();
            clearEditState();
            return true;
        }

        return super.isSwipeRefresh();
    }

    @Override
    protected boolean shouldCancelRequests() {
        return false;
    }

    /**
     * With isDown true the bar moves from height to 0; otherwise it moves from 0 to height. For
     * example, a 50 px dimension gives 50→0 when entering edit mode and 0→50 when leaving, with
     * duration 200.
     */
    private void animateBottomBar(RelativeLayout bar, boolean isDown) {
        int height = VideoApplication.getContext().getResources().getDimensionPixelSize(R.dimen.a59);
        int fromY = 0, toY = height;
        if (isDown) {
            fromY = height;
            toY = 0;
        }
        AnimUtils.slideLayout(bar, fromY, toY, 200);
    }

    private boolean isBottomBarVisible() {
        return bottomBar.getVisibility() == View.VISIBLE;
    }
}
