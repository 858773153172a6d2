/*
 * TextView that flashes itself. show() fades it in to 0.9 alpha, and the end of that fade starts a
 * fade back to 0, after which the view is set GONE. Both animations are built once and reused, and
 * both are cancelled when the view leaves the window.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class ChannelTipView extends TextView  {

    private AlphaAnimation fadeInAnimation;
    /**
     * Built lazily in the fade-in's end callback, so it stays null until the first fade-in ends.
     */
    AlphaAnimation fadeOutAnimation;

    public ChannelTipView(Context context) {
        this(context, null);
    }

    public ChannelTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void show() {
        // Cancelling both animations first lets a repeated show() restart the flash from the
        // fade-in.
        if (fadeInAnimation != null) {
            fadeInAnimation.cancel();
        }
        if (fadeOutAnimation != null) {
            fadeOutAnimation.cancel();
        }
        if (fadeInAnimation == null) {
            // Alpha goes from 0 to 0.9 over 1300 ms; the view is made VISIBLE when the fade
            // starts, so it may begin as GONE.
            fadeInAnimation = new AlphaAnimation(0.0f, 0.9f);
            fadeInAnimation.setDuration(1300);
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(fadeOutAnimation == null) {
                        // Alpha goes from 0.9 to 0 over 1200 ms; fillAfter holds the transparent
                        // end state until the view is set GONE.
                        fadeOutAnimation = new AlphaAnimation(0.9f,0.0f);
                        fadeOutAnimation.setDuration(1200);
                        fadeOutAnimation.setFillAfter(true);
                        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                    // Chained from the fade-in's end, so the fade-out follows it.
                    startAnimation(fadeOutAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        this.startAnimation(fadeInAnimation);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any flash still running once the view is detached.
        if (fadeInAnimation != null) {
            fadeInAnimation.cancel();
        }
        if (fadeOutAnimation != null) {
            fadeOutAnimation.cancel();
        }
    }
}
