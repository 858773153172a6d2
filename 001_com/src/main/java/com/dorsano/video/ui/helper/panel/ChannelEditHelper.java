/*
 * Runs the channel-management drawer from one shared instance. It keeps a drag grid of added
 * channels and a second grid of channels not yet added, both built from ChannelManager's lists.
 * Tapping a channel in the lower grid moves it into the drag grid, and the remove control on a
 * drag item moves it back; the edit label switches the drag grid in and out of edit mode.
 * togglePanel moves the drawer through the base class's animations, posts one ProgressEvent(true)
 * per pending change and saves the channel order when the drawer closes. The base-class setters
 * must run before initialize, because binding reads the panel.
 */
package com.dorsano.video.ui.helper.panel;

import android.app.Service;
import android.os.Vibrator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.ProgressEvent;
import com.dorsano.video.ui.adapter.ChannelListAdapter;
import com.dorsano.video.ui.adapter.DragChannelAdapter;
import com.dorsano.video.ui.widgets.DragGrid;
import com.dorsano.video.ui.widgets.OtherGridView;
import com.dorsano.video.util.ViewUtils;

import java.util.List;

/**
 * 频道管理帮助类
 */
public class ChannelEditHelper extends TabPanelHelper implements AdapterView.OnItemClickListener {
    /**
     * Created lazily by getInstance and dropped in clearReferences, so a later getInstance returns
     * a fresh helper that needs its views set and initialize called again.
     */
    private static ChannelEditHelper instance;
    private final int defaultChannelCount = 13;
    private DragGrid dragGrid;
    private OtherGridView otherGrid;
    private List<ChannelBean> dragChannels;
    private List<ChannelBean> otherChannels;
    private DragChannelAdapter dragAdapter;
    private ChannelListAdapter otherAdapter;
    /**
     * True while the drag grid is editable; only toggleEditMode flips it.
     */
    private boolean editMode;
    private TextView editLabel;
    private StatisticsManager tracker;
    private ChannelManager channelManager;
    private Vibrator vibrator;
    /**
     * Set in togglePanel just before the drawer closes; notifyChannelChanged posts one
     * ProgressEvent for it and clears it, so repeated refreshes post only once.
     */
    private boolean updatePending;

    private ChannelEditHelper() {
    }

    /**
     * 获得实例
     */
    public static ChannelEditHelper getInstance() {
        if (instance == null) {
            instance = new ChannelEditHelper();
        }
        return instance;
    }

    /**
     * 初始化各种view
     */
    public void initialize() {
        // bindViews must run first, because it fetches channelManager, and bindAdapters reads both
        // channel lists from it.
        this.bindViews();
        this.bindAdapters();
    }

    /**
     * 按当前选中的频道开关面板
     */
    public void openPanel() {
        // Passes the current selection, so if this call closes the drawer the pager stays on the
        // same page.
        togglePanel(this.channelManager.getSelectedIndex());
    }

    /**
     * 开关频道管理面板
     */
    public void togglePanel(int position) {
        // There are three cases: a hidden panel is revealed (hide() shows the panel and fades out
        // the tab host), a visible panel in edit mode only leaves edit mode, and otherwise the
        // panel closes and the new order is applied.
        if (!this.isPanelVisible()) {
            refreshChannels();
            this.hide();
        } else if (this.isEditMode()) {
            this.exitEditMode();
        } else {
            // the saved order reaches the pager: HomeFragment rebuilds its pages on ProgressEvent(true)
            setUpdatePending(true);
            // The flag was just set, so this call posts ProgressEvent(true) and clears the flag
            // again.
            notifyChannelChanged();
            this.show();
            if (position != -1) { // -1 表示只关闭抽屉，不更新tabHost以及viewPager
                this.channelManager.setSelectedIndex(position);
                // selectPage uses the pager, so setViewPager must have been given one before this
                // point.
                selectPage(position);
            }
            // 保存频道信息
            this.channelManager.saveAsync();
        }
    }

    /**
     * 退出编辑模式
     */
    public void exitEditMode() {
        // Does nothing outside edit mode, so togglePanel can call it without checking first.
        if (this.editMode) {
            this.toggleEditMode();
            this.refreshChannels();
        }
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public boolean isUpdatePending() {
        return updatePending;
    }

    /**
     * 绑定各个view
     */
    private void bindViews() {
        this.channelManager = ChannelManager.getInstance();
        this.vibrator = (Vibrator) VideoApplication.getContext().getSystemService(Service.VIBRATOR_SERVICE);
        // Edit-label clicks arrive in onClick, where R.id.tv_edit toggles edit mode.
        this.editLabel = ViewUtils.findViewWithClick(panel, R.id.tv_edit, this);
        this.dragGrid = ViewUtils.findViewOf(panel, R.id.dg_drag);
        this.otherGrid = ViewUtils.findViewOf(panel, R.id.ogv_other);
    }

    /**
     * 绑定各个adapter
     */
    private void bindAdapters() {
        this.tracker = StatisticsManager.getInstance();
        this.dragChannels = this.channelManager.getAddedChannels();
        this.otherChannels = this.channelManager.getUnaddedChannels();
        this.dragAdapter = new DragChannelAdapter(this.panel.getContext(), this.dragChannels);
        this.dragAdapter.setChangeListener(this);
        this.dragGrid.setAdapter(this.dragAdapter);
        this.otherAdapter = new ChannelListAdapter(this.panel.getContext(), this.otherChannels);
        this.otherGrid.setAdapter(this.otherAdapter);
        // Both grids share this helper as their item listener; onItemClick tells them apart by the
        // AdapterView id.
        this.dragGrid.setOnItemClickListener(this);
        this.otherGrid.setOnItemClickListener(this);
    }

    /**
     * 切换编辑模式
     */
    private void toggleEditMode() {
        // Entering edit mode vibrates for 50 ms and relabels the control as done; leaving edit
        // mode restores the manage label.
        this.editMode = !this.editMode;
        if (this.editMode) {
            this.vibrator.vibrate(50);
        }
        // These are null-checked because clearReferences sets the adapter and grid to null.
        if (this.dragAdapter != null) {
            this.dragAdapter.setEditMode(this.editMode);
        }
        if (this.dragGrid != null) {
            this.dragGrid.setEditable(this.editMode);
        }
        if (this.editMode) {
            this.editLabel.setText(this.getString(R.string.action_done));
        } else {
            this.editLabel.setText(this.getString(R.string.action_manage));
        }
    }

    private void refreshChannels() {
        if (this.dragAdapter != null) {
            // Redraws the drag grid first, then posts a ProgressEvent only if an update is
            // pending.
            this.dragAdapter.notifyDataSetChanged();
        }
        notifyChannelChanged();
    }

    private void notifyChannelChanged() {
        if (isUpdatePending()) {
            EventBus.postEvent(new ProgressEvent(true));
            setUpdatePending(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.dg_drag:
                if (!this.isEditMode()) {
                    // Taps on the drag grid are ignored in edit mode; otherwise the tapped
                    // position goes to togglePanel, which closes a visible drawer and selects that
                    // page.
                    this.togglePanel(position);
                }
                break;
            case R.id.ogv_other:
                // Moves the tapped channel from the unadded list into the added list and records
                // the change; removeChannel passes false as the first tracking argument.
                ChannelBean channelBean = this.otherAdapter.removeChannel(position);
                this.dragAdapter.addChannel(channelBean);
                this.tracker.trackChannelChange(true, false);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v != null) {
            switch (v.getId()) {
                case R.id.iv_remove:
                    this.removeChannel(v);
                    break;
                case R.id.tv_edit:
                    this.toggleEditMode();
                    this.refreshChannels();
                    break;
            }
        }
    }

    private void removeChannel(View v) {
        // The clicked view must carry an Integer index under R.id.index; without that tag the
        // unboxing cast throws.
        int position = (int) v.getTag(R.id.index);
        // The channel at position 0 cannot be removed this way.
        if (position != 0) {
            ChannelBean channelBean = this.dragAdapter.removeChannel(position);
            this.otherAdapter.addChannel(channelBean);
            this.tracker.trackChannelChange(false, false);
        }
    }

    public void setUpdatePending(boolean updatePending) {
        this.updatePending = updatePending;
    }

    @Override
    public void clearReferences() {
        // Only views and adapters are dropped here; the channel lists and managers go away with
        // the instance once it is set to null.
        this.dragAdapter = null;
        this.dragGrid = null;
        this.otherGrid = null;
        this.editLabel = null;
        this.otherAdapter = null;
        this.editLabel = null;
        ChannelEditHelper.instance = null;
        super.clearReferences();
    }
}
