/*
 * Drives a paged RecyclerView list that is filled by loadData from a pull-to-refresh, from
 * reaching the end of the list, or from a footer retry. Results are handled by onListLoaded for a
 * whole unpaged list, by onPageLoaded for a PageItem page and by handleLoadError for a failure.
 * pageIndex starts at 1, is reset to 1 by a refresh and advances after each page whose rows were
 * added, so isFirstPage decides whether rows replace the list or are appended through a
 * LoadMoreAdapter. isLoading2 marks a request in flight; while it is set, or once hasMore is
 * false, onReachEnd starts nothing. ShowEvent, HideEvent and EnabledEvent go out through EventBus
 * only when shouldPostEvents is overridden to return true.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.bussiness.event2.EnabledEvent;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.HideEvent;
import com.dorsano.video.bussiness.event2.ShowEvent;
import com.dorsano.video.bussiness.network.http.request.Request;
import com.dorsano.video.ui.adapter.LoadMoreAdapter;
import com.dorsano.video.ui.helper.LoadMoreScrollListener;
import com.dorsano.video.ui.helper.PullRefreshHelper;
import com.dorsano.video.ui.helper.RefreshListener;
import com.dorsano.video.ui.helper.ScrollCallback;
import com.dorsano.video.util.ToastUtils;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class BaseListFragment<T, A extends RecyclerView.Adapter> extends BaseListFragment2 implements ScrollCallback, RefreshListener {

    /**
     * Created in initView only when useRefreshHelper returns true, so it can be null; the result
     * handlers check it before calling refreshComplete.
     */
    protected PullRefreshHelper refreshHelper;
    /**
     * Starts true and is set false once any result, error or refresh has been handled, and again
     * in onDestroy.
     */
    protected boolean isFirstLoad = true;
    /**
     * One-based page to request next: while it is 1 the next page replaces the list, and each page
     * whose rows were added moves it up by one.
     */
    protected int pageIndex = 1;
    /**
     * True from loadData, or from onReachEnd, until a result handler clears it; onReachEnd and
     * refreshList do nothing while it is set.
     */
    protected boolean isLoading2;
    /**
     * Taken from the last page as pagecount > pagenum: page 2 of 5 leaves it true, page 5 of 5
     * sets it false and stops onReachEnd.
     */
    private boolean hasMore = true;
    /**
     * Set once a paged response, or a refresh with more pages, has been handled; handleLoadError
     * then reports through onPageLoaded with a null page instead of onListLoaded, and onListLoaded
     * clears it.
     */
    private boolean hasPendingLoad;
    private LoadMoreScrollListener scrollListener;

    @Override
    protected abstract A createAdapter();

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // useRefreshHelper also picks the layout in getLayoutRes2, so the helper is built only
        // together with the refresh layout.
        if (useRefreshHelper()) {
            refreshHelper = new PullRefreshHelper(contentView);
            refreshHelper.setListener(this);
        }
        // The state view may be missing from a layout, so the overlay flag is set only when it is
        // found.
        stateView = findView(R.id.container_state);
        if(stateView!=null)
        stateView.setLoadingViewOverlay(true);

        // The scroll listener is created once and attached once to the current RecyclerView.
        if (null == scrollListener) {
            scrollListener = new LoadMoreScrollListener();
            scrollListener.setListener(this);
        }
        // Removing before adding keeps a repeated initView on the same RecyclerView from
        // registering the shared listener twice.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        // onPrepare is an empty hook that runs after view setup and again from reloadData.
        onPrepare();
    }

    public void onPrepare(){}

    @Override
    protected void loadData() {
        super.loadData();
        // Set after the base load so that onReachEnd ignores further end-of-list events until a
        // handler clears it.
        isLoading2 = true;
    }

    protected boolean useRefreshHelper() {
        return true;
    }

    @Override
    protected int getLayoutRes2() {
        return useRefreshHelper() ? R.layout.fragment_refresh_list : R.layout.fragment_common_list;
    }

    /**
     * After a paged response has been seen, a failure goes through onPageLoaded with a null page,
     * so a first page gets the toast or error state and a later page the error footer; otherwise
     * onListLoaded shows the state for errorCode.
     */
    protected void handleLoadError(int errorCode) {
        // The handlers touch views and resources, so nothing is done once the fragment is
        // detached.
        if (getActivity() == null || !isAdded())
            return;
        isFirstLoad = false;
        if (hasPendingLoad) {
            onPageLoaded(null, false);
        } else {
            onListLoaded(null, errorCode);
        }
        isLoading2 = false;
    }

    /**
     * Replaces the whole list in one step with no paging: null means failure, an empty list shows
     * the empty state, and any other list replaces the items after the header.
     */
    protected void onListLoaded(List<T> rootNode, int errorCode) {
        if (getActivity() == null || !isAdded())
            return;
        isFirstLoad = false;
        hasPendingLoad = false;
        isLoading2 = false;
        if (refreshHelper != null)
            refreshHelper.refreshComplete();
        if (rootNode == null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // The header flag is compared with the item count: when there are more items, rows are
            // already on screen, so the failure is only a toast plus footer state 34947. For
            // example, a flag of 1 with one item means only the header is there, and errorCode
            // picks the error state instead.
            int header = adapter instanceof LoadMoreAdapter ? ((LoadMoreAdapter) recyclerView.getAdapter()).getHeaderFlag() : 0;
            if (getItems().size() > header) {
                ToastUtils.showToastResource(R.string.load_data_error);
                if (adapter instanceof LoadMoreAdapter && ((LoadMoreAdapter) adapter).hasFooter()) {
                    ((LoadMoreAdapter) adapter).setFooterState(34947);
                }
            } else {
                showErrorStateByCode(errorCode);
            }
        } else if (rootNode.size() == 0) {
            showEmptyState();
        } else {
            hideState();
            if (items != null) {
                // The header placeholder is put back after clearing and before adding, so the
                // new rows follow it.
                items.clear();
                restoreHeader();
                items.addAll(rootNode);
            }
            recyclerView.getAdapter().notifyDataSetChanged();
            // onLoadFinished may post the delayed HideEvent.
            onLoadFinished();
        }
    }

    /**
     * With isRefresh the page goes to onRefreshSuccess; otherwise isFirstPage chooses between
     * replacing the list and appending the rows to the LoadMoreAdapter.
     */
    protected void onPageLoaded(PageItem<T> rootNode, boolean isRefresh) {
        if (getActivity() == null || !isAdded())
            return;
        if (isRefresh) {
            onRefreshSuccess(rootNode);
        } else {
            isFirstLoad = false;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Marks that a paged response has arrived, so later failures from handleLoadError are
            // routed back here.
            hasPendingLoad = true;
            if (isFirstPage()) {
                if (refreshHelper != null) {
                    refreshHelper.refreshComplete();
                }
                if (rootNode == null) {
                    // Scheduling the HideEvent even on failure lets it follow the ShowEvent posted
                    // by onRefreshBegin.
                    scheduleEvent();
                    int header = adapter instanceof LoadMoreAdapter ? ((LoadMoreAdapter) adapter).getHeaderFlag() : 0;
                    if (getItems().size() > header) {
                        ToastUtils.showToastResource(R.string.load_data_error);
                        if (adapter instanceof LoadMoreAdapter && ((LoadMoreAdapter) adapter).hasFooter()) {
                            ((LoadMoreAdapter) adapter).setFooterState(34947);
                        }
                    } else {
                        showErrorStateByCode(Request.ERROR_GENERIC);
                    }
                    return;
                } else if (rootNode.getRows() == null || rootNode.getRows().size() == 0) {
                    showEmptyState();
                } else {
                    hideState();
                    // onPageParsed sees the page before its rows are copied into items.
                    onPageParsed(rootNode);
                    items.clear();
                    restoreHeader();
                    items.addAll(rootNode.getRows());
                    onDataChanged();
                    adapter.notifyDataSetChanged();
                    // For example, pagecount 3 and pagenum 1 give hasMore true, the footer is
                    // shown in state 34945 and pageIndex becomes 2.
                    hasMore = rootNode.getPagecount() > rootNode.getPagenum();
                    if (adapter instanceof LoadMoreAdapter && hasMore) {
                        ((LoadMoreAdapter) adapter).showFooter(34945);
                    }
                    pageIndex++;
                    onLoadFinished();
                }
            } else {
                if (rootNode == null) {
                    // A failed later page shows the error footer and registers this fragment for
                    // footer clicks.
                    if(adapter instanceof LoadMoreAdapter){
                        ((LoadMoreAdapter) adapter).setFooterClickListener(this);
                        ((LoadMoreAdapter) adapter).setFooterState(34947);
                    }
                    return;
                } else

                    if(rootNode.getRows()==null||rootNode.getRows().size()==0){
                        // An empty later page ends paging, but hasMore is cleared only when the
                        // adapter is a LoadMoreAdapter.
                        if(adapter instanceof LoadMoreAdapter){
                            ((LoadMoreAdapter) adapter).showLoadError();
                            hasMore=false;
                        }
                    }else if(rootNode.getRows()!=null&&rootNode.getRows().size()!=0){
                        hideState();
                        if(adapter instanceof LoadMoreAdapter){
                            // The new hasMore is passed along with the rows, and pageIndex
                            // advances only when the rows were appended.
                            hasMore=rootNode.getPagecount()> rootNode.getPagenum();
                            ((LoadMoreAdapter) adapter).appendItems(rootNode.getRows(),hasMore);
                            pageIndex++;
                        }
                    }
            }
            // Reached for a first page with rows, for an empty first page and for any non-null
            // later page; both null-page branches return before it.
            isLoading2 = false;
        }

    }

    /**
     * Hook called with a non-empty first page before its rows replace the items; empty by default.
     */
    protected void onPageParsed(PageItem<T> rootNode) {

    }

    /**
     * Empties the list at once, before a new first page is requested.
     */
    protected void clearList() {
        items.clear();
        restoreHeader();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only a LoadMoreAdapter is asked to restore its header; with any other adapter nothing is put
     * back.
     */
    private void restoreHeader()
    {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if(adapter instanceof LoadMoreAdapter)
            ((LoadMoreAdapter) adapter).restoreHeader();
    }

    /**
     * Hook run after new rows are shown; overrides should call super to keep the delayed
     * HideEvent.
     */
    protected void onLoadFinished() {
        scheduleEvent();
    }

    /**
     * The HideEvent is posted on the main thread 500 ms later, and only when shouldPostEvents is
     * true.
     */
    private void scheduleEvent() {
        if (shouldPostEvents()) {
            VideoApplication.postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.postEvent(new HideEvent());
                }
            }, 500);
        }
    }

    /**
     * Hook run after first-page or refreshed rows are in items and before notifyDataSetChanged.
     */
    protected void onDataChanged() {
    }

    protected boolean isFirstPage() {
        return pageIndex == 1;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The ShowEvent is paired with the HideEvent that scheduleEvent posts once the page is
        // handled.
        if (shouldPostEvents()) {
            EventBus.postEvent(new ShowEvent());
        }
        if (!hasMore) {
            pageIndex = 1;
            hasMore = true;
            loadData();
        }else {
            pageIndex = 1;
            hasMore = true;
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id=v.getId();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if(R.id.foot_loading_container==id){
            // Retry happens only from footer state 34947, the state set after a load failure. The
            // cast assumes a LoadMoreAdapter whenever foot_loading_container is clicked.
            if(((LoadMoreAdapter) adapter).getFooterState()== 34947){
                ((LoadMoreAdapter) adapter).setFooterState(34945);
                // pageIndex only advances on success, so it still names the page that failed and
                // loadData requests that page again.
                loadData();
            }
        }
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        onPrepare();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onReachEnd(RecyclerView recyclerView, int totalItemCount) {
        // The flag is set here rather than in loadData, so end events during the 100 ms delay do
        // not queue more loads.
        if (!isLoading2 && hasMore) {
            isLoading2 = true;
            if (this.recyclerView.getAdapter() instanceof LoadMoreAdapter) {
                LoadMoreAdapter adapter = (LoadMoreAdapter) this.recyclerView.getAdapter();
                if (adapter.hasFooter()) {
                    adapter.setFooterState(34945);
                }
            }
            VideoApplication.postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            }, 100);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a drag posts EnabledEvent(true), and only when events are enabled.
        if (shouldPostEvents()) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                EventBus.postEvent(new EnabledEvent(true));
            }
        }
    }

    /**
     * Off by default; subclasses return true to have ShowEvent, HideEvent and EnabledEvent posted.
     */
    public boolean shouldPostEvents(){
        return false;
    }


    /**
     * Scrolls to the top and starts the helper's automatic refresh unless a load is running; this
     * needs refreshHelper, which exists only when useRefreshHelper returns true.
     */
    public void refreshList() {
        if (!isLoading2) {
            pageIndex = 1;
            recyclerView.scrollToPosition(0);
            refreshHelper.autoRefresh();
        }
    }

    /**
     * Replaces the list with a refreshed page, expecting a non-null rootNode with rows, and
     * registers this fragment for footer clicks when more pages remain.
     */
    protected void onRefreshSuccess(PageItem<T> rootNode) {
        hideState();
        stateView.setLoadingViewOverlay(true);
        isFirstLoad = false;
        isLoading2 = false;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        items.clear();
        restoreHeader();
        items.addAll(rootNode.getRows());
        onDataChanged();
        adapter.notifyDataSetChanged();
        hasMore = rootNode.getPagecount() > rootNode.getPagenum();
        if (hasMore) {
            hasPendingLoad = true;
            if (adapter instanceof LoadMoreAdapter) {
                ((LoadMoreAdapter) adapter).showFooter(34945);
                ((LoadMoreAdapter) adapter).setFooterClickListener(this);
            }
        }
        // pageIndex goes from 1 to 2, so isFirstPage turns false and the next onReachEnd requests
        // page 2.
        pageIndex++;
        onLoadFinished();
    }

    @Override
    public void onDestroy() {
        // The helper is released and the shared scroll listener detached before the base teardown.
        if (refreshHelper != null) {
            refreshHelper.release();
            refreshHelper = null;
        }
        if (null != recyclerView) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        isFirstLoad = false;
        super.onDestroy();
    }
}
