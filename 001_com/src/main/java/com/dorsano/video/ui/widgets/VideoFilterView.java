/*
 * A filter header whose title row opens a ListPopupWindow of VideoFilterCategory entries and
 * reports the chosen entry's game id to an IndexListener. The list starts with one local entry
 * titled "全部". setAchoridId requests the real list for an anchor, at most until one load succeeds,
 * and setFilterList replaces the entries in place. The popup and its CategoryAdapter are created
 * lazily on the first tap and share this same list object, so a later replacement only needs
 * notifyDataSetChanged.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.VideoFilterCategory;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.ui.adapter.CategoryAdapter;
import com.dorsano.video.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoFilterView extends RelativeLayout implements View.OnClickListener{
    TextView titleView;
    ListPopupWindow popupWindow;
    /**
     * Shared by reference with the adapter, so it is only ever cleared and refilled, never
     * reassigned.
     */
    List<VideoFilterCategory> categories = new ArrayList<>();
    private CategoryAdapter adapter;
    /**
     * Position in categories of the current choice. It starts at 0, the initial local entry, and
     * is reset to 0 whenever the list is replaced.
     */
    int selectedIndex;
    IndexListener filterListener;
    boolean loaded;
    private String cacheKey;

    public void setOnFilterClickListener(IndexListener listener) {
        this.filterListener = listener;
    }

    public VideoFilterView(Context context) {
        this(context, null);
    }

    public VideoFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_filter, this);
        ViewUtils.findViewWithClick(this, R.id.title_layout, this);
        titleView = ViewUtils.findViewOf(this, R.id.filter_title);
        VideoFilterCategory allCategory = new VideoFilterCategory();
        allCategory.setTitle("全部");
        categories.add(allCategory);
    }

    /**
     * The title text is not touched here, only the list contents and selectedIndex.
     */
    public void setFilterList(List<VideoFilterCategory> filters) {
        categories.clear();
        categories.addAll(filters);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        selectedIndex = 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout:
                showPopup(v);
                break;
        }
    }

    /**
     * Runs once, on the first showPopup call. The listener and adapter capture the categories list
     * and selectedIndex through this view.
     */
    private void initPopup() {
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row that is already selected only dismisses the popup, with no title
                // change and no listener call.
                if (selectedIndex != position) {
                    titleView.setText(categories.get(position).getTitle());
                    if (filterListener != null) {
                        filterListener.onIndexChanged(categories.get(position).getGameid());
                    }
                    selectedIndex = position;
                }
                popupWindow.dismiss();
            }
        });
        adapter = new CategoryAdapter(getContext(), categories);
        popupWindow.setAdapter(adapter);
        popupWindow.setWidth((int) getResources().getDimension(R.dimen.filter_width));
        // With more than 6 entries the popup gets a fixed height from filter_less_height; with 6
        // or fewer it keeps its default size.
        if (categories.size() > 6) {
            popupWindow.dismiss();
            popupWindow.setHeight((int) getResources().getDimension(R.dimen.filter_less_height));
        }

        popupWindow.setModal(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_border));
        popupWindow.setListSelector(getResources().getDrawable(R.drawable.select_bg));
        popupWindow.setHorizontalOffset(-(int)getResources().getDimension(R.dimen.popup_hor_offset));
        popupWindow.setVerticalOffset(-(int)getResources().getDimension(R.dimen.popup_ver_offset));
    }

    private void showPopup(View view) {
        if (popupWindow == null) {
            initPopup();
        }
        // The anchor is set on every call because the popup is reused across taps.
        popupWindow.setAnchorView(view);
        popupWindow.show();
        ListView listView = popupWindow.getListView();

        // getListView is only available after show(), so the list is configured afterwards. The
        // selected row is highlighted each time the popup opens.
        if (listView != null) {
            listView.setSelection(selectedIndex);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setDivider(getResources().getDrawable(R.color.divider));
            listView.setItemChecked(selectedIndex, true);
        }
    }


    /**
     * Only an id above 0 triggers a request, and nothing is requested once a load has succeeded.
     */
    public void setAchoridId(final long achorId) {
        if (loaded || achorId <= 0) {
            // the filter list is requested once, and only for a valid anchor id
            return;
        }
        // The key appends the anchor id to the URL, so each anchor's response is cached separately
        // for the cache time 3600.
        cacheKey = ApiUrls.getVideoFilterUrl() + achorId;
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.addParam("anchorid", achorId).setTag("person_video_filter")
                .setUrl(ApiUrls.getVideoFilterUrl()).setCacheKey(cacheKey).setCacheTime(3600).setCacheable(true).build()
                .execute(new ResponseCallback<ResponseResult<VideoFilterCategory>>() {
                    @Override
                    public void onSuccess(ResponseResult<VideoFilterCategory> dataResponseResult, boolean fromCache) {
                        // loaded is set only after the list is replaced, whether the result came
                        // from cache or not.
                        setFilterList(dataResponseResult.getRows());
                        loaded = true;
                        // initPopup applies the height rule only when it builds the popup. A popup
                        // created before the data arrived gets the same rule here.
                        if (categories.size() > 6 && popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow.setHeight((int) getResources().getDimension(R.dimen.filter_less_height));
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        // Leaving loaded false lets a later setAchoridId call try again.
                        loaded = false;
                    }
                }.setMainThread(true));
    }


}
