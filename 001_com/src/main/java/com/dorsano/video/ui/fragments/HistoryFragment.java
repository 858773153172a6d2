/*
 * Shows the viewing history stored by HistoryManager, grouped by how many days ago each entry was
 * saved. loadData makes a new HistoryAdapter each time and loadHistory splits the entries into
 * today, yesterday and earlier groups, leaving out empty groups, or shows the empty-history error
 * state when there are no entries. The header button handled in onClick opens a confirmation
 * dialog whose confirm clears the stored history and runs loadHistory again.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.beans.KyxItemGroup;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.record.HistoryManager;
import com.dorsano.video.ui.adapter.HistoryAdapter;
import com.dorsano.video.ui.widgets.dialog.ChoiceDialog;
import com.dorsano.video.ui.widgets.dialog.ChoiceListener;
import com.dorsano.video.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseStateFragment{


    public static HistoryFragment newInstance(){
        return new HistoryFragment();
    }

    private RecyclerView recyclerView;
    HistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    ChoiceDialog confirmDialog;

    @Override
    public void initView(View contentView) {
        // the button with view id 10 is handled in onClick
        getStateHelper(2131230982).addIconButton(2130837587, 10);
        recyclerView = findView(R.id.rv_history);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_history;
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A new adapter is created and set on every load, so whatever the previous adapter held is
        // dropped.
        adapter=new HistoryAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        loadHistory();
    }

    /**
     * Rebuilds the groups from HistoryManager on each call, so it can also be run after the
     * history was cleared.
     */
    final void loadHistory(){
        List<VideoInfo> historyItems=HistoryManager.getInstance().getHistory();
        List<VideoInfo> todayItems=new ArrayList<VideoInfo>();
        List<VideoInfo> yesterdayItems=new ArrayList<VideoInfo>();
        List<VideoInfo> earlier=new ArrayList<VideoInfo>();
        List<KyxItemGroup> groups=new ArrayList<KyxItemGroup>();

        if(historyItems!=null&&historyItems.size()>0){
            for (VideoInfo info:historyItems){
                // A day value of -1 goes to yesterday, -2 or below to earlier, and every other
                // value, 0 or positive included, to today; for example -3 goes to earlier.
                int day=TimeUtils.getRelativeDay(info.getSaveTime());
                if(day==-1)
                    yesterdayItems.add(info);
                else if(day<=-2)
                    earlier.add(info);
                else
                    todayItems.add(info);
            }

            if(todayItems.size()>0){
                KyxItemGroup group=new KyxItemGroup();
                // itemType 1, 2 and 3 mark today, yesterday and earlier, and the groups are added
                // in that order.
                group.itemType=1;
                group.mKyxItems=todayItems;
                groups.add(group);
            }
            if(yesterdayItems.size()>0){
                KyxItemGroup group=new KyxItemGroup();
                group.itemType=2;
                group.mKyxItems=yesterdayItems;
                groups.add(group);
            }
            if(earlier.size()>0){
                KyxItemGroup group=new KyxItemGroup();
                group.itemType=3;
                group.mKyxItems=earlier;
                groups.add(group);
            }

            // Reached only with at least one non-empty group, since the history list had entries.
            adapter.setGroups(groups);

            hideState();
        }else {
            showErrorState(R.drawable.ic_history_empty, R.string.history_empty, 2131230914);
        }
    }

    public void deleteClick(){
        // Both tracking calls run on every click, even when there is nothing to clear.
        StatisticsManager.getInstance().trackPersonClick("user_history_clear");
        StatisticsManager.getInstance().trackPersonEvent("USER_HISTORY_CLEAR");
        // The dialog opens only when the adapter has items.
        if(adapter.hasItems())
        showClearDialog();
    }

    private void showClearDialog() {
        // The dialog and its listener are built once and reused for later clicks.
        if(confirmDialog==null) {
            confirmDialog = new ChoiceDialog(getActivity());
            confirmDialog.setTexts(R.string.title_history_clear,R.string.message_history_clear);
            confirmDialog.setListener(new ChoiceListener() {
                @Override
                public void onConfirm(Object object) {
                    HistoryManager.getInstance().clear();
                    adapter.showLoadError();
                    // With the history cleared, loadHistory finds no entries and shows the
                    // empty-history state.
                    loadHistory();
                    confirmDialog.dismissAnimated();
                }
            });
        }
        confirmDialog.display();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==10){
            deleteClick();
        }
    }
}
