/*
 * Caches a category row's title view so that CategoryAdapter.getView can skip findViewById on
 * recycled rows.
 */
package com.dorsano.video.ui.adapter;

import android.widget.TextView;

class CategoryViewHolder {
    public TextView titleView;
    final CategoryAdapter adapter;

    CategoryViewHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
