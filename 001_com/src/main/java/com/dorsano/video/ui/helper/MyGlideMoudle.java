package com.dorsano.video.ui.helper;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

/**
 * Only the first callback does any work; the second one is left empty on purpose.
 */
public class MyGlideMoudle implements com.bumptech.glide.e.a_2 {
    @Override
    public void a(Context context, f_2 gb) {
        com.bumptech.glide.g.b.l.a(2131623947);
    }

    @Override
    public void a(Context context, e_2 gc) {
    }
}
