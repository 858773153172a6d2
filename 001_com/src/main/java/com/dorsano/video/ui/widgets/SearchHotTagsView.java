/*
 * Fills a given LinearLayout with rows of tappable hot-search tags, wrapping them by screen width
 * and stopping once a third row would be needed. The constructor clears the container, reads pixel
 * sizes from dimension resources and lays the tags out at once. Each tag is a styled TextView that
 * carries its SearchHotTag as the view tag, so the shared click handler can recover it. The
 * handler then tracks the click, opens a search by the title and records the title in search
 * history. It is a helper that fills the container, not a View itself.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.SearchHotTag;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.search.SearchHistoryManager;
import com.dorsano.video.ui.helper.Navigator;

import java.util.HashMap;
import java.util.List;

public class SearchHotTagsView implements View.OnClickListener{

    private int textSize;
    private int paddingH;
    private int marginH;
    private int marginV;
    private int paddingV;
    private int tagHeight;
    private int sideMargin;

    /**
     * Keyed by SearchHotTag, so tags that are equal by their equals method share one entry, and
     * the last one stored wins.
     */
    private HashMap<SearchHotTag, TextView> tagViews = new HashMap<SearchHotTag, TextView>();
    
    private List<SearchHotTag> tags;
    
    private Context context;
    
    /**
     * After layout this holds the index of the last tag placed. When the loop stops early, it
     * holds the index of the first tag that did not fit.
     */
    private int lastVisibleIndex = 0;

    public SearchHotTagsView(Context context, LinearLayout container, List<SearchHotTag> tags) {
        container.removeAllViews();
        textSize = context.getResources().getDimensionPixelSize(R.dimen.video_font_size_16);
        paddingH = context.getResources().getDimensionPixelSize(R.dimen.video_length_30);
        marginH = context.getResources().getDimensionPixelSize(R.dimen.video_length_8);
        marginV = context.getResources().getDimensionPixelSize(R.dimen.video_length_12);
        paddingV = context.getResources().getDimensionPixelSize(R.dimen.video_length_20);
        tagHeight = context.getResources().getDimensionPixelSize(R.dimen.video_length_64);
        sideMargin = context.getResources().getDimensionPixelSize(R.dimen.video_length_48);
        this.context = context;
        this.tags = tags;
        layoutTags(context, container);
    }

    private TextView createTagView(Context context, String text) {
        TextView hotTagView = new TextView(context);
        LinearLayout.LayoutParams wrap_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                tagHeight);
        wrap_param.leftMargin = marginH;
        wrap_param.rightMargin = marginH;
        wrap_param.setMargins(marginH, marginV, marginH, marginV);
        hotTagView.setText(text);
        hotTagView.setLayoutParams(wrap_param);
        hotTagView.setPadding(paddingH, paddingV, paddingH, paddingV);
        hotTagView.setFocusableInTouchMode(false);
        hotTagView.setGravity(Gravity.CENTER);
        // textSize is already in pixels from getDimensionPixelSize, so the pixel unit keeps it
        // from being scaled a second time.
        hotTagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        hotTagView.setTextColor(context.getResources().getColor(R.color.bb_bg_search));
        hotTagView.setBackgroundResource(R.drawable.search_tag_bg);
        return hotTagView;
    }

    public void layoutTags(Context context, LinearLayout container) {
    	// Only the map is cleared here. Only the constructor removes the container's views, so
    	// calling this method again appends new rows after the existing ones.
    	if (tagViews != null) {
    		tagViews.clear();
    	}
    	
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        float totalWidth = 0;
        LinearLayout currentLine = null;
        // The usable width is the display width minus one side margin.
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels - sideMargin;
        int lineCount = 0;
        TextView hotTagView = null;
        int totalTags = tags.size();
        for (int i = 0; i < totalTags; ++i) {
            //截取关键字的前9个字符
            String title = this.tags.get(i).getTitle();
            
            if(title.length() > 9){
            	title = title.substring(0, 9);
            }
            
            hotTagView = createTagView(context, title);
             
            // The full SearchHotTag is stored, so a click searches with the untruncated title even
            // though the label shows at most 9 characters.
            hotTagView.setTag(this.tags.get(i));
            
            // The view's paint already has the pixel text size, so the measurement matches what is
            // drawn. For example, text 100 wide with paddingH 30 and marginH 8 gives 100 + 60 + 16
            // = 176.
            float tagWidth = hotTagView.getPaint().measureText(title) + 2 * paddingH;
            tagWidth += 2 * marginH;
            totalWidth += tagWidth;

            // totalWidth already includes this tag. If it overflows, a new row starts and the
            // running width resets to this tag's width. A tag wider than the screen still gets a
            // row of its own.
            if (null == currentLine || totalWidth > screenWidth) {
                currentLine = createRow(context, param);
                currentLine.setBackgroundColor(Color.WHITE);
                container.addView(currentLine);
                totalWidth = tagWidth; // new line
                lineCount++;
            } 
            
            lastVisibleIndex = i;
      
			// A third row has already been created and added to the container at this point, but
			// the loop exits before putting a tag in it.
			if (lineCount > 2) {
				break;
			}
            
            hotTagView.setOnClickListener(this);
            currentLine.addView(hotTagView);
            tagViews.put(this.tags.get(i), hotTagView);
        }
    }
    
    public int getLastVisibleIndex(){
    	return lastVisibleIndex;
    }


    private LinearLayout createRow(Context context, LinearLayout.LayoutParams param) {
        LinearLayout result = new LinearLayout(context);
        result.setLayoutParams(param);
        result.setGravity(Gravity.LEFT);
        return result;
    }

    @Override
    public void onClick(View view) {
    	// Views with no tag are ignored. Any tag is assumed to be a SearchHotTag, as set in
    	// layoutTags.
    	if(view.getTag() != null){
    		SearchHotTag tag = (SearchHotTag)view.getTag();
            
            StatisticsManager.getInstance().trackGameClick("SEARCH_HOT_WORDS");
            StatisticsManager.getInstance().trackGameTabClick("SEARCH_HOT_WORDS");
    		
    		Navigator.openByKey(context, tag.getTitle());
    		//加入到最近搜索里
    		SearchHistoryManager.getInstance().add(tag.getTitle());
    	}
    }
}
