/*
 * Base fragment that inflates the layout from getLayoutRes2, optionally inside a linear or frame
 * wrapper that carries a TitleBar. It switches a MultiStateView between loading, content, empty
 * and error views. onCreateView builds the view once and keeps it in contentView. initContent then
 * runs initView and loadData either at once or, when hasStateView is true, only after
 * setUserVisibleHint reports the fragment visible. isLoading marks a failed load, so the next
 * visible hint can retry through loadIfVisible. The fragment registers with EventBus in onCreate;
 * onDestroy unregisters it and cancels the requests whose tags came from buildRequestKey.
 */
package com.dorsano.video.ui.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.library.widgets.MultiStateView;
import com.dorsano.video.R;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.network.NetworkProvider;
import com.dorsano.video.bussiness.network.http.request.Request;
import com.dorsano.video.bussiness.network.http.request.RequestManager;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.helper.TitleBar;
import com.dorsano.video.util.EventLogger;
import com.dorsano.video.util.EventReporter;
import com.dorsano.video.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * fragment基类
 */
public abstract class BaseStateFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept across view recreation: onCreateView builds it only while it is null and otherwise
     * returns the same view without running initContent again.
     */
    protected View contentView;
    private TitleBar stateHelper;
    /**
     * Set true only by showErrorStateByCode. The empty, content and reload paths clear it, and
     * loadIfVisible reloads only while it is true.
     */
    protected boolean isLoading;
    protected MultiStateView stateView;

    /**
     * Last value given to setUserVisibleHint. onCreateView reads it when the hint arrived before
     * the view existed.
     */
    private boolean visibleToUser;
    /**
     * Set once initContent has run; from then on, visible hints retry instead of initializing
     * again.
     */
    private boolean isDataLoaded;

    /**
     * Used as a set of request tags; every value is null. Keys stay until onDestroy clears them.
     */
    private Map<String, String> requestKeys = new HashMap<>();


    public TitleBar getStateHelper(){
        return stateHelper;
    }

    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so subscriptions cover the whole lifetime; onDestroy
        // undoes it.
        EventBus.register(this);
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layoutId = getLayoutRes2();
        if(layoutId == 0){
            throw new IllegalArgumentException("getLayoutRes() returned 0, which is not allowed. "
                    + "If you don't want to use getLayoutRes() but implement your own view for this fragment manually, "
                    + "then you have to override onCreateView();");
        }
        if (contentView == null) {
            if (useLinearWrapper()) {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_base_linear, container, false);
                contentView = layout;
                // The TitleBar binds to views inside the wrapper. Only the two wrapper branches
                // create it, so stateHelper stays null for plain layouts.
                stateHelper = new TitleBar(contentView,this);

                if(hasBackground()){
                    View resultRootLayout = layout.findViewById(R.id.resultRootView);
                    resultRootLayout.findViewById(R.id.title_bar).setBackgroundColor(getResources().getColor(R.color.history_item_bg_normal));
                    stateHelper.hideCloseButton();
                }
                // Appended after the wrapper's own children, so the content comes below the title
                // bar in the linear order.
                layout.addView(inflater.inflate(layoutId,null));
            } else if(useFrameWrapper()){
                FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.fragment_base_frame, container, false);
                contentView = layout;
                stateHelper = new TitleBar(contentView,this);
                View fragmentContentView = inflater.inflate(layoutId,null);
                if(hasBackground()){
                    View resultRootLayout = layout.findViewById(R.id.resultRootView);
                    resultRootLayout.findViewById(R.id.title_bar).setBackgroundColor(getResources().getColor(R.color.history_item_bg_normal));
                    stateHelper.hideCloseButton();
                }
                // Inserted at index 0, so inside the frame it is drawn beneath the wrapper's title
                // bar.
                layout.addView(fragmentContentView,0);
            } else {
                contentView = inflater.inflate(layoutId, container, false);
            }

            stateView = findView(R.id.multiStateView);

            if(stateView != null) initStateView();

            if (hasStateView()) {
                // state 4 is the loading view
                if (stateView != null && stateView.getView(MultiStateView.VIEW_STATE_LOADING) != null) {
                    showLoadingState();
                }
                // If the fragment is not yet visible, initialization waits for
                // setUserVisibleHint(true). Example: a hidden pager page shows only the loading
                // view and sends no request until it is selected.
                if(this.visibleToUser) initContent(contentView);
            }else {
                initContent(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reached only for fragments initialized inside onCreateView; the deferred path calls
        // onViewLoaded from setUserVisibleHint instead.
        if(isDataLoaded) onViewLoaded(view);
    }

    protected TitleBar getStateHelper(int resId){
        return stateHelper == null ? null : stateHelper.setTitle(resId);
    }

    protected TitleBar getStateHelper(String title) {
        return stateHelper == null ? null : stateHelper.setTitle(title);
    }

    private void initContent(View contentView) {
        initView(contentView);
        // Set before loadData, so any later visible hint goes through loadIfVisible instead of
        // running initView a second time.
        isDataLoaded = true;
        if(shouldLoadOnVisible()){
            showLoadingState();
            loadData();
        }
    }

    protected boolean shouldLoadOnVisible() {
        return true;
    }

    protected boolean hasBackground(){
        return false;
    }

    protected boolean useLinearWrapper() {
        return false;
    }

    protected boolean useFrameWrapper() {
        return false;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // While contentView is still null, only the flag is stored and onCreateView picks it up.
        // The first visible hint after a deferred creation initializes; later hints only retry a
        // failed load.
        if (isVisibleToUser && contentView != null) {
            if (!isDataLoaded){
                initContent(contentView);
                onViewLoaded(contentView);
            } else loadIfVisible();
        }
    }

    public abstract void initView(View contentView);

    protected void initStateView(){

    }

    protected boolean hasStateView(){
        return false;
    }

    protected abstract int getLayoutRes2();

    protected void onViewLoaded(View contentView){
    }

    protected void loadData(){}

    protected <V> V findView(int id){
        // The result is cast to whatever type V the caller assigns it to; a mismatched type fails
        // with a ClassCastException at that assignment.
        return ViewUtils.findViewOf(contentView,id);
    }

    protected <V> V bindView(int id){
        return ViewUtils.findViewWithClick(contentView,id,this);
    }

    public boolean isSwipeRefresh(){
        return false;
    }

    public void onRefresh(){}

    @Override
    public void onPause() {
        super.onPause();
        EventLogger.onPause(getActivity());
        EventReporter.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        EventLogger.onResume(getActivity());
        EventReporter.onResume(getActivity());
    }

    protected void showEmptyState(){
        if (stateView != null) {
            isLoading = false;
            stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            View emptyView = stateView.getView(MultiStateView.VIEW_STATE_EMPTY);
            // The refresh button, if present, is wired to onClick, which forwards to onEmptyClick;
            // the base onEmptyClick does nothing.
            if (emptyView != null && emptyView.findViewById(R.id.btnEmptyRefresh) != null) {
                emptyView.findViewById(R.id.btnEmptyRefresh).setOnClickListener(this);
            }
        }
    }

    protected void showErrorState(int emptyIconResId, int emptyTextResId, int emptyMsgResId) {
        if (stateView != null) {
            isLoading = false;
            // Reuses the empty view rather than the error view and fills it with the given icon,
            // title and message.
            stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            View emptyView = stateView.getView(MultiStateView.VIEW_STATE_EMPTY);
            if (emptyView != null && emptyView.findViewById(R.id.btnEmptyRefresh) != null) {
                emptyView.findViewById(R.id.btnEmptyRefresh).setOnClickListener(this);
            }
            if (emptyView != null) {
                ImageView logoView = (ImageView) emptyView.findViewById(R.id.ivEmptyFrame);
                TextView title = (TextView) emptyView.findViewById(R.id.ivEmptyTitle);
                TextView content = (TextView) emptyView.findViewById(R.id.ivEmptyContent);
                TextView btnErrorRefresh = (TextView) emptyView.findViewById(R.id.btnErrorRefresh);
                // If any of the four views is missing, the plain empty view stays without the
                // custom texts, though its refresh listener is already wired.
                if (logoView == null || title == null || content == null || btnErrorRefresh == null) {
                    return;
                }
                logoView.setBackgroundResource(emptyIconResId);
                title.setText(emptyTextResId);
                content.setText(emptyMsgResId);
                ViewUtils.hide(btnErrorRefresh);
            }
        }
    }

    protected void hideState() {
        if (stateView != null) {
            stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            isLoading = false;
        }
    }

    /**
     * Leaves the loading view for the content. Any other state, such as an error shown by
     * handleLoadError, stays.
     */
    protected void hideLoading() {
        if (stateView != null && stateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
            hideState();
        }
    }

    protected void handleLoadError(int errorCode) {
        showErrorStateByCode(errorCode);
    }

    public void showLoadingState() {
        if (stateView != null) {
            stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            View loadingView = stateView.getView(MultiStateView.VIEW_STATE_LOADING);
            if(loadingView != null){
                ImageView loadingImageView = (ImageView) loadingView.findViewById(R.id.ivLoadingIcon);
                if(loadingImageView != null){
                    // Assumes the icon drawable is an AnimationDrawable. Stopping first makes
                    // start replay the animation from its first frame even when it was already
                    // running.
                    AnimationDrawable mAnimationDrawable = (AnimationDrawable)loadingImageView.getDrawable();
                    mAnimationDrawable.stop();
                    mAnimationDrawable.start();
                }
            }
        }
    }

    protected void showErrorStateByCode(int rcode) {
        if (stateView != null) {
            // Marks the load as failed; this is the only place that sets the flag loadIfVisible
            // checks before retrying.
            isLoading = true;
            switch (rcode) {
                // ERROR_NO_NETWORK shows the network view with a button that opens system
                // settings. Every other code shows the generic error view, whose retry button
                // calls reloadData.
                case Request.ERROR_NO_NETWORK:
                    stateView.setViewState(MultiStateView.VIEW_STATE_NETWORK_ERROR);
                    View networkErrorView = stateView.getView(MultiStateView.VIEW_STATE_NETWORK_ERROR);
                    if (networkErrorView != null && networkErrorView.findViewById(R.id.btnNetErrorGoSet) != null) {
                        networkErrorView.findViewById(R.id.btnNetErrorGoSet).setOnClickListener(this);
                    }
                    break;
                default:
                    stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    View errorView = stateView.getView(MultiStateView.VIEW_STATE_ERROR);
                    if (errorView != null && errorView.findViewById(R.id.btnErrorRefresh) != null) {
                        errorView.findViewById(R.id.btnErrorRefresh).setOnClickListener(this);
                    }
                    break;
            }
        }
    }

    public void onDestroy() {
        EventBus.unregister(this);
        cancelRequests();
        super.onDestroy();
    }

    protected void onEmptyClick() {}

    /**
     * Lets the fragment handle the back key first. Returns true when it consumed it.
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void reloadData(){
        // Clears the failure flag first; a reload that fails again sets it anew through
        // showErrorStateByCode.
        isLoading = false;
        showLoadingState();
        loadData();
    }

    protected String buildRequestKey(String... tags) {
        // Starts from the fragment's toString, which for a support Fragment includes its identity
        // hash, so two instances of one class get different keys. Example: tags ("url",
        // "albumTopic") give "<toString>,url,albumTopic".
        StringBuilder builder = new StringBuilder(toString());
        if (tags != null) {
            for (String tag : tags) {
                builder.append(",").append(tag);
            }
        }
        String tag = builder.toString();
        // Recording the key here is what lets cancelRequests reach it on destroy. Building the
        // same key twice stores it once.
        requestKeys.put(tag,null);
        return tag;
    }

    private void cancelRequests() {
        if(requestKeys != null){
            // When a subclass returns false, its requests keep running after destroy, but the keys
            // are still cleared.
            if(shouldCancelRequests()){
                for(String key : requestKeys.keySet()){
                    RequestManager.cancel(key);
                }
            }
            requestKeys.clear();
        }
    }

    protected boolean shouldCancelRequests(){
        return true;
    }
    protected void loadIfVisible() {
        // Retries only after a failed load and only while the network is available; otherwise the
        // current view stays as it is.
        if (isLoading && NetworkProvider.isNetworkAvailable()) {
            reloadData();
        }
    }


    @Override
    public void onClick(View view) {
        // Clicks that arrive after the fragment has left its activity are dropped, since the
        // settings and back branches need the activity.
        if(getActivity() == null){
            return;
        }
        switch (view.getId()) {
            case R.id.btnNetErrorGoSet:
                Navigator.openSystemSettings(getActivity());
                break;
            case R.id.btnErrorRefresh:
                reloadData();
                break;
            case R.id.btnEmptyRefresh:
                onEmptyClick();
                break;
            case R.id.back_icon:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }
}
