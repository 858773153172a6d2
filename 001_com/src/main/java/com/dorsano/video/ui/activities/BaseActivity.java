/*
 * Base activity that fixes the startup order for its subclasses: register with the event bus, run
 * preInit, then set the content view and call initViews, but only when getLayoutId returns a
 * positive id. Subclasses hook in by overriding those three methods, and views fetched through
 * findClickableView report clicks to onClick. Resume and pause are forwarded to three analytics
 * and push services, and onDestroy undoes the event bus registration.
 */
package com.dorsano.video.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.ui.helper.StatusBarUtil;
import com.dorsano.video.util.EventLogger;
import com.dorsano.video.util.ViewUtils;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register(this);
        // preInit runs before setContentView, so subclasses can request window features here;
        // Android throws if requestWindowFeature comes after content is set.
        preInit();
        // getLayoutId is called twice when it returns a positive id, so overrides should return
        // the same value each time; returning 0 skips both the layout and initViews.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            initViews();
        }
    }

    protected void preInit() {
        // Override by sub-classes
    }

    /**
     * Override by sub classes.
     */
    protected void initViews() {

    }

    /**
     * Return the layoutId of the Activity.
     * @return int
     */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Switches between the immersive and the default status bar style.
     */
    protected void setImmersiveMode(boolean isImmersive) {
        if (isImmersive) {
            StatusBarUtil.setLightStatusBar(this);
        } else {
            StatusBarUtil.resetStatusBar(this);
        }
    }

    protected <V> V findView(int viewId) {
        return ViewUtils.findViewOf(this, viewId);
    }

    /**
     * Registers this activity as the view's click listener, so its clicks arrive in onClick.
     */
    protected <V> V findClickableView(int viewId) {
        return ViewUtils.findViewWithClick(this, viewId, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventLogger.onResume(this);
        com.tencent.stat.StatService.onResume(this);
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventLogger.onPause(this);
        com.tencent.stat.StatService.onPause(this);
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

}
