/*
 * Base for simple list screens that show the fragment_list layout or a subclass layout containing
 * a RecyclerView with id rvBaseRecycler. initView gives that list a vertical LinearLayoutManager
 * and installs the adapter from createAdapter once. Subclasses fill items, which getItems returns.
 * onDestroy empties the list and sets it to null, so getItems returns null afterwards.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment2<T, A extends RecyclerView.Adapter> extends BaseStateFragment {

    protected RecyclerView recyclerView;
    protected List<T> items = new ArrayList<>();

    @Override
    public void initView(View contentView) {
        recyclerView = findView(R.id.rvBaseRecycler);

        if(recyclerView == null){
            // A layout without the required id fails at view creation rather than later on first
            // data.
            throw new IllegalArgumentException("请指定RecyclerView的id为R.id.rvBaseRecycler");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(createAdapter());

    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_list;
    }

    protected abstract A createAdapter();

    public List<T> getItems() {
        return items;
    }

    @Override
    public void onDestroy() {
        if (items != null) {
            items.clear();
            items = null;
        }
        super.onDestroy();
    }

}
