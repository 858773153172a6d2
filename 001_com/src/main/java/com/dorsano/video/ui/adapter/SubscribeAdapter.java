/*
 * Lists subscriptions with an edit mode in which each row shows a check icon for multi-selection.
 * The adapter keeps the list given to setSubscribes plus its own selection list. bindHolder
 * prefixes each title with text chosen by the subscription's subtype, shows the total count as the
 * subtitle, and tags the icon with its position. Taps on the icon come back through onClick, which
 * uses that tag to find the item and flip its selection. selectAll, deselectAll and clearSelected
 * change the selection in bulk and redraw every row.
 */
package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsano.video.R;
import com.dorsano.video.beans.SubscribeBean;
import com.dorsano.video.ui.viewholders.ClickableLinearItemHolder;
import com.dorsano.video.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅项目分类适配器
 */
public class SubscribeAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Kept by reference. setSubscribes does not call notifyDataSetChanged(), so the caller triggers any refresh.
     */
    private List<SubscribeBean> subscribes;

    /**
     * Read only during binding, so shown rows keep their icon visibility until they are bound
     * again.
     */
    private boolean editMode;

    /**
     * Holds the same objects as the subscription list. Membership is tested with contains, so it
     * follows SubscribeBean.equals.
     */
    private List<SubscribeBean> selectedSubscribes = new ArrayList<SubscribeBean>();

    private Context context;

    public SubscribeAdapter(Context context) {
        this.context = context;
    }

    public void setSubscribes(List<SubscribeBean> subscribes) {
        this.subscribes = subscribes;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    private SubscribeBean getSubscribe(int position) {
        // A null or empty list yields null, and bindHolder then leaves the row unchanged.
        return subscribes == null || subscribes.size() == 0 ? null : subscribes.get(position);
    }

    public ClickableLinearItemHolder createHolder(ViewGroup parent, int viewType) {
        ClickableLinearItemHolder holder;
        View itemView = View.inflate(context, R.layout.comp_subscribe_item, null);
        holder = new ClickableLinearItemHolder(itemView, this);
        return holder;
    }

    public void bindHolder(ClickableLinearItemHolder holder, int position) {
        SubscribeBean info = getSubscribe(position);
        if (info != null) {
            // Only the first row shows the container, and on every other row it is gone.
            if(position == 0) {
                holder.container.setVisibility(View.VISIBLE);
            }else {
                holder.container.setVisibility(View.GONE);
            }
            updateCheckState(holder, info);
            // Subtypes 1 to 4 pick the program, video, user or topic prefix. Any other subtype
            // leaves the title text untouched.
            if (info.getSubtype() == 1) {
                holder.title.setText(context.getString(R.string.txt_column_program) + info.getTitle());
            }else if (info.getSubtype() == 2) {
                holder.title.setText(context.getString(R.string.txt_column_video) + info.getTitle());
            } else if(info.getSubtype() == 3) {
                holder.title.setText(context.getString(R.string.txt_column_user) + info.getTitle());
            } else if(info.getSubtype() == 4) {
                holder.title.setText(context.getString(R.string.txt_column_topic) + info.getTitle());
            }
            // Example: with 5 subscriptions, every row's subtitle shows 5, because the value is
            // the list size rather than a per-row number.
            holder.subtitle.setText(String.format(context.getString(R.string.xl_subscribed_summary), subscribes.size()));
            // onClick reads this tag back, so it is set on every bind to keep recycled icons
            // mapped to their current position.
            holder.icon.setTag(R.id.base_tag_key, position);

        }
    }

    @Override
    public int getItemCount() {
        return (subscribes != null && subscribes.size() > 0) ? subscribes.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ClickableLinearItemHolder) holder, position);

    }

    public void clearSelected() {
        selectedSubscribes.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live selection list itself, so callers see any later changes.
     */
    public List<SubscribeBean> getSelected() {
        return selectedSubscribes;
    }

    public void selectAll() {
        // The selection list is never null here. Each subscription is added once, and those
        // already selected are skipped.
        if (selectedSubscribes != null && subscribes != null) {
            for (SubscribeBean v : subscribes) {
                if (!selectedSubscribes.contains(v)) {
                    selectedSubscribes.add(v);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void deselectAll() {
        selectedSubscribes.clear();
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        return selectedSubscribes.size() == subscribes.size();
    }

    private void updateCheckState(ClickableLinearItemHolder holder, SubscribeBean info) {
        // The icon image is set in both modes, so it is already correct when edit mode turns on.
        if (isEditMode()) {
            ViewUtils.show(holder.icon);
        } else {
            ViewUtils.makeInvisible(holder.icon);
        }
        if (isSelected(info)) {
            holder.icon.setImageResource(R.drawable.checkbox_sel);
        } else {
            holder.icon.setImageResource(R.drawable.checkbox_normal);
        }
    }

    private boolean isSelected(SubscribeBean info) {
        return selectedSubscribes == null ? false : selectedSubscribes.contains(info);
    }

    private void selectItem(SubscribeBean v) {
        if (selectedSubscribes != null && !selectedSubscribes.contains(v)) {
            selectedSubscribes.add(v);
        }
    }

    private void deselectItem(SubscribeBean v) {
        if (selectedSubscribes != null) {
            selectedSubscribes.remove(v);
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int id = v.getId();
            // The tag is the position stored by bindHolder for this icon.
            SubscribeBean info = getSubscribe((Integer) v.getTag(R.id.base_tag_key));
            if (info != null) {
                switch (id) {
                    case R.id.action_icon:
                        toggleSelect(v, info);
                        break;
                }
            }
        }
    }

    /**
     * Swaps the tapped icon's image directly instead of calling notifyDataSetChanged().
     */
    private void toggleSelect(View v, SubscribeBean info) {
        ImageView iv = (ImageView) v;
        if (isSelected(info)) {
            deselectItem(info);
            iv.setImageResource(R.drawable.checkbox_normal);
        } else {
            selectItem(info);
            iv.setImageResource(R.drawable.checkbox_sel);
        }
    }
}
