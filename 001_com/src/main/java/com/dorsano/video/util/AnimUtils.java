package com.dorsano.video.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * View animations. Each one keeps its end state (fillAfter) until the view's animation is
 * cleared.
 */
public class AnimUtils {

    /**
     * Spins the image without end, one turn a second.
     */
    public static void startLoadingAnimation(ImageView imageView, Context context) {
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.linear_interpolator));
        imageView.startAnimation(animation);
    }

    /**
     * Moves the view vertically from fromY to toY pixels of offset.
     */
    public static void slideLayout(View view, int fromY, int toY, int duration) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public static void slide(View view, int fromY, int toY, int duration) {
        slideLayout(view, fromY, toY, duration);
    }

    /**
     * Fades between two alpha values; when showing, the view is made visible first.
     */
    public static void fadeView(View view, float fromAlpha, float toAlpha, int duration, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Turns the view about its centre from one angle to another, in degrees.
     */
    public static void rotateView(View view, float fromDegrees, float toDegrees, int duration) {
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
