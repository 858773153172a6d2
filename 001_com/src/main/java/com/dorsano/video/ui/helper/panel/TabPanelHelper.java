/*
 * Base for drawer panels that swap a tab host with a sliding panel, using animation. Subclasses
 * receive the panel, tab host, tab layout, icon and pager through set-once setters. They then call
 * hide() to reveal the panel over the tabs, or show() to bring the tabs back; each call runs a
 * slide, a fade and an icon rotation after clearing earlier animations. clearReferences drops
 * every view so the setters accept new ones.
 */
package com.dorsano.video.ui.helper.panel;

import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.util.AnimUtils;
import com.dorsano.video.util.ViewUtils;

/**
 * 抽屉动效基类
 */
public class TabPanelHelper implements View.OnClickListener{
    /**
     * Durations handed to AnimUtils for the slide, the fade and the icon rotation.
     */
    protected int slideDuration = 200;
    protected int fadeDuration = 400;
    protected int rotateDuration = 200;
    protected RelativeLayout panel;
    protected FragmentTabHost tabHost;
    protected ImageView icon;
    protected SlidingTabLayout tabLayout;
    protected ViewPager viewPager;

    protected void hide() {
        // Does nothing until the panel, tab host, icon and tab layout are all set.
        if (panel == null || tabHost == null || icon == null || tabLayout == null) return;
        // Cancels animations still running from an earlier call so the new ones start from a clean
        // state.
        this.resetAnimations();
        ViewUtils.show(panel);

        // Reveals the panel, fades out the tab layout and tab host, hides the tab host, then
        // slides the panel from its offset back to 0.
        rotateIcon(icon, false);
        fadeView(this.tabLayout, false);
        fadeView(this.tabHost, false);
        ViewUtils.hide(this.tabHost);
        this.slidePanel(this.panel, false);
    }

    protected void show() {
        if (panel == null || tabHost == null || icon == null || tabLayout == null) return;
        this.resetAnimations();
        ViewUtils.show(tabHost);

        rotateIcon(icon, true);
        fadeView(tabLayout, true);
        fadeView(tabHost, true);
        this.slidePanel(panel, true);
        // The panel is hidden right after its slide-up starts.
        ViewUtils.hide(this.panel);
    }

    private void resetAnimations() {
        clearAnimations(this.panel, this.tabHost, this.icon, this.tabLayout);
    }

    private void clearAnimations(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].clearAnimation();
        }
    }

    protected void slidePanel(RelativeLayout panel, boolean show) {
        // The offset is minus the top_layout_height dimension in pixels: with 120 px, a show
        // slides from 0 to -120 and a hide slides from -120 to 0.
        int offset = -VideoApplication.getContext().getResources().getDimensionPixelSize(R.dimen.top_layout_height);
        int from = 0;
        int to = offset;
        if (!show) {
            from = offset;
            to = 0;
        }
        AnimUtils.slideLayout(panel, from, to, slideDuration);
    }

    protected void fadeView(View view, boolean show) {
        // A show fades alpha from 0 to 1 and a hide from 1 to 0; the flag is also passed on to
        // AnimUtils.fadeView.
        int from = 0;
        int to = 1;
        if (!show) {
            from = 1;
            to = 0;
        }
        AnimUtils.fadeView(view, from, to, fadeDuration, show);
    }

    protected void rotateIcon(ImageView view, boolean show) {
        // A show turns the icon from 90 to 0, a hide from 0 to 90.
        int from = 90;
        int to = 0;
        if (!show) {
            from = 0;
            to = 90;
        }
        AnimUtils.rotateView(view, from, to, rotateDuration);
    }

    public void setPanel(RelativeLayout panel) {
        // Each setter keeps the first non-null value it receives and ignores later calls until
        // clearReferences sets the field back to null.
        if (this.panel == null) {
            this.panel = panel;
        }
    }

    public void setTabHost(FragmentTabHost tabHost) {
        if (this.tabHost == null) {
            this.tabHost = tabHost;
        }
    }

    public boolean isPanelVisible() {
        // A panel that was never set counts as hidden.
        return this.panel != null && this.panel.getVisibility() == View.VISIBLE;
    }

    public void setTabLayout(SlidingTabLayout tabLayout) {
        if (this.tabLayout == null) {
            this.tabLayout = tabLayout;
        }
    }

    public void setIcon(ImageView icon) {
        if (this.icon == null) {
            this.icon = icon;
        }
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager == null) {
            this.viewPager = viewPager;
        }
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }

    protected void selectPage(int position) {
        // Requires setViewPager to have been given a pager.
        this.viewPager.setCurrentItem(position);
    }

    protected String getString(int id) {
        // Requires the panel to be set, because the string is read from its context.
        return this.panel.getContext().getString(id);
    }

    public void clearReferences() {
        this.tabHost = null;
        this.panel = null;
        this.icon = null;
        this.tabLayout = null;
        this.viewPager = null;
    }
}
