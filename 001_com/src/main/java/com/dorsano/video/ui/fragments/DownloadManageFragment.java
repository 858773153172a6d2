/*
 * Lists in-progress and finished downloads from the DownloadManager singleton and lets the user
 * select and delete them in an edit mode. The title button added under id 10 toggles that mode.
 * In-progress tasks are selected as task ids in checkedTaskIds and finished ones as DownloadInfo
 * objects in checkedInfos, and the delete label shows their combined count. Selection changes
 * arrive as DownloadResultEvent and finished downloads as FinishEvent through otto subscriptions.
 * Deleting removes the items through the manager, rebuilds the list, leaves edit mode and posts a
 * ResumeEvent.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;
import com.dorsano.video.R;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.event2.DownloadResultEvent;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.FinishEvent;
import com.dorsano.video.bussiness.event2.ResumeEvent;
import com.dorsano.video.ui.adapter.DownloadAdapter;
import com.dorsano.video.util.EventCategory;
import com.dorsano.video.util.EventLogger;
import com.dorsano.video.util.EventReporter;
import com.dorsano.video.util.EventType;

import java.util.ArrayList;
import java.util.List;

public class DownloadManageFragment extends BaseStateFragment {

    private DownloadAdapter adapter;

    private DownloadManager downloadManager;

    private boolean isEditing;
    private boolean allChecked;

    /**
     * Keys are task ids of selected downloading items; every value put here is true.
     */
    private android.support.v4.util.ArrayMap<String, Boolean> checkedTaskIds = new android.support.v4.util.ArrayMap<>();
    private ArrayList<DownloadInfo> checkedInfos = new ArrayList<>();

    private LinearLayout bottomBar;

    private TextView deleteButton;
    private TextView selectAllButton;


    public static DownloadManageFragment newInstance() {
        return new DownloadManageFragment();
    }

    @Override
    protected boolean shouldLoadOnVisible() {
        return false;
    }

    @Override
    public void initView(View contentView) {
        getStateHelper(R.string.title_native_cache);
        RecyclerView recyclerView = findView(R.id.vr_download_list);
        deleteButton = bindView(R.id.btn_delete);
        adapter = new DownloadAdapter(getActivity());
        bottomBar = findView(R.id.bottom_bar);
        selectAllButton = bindView(R.id.btn_check);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // refreshList assigns downloadManager, so it must run before reportFinishCount and the
        // size check below.
        refreshList();
        reportFinishCount();
        if (downloadManager.getDownloadingList().size() > 0 || downloadManager.getDownloadedList().size() > 0) {
            // The edit button is added only when some download exists at the time the view is
            // built.
            getStateHelper().addTextButton(getString(R.string.lia_title_edit), 10);
        }
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_download_manage;
    }

    private void reportFinishCount() {
        // Sends the finished-download count to both the logger and the reporter with matching
        // arguments.
        int ct = downloadManager.getDownloadedList().size();
        //统计下载缓存视频数
        EventLogger.log(EventCategory.Download, "video", "download_finish_count", 1, 8, 4, ct);
        EventReporter.report(EventType.Download, "VIDEO", "DOWNLOAD_FINISH_COUNT", 1, 8, 4, ct);
    }

    private void refreshList() {
        downloadManager = DownloadManager.getInstance();
        adapter.setDownloadingList(downloadManager.getDownloadingList());
        adapter.setDownloadedList(downloadManager.getDownloadedList());
        // With both lists empty, this shows the empty state and hides the id 10 edit button; 8 is
        // the value of View.GONE.
        if (downloadManager.getDownloadingList().size() <= 0 && downloadManager.getDownloadedList().size() <= 0) {
            showErrorState(R.drawable.nothing_download, R.string.nothing_cache, R.string.btn_no_download);
            getStateHelper().setViewVisibility(10, 8);
        }
    }

    private void enterEditMode() {
        isEditing = true;
        adapter.setEditMode(true);
        getStateHelper().setButtonText(R.string.title_finish, 10);
        bottomBar.setVisibility(View.VISIBLE);
    }

    private void exitEditMode() {
        isEditing = false;
        adapter.setEditMode(false);
        bottomBar.setVisibility(View.GONE);
        getStateHelper().setButtonText(R.string.lia_title_edit, 10);
        // Clears every selection and every item's check flag, so the next edit session starts with
        // nothing selected.
        setAllChecked(false);
    }

    @com.squareup.otto.Subscribe
    public void onDownloadFinish(FinishEvent event) {
        refreshList();
    }

    /**
     * In edit mode this only leaves edit mode; otherwise it finishes the host activity. It always
     * returns true.
     */
    @Override
    public boolean isSwipeRefresh() {
        if (isEditing) {
            exitEditMode();
        } else {
            getActivity().finish();
        }
        return true;
    }

    @com.squareup.otto.Subscribe
    public void onDownloadSelect(DownloadResultEvent event) {
        final DownloadInfo info = event.info;
        // A checked item goes to checkedTaskIds by task id when event.success is true, and
        // otherwise to checkedInfos as the object; unchecking removes it from both. For example,
        // two selected tasks and one finished item give the label "删除(3)".
        if (info.check) {
            if(event.success){
                checkedTaskIds.put(info.taskId, true);
            } else {
                checkedInfos.add(info);
            }
        } else {
            checkedTaskIds.remove(info.taskId);
            checkedInfos.remove(info);
        }
        int count = checkedTaskIds.size() + checkedInfos.size();
        deleteButton.setText(count == 0 ? "删除" : String.format("删除(%d)", count));
    }

    /**
     * Rebuilds both selections from the adapter's lists rather than toggling them. True selects
     * every downloading task id and every downloaded item, false leaves both empty, and each
     * item's check flag is set to match.
     */
    private void setAllChecked(boolean checked) {
        allChecked = checked;
        if (allChecked) {
            selectAllButton.setText("反选");
        } else {
            selectAllButton.setText("全选");
        }
        checkedTaskIds.clear();
        List<DownloadInfo> downloading = adapter.getDownloadingList();
        for (int i = 0; i < downloading.size(); i++) {
            downloading.get(i).check = checked;
            if(checked) {
                checkedTaskIds.put(downloading.get(i).taskId, true);
            } else {
                checkedTaskIds.remove(downloading.get(i).taskId);
            }
        }
        checkedInfos.clear();
        List<DownloadInfo> downloaded = adapter.getDownloadedList();
        for (int i = 0; i < downloaded.size(); i++) {
            downloaded.get(i).check = checked;
            if(checked) {
                checkedInfos.add(downloaded.get(i));
            } else {
                checkedInfos.remove(downloaded.get(i));
            }
        }
        // Redraws the rows so the changed check flags appear.
        adapter.notifyDataSetChanged();
        int count = checkedTaskIds.size() + checkedInfos.size();
        deleteButton.setText(count == 0 ? "删除" : String.format("删除(%d)", count));
    }

    private void deleteSelected() {
        // With nothing selected, nothing is deleted and edit mode stays on.
        if (checkedTaskIds.size() + checkedInfos.size() == 0) {
            return;
        }
        // Each in-progress task is deleted and tracked one by one, while finished items go to the
        // manager as one list.
        for(String taskId: checkedTaskIds.keySet()) {
            downloadManager.deleteDownloading(taskId);
            StatisticsManager.getInstance().trackDownload("download_cancel");
            StatisticsManager.getInstance().trackDownloadEvent("DOWNLOAD_CANCEL");
        }
        downloadManager.deleteDownloadeds(checkedInfos);
        checkedInfos.clear();
        checkedTaskIds.clear();
        refreshList();
        exitEditMode();
        EventBus.postEvent(new ResumeEvent());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Id 10 is the text button added by initView; it toggles edit mode.
            case 10:
                if (isEditing) {
                    exitEditMode();
                } else {
                    enterEditMode();
                }
                break;
            case R.id.btn_delete:
                deleteSelected();
                break;
            case R.id.btn_check:
                // Alternates between selecting everything and clearing the selection.
                setAllChecked(!allChecked);
                break;
        }
    }

}
