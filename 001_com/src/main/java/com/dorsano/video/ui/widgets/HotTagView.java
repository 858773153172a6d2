/*
 * Shows a grid of hot tags taken from a HotTag and lets the user page through them. setHotTag
 * fills the grid once. rotateRows, triggered by the switch button, moves the rows already shown to
 * the end of the list and refills the grid, so the next batch comes first. Each tag cell carries a
 * TagInfo built from its row and opens that tag when tapped.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.HotTag;
import com.dorsano.video.beans.HotTagRow;
import com.dorsano.video.beans.TagInfo;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HotTagView extends LinearLayout implements View.OnClickListener{


    private HotTag hotTag;

    private GridLayout tagGrid;

    private TextView moreButton;

    /**
     * Number of grid cells filled last time, which is the smaller of the row count and the grid's
     * child count; rotateRows moves exactly this many rows.
     */
    private int visibleCount;

    public HotTagView(Context context) {
        this(context, null, 0);
    }

    public HotTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_tag, this);
        tagGrid = ViewUtils.findViewOf(this, R.id.tag_grid);
        moreButton = ViewUtils.findViewWithClick(this, R.id.tag_switch_button, this);


    }

    /**
     * 设置传入的hot tag，该hotTag对象只能set一次
     * @param hotTag
     */
    public void setHotTag(HotTag hotTag) {
        // Only the first call that stores a tag takes effect; later calls are ignored, so new data
        // needs a new view.
        if (this.hotTag == null) {
            this.hotTag = hotTag;
            setHotTagView(hotTag);
        }
    }

    /**
     * 若标签多于当前显示的数量，将已显示的标签移到列表末尾并刷新（换一换）
     */
    public void rotateRows() {
        if (hotTag != null && hotTag.getRow() != null) {
            if (hotTag.getRow().size() == 0 || visibleCount == 0) {
                return;
            }
            // For example, rows A–H with 6 visible become G, H, A–F, so G and H fill the first
            // cells next.
            if (hotTag.getRow().size() > visibleCount) {
                List<HotTagRow> rows = hotTag.getRow();
                List<HotTagRow> frontPart = new ArrayList<HotTagRow>();
                List<HotTagRow> tailPart = new ArrayList<HotTagRow>();
                // The sublists are copied into new lists before clear, because subList views of
                // the backing list cannot be used after that list is cleared.
                frontPart.addAll(rows.subList(0, visibleCount));
                tailPart.addAll(rows.subList(visibleCount, rows.size()));
                rows.clear();
                rows.addAll(tailPart);
                rows.addAll(frontPart);
                setHotTagView(hotTag);
            }
        }
    }

    private void setHotTagView(HotTag hotTag) {
        int gridCount;
        // At most as many cells are filled as the grid has children.
        if (hotTag.getRow().size() >= tagGrid.getChildCount()) {
            gridCount = tagGrid.getChildCount();
        } else {
            gridCount = hotTag.getRow().size();
        }
        visibleCount = gridCount;
        for (int i = 0; i < gridCount; i++) {
            TextView textView = (TextView) tagGrid.getChildAt(i);
            HotTagRow rows = hotTag.getRow().get(i);
            textView.setText(rows.getTitle());
            textView.setOnClickListener(this);
            // A new TagInfo holds the row's id, title and type for the click handler.
            TagInfo tagInfo = new TagInfo();
            tagInfo.setId(rows.getId());
            tagInfo.setTitle(rows.getTitle());
            tagInfo.setType(rows.getType());
            textView.setTag(tagInfo);
        }
        // 若数量不超过6，则隐藏换一换button
        if (hotTag.getRow().size() > 6) {
            moreButton.setVisibility(VISIBLE);
        } else {
            moreButton.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tag_switch_button:
                rotateRows();
                break;
        }
        // Runs for every click, including the switch button's; navigation happens only for views
        // that carry a tag.
        TagInfo tag = (TagInfo) v.getTag();
        if (tag != null) {
            Navigator.openTag(getContext(), tag);
        }
    }
}
