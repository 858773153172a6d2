package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorsano.video.ui.helper.TabInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages built from tabs added in order. Each page is a new instance of the tab's fragment class
 * with the tab's arguments, and the tab's name is the page title.
 */
public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<TabInfo> tabs = new ArrayList<TabInfo>();

    public ChannelPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void addTab(String tag, String name, Class<?> clazz, Bundle args) {
        tabs.add(new TabInfo(tag, name, clazz, args));
        notifyDataSetChanged();
    }

    public void addFragment(String name, Class<?> clazz, Bundle args) {
        addTab(name, name, clazz, args);
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo tab = tabs.get(position);
        return Fragment.instantiate(context, tab.clazz.getName(), tab.args);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).name;
    }
}
