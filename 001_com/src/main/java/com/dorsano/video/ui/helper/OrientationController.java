/*
 * Maps raw rotation angles from OrientationEventListener to a portrait, landscape or
 * reverse-landscape request, ignoring angles outside narrow windows around 0, 90 and 270 degrees.
 * A change is applied only when the snapped target differs from the last one, either through an
 * OrientationCallback or directly on the weakly held Activity. Events arrive only after the
 * inherited enable() is called.
 */
package com.dorsano.video.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

public class OrientationController extends OrientationEventListener {

    private boolean enabled = true;

    /**
     * Starts at -1, the value of ORIENTATION_UNKNOWN, which marks that no target has been seen
     * yet.
     */
    private int lastOrientation = -1;

    private long lastChangeTime = 0;

    private WeakReference<Context> contextRef;

    private OrientationCallback callback;

    public OrientationController(Context context) {
        super(context);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        final Context context = contextRef.get();
        // If the context has been collected or is not an Activity, every event does nothing.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        int timeThreshold = 3000;// 毫秒
        if ((nowTime - lastChangeTime) > timeThreshold) {
            lastChangeTime = nowTime;
        }
        if (enabled && orientation != ORIENTATION_UNKNOWN) {
            int changeTarget = 0;
            // Each window excludes its edges: 95 gives reverse landscape and 270 gives landscape.
            // 45, or exactly 80, returns without touching lastOrientation.
            if (orientation > 350 || orientation < 10) {
                changeTarget = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (orientation > 80 && orientation < 100) {
                changeTarget = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else if (orientation > 260 && orientation < 280) {
                changeTarget = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                return;
            }
            if (changeTarget != lastOrientation) {
                // the first detected orientation is only recorded, not applied
                boolean canChange = false;
                if(lastOrientation != ORIENTATION_UNKNOWN){
                    canChange = true;
                }
                lastOrientation = changeTarget;
                if (canChange) {
                    if(callback != null){
                        callback.onOrientationTarget(changeTarget);
                    } else {
                        ((Activity) context).setRequestedOrientation(changeTarget);
                    }
                }
            }
        }
    }
}
