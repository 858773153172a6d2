/*
 * Shows the search entry page: a keyword box, a search button, and a list whose adapter holds
 * saved history keywords and hot tags. loadData reads history from SearchHistoryManager
 * synchronously, then requests hot tags asynchronously with caching enabled and hands the rows to
 * the same adapter. Submitting a non-empty trimmed keyword, by the button or by the keyboard
 * action, records it in history and opens the result screen through Navigator. initView gives the
 * adapter the input box only if createAdapter has already run.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.SearchHotTag;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.search.SearchHistoryManager;
import com.dorsano.video.ui.adapter.SearchAdapter;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.util.ToastUtils;

import java.util.List;

/**
 *
 * 搜索页
 */
public class SearchFragment extends BaseListFragment2 implements View.OnClickListener {
    /**
     * Created in createAdapter. onResume, loadData and onClick use it without a null check, so
     * they rely on createAdapter having run first.
     */
    SearchAdapter historyAdapter;
    private EditText keywordInput;
    TextView searchButton;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.b5;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        keywordInput = findView(R.id.qi);
        searchButton = findView(R.id.qk);
        searchButton.setOnClickListener(this);
        bindView(R.id.c0);
        if(historyAdapter != null)
            historyAdapter.setSearchInput(keywordInput);

        // Editor action code 6 is handled like a tap on the search button. Returning false leaves
        // the action unconsumed, so the framework still applies its default handling.
        keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == 6) {
                    onClick(searchButton);
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the adapter's rows on return without reading history again from
        // SearchHistoryManager.
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The loading state is shown and hidden within this call because history is read
        // synchronously. Hot tags load afterwards with no loading state of their own.
        showLoadingState();
        List<String> historyWords = SearchHistoryManager.getInstance().getKeywords();
        historyAdapter.setHistoryWords(historyWords);
        historyAdapter.notifyDataSetChanged();
        hideState();
        loadHotTags();
    }

    private void loadHotTags() {
        RequestBuilder builder = new RequestBuilder();
        // The request key joins the base URL and method name. Caching is on, with a cache time of
        // 3600 in whatever unit RequestBuilder uses.
        builder.setRequestKey(buildRequestKey(ApiUrls.getBaseUrl(), "searchHotRecommendList"))
                .setMethod("searchHotRecommendList")
                .setBaseUrl(ApiUrls.getBaseUrl())
                .setCacheTime(3600)
                .setCacheEnabled(true)
                .build()
                .enqueue(new ResponseCallback<PageItem<SearchHotTag>>(this) {
                    @Override
                    public void onSuccess(PageItem<SearchHotTag> responseResult, boolean fromCache) {
                        // fromCache is ignored, so cached and fresh rows are passed to the adapter
                        // the same way.
                        historyAdapter.updateHotTags(responseResult.getRows());
                    }

                    @Override
                    public void onError(int code) {

                    }
                }.setUseCache(true));
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        historyAdapter = new SearchAdapter(getActivity());
        return historyAdapter;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.qk:
                // Trimming makes whitespace-only input count as empty, which shows the R.string.jy
                // toast instead of searching. For example, "  cat " is stored and opened as "cat".
                String keyword = keywordInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToastResource(R.string.jy);
                } else {
                    SearchHistoryManager.getInstance().add(keyword);
                    // Redraws the list so the history entry just added is visible when the user
                    // comes back.
                    historyAdapter.notifyDataSetChanged();
                    Navigator.openByKey(getActivity(), keyword);
                }
                break;
        }
    }

}
