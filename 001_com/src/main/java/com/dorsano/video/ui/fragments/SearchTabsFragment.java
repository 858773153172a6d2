/*
 * Hosts the search box above a four-tab pager of result fragments and broadcasts new searches to
 * them. The starting keyword from the "key" argument is shown in the box with the cursor at its
 * end. It is also copied into each tab's arguments as "search_key"; the first tab gets only the
 * key, and the others also get an int "type". Submitting a non-empty trimmed keyword saves it to
 * history and posts a NamedIndexEvent carrying the keyword and the pager's current position, which
 * the tabs compare with their own index. Page changes are reported to StatisticsManager by
 * position.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.NamedIndexEvent;
import com.dorsano.video.bussiness.search.SearchHistoryManager;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.ui.adapter.ChannelPagerAdapter;
import com.dorsano.video.ui.widgets.HsTabPagerIndicator;
import com.dorsano.video.util.ToastUtils;

/**
 *  搜索tab页
 */
public class SearchTabsFragment extends BaseStateFragment implements View.OnClickListener {
    private EditText searchInput;
    TextView searchButton;
    private ViewPager viewPager;
    /**
     * Holds the starting keyword until the tabs are built, then the last submitted one.
     * createTabArgs reads it, so it must be set before the addTab calls.
     */
    private String keyword;
    private ChannelPagerAdapter tabAdapter;

    public static SearchTabsFragment newInstance() {
        return new SearchTabsFragment();
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.b6;
    }

    @Override
    public void initView(View view) {
        searchInput = findView(R.id.qi);
        searchButton = findView(R.id.qk);
        searchButton.setOnClickListener(this);
        bindView(R.id.c0);

        Bundle args = getArguments();
        if(args != null){
            keyword = args.getString("key");
            // The cursor is moved to the end so further typing extends the restored keyword.
            if(!TextUtils.isEmpty(keyword)) {
                searchInput.setText(keyword);
                Editable e = searchInput.getText();
                Selection.setSelection(e, e.length());
            }
            // The keyboard listener is attached only when arguments exist. Action code 6 acts like
            // a tap on the search button.
            searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if(i == 6) {
                        onClick(searchButton);
                    }
                    return false;
                }
            });
        }

        viewPager = (ViewPager) view.findViewById(R.id.bp);
        HsTabPagerIndicator indicator = (HsTabPagerIndicator)view.findViewById(R.id.bo);
        indicator.setViewPager(viewPager);

        tabAdapter = new ChannelPagerAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(tabAdapter);
        // A limit of 4 keeps the three other pages of the four alive while the user swipes, so
        // their fragments are not destroyed between searches.
        viewPager.setOffscreenPageLimit(4);
        // Tab order must match the indices in createTabArgs and the index checks in the tab
        // fragments; SearchResultFragment acts on events at once only for index 0.
        tabAdapter.addTab("tab1", "tab1", SearchResultFragment.class, createTabArgs(0));
        tabAdapter.addTab("tab2", "tab2", SearchFragment2.class, createTabArgs(1));
        tabAdapter.addTab("tab3", "tab3", SearchResultFragment2.class, createTabArgs(2));
        tabAdapter.addTab("tab4", "tab4", SearchResultFragment3.class, createTabArgs(3));

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Receives the newly selected position, 0 to 3 for these four tabs.
                StatisticsManager.getInstance().trackSearchTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.qk:
                // Stored in the field so the submitted keyword replaces the starting one.
                keyword = searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToastResource(R.string.jy);
                } else {
                    SearchHistoryManager.getInstance().add(keyword);
                    // For example, submitting "cat" while the third tab is showing posts ("cat",
                    // 2).
                    EventBus.postEvent(new NamedIndexEvent(keyword, viewPager.getCurrentItem()));
                }
                break;
        }
    }

    /**
     * An index outside 0 to 3 returns an empty Bundle. Indices 1, 2 and 3 get type -1, -3 and -2.
     * The keyword is null when no "key" argument was given.
     */
    private Bundle createTabArgs(int index) {
        Bundle args = new Bundle();
        switch (index){
            case 0:
                args.putString("search_key", keyword);
                break;
            case 1:
                args.putInt("type", -1);
                args.putString("search_key", keyword);
                break;
            case 2:
                args.putInt("type", -3);
                args.putString("search_key", keyword);
                break;
            case 3:
                args.putInt("type", -2);
                args.putString("search_key", keyword);
                break;
        }

        return args;
    }

}
