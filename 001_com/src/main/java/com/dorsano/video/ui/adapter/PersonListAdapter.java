/*
 * Gives LoadMoreAdapter person rows: createItemHolder builds a HotUserRowView in code, and
 * bindItem fills it from one PersonInfo.
 */
package com.dorsano.video.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dorsano.video.beans.PersonInfo;
import com.dorsano.video.ui.viewholders.HotUserRowHolder;
import com.dorsano.video.ui.widgets.HotUserRowView;

import java.util.List;

/**
 * Person rows: avatar, name and subscribe button. The avatar opens the person's page.
 */
public class PersonListAdapter extends LoadMoreAdapter<PersonInfo, HotUserRowHolder> {

    private Activity activity;

    public PersonListAdapter(Activity activity, List<PersonInfo> items) {
        super(items);
        this.activity = activity;
    }

    @Override
    protected HotUserRowHolder createItemHolder(ViewGroup parent, int viewType) {
        // The row is built with the stored activity, and HotUserRowHolder casts the item view back
        // to HotUserRowView.
        HotUserRowView itemView = new HotUserRowView(activity);
        // A match-parent width makes each row span the list.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HotUserRowHolder(itemView);
    }

    @Override
    protected void bindItem(HotUserRowHolder holder, PersonInfo person, int position, int viewType) {
        holder.rowView.setHotUserRow(person);

    }
}
