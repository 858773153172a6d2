/*
 * Shows and toggles a subscription for one target, identified by an id and a type, kept in
 * SubscribeStore. The text and selected state always come from the store. bind or bindWithTime set
 * the target and install the click handler. onClick then adds or removes the store entry,
 * schedules a delayed SubscribeRunnable on the main thread and posts VisibilityEvent/RangeEvent on
 * the EventBus. The view registers with the bus while attached to a window, so its two
 * subscribeRefresh handlers re-read the store after changes made elsewhere. When the store is
 * full, a confirm dialog is built once, reused, and offers to open the subscription page.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.SubscribeBean;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.RangeEvent;
import com.dorsano.video.bussiness.event2.VisibilityEvent;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.bussiness.subscribe.SubscribeStore;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.widgets.dialog.ConfirmDialog;
import com.dorsano.video.ui.widgets.dialog.ConfirmListener;

public class SubscribeView extends TextView implements View.OnClickListener {
    int targetId;
    int targetType;

    /**
     * The runnable most recently scheduled by onClick. It is removed from the main thread at the
     * start of the next click, so rapid taps leave at most one of them queued.
     */
    private SubscribeRunnable pendingTask;

    public SubscribeView(Context context) {
        this(context, null);
    }

    public SubscribeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscribeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before clicks do anything, because onClick ignores a targetId of 0. Unlike
     * bindWithTime, this leaves timestamp at whatever value it last held.
     */
    public void bind(int targetId, int targetType, String targetName) {
        setOnClickListener(this);
        this.targetId = targetId;
        this.targetType = targetType;
        this.targetName = targetName;
        refreshState();
    }

    public void refreshState() {
        if (SubscribeStore.getInstance().isSubscribed(targetId, targetType)) {
            setText(getResources().getString(R.string.subscribed));
            setSelected(true);
        } else {
            setSelected(false);
            setText(getResources().getString(R.string.subscribe));
        }
    }

    public void bindWithTime(int targetId, int targetType, String targetName, long timeStamp) {
        setOnClickListener(this);
        this.targetId = targetId;
        this.targetType = targetType;
        this.targetName = targetName;
        this.timestamp = timeStamp;
        refreshState();
    }


    /**
     * Any VisibilityEvent, including ones this view posts itself, makes every attached instance
     * re-read its state from the store.
     */
    @com.squareup.otto.Subscribe
    public void subscribeRefresh(VisibilityEvent event) {
        refreshState();
    }

    /**
     * Refreshes only when the target is still subscribed. If it is not, the view keeps whatever
     * state it already shows.
     */
    @com.squareup.otto.Subscribe
    public void subscribeRefresh(RangeEvent event) {
        if (SubscribeStore.getInstance().isSubscribed(targetId, targetType)) {
            refreshState();
        }

    }

    private String targetName;
    private long timestamp;

    @Override
    public void onClick(View v) {
        // A targetId of 0 means the view was never bound, so the tap is ignored entirely.
        if (targetId != 0) {
            if (null != pendingTask) {
                VideoApplication.removeFromMainThread(pendingTask);
            }

            if (!SubscribeStore.getInstance().isSubscribed(targetId, targetType)) {
                // The capacity check runs only on the add path. Returning here skips the store
                // change, the events, the tracking call and refreshState.
                if (SubscribeStore.getInstance().isFull()) {
                    showTipDialog();
                    return;
                }
                // When the active list is empty before this add, an int 1 is written under
                // "KEY_SUBSCRIBE_DEL".
                if(SubscribeStore.getInstance().getActiveList().size() == 0) {
                    DefaultPrefs.getInstance().putInt("KEY_SUBSCRIBE_DEL",1);
                }
                SubscribeStore.getInstance().add(new SubscribeBean(targetId, targetType, targetName,timestamp));
                pendingTask = new SubscribeRunnable(this, 1);
                VideoApplication.postToMainThreadDelayed(pendingTask, 1000);
                VisibilityEvent event = new VisibilityEvent(true);
                EventBus.postEvent(event);

            } else {
                // isSynced is read before removeById because afterwards the entry is gone. Only a
                // synced entry gets the delayed runnable with mode 2; an unsynced one is just
                // removed.
                if (SubscribeStore.getInstance().isSynced(targetId, targetType)) {
                    pendingTask = new SubscribeRunnable(this, 2);
                    VideoApplication.postToMainThreadDelayed(pendingTask, 1000);
                }
                SubscribeStore.getInstance().removeById(targetId,targetType);

                VisibilityEvent visibilityEvent = new VisibilityEvent(true);
                EventBus.postEvent(visibilityEvent);
                RangeEvent rangeEvent = new RangeEvent(targetId,targetType);
                EventBus.postEvent(rangeEvent);
            }

            // Tracking and refreshState run after both the add and the remove path, so the label
            // flips right after the tap.
            StatisticsManager.getInstance().trackEntranceSubscribe(targetType);
            refreshState();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        refreshState();
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters first so no event refreshes a detached view. The dialog is closed, its
        // references are cleared and the field is nulled, so showTipDialog builds a fresh one next
        // time.
        EventBus.unregister(this);
        if (tipDialog != null) {
            tipDialog.closeDialog();
            tipDialog.clearReferences();
            tipDialog = null;
        }
        super.onDetachedFromWindow();
    }

    ConfirmDialog tipDialog;

    private void showTipDialog() {
        // Built lazily on the first full-store tap. Its listener reaches the dialog through the
        // tipDialog field, which is non-null while it is shown.
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog(getContext(), new ConfirmListener() {
                @Override
                public void onPositive(Object obj) {
                    tipDialog.closeDialog();
                    Navigator.openSubPage(getContext());
                }

                @Override
                public void onNegative(Object obj) {
                    tipDialog.closeDialog();
                }
            });
            tipDialog.setButtonLabels(R.string.cancel, R.string.confirm);
            tipDialog.setTitleAndMessage(R.string.subscribe, R.string.subscribe_tip_full);
        }
        tipDialog.showAnimated();
    }
}
