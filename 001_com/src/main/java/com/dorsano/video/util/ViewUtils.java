package com.dorsano.video.util;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import github.chenupt.dragtoplayout.DragTopLayout;

/**
 * View lookups and visibility helpers. The find methods cast to whatever type the caller assigns
 * to, so a wrong type fails with ClassCastException at the caller.
 */
public class ViewUtils {

    @SuppressWarnings("unchecked")
    public static <T> T findViewOf(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T> T findViewOf(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    public static <T> T findViewWithClick(View parent, int id, View.OnClickListener listener) {
        View view = parent.findViewById(id);
        view.setOnClickListener(listener);
        return cast(view);
    }

    public static <T> T findViewWithClick(Activity activity, int id, View.OnClickListener listener) {
        View view = activity.findViewById(id);
        view.setOnClickListener(listener);
        return cast(view);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(View view) {
        return (T) view;
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void makeInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void setBackgroundRes(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    /**
     * Puts the drawable on one side of the text view: 0 left, 1 top, 2 right, 3 bottom. The width
     * and height are dimension resource ids; the drawable is tinted with color.
     */
    public static void setDrawable(TextView view, int position, int color, int widthRes, int heightRes, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes).mutate();
        int width = view.getResources().getDimensionPixelSize(widthRes);
        int height = view.getResources().getDimensionPixelSize(heightRes);
        drawable.setBounds(0, 0, width, height);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        Drawable[] drawables = new Drawable[4];
        drawables[position] = drawable;
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * The drag layout takes vertical drags only while the list is scrolled to its top.
     */
    public static void updateDragLayout(DragTopLayout dragLayout, RecyclerView recyclerView) {
        dragLayout.setTouchMode(!recyclerView.canScrollVertically(-1));
    }

    public static void syncDragTopLayout(DragTopLayout dragLayout, RecyclerView recyclerView) {
        updateDragLayout(dragLayout, recyclerView);
    }
}
