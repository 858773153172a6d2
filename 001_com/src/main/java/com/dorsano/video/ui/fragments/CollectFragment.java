/*
 * Shows the user's collected videos, read from CollectManager, in a vertical RecyclerView through
 * VideoSelectAdapter, and offers an edit mode for selecting and deleting entries. Edit mode has no
 * flag of its own: it is read from whether emptyLayout, the bar holding the select-all and delete
 * buttons, is visible, and toggleEditMode slides that bar in or out. The header icon button (id 1)
 * toggles edit mode and clears the selection. A successful delete leaves edit mode and reloads the
 * list from CollectManager. initView must run before loadData, because loadData attaches the
 * adapter to recyclerView.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorsano.library.widgets.MultiStateView;
import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.record.CollectManager;
import com.dorsano.video.ui.adapter.VideoSelectAdapter;
import com.dorsano.video.util.AnimUtils;
import com.dorsano.video.util.EventCategory;
import com.dorsano.video.util.EventLogger;
import com.dorsano.video.util.ViewUtils;

import java.util.List;

/**
 * 我的收藏
 */

public class CollectFragment extends BaseStateFragment {

    private VideoSelectAdapter adapter;
    private RecyclerView recyclerView;
    private MultiStateView stateView2;
    private RelativeLayout emptyLayout;
    private LinearLayoutManager layoutManager;

    public static CollectFragment newInstance() {
        return new CollectFragment();
    }


    @Override
    public void initView(View view) {
        // The icon button is registered with id 1, which is the value the first case in onClick
        // matches.
        getStateHelper(R.string.title_username_collected).addIconButton(R.mipmap.icon_personal_edit_collected,1);
        recyclerView = findView(R.id.recycler_view);
        emptyLayout = findView(R.id.layout_collect_content);
        bindView(R.id.select_all_collect);
        bindView(R.id.cancel_collect);
        stateView2 = findView(R.id.state_view);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, rebinds caused by selection changes show without the default
        // change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_collect;
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }


    @Override
    protected void loadData() {
        super.loadData();
        // A new adapter is built on every loadData, so any selection held by a previous adapter is
        // dropped.
        this.adapter = new VideoSelectAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        loadCollects();
    }

    private void loadCollects(){
        List<VideoInfo> collected = CollectManager.getInstance().getCollected();
        // A null list is logged as a count of zero.
        int collectCount = collected == null?0:collected.size();
        EventLogger.log(EventCategory.User,"collect_count", 0,8,2,collectCount);
        // A null or empty list shows the no-collection error state rather than an empty
        // RecyclerView.
        if(collected != null && collected.size() > 0){
            adapter.setVideos(collected);
            hideState();
        }else{
            showErrorState(R.mipmap.icon_no_collected, R.string.no_collected_tip, R.string.no_collected);
        }
    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view != null ){
            switch (view.getId()){
                case 1:
                    onEditDone();
                    break;
                case R.id.cancel_collect:
                    deleteSelected();
                    break;
                case R.id.select_all_collect:
                    if(adapter == null) break;

                    if(adapter.isAllSelected()){
                        adapter.deselectAll();
                    }else{
                        adapter.selectAll();
                    }
                    break;
            }
        }
    }

    private void deleteSelected() {
        // Edit mode is left and the list reloaded only when the adapter's deleteSelected returns
        // true; otherwise nothing changes.
        if(adapter != null && adapter.deleteSelected()){
            toggleEditMode();
            loadCollects();
        }
    }

    private void onEditDone() {
        toggleEditMode();
        clearSelection();
    }

    private void clearSelection() {
        if(adapter != null){
            adapter.clearSelected();
        }
    }

    /**
     * Uses adapter without a null check, so it must only run after loadData has created it.
     */
    private void toggleEditMode() {
        if(!isEditMode()){
            adapter.setEditMode(true);
            ViewUtils.show(emptyLayout);
            animateLayout(emptyLayout,true);
        }else{
            adapter.setEditMode(false);
            ViewUtils.hide(emptyLayout);
            animateLayout(emptyLayout, false);
        }
    }

    @Override
    public boolean isSwipeRefresh(){
        // While edit mode is on, this leaves it, clears the selection and returns true without
        // consulting the base class.
        if (isEditMode()){
            toggleEditMode();
            clearSelection();
            return true;
        }else{
            return super.isSwipeRefresh();
        }
    }

    private void animateLayout(RelativeLayout layout,boolean down){
        // For down the bar slides from height to 0, otherwise from 0 to height, over 200 ms; with
        // a height of 48 px, down animates 48 to 0.
        final int height = VideoApplication.getContext().getResources().getDimensionPixelSize(R.dimen.collect_edit_layout_height);
        int start = 0,end = height;
        if (down){
            start = height;
            end = 0;
        }
        AnimUtils.slide(layout,start,end,200);
    }

    private boolean isEditMode(){
        // Edit mode is true exactly when the bar is VISIBLE, so every show or hide of emptyLayout
        // also switches the mode.
        return this.emptyLayout.getVisibility() == View.VISIBLE;
    }
}
