/*
 * Shows exactly one of several children: content, error, network error, empty or loading, chosen
 * by an integer state. The first child added that is not a state view becomes contentView. The
 * other four are inflated lazily from layout ids in XML attributes the first time their state is
 * shown, then added as children. onAttachedToWindow needs contentView to exist and applies the
 * initial state. setViewState re-runs updateViewVisibility only when the state changes.
 */
package com.dorsano.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsano.library.R;

/**
 * MultiStateView
 * 载入/错误/空/正常 状态切换的View
 */
public class MultiStateView extends FrameLayout {

    private View loadingView;
    private View errorView;
    private View emptyView;
    private View contentView;
    private View networkErrorView;
    /**
     * When true, the loading view is shown over the content instead of hiding it.
     */
    private boolean loadingOverlay;

    private LayoutInflater inflater;

    /**
     * Layout resource ids from XML, where -1 means none was given; they are used only when the
     * matching view is first needed.
     */
    private int loadingViewResId = -1;
    private int emptyViewResId = -1;
    private int errorViewResId = -1;
    private int networkErrorViewResId = -1;

    /**
     * Holds one of the VIEW_STATE_* constants below, starting at content.
     */
    private int viewState = 0;
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_NETWORK_ERROR = 2;
    public static final int VIEW_STATE_EMPTY = 3;
    public static final int VIEW_STATE_LOADING = 4;


    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public MultiStateView(Context context) {
        this(context, null);
    }

    private void readAttributes(AttributeSet attrs) {
        // Cached here so updateViewVisibility can inflate state views later without a context
        // lookup.
        inflater = LayoutInflater.from(getContext());
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.MultiStateView);

        loadingViewResId = arr.getResourceId(R.styleable.MultiStateView_loadingView, -1);
        emptyViewResId = arr.getResourceId(R.styleable.MultiStateView_emptyView, -1);
        errorViewResId = arr.getResourceId(R.styleable.MultiStateView_errorView, -1);
        networkErrorViewResId = arr.getResourceId(R.styleable.MultiStateView_networkErrorView,-1);

        // An attribute value outside 0 to 4 matches no case, so viewState keeps its initial
        // content state.
        int state = arr.getInt(R.styleable.MultiStateView_viewState, 0);
        switch(state){
            case 0:
                viewState = VIEW_STATE_CONTENT;
                break;
            case 1:
                viewState = VIEW_STATE_ERROR;
                break;
            case 2:
                viewState = VIEW_STATE_NETWORK_ERROR;
                break;
            case 3:
                viewState = VIEW_STATE_EMPTY;
                break;
            case 4:
                viewState = VIEW_STATE_LOADING;
                break;
        }

        arr.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // By attach time some child must have been accepted as content; after that the state read
        // from XML is applied, which may inflate a state view at once.
        if (null == contentView){
            throw new IllegalArgumentException("Content view is not defined");
        }
        updateViewVisibility();
    }

    /**
     * 某个child view是否可作为内容视图
     */
    private boolean isContentCandidate(View view){

        // True only while no content is recorded, or for the recorded view itself, and never for a
        // state view. With XML children A then B, A becomes content and B stays an ordinary child
        // whose visibility this class never changes.
        return (this.contentView == null || this.contentView == view) &&
                view != this.loadingView &&
               view != this.errorView &&
               view != this.emptyView &&
               view != this.networkErrorView;
    }

    /**
     * Every addView and addViewInLayout overload repeats the same check, so content is recorded
     * whichever path adds the child.
     */
    @Override
    public void addView(View child) {
        if (isContentCandidate(child)) {
            this.contentView = child;
        }

        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (isContentCandidate(child)){
            this.contentView = child;
        }

        super.addView(child, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (this.isContentCandidate(child)) {
            this.contentView = child;
        }

        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if(this.isContentCandidate(child)) {
            this.contentView = child;
        }

        super.addView(child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        if (this.isContentCandidate(child)) {
            this.contentView = child;
        }

        super.addView(child, width, height);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        if (this.isContentCandidate(child)) {
            this.contentView = child;
        }

        return super.addViewInLayout(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        if (this.isContentCandidate(child)) {
            this.contentView = child;
        }

        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    /**
     * Returns null for a state view that has not been inflated yet, and for an unknown state.
     */
    public View getView(int state){
        View view = null;
        switch(state){
            case VIEW_STATE_CONTENT:
                view = contentView;
                break;
            case VIEW_STATE_EMPTY:
                view = emptyView;
                break;
            case VIEW_STATE_ERROR:
                view = errorView;
                break;
            case VIEW_STATE_NETWORK_ERROR:
                view = networkErrorView;
                break;
            case VIEW_STATE_LOADING:
                view = loadingView;
                break;
        }
        return view;
    }

    public int getViewState() {
        return viewState;
    }

    /**
     * The value is not validated: an unknown number is stored and shows content through the
     * default branch. Before any content child exists, asking for the content state throws here.
     */
    public void setViewState(int state) {
        if(state != viewState){
            viewState = state;
            updateViewVisibility();
        }
    }

    /**
     * Each branch makes its own view visible and sets every other existing view to GONE, skipping
     * views that were never inflated.
     */
    private void updateViewVisibility(){
        switch(viewState){
            case VIEW_STATE_LOADING:
                if(loadingView == null){
                    if(loadingViewResId > -1){
                        // The field is assigned before addView, so isContentCandidate rejects the
                        // new view and it cannot replace contentView. Inflating against this
                        // layout without attaching gives it FrameLayout params, which addView then
                        // uses.
                        loadingView = inflater.inflate(loadingViewResId, MultiStateView.this, false);
                        addView(loadingView, loadingView.getLayoutParams());
                    }
                    // Reached when no layout id was given, so showing a state without its view
                    // fails loudly instead of showing nothing.
                    if(loadingView == null){
                        throw new NullPointerException("Loading View");
                    }
                }
                loadingView.setVisibility(View.VISIBLE);
                // With the overlay on, content keeps its current visibility, so after the content
                // state it stays visible under the loading view.
                if(contentView != null && !loadingOverlay){
                    contentView.setVisibility(View.GONE);
                }
                if(errorView != null){
                    errorView.setVisibility(View.GONE);
                }
                if(networkErrorView != null){
                    networkErrorView.setVisibility(View.GONE);
                }
                if(emptyView != null){
                    emptyView.setVisibility(View.GONE);
                }

                break;
            case VIEW_STATE_EMPTY:
                if(emptyView == null){
                    if(emptyViewResId > -1){
                        emptyView = inflater.inflate(emptyViewResId, MultiStateView.this, false);
                        addView(emptyView, emptyView.getLayoutParams());
                    }
                    if(emptyView == null){
                        throw new NullPointerException("Empty View");
                    }
                }
                emptyView.setVisibility(View.VISIBLE);
                if(loadingView != null){
                    loadingView.setVisibility(View.GONE);
                }
                if(errorView != null){
                    errorView.setVisibility(View.GONE);
                }
                if(networkErrorView != null){
                    networkErrorView.setVisibility(View.GONE);
                }
                if(contentView != null){
                    contentView.setVisibility(View.GONE);
                }
                break;
            case VIEW_STATE_ERROR:
                if(errorView == null){
                    if(errorViewResId > -1){
                        errorView = inflater.inflate(errorViewResId, MultiStateView.this, false);
                        addView(errorView, errorView.getLayoutParams());
                    }
                    if(errorView == null){
                        throw new NullPointerException("Error View");
                    }
                }
                errorView.setVisibility(View.VISIBLE);
                if(loadingView != null){
                    loadingView.setVisibility(View.GONE);
                }
                if(contentView != null){
                    contentView.setVisibility(View.GONE);
                }
                if(emptyView != null){
                    emptyView.setVisibility(View.GONE);
                }
                if(networkErrorView != null){
                    networkErrorView.setVisibility(GONE);
                }
                break;
            case VIEW_STATE_NETWORK_ERROR:
                if(networkErrorView == null){
                    if(networkErrorViewResId > -1){
                        networkErrorView = inflater.inflate(networkErrorViewResId, MultiStateView.this, false);
                        addView(networkErrorView, networkErrorView.getLayoutParams());
                    }
                    if(networkErrorView == null){
                        throw new NullPointerException("Error View");
                    }
                }
                networkErrorView.setVisibility(View.VISIBLE);
                if(loadingView != null){
                    loadingView.setVisibility(View.GONE);
                }

                if(contentView != null){
                    contentView.setVisibility(View.GONE);
                }
                if(emptyView != null){
                    emptyView.setVisibility(View.GONE);
                }

                if(errorView != null){
                    errorView.setVisibility(GONE);
                }
                break;
            case VIEW_STATE_CONTENT:
            // Unknown state values fall through to content as well.
            default:
                if(contentView == null){
                    throw new NullPointerException("Content View");
                }
                contentView.setVisibility(View.VISIBLE);
                if(loadingView != null){
                    loadingView.setVisibility(View.GONE);
                }
                if(errorView != null){
                    errorView.setVisibility(View.GONE);
                }
                if(emptyView != null){
                    emptyView.setVisibility(View.GONE);
                }
                if(networkErrorView != null){
                    networkErrorView.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * Takes effect at the next state change; the current visibility is not redrawn.
     */
    public void setLoadingViewOverlay(boolean value) {
        this.loadingOverlay = value;
    }
}
