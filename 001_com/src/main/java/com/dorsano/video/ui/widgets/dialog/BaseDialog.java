/*
 * Provides a Dialog base that applies one app style, stretches any content to fill the window, and
 * animates a given panel in with a scale-in and out with a scale-out. The dialog closes when the
 * scale-out ends. Subclasses call show before showWithAnimation, and use dismissWithAnimation
 * instead of dismiss so the exit animation plays first. The background fade is applied to the
 * stored root only when content was set through the layout-resource overload, the one place that
 * records it.
 */
package com.dorsano.video.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorsano.video.R;

public class BaseDialog extends Dialog {
    private View contentView;
    private Context context;

    public BaseDialog(Context context) {
        super(context, R.style.AppBaseTheme_DialogStyle);
        this.context = context;
    }

    // The content always fills the whole dialog window.
    @Override
    public void setContentView(int layoutResID) {
        contentView = LayoutInflater.from(context).inflate(layoutResID, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        super.setContentView(contentView, params);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The params argument is ignored and replaced with match-parent sizing, so every overload
        // produces the same layout.
        super.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    protected void showWithAnimation(View contentView) {
        Animation backgroundFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_background_fade_in);
        if (this.contentView != null) {
            this.contentView.startAnimation(backgroundFadeIn);
        }
        Animation dialogAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_scale_in);
        if (contentView != null) {
            contentView.startAnimation(dialogAnimation);
        }
    }

    /**
     * Dismissal depends on the scale-out starting. With a null contentView no animation runs, its
     * end callback never fires, and the dialog stays open.
     */
    protected void dismissWithAnimation(View contentView) {
        Animation dialogAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_scale_out);
        Animation backgroundFadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_background_fade_out);
        if (contentView != null) {
            contentView.startAnimation(dialogAnimation);
        }
        if (this.contentView != null)
            this.contentView.startAnimation(backgroundFadeOut);
        // The dialog is dismissed once the content animation has ended.
        dialogAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
