package com.dorsano.video.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsano.video.bussiness.imagecache.DefaultPrefs;

/**
 * One-time guide overlays: each layout is shown over the container the first time it is asked
 * for, and a tap anywhere removes it. The flag is stored under the layout's name.
 */
public class OverlayHelper {

    public static void showOverlay(final ViewGroup container, int layoutRes) {
        String key = "overlay_" + container.getResources().getResourceEntryName(layoutRes);
        if (DefaultPrefs.getInstance().getBoolean2(key, false)) {
            return;
        }
        DefaultPrefs.getInstance().putBoolean(key, true);
        final View overlay = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(overlay);
            }
        });
        container.addView(overlay);
    }
}
