/*
 * Loads pages of users related to the item named by the "id" and "type" arguments into a
 * PersonListAdapter. It follows the same request, cache and callback path as the topic list.
 * Whether the screen gets a title bar depends on an "all" argument. When that key is present,
 * useLinearWrapper wraps the layout and initView sets the title, so the two methods must agree on
 * that key. Scroll, scroll-state and refresh events re-sync the drag-to-top layout of a parent
 * GameAlbumFragment while that parent is attached.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.PersonInfo;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.ui.adapter.PersonListAdapter;
import com.dorsano.video.util.ViewUtils;

/**
 * 专辑相关用户
 */
public class AlbumUserFragment extends BaseListFragment {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return loadAdapter();
    }

    /**
     * Returns a fragment with no arguments. Callers must still attach a bundle with "id" and
     * "type" before it is shown, because initView and loadData read the arguments unconditionally.
     */
    public static AlbumUserFragment newInstance(){
        return new AlbumUserFragment();
    }

    protected PersonListAdapter loadAdapter(){
        return new PersonListAdapter(getActivity(),getItems());
    }

    @Override
    protected boolean useLinearWrapper() {
        // Called from onCreateView. Only the presence of the "all" key decides; its value is never
        // read. Returns false while the fragment is detached.
        return getActivity() != null && isAdded() && getArguments().containsKey("all");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Sets the title only in the case where the wrapper built a title bar; in the other case
        // getStateHelper would simply return null.
        if(getArguments().containsKey("all")){
            getStateHelper(R.string.active_person);
        }
    }
    @Override
    protected void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        int relaId = bundle.getInt("id");
        int relaType = bundle.getInt("type");
        // Page number, cache time and tag follow the same pattern as the topic list. The distinct
        // "albumUser" tag keeps this request's key apart from the topic request in the same
        // parent.
        new RequestBuilder().addParam("relaid", relaId)
                .addParam("relatype", relaType)
                .addParam("pagenum", pageIndex)
                .setTag(buildRequestKey(ApiUrls.albumUserUrl(), "albumUser"))
                .setAction("albumUser")
                .setUrl(ApiUrls.albumUserUrl())
                .setFirstLoad(isFirstLoad)
                .setCacheTime(3600)
                .build()
                .enqueue(new ResponseCallback<PageItem<PersonInfo>>(this){

                    @Override
                    public void onSuccess(PageItem<PersonInfo> personInfoPageItem, boolean isFromCache) {
                        onPageLoaded(personInfoPageItem, isFromCache);
                    }

                    @Override
                    public void onFailure(int rcode) {
                        handleLoadError(rcode);
                    }

                    @Override
                    public void onEmpty() {
                        super.onEmpty();
                        // The empty view's refresh button, when the layout has one, calls
                        // onEmptyClick, which this class leaves as the base no-op.
                        showEmptyState();
                    }
                }.setFirstPage(isFirstPage()).setCacheable(true));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Uses the same parent guard as updateDragLayout. A parent of any other type would fail
        // the cast with a ClassCastException.
        if(getParentFragment() != null && getParentFragment().getActivity() != null && getParentFragment().isAdded()){
            ViewUtils.updateDragLayout(((GameAlbumFragment)getParentFragment()).getDragTopLayout(),this.recyclerView);
        }
    }

    @Override
    protected boolean useRefreshHelper() {
        return false;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        updateDragLayout();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        updateDragLayout();
    }

    private void updateDragLayout(){
        if(getParentFragment() != null && getParentFragment().getActivity() != null && getParentFragment().isAdded()){
            ViewUtils.updateDragLayout(((GameAlbumFragment)getParentFragment()).getDragTopLayout(),recyclerView);
        }
    }
}
