package com.dorsano.video.ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * 数据变化时重建分段位置信息
 */
class SectionObserver extends RecyclerView.AdapterDataObserver {
    final SectionedAdapter adapter;

    SectionObserver(SectionedAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Rebuilds the adapter's section tables each time onChanged() runs on this observer.
     */
    @Override
    public void onChanged() {
        super.onChanged();
        adapter.refreshItems();
    }
}
