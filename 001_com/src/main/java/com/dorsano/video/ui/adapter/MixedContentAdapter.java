/*
 * Shows a subscription feed where each SubscribeDefaultBean picks one of four row layouts by its
 * type: recommended users, a game video, hot tags, or a closing more row. setItems copies the
 * given beans into the adapter's own list and, while the header flag is on, puts a blank bean at
 * index 0. getItemViewType maps that slot, and any unknown type, to view type 0. onBindViewHolder
 * dispatches on the holder's class to a bind method that reads the matching row list from the
 * bean.
 */
package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.beans.HotTag;
import com.dorsano.video.beans.HotTagRow;
import com.dorsano.video.beans.PersonInfo;
import com.dorsano.video.beans.RecommUser;
import com.dorsano.video.beans.SubscribeDefaultBean;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.PauseEvent;
import com.dorsano.video.bussiness.subscribe.SubscribeStore;
import com.dorsano.video.ui.viewholders.HotTagItemHolder;
import com.dorsano.video.ui.viewholders.RecommUserItemHolder;

import java.util.ArrayList;
import java.util.List;

public class MixedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * This list is never null, because setItems replaces its contents rather than the reference.
     */
    private List<SubscribeDefaultBean> items = new ArrayList<SubscribeDefaultBean>();

    private boolean showHeader = true;

    private Context context;

    public MixedContentAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setItems(List<SubscribeDefaultBean> items) {
        this.items.clear();
        this.items.addAll(items);
        // The placeholder shifts every real item down by one, and getItemViewType ignores its type
        // because it tests position 0 first.
        if (showHeader) {
            this.items.add(0, new SubscribeDefaultBean());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each type inflates its own layout with attachToRoot false. A type outside 0 to 3 would
        // return null, but getItemViewType only yields 0 to 3.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_subscribe_viewmore, parent, false);
            holder = new MoreViewHolder(this, itemView);
        }
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_subscribe_recommuser_item, parent, false);
            holder = new RecommUserItemHolder(itemView);
        }
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_subscribe_gamevideo_item, parent, false);
            holder = new GameViewHolder(this, itemView);
        }
        if(viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_hottag_item, parent, false);
            holder = new HotTagItemHolder(itemView);
        }
        return holder;
    }
    /**
     * This neither removes a placeholder already inserted nor notifies the list, so it takes
     * effect on the next setItems call.
     */
    public void hideHeader()
    {
        showHeader = false;
    }
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (position == 0 && showHeader) {
            type = 0;
        } else {
            type = items.get(position).getType();
            // Example: bean types 1, 2 and 3 keep their value, while 0, 4 or any other value fall
            // to 0 and render as the more row.
            type = type == 1 ? 1 : (type == 2 ? 2 : (type == 3 ? 3 : 0));
        }
        return type;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecommUserItemHolder) {
            bindRecommendHolder((RecommUserItemHolder) holder, position);
        }
        if (holder instanceof GameViewHolder) {
            bindGameHolder((GameViewHolder) holder, position);
        }
        if (holder instanceof HotTagItemHolder) {
            bindHotTagHolder((HotTagItemHolder) holder, position);
        }
        if (holder instanceof MoreViewHolder) {
            bindMoreHolder((MoreViewHolder) holder);
        }
    }

    private void bindMoreHolder(MoreViewHolder holder) {
        int subscrCount = SubscribeStore.getInstance().getActiveList().size();
        // Example: with 3 active subscriptions, the format string receives 3 and the look-new text
        // wrapped in a font tag, and the row becomes clickable. With none, the row shows the
        // no-more text and the listener is cleared, so a recycled row does not keep it.
        if (subscrCount > 0) {
            holder.moreText.setOnClickListener(this);
            holder.moreText.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.xl_subscribe_finished), subscrCount, "<font color='#fa4805'>"
                    + context.getResources().getString(R.string.xl_venue_look_new) + "</font>")));
        } else {
            holder.moreText.setOnClickListener(null);
            holder.moreText.setText(context.getResources().getString(R.string.xl_pop_no_more_recommends));
        }
    }

    private void bindGameHolder(GameViewHolder holder, int position) {
        // Expects getRow2 to hold at least one entry and expects that entry to be a GameBean. Only
        // the first entry is shown.
        holder.gameVideoItem.setGameBean((GameBean) items.get(position).getRow2().get(0));
    }

    private void bindRecommendHolder(RecommUserItemHolder holder, int position) {
        List<PersonInfo> personInfo = items.get(position).getRow1();
        RecommUser user = new RecommUser();
        user.setRow(personInfo);
        holder.userView.setRecommUser(user);

        holder.divider.setVisibility(View.VISIBLE);
    }

    private void bindHotTagHolder(HotTagItemHolder holder, int position) {
        List<HotTagRow> hotTagRow = items.get(position).getRow3();
        HotTag tag = new HotTag();
        tag.setRow(hotTagRow);
        holder.hotTagView.setHotTag(tag);
    }

    public boolean isHeaderShown() {
        return showHeader;
    }

    @Override
    public void onClick(View v) {
        // Only more_text gets this adapter as its listener, which happens in bindMoreHolder.
        switch (v.getId()) {
            case R.id.more_text:
                EventBus.postEvent(new PauseEvent());
                break;
        }
    }
}
