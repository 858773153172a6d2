package com.dorsano.video.ui.adapter;

import android.support.v7.widget.bn;

/**
 * 数据变化时重建分段位置信息
 */
class SectionObserver extends bn {
    final SectionedAdapter adapter;

    SectionObserver(SectionedAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Rebuilds the adapter's section tables each time a() runs on this observer.
     */
    @Override
    public void a() {
        super.a();
        adapter.refreshItems();
    }
}
