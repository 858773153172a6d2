/*
 * Loads URLs into image views with Glide, with center crop and optionally a circle or
 * rounded-corner shape. Both shapes draw the source through a clamped BitmapShader onto a target
 * bitmap that comes from Glide's pool when one of the right size is free and is newly created
 * otherwise. Each transformation's getId feeds Glide's cache key, so results with different shapes
 * or radii are cached apart.
 */
package com.dorsano.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Image loading through Glide, bound to the image view's context. The placeholder also stands in
 * when the load fails.
 */
public class ImageLoader {

    public static void loadImage(ImageView view, String url) {
        // Plain load with center crop and cross-fade, without placeholder or error image.
        Glide.with(view.getContext()).load(url).centerCrop().crossFade().into(view);
    }

    public static void loadImage(ImageView view, String url, int placeholderRes) {
        Glide.with(view.getContext()).load(url).placeholder(placeholderRes).error(placeholderRes)
                .centerCrop().crossFade().into(view);
    }

    /**
     * Cropped to a circle, as for avatars.
     */
    public static void loadTransformedImage(ImageView view, String url, int placeholderRes) {
        Context context = view.getContext();
        // CenterCrop runs first, so the circle is cut from a bitmap already cropped for the view.
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes)
                .transform(new CenterCrop(context), new CircleTransform(context)).into(view);
    }

    /**
     * Cropped with rounded corners of the given radius in pixels.
     */
    public static void loadImageWithTransform(ImageView view, String url, int radius, int placeholderRes) {
        Context context = view.getContext();
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes)
                .transform(new CenterCrop(context), new RoundTransform(context, radius)).into(view);
    }

    private static Bitmap getTarget(BitmapPool pool, int width, int height) {
        // Reusing a pooled bitmap saves an allocation; a new ARGB_8888 bitmap is made only when
        // the pool returns none.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return result;
    }

    private static Paint createShaderPaint(Bitmap source) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP extends edge pixels past the bitmap, though the shapes drawn here stay within it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return paint;
    }

    static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The diameter is the shorter side: a 200×120 input gives size 120 with offsets x 40
            // and y 0, so the middle square is kept.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            Bitmap result = getTarget(pool, size, size);
            Canvas canvas = new Canvas(result);
            // Centre and radius are both half the side, so the circle touches all four edges of
            // the square result.
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, createShaderPaint(squared));
            return result;
        }

        @Override
        public String getId() {
            return "com.dorsano.video.util.ImageLoader.CircleTransform";
        }
    }

    static class RoundTransform extends BitmapTransformation {
        /**
         * Corner radius in pixels, used for both the x and the y radius.
         */
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // The result keeps the input size; outWidth and outHeight are not used here.
            Bitmap result = getTarget(pool, width, height);
            Canvas canvas = new Canvas(result);
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, createShaderPaint(toTransform));
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so 4 px and 8 px roundings are cached separately.
            return "com.dorsano.video.util.ImageLoader.RoundTransform" + radius;
        }
    }
}
