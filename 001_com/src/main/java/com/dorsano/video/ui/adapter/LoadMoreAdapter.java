/*
 * Base RecyclerView adapter for paged lists whose header and footer rows are placeholder entries
 * inside items itself: addHeaderPlaceholder puts a null at index 0 and showFooter appends one
 * entry, each setting a flag. getItemViewType then reports index 0 as the header and the last
 * index as the footer, and every other position as an item that subclasses create and bind through
 * createItemHolder and bindItem. The footer's text, icon, size and animation follow footerState,
 * and appendItems inserts new data just before the footer.
 */
package com.dorsano.video.ui.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.util.AnimUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载更多adapter
 */
public abstract class LoadMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View type codes from getItemViewType; any other type that reaches onCreateViewHolder goes to
	 * createContentHolder.
	 */
	static final int TYPE_ITEM = 100;
	static final int TYPE_FOOTER = 101;
	static final int TYPE_HEADER = 102;
	/**
	 * Starts at 0, which none of the three handled codes match, so the footer keeps its inflated
	 * look until a state is set.
	 */
	private int footerState;
	/**
	 * hasHeader tests this for 1; addHeaderPlaceholder sets it and nothing here resets it.
	 */
	private int headerFlag;
	private View.OnClickListener footerClickListener;
	/**
	 * Set to 1 by showFooter and back to 0 by restoreHeader.
	 */
	private int footerFlag;
	protected List<T> items;
	
	public LoadMoreAdapter(List<T> items) {
		super();
		this.items = items;
		if(this.items == null){
			this.items = new ArrayList<T>();
		}
	}
	
	/**
	 * The field has no initializer, so items is null here and a new empty list is always created.
	 */
	public LoadMoreAdapter(){
		if(items ==null){
			items = new ArrayList<T>();
		}
	}
	
	// creates the view holder for the given view type
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
		case TYPE_ITEM:
			holder =  createItemHolder(parent, viewType);
			break;
		case TYPE_FOOTER:
			// Inflated without a parent; LoadMoreViewHolder then finds the footer's text, icon and
			// container inside it.
			View footerView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.load_more_layout, null);
			holder = new LoadMoreViewHolder(this, footerView, viewType);
			break;
		case TYPE_HEADER:
			holder = createHeaderHolder(parent, viewType);
			break;
		default:
			holder = createContentHolder(parent, viewType);
			break;
		}
		return holder;
	}
	
	//用于一个recyclerView中有多种不同的viewType的时候
	protected RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType){
		return null;
	}
	
	protected RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent, int viewType){
		return null;
	}
	
	protected abstract VH createItemHolder(ViewGroup parent, int viewType);
	
	// binds the holder at the given position
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		switch (viewType) {
		case TYPE_ITEM:
			// The unchecked cast holds because createItemHolder made this holder for TYPE_ITEM.
			bindItem((VH) holder, getItem(position), position, viewType);
			break;
		case TYPE_FOOTER:
			// Each state sets text, icon and animation together: 34945 shows the loading text with
			// an animated loading icon, 34947 the load-more text with the reload icon, 34946 the
			// no-more text with the no-more icon; any other value leaves the footer as it was.
			switch (footerState) {
			case 34945:
				setFooterText(((LoadMoreViewHolder) holder).footerText,
						R.string.loading);
				setFooterIcon(((LoadMoreViewHolder) holder).footerIcon,
						34945);
				setLoadingAnimating(((LoadMoreViewHolder) holder).footerIcon,
						true);
				break;
			case 34947:
				setFooterText(((LoadMoreViewHolder) holder).footerText,
						R.string.load_more);
				setFooterIcon(((LoadMoreViewHolder) holder).footerIcon,
						34947);
				setLoadingAnimating(((LoadMoreViewHolder) holder).footerIcon,
						false);
				break;
			case 34946:
				setFooterText(((LoadMoreViewHolder) holder).footerText,
						R.string.no_more);
				setFooterIcon(((LoadMoreViewHolder) holder).footerIcon,
						34946);

				setLoadingAnimating(((LoadMoreViewHolder) holder).footerIcon,
						false);
				break;
			}
			// Attached on every footer bind, so a listener set later takes effect at the next
			// rebind.
			if (footerClickListener != null) {
				((LoadMoreViewHolder) holder).footerContainer
						.setOnClickListener(footerClickListener);
			}
			break;
		case TYPE_HEADER:
			onBindHeaderHolder(holder, position, viewType);
			break;
		}

	}
	//用于设置header显示的数据
	protected void onBindHeaderHolder(RecyclerView.ViewHolder holder,
			int position, int itemViewType){
		
	}
	private void setLoadingAnimating(ImageView imageView, boolean isAnimating) {
		if (isAnimating) {
			AnimUtils.startLoadingAnimation(imageView, VideoApplication.getContext());
		} else {
			imageView.clearAnimation();
		}
	}

	private void setFooterText(TextView footerText, int footStringRes) {
		footerText.setText(VideoApplication.getContext().getResources()
				.getString(footStringRes));
	}

	private void setFooterIcon(ImageView imageView, int footerState) {
		if (imageView != null) {
			Resources resources = VideoApplication.getContext().getResources();
			int width = resources
					.getDimensionPixelSize(R.dimen.footer_loading_icon_size);
			int height = resources
					.getDimensionPixelSize(R.dimen.footer_loading_icon_size);
			// 34945 uses the square footer_loading_icon_size, the other two the footer_error
			// sizes; the LayoutParams set at the end use whichever width and height were chosen,
			// so an unmatched state gets the square size and keeps its old background.
			switch (footerState) {
			case 34945:
				imageView.setLayoutParams(new LinearLayout.LayoutParams(
						width, height));
				imageView.setBackgroundResource(R.drawable.loading);
				break;
			case 34947:
				width = resources
						.getDimensionPixelSize(R.dimen.footer_error_width);
				height = resources
						.getDimensionPixelSize(R.dimen.footer_error_height);
				imageView
						.setBackgroundResource(R.drawable.loading_button_reload);
				break;
			case 34946:
				width = resources
						.getDimensionPixelSize(R.dimen.footer_error_width);
				height = resources
						.getDimensionPixelSize(R.dimen.footer_error_height);
				imageView
						.setBackgroundResource(R.drawable.loading_button_nomore);
				break;
			}
			LinearLayout.LayoutParams loadingLayout = new LinearLayout.LayoutParams(
					width, height);
			imageView.setLayoutParams(loadingLayout);
		}
	}

	//用于绑定数据
	protected abstract void bindItem(VH holder, T t, int position, int viewType);
	
	public T getItem(int index){
		// Header and footer positions, and any index past the list, give null.
		if(getItemViewType(index) == TYPE_ITEM && index < items.size()){
			return items.get(index);
		}
		return null;
	}

	// number of items
	@Override
	public int getItemCount() {
		// Includes the header and footer placeholders, since they are entries of items.
		return items == null ? 0 : items.size();
	}

	// view type of the item at the given position
	@Override
	public int getItemViewType(int position) {
		int itemViewType = TYPE_ITEM;
		// Example: with both flags and five entries, position 0 is TYPE_HEADER, 4 is TYPE_FOOTER
		// and 1 to 3 are TYPE_ITEM; if one position could be both, the header check wins.
		if (hasHeader() && position == 0) {
			itemViewType = TYPE_HEADER;
		} else if (hasFooter() && (position == items.size() -1)) {
			itemViewType = TYPE_FOOTER;
		}
		return itemViewType;
	}

	public int getFooterState() {
		return footerState;
	}

	public void setFooterState(int footerState) {
		// Refreshes only the last position, where the footer sits, and only when the state really
		// changes.
		if (footerState != this.footerState) {
			this.footerState = footerState;
			int pLoad = getItemCount() - 1;
			notifyItemChanged(pLoad);
		}
	}

	public void appendItems(List<T> items, boolean hasMoreData) {
		// Inserting at size - 1 puts new entries just before the footer: [h, a, b, f] plus [x, y]
		// becomes [h, a, b, x, y, f]. The list must not be empty, as index -1 throws.
		this.items.addAll(this.items.size() -1, items);
		footerState = hasMoreData ? 34945
				: 34946;
		notifyDataSetChanged();
	}

	/**
	 * Unlike setFooterState, this and showLoadError write the state and refresh the last row
	 * without checking for a change.
	 */
	public void showNoMore() {
		footerState = 34946;
		int pLoad = getItemCount() - 1;
		notifyItemChanged(pLoad);
	}

	public void showLoadError() {
		footerState = 34947;
		int pLoad = getItemCount() - 1;
		notifyItemChanged(pLoad);
	}

	
	public void showFooter(int itemViewType) {
		// The argument becomes the footer state; the appended entry is whatever getItem(0)
		// returns, which is null when a header is present, and it only holds the footer's
		// position.
		footerState = itemViewType;
		items.add(getItem(0));
		footerFlag = 1;
		notifyDataSetChanged();
	}

	public void addHeaderPlaceholder() {
		// A null entry at index 0 stands for the header, so every real item's index shifts up by
		// one.
		items.add(0, null);
		headerFlag = 1;
		notifyDataSetChanged();
	}

	public boolean hasHeader() {
		return headerFlag == 1;
	}

	public boolean hasFooter() {
		return footerFlag == 1;
	}

	public int getHeaderFlag() {
		return headerFlag;
	}

	public void setFooterClickListener(View.OnClickListener clickListener) {
		this.footerClickListener = clickListener;
	}

	public void restoreHeader() {
		// With the header flag set, another null placeholder goes in at index 0; the footer flag
		// is cleared without removing any entry.
		if (hasHeader()) {
			addHeaderPlaceholder();
		}
		footerFlag = 0;
	}

}
