/*
 * Feeds an AdapterView with filter categories, one row per VideoFilterCategory that shows only its
 * title. getView inflates a row once, caches its TextView in a CategoryViewHolder stored as the
 * view's tag, and reuses both when the framework passes back a recycled view.
 */
package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.VideoFilterCategory;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    private List<VideoFilterCategory> categories;
    private LayoutInflater inflater;

    public CategoryAdapter(Context context, List<VideoFilterCategory> categories) {
        // The caller's list is kept by reference, not copied.
        this.categories = categories;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    public VideoFilterCategory getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder row = null;
        // A null convertView means there is no row to recycle; otherwise the tag set below already
        // holds the cached holder.
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.comp_groupfilter_item, null);
            row = new CategoryViewHolder(this);
            row.titleView = (TextView) convertView.findViewById(R.id.filter_title);

            convertView.setTag(row);
        } else {
            row = (CategoryViewHolder) convertView.getTag();
        }
        row.titleView.setText(getCategory(position).getTitle());
        return convertView;
    }
}
