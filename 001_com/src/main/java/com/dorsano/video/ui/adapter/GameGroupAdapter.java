/*
 * Shows game groups as sections of a RecyclerView: each GameGroup gives one header row and one
 * child row per entry of mKyxItems, where each entry is itself a list of games, and no section has
 * a footer. A group's itemType drives both the child layout and the header subtitle: type 0 groups
 * get the grid-style LinearItemHolder filled with up to four games. For other groups the child
 * view type comes from the base class, and any type other than gridViewType gets the two-game
 * GameItemPairHolder. Tapping a subtitle reads its group back from the view tag, sends two
 * analytics events and opens a sub-activity chosen by itemType.
 */
package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.beans.GameGroup;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.ui.viewholders.GameItemPairHolder;
import com.dorsano.video.ui.viewholders.LinearItemHolder;
import com.dorsano.video.ui.viewholders.TextPairItemHolder;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.widgets.MyGameChildView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表模块页adapter
 */
public class GameGroupAdapter extends SectionedAdapter implements View.OnClickListener{
	private Context context;
	/**
	 * Child view type for groups whose itemType is 0; createChildViewHolder compares against it to
	 * pick the grid layout.
	 */
	private int gridViewType = 1;
	private List<GameGroup> groups = new ArrayList<GameGroup>();
	StatisticsManager statsManager;
	public GameGroupAdapter(Context context) {
		this.context = context;
		statsManager = StatisticsManager.getInstance();
	}

	@Override
	protected int getSectionCount() {
		return groups == null ? 0 : groups.size();
	}
	
	/**
	 * Keeps the caller's list itself, so addTopGroup later edits that same list; a null list gives
	 * zero sections.
	 */
	public void setGroups(List<GameGroup> groups) {
		this.groups = groups;
		notifyDataSetChanged();
	}

	@Override
	protected int getChildCount(int section) {
		// Counts rows, not games: each mKyxItems entry becomes one child row holding a list of
		// games.
		return groups.get(section).mKyxItems.size();
	}

	public List<GameBean> getChildItems(int section, int index) {
		return groups.get(section).mKyxItems.get(index);
	}
	
	@Override
	protected boolean hasFooter(int section) {
		return false;
	}
	
    /**
     * Inflated without a parent, so the layout root's own layout parameters are not applied;
     * bindHeaderViewHolder casts the result back to TextPairItemHolder.
     */
    protected TextPairItemHolder createHeaderHolder(ViewGroup parent,
    		 int viewType) {
		View view = View.inflate(context, R.layout.item_txtpair_line, null);
		return new TextPairItemHolder(view);
	}

	@Override
	protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
		return createHeaderHolder(parent, viewType);
	}
    
	@Override
	protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder,
			 int section) {
		bindHeaderView((TextPairItemHolder) holder, section);
	}

	@Override
	protected void bindFooterViewHolder(RecyclerView.ViewHolder holder,
			 int section) {
	}
	
	@Override
	protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
		return null;
	}
	@Override
	protected RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
		 RecyclerView.ViewHolder holder;
		if (viewType == gridViewType) {
			View view = View.inflate(context, R.layout.game_group_item, null);
			holder = new LinearItemHolder(view);
		}else {
			View view = View.inflate(context, R.layout.item_img_pair, null);
			holder = new GameItemPairHolder(view);
		}
		return holder;
	}

    @Override
    protected int getChildViewType(int section, int position) {
        // Example: every child of a group with itemType 0 gets gridViewType, 1; any other itemType
        // defers to the base class for the type.
        return groups.get(section).itemType == 0 ? gridViewType : super
                .getChildViewType(section, position);
    }
	@Override
	protected void bindChildViewHolder(RecyclerView.ViewHolder holder,
			int section, int position) {
		// Pair rows put the first game on the right and the second on the left, hiding the left
		// slot when the list has fewer than two; an empty list leaves the right slot as it was.
		if (holder instanceof GameItemPairHolder) {
			GameItemPairHolder pairHolder = (GameItemPairHolder) holder;
			List<GameBean> gameBeans = getChildItems(
					 section,  position);
			if (gameBeans.size() > 0) {
				pairHolder.rightItemView.setGameBean(gameBeans.get(0));
			}
			if (gameBeans.size() > 1) {
				pairHolder.leftItemView.setVisibility(View.VISIBLE);
				pairHolder.leftItemView.setGameBean(gameBeans.get(1));
			} else {
				pairHolder.leftItemView.setVisibility(View.GONE);
			}
		}
		if (holder instanceof LinearItemHolder) {
			LinearItemHolder linerItemHolder = (LinearItemHolder) holder;
			List<GameBean> gameItems = groups.get(0).mKyxItems.get(0);
			// Caps the row at four games: seven games give len 4 and children 0 to 3 are filled;
			// two games give len 2 and the next loop hides children from index 2 up.
			int len=gameItems.size()>4?4:gameItems.size();
			for (int i = 0; i < len; i++) {
				// Takes the container's first len children to be MyGameChildView instances.
				MyGameChildView gameChildView = (MyGameChildView) linerItemHolder.container.getChildAt(i);
				gameChildView.setVisibility(View.VISIBLE);
				gameChildView.setGameBean(gameItems.get(i));
			}
			// Hides leftover children so a recycled holder does not keep games from an earlier
			// bind.
			for (int i = len; i < linerItemHolder.container.getChildCount(); i++) {
				linerItemHolder.container.getChildAt(i).setVisibility(View.GONE);
			}
		}
	}

	protected void bindHeaderView(TextPairItemHolder holder,
			int section) {
		holder.divider.setVisibility(View.VISIBLE);
		int itemType = groups.get(section).itemType;
		// Type 0 shows the subtitle only when its first game list has more than four games,
		// matching the four-game cap of the grid row; type 1 always shows it, type 2 hides it, and
		// any other type keeps the recycled view's visibility.
		if (itemType == 0) {
			if (groups.get(section).mKyxItems.get(0).size() > 4) {
				holder.subtitle.setVisibility(View.VISIBLE);
			} else {
				holder.subtitle.setVisibility(View.GONE);
			}
		} else if (itemType == 1) {
			holder.subtitle.setVisibility(View.VISIBLE);
		} else if (itemType == 2) {
			holder.subtitle.setVisibility(View.GONE);
		}
		holder.subtitle.setOnClickListener(this);
		// The group is stored as the tag so onClick can tell which section's subtitle was tapped.
		holder.subtitle.setTag(groups.get(section));
		holder.title.setText(groups.get(section).title);
	}

	public void addTopGroup(GameGroup topGruop) {
		// If any group has itemType 0, index 0 is overwritten; otherwise the new group is inserted
		// in front. Example: [type 1, type 2] becomes [top, type 1, type 2], while [type 0, type
		// 1] becomes [top, type 1].
		boolean hasTopGroup = false;
		for(GameGroup group : groups){
			if(group.itemType == 0){
				hasTopGroup = true;
				break;
			}
		}
		if(hasTopGroup){
			groups.set(0, topGruop);
		}else{
			groups.add(0, topGruop);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.summary:
			Object obj = v.getTag();
			// A view with no tag is ignored; any other tag is cast to GameGroup.
			if (obj == null) {
				break;
			}
			GameGroup gameGroup = (GameGroup) obj;
			// Types 1 and 0 each send one label to both trackers before navigating; any other type
			// only ends the click.
			if (gameGroup.itemType == 1) {
				StatisticsManager.getInstance().trackGameClick("MAIN_ENTRANCE_HOT_GAME_MORE");
				StatisticsManager.getInstance().trackGameTabClick("MAIN_ENTRANCE_HOT_GAME_MORE");
				Navigator.startSubActivityWithType(context, 8196);
			}else if(gameGroup.itemType == 0){
				StatisticsManager.getInstance().trackGameClick("MAIN_ENTRANCE_MY_GAME_MORE");
				StatisticsManager.getInstance().trackGameTabClick("MAIN_ENTRANCE_MY_GAME_MORE");
				Navigator.startSubActivityWithType(context, 4130);
			}
			break;
		default:
			break;
		}

	}

}
