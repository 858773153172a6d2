/*
 * Glide module that, when Glide applies its options, makes ViewTarget store its request under the
 * R.id.glide_tag_id view tag. This leaves the plain view tag free for other uses; the module
 * registers no components.
 */
package com.dorsano.video.ui.helper;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.dorsano.video.R;

public class MyGlideMoudle implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder gb) {
        com.bumptech.glide.request.target.ViewTarget.setTagId(R.id.glide_tag_id);
    }

    @Override
    public void registerComponents(Context context, Glide gc) {
    }
}
