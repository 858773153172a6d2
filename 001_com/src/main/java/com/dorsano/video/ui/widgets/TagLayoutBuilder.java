/*
 * Lays out a list of TagInfo as bordered, clickable TextViews wrapped into horizontal LinearLayout
 * rows inside a parent LinearLayout, and routes taps to Navigator. The constructor clears the
 * parent, reads pixel dimensions from resources and builds at once. buildTags measures each tag's
 * text with the view's own Paint, adds padding and margins, and opens a new row when the running
 * width would pass the screen width minus sideMargin. Each view stores its TagInfo as its view
 * tag, which onClick reads to pick a destination.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.TagInfo;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.ui.helper.Navigator;

import java.util.HashMap;
import java.util.List;

public class TagLayoutBuilder implements View.OnClickListener {
    private Context context;
    private List<TagInfo> tags;
    private int tagTextSize;
    private int tagPaddingH;
    private int tagMarginH;
    private int tagMarginV;
    private int tagPaddingV;
    private int tagHeight;
    private int sideMargin;
    /**
     * Keyed by TagInfo, so two tags that are equal under TagInfo's equals keep only the later
     * view.
     */
    private HashMap<TagInfo,TextView> tagViews = new HashMap<>();

    public TagLayoutBuilder(Context context, LinearLayout parent, List<TagInfo> tags) {
        parent.removeAllViews();
        // getDimensionPixelSize returns whole pixels, so every later size and offset here is in
        // px.
        tagTextSize = context.getResources().getDimensionPixelSize(R.dimen.size10);
        tagPaddingH = context.getResources().getDimensionPixelSize(R.dimen.size50);
        tagMarginH = context.getResources().getDimensionPixelSize(R.dimen.size130);
        tagMarginV = context.getResources().getDimensionPixelSize(R.dimen.size30);
        tagPaddingV = context.getResources().getDimensionPixelSize(R.dimen.size110);
        tagHeight = context.getResources().getDimensionPixelSize(R.dimen.size180);
        sideMargin = context.getResources().getDimensionPixelSize(R.dimen.size280);
        this.context = context;
        this.tags = tags;
        buildTags(context, parent);
    }


    private TextView createTagView(Context context, String tag) {
        // Every tag has the same fixed height and equal margins on both sides. Those margins are
        // counted again in the width estimate in buildTags.
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, tagHeight);
        parentParams.leftMargin = tagMarginH;
        parentParams.rightMargin = tagMarginH;
        parentParams.topMargin = tagMarginV;
        parentParams.bottomMargin = tagMarginV;
        TextView tagView = new TextView(context);
        tagView.setText(tag);
        tagView.setLayoutParams(parentParams);
        tagView.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
        tagView.setFocusableInTouchMode(false);
        tagView.setGravity(Gravity.CENTER);
        // COMPLEX_UNIT_PX is needed because tagTextSize is already in pixels; the default sp unit
        // would scale it a second time.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        tagView.setTextColor(context.getResources().getColor(R.color.blue));
        tagView.setBackgroundResource(R.drawable.shape_tag_border);
        return tagView;
    }

    /**
     * Clears tagViews but does not remove views from the parent; only the constructor calls
     * removeAllViews before building.
     */
    public void buildTags(Context context, LinearLayout parent) {
        float curWidth = 0;
        LinearLayout.LayoutParams layoutParams = null;
        LinearLayout currentChild = null;
        if(tagViews != null) {
            tagViews.clear();
        }
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The limit comes from the full display width, not the parent's measured width, because
        // the views are not laid out yet.
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels - sideMargin;
        TextView childView;
        for (int i = 0, length = tags.size(); i < length; ++i) {
            String tag = tags.get(i).getTitle();
            // Titles are cut to their first 9 characters, so a 12-character title shows only 9.
            if (tag.length() > 9) {
                tag = tag.substring(0, 9);
            }

            childView = createTagView(context, tag);
            childView.setTag(tags.get(i));
            Paint paint = childView.getPaint();
            // The estimate runs before layout, using the Paint already set to tagTextSize. For
            // example, text 60px, padding 10 and margin 5 give 60 + 20 + 10 = 90.
            float width = paint.measureText(tag) + 2 * tagPaddingH + 2 * tagMarginH;
            // start a new row when the tag does not fit into the current one
            if (currentChild == null || curWidth + width > maxWidth) {
                // Runs for the first tag and whenever the tag would overflow; curWidth restarts at
                // this tag's width. With maxWidth 300 and four tags of 90, the first three fill
                // 270 and the fourth (360 > 300) starts row two. A single tag wider than maxWidth
                // still gets its own row.
                currentChild = createRow(context, layoutParams);
                parent.addView(currentChild);
                curWidth = width;
            } else {
                curWidth += width;
            }
            childView.setOnClickListener(this);
            currentChild.addView(childView);
            tagViews.put(tags.get(i),childView);
        }
    }

    private LinearLayout createRow(Context context,LinearLayout.LayoutParams layoutParams) {
        LinearLayout item = new LinearLayout(context);
        item.setLayoutParams(layoutParams);
        item.setGravity(Gravity.LEFT);
        return item;
    }


    @Override
    public void onClick(View v) {
        // Views without a TagInfo tag are ignored. Type 2 opens a named item, types 3 and 4 open a
        // list item with mode 1 or 2, and any other type opens the tag page and records two
        // tracking events.
        TagInfo tagInfo = (TagInfo) v.getTag();
        if(tagInfo != null) {
            if(tagInfo.getType() == 2) {
                Navigator.openNamedItem(context, tagInfo.getTitle(),tagInfo.getId());
            } else if(tagInfo.getType() == 3) {
                Navigator.openListItem(context,tagInfo.getId(),1, tagInfo.getTitle());
            } else if(tagInfo.getType() == 4){
                Navigator.openListItem(context,tagInfo.getId(),2, tagInfo.getTitle());
            } else {
                Navigator.openTag(context, tagInfo);
                StatisticsManager.getInstance().trackSubscribeClick("PLAY_TAG");
                StatisticsManager.getInstance().trackSubscribeEvent("PLAY_TAG");
            }

        }
    }

}
