/*
 * Drives the search list: a hot-tag block at position 0 and, only when history words exist, a
 * title row, one row per word and a clear button at the end. Each bind registers the adapter as
 * click listener, so onClick dispatches by view id. Hot tags live in an adapter-owned list that
 * the label click rotates, while history words come from the caller and are wiped through
 * SearchHistoryManager after a confirm dialog.
 */
package com.dorsano.video.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorsano.video.R;
import com.dorsano.video.beans.SearchHotTag;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.search.SearchHistoryManager;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.widgets.SearchHotTagsView;
import com.dorsano.video.ui.widgets.dialog.ChoiceDialog;
import com.dorsano.video.ui.widgets.dialog.ChoiceListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchBaseViewHolder> implements View.OnClickListener {

    private EditText searchInput;

    /**
     * Supplied by the caller; null or empty collapses the list to the hot-tag row alone.
     */
    private List<String> historyWords;

    //top search
    private List<SearchHotTag> hotTags = new ArrayList<SearchHotTag>();

    private Activity activity;

    private StatisticsManager searchManager;

    /**
     * Number of hot tags moved to the end by the next rotation, taken from the tag view's last
     * visible index; it keeps its last value when no tag view exists.
     */
    private int selectedCount = 0;

    private ChoiceDialog confirmDialog;

    private SearchHotTagsView tagLayout;

    public SearchAdapter(Activity activity) {
        this.activity = activity;
        searchManager = StatisticsManager.getInstance();
    }

    public void setSearchInput(EditText input) {
        this.searchInput = input;
    }

    /**
     * Empties the previously held list before swapping in the new one and does not notify the
     * adapter, so the caller has to refresh the list itself.
     */
    public void setHistoryWords(List<String> words) {
        if (this.historyWords != null) {
            this.historyWords.clear();
        }
        this.historyWords = words;
    }

    /**
     * Copies the tags into the adapter's own list and redraws only row 0; a null argument throws
     * from addAll.
     */
    public void updateHotTags(List<SearchHotTag> tags) {
        hotTags.clear();
        hotTags.addAll(tags);
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // With two history words the count is 5: tag block, title, two words, clear button.
        if (historyWords == null || historyWords.size() == 0) {
            return 1;
        }

        return historyWords.size() + 3;
    }

    @Override
    public SearchBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchBaseViewHolder holder = null;
        View view;

        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_tag_container, parent, false);
            holder = new ChannelViewHolder(view);
        }

        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_title_layout, parent, false);
            holder = new SearchBaseViewHolder(view);
        }

        if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_clear_layout, parent, false);
            holder = new SearchClearViewHolder(view);
        }

        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout, parent, false);
            holder = new TopicViewHolder(view);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        // Position 0 is checked first, so with no history the single row is the tag block rather
        // than the clear button.
        if (position == 0) {
            type = 0;
        } else if (position == 1) {
            type = 1;
        } else if (position == getItemCount() - 1) {
            type = 3;
        } else {
            type = 2;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(SearchBaseViewHolder holder, int pos) {
        if (holder instanceof ChannelViewHolder) {
            bindTagsContainer((ChannelViewHolder) holder);
        }

        if (holder instanceof TopicViewHolder) {
            bindSearchTag((TopicViewHolder) holder, pos);
        }

        if (holder instanceof SearchClearViewHolder) {
            bindClearButton((SearchClearViewHolder) holder);
        }
    }

    private void bindTagsContainer(ChannelViewHolder holder) {
        holder.label.setOnClickListener(this);

        // Empties the container of a redrawn row before a new tag view fills it; with no tags it
        // stays empty and tagLayout keeps the previous view.
        holder.container.removeAllViews();

        if (hotTags.size() != 0) {
            tagLayout = new SearchHotTagsView(activity, holder.container, hotTags);
        }
    }

    private void bindSearchTag(TopicViewHolder holder, int pos) {
        // History rows start at position 2, so pos 2 maps to word 0; the row and its icon both
        // carry the word as tag for onClick.
        holder.title.setText(historyWords.get(pos - 2));
        holder.container.setOnClickListener(this);
        holder.image.setOnClickListener(this);
        holder.container.setTag(historyWords.get(pos-2));
        holder.image.setTag(historyWords.get(pos-2));
    }

    private void bindClearButton(SearchClearViewHolder holder) {
        holder.clearButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_label:
                if (tagLayout != null) {
                    selectedCount = tagLayout.getLastVisibleIndex();
                }
                // Nothing to rotate when no tag is counted as visible.
                if (selectedCount == 0) {
                    return;
                }
                List<SearchHotTag> prefix = new ArrayList<SearchHotTag>();
                List<SearchHotTag> suffix = new ArrayList<SearchHotTag>();
                // Moves the first selectedCount tags to the end: with A to E and a count of 2 the
                // list becomes C, D, E, A, B; a count above the list size throws from subList.
                prefix.addAll(hotTags.subList(0, selectedCount));
                suffix.addAll(hotTags.subList(selectedCount, hotTags.size()));
                hotTags.clear();
                hotTags.addAll(suffix);
                hotTags.addAll(prefix);
                notifyItemChanged(0);
                searchManager.trackGameClick("SEARCH_CHANGE_PATCH");
                searchManager.trackGameTabClick("SEARCH_CHANGE_PATCH");
                break;
            case R.id.tag_item_root:
                String word = (String)v.getTag();
                Navigator.openByKey(activity, word);
                break;
            case R.id.tag_icon:
                String toSearchText = (String)v.getTag();
                // Fills the search box with the word instead of opening it; setSearchInput must
                // have been called first.
                searchInput.setText(toSearchText);
                break;
            case R.id.search_clear_button:
                showConfirmDialog();
                break;
        }
    }

    private void showConfirmDialog() {
        // The dialog is built once and reused on later taps, so the listener is attached only the
        // first time.
        if (confirmDialog == null) {
            confirmDialog = new ChoiceDialog(activity);
            confirmDialog.setTexts(R.string.confirm_dialog_title, R.string.confirm_dialog_content);
            confirmDialog.setListener(new ChoiceListener() {
                @Override
                public void onConfirm(Object v) {
                    SearchHistoryManager.getInstance().clear();
                    notifyDataSetChanged();
                }
            });
        }

        confirmDialog.display();
    }
}
