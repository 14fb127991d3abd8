package com.melsatra.mynetvue4.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Draws resources into bitmaps of a wanted size.
 */
public class ImageUtils {

    /**
     * Draws the drawable resource into a bitmap of width x height. A width or height of 0 or less
     * follows from the other side and the drawable's own proportions.
     */
    public static Bitmap getResizedBitmap(Context context, int resId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        if (width <= 0 && height <= 0) {
            width = w;
            height = h;
        } else if (width <= 0) {
            width = Math.max(1, height * w / h);
        } else if (height <= 0) {
            height = Math.max(1, width * h / w);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
