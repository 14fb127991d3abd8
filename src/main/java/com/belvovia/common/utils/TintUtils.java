package com.belvovia.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawables recoloured with a tint.
 */
public final class TintUtils {

    private TintUtils() {
    }

    /**
     * A copy of the drawable tinted with the colour; null for a null drawable.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * The drawable resource tinted with the colour resource.
     */
    public static Drawable tintDrawable(Context context, int drawableRes, int colorRes) {
        return tintDrawable(ContextCompat.getDrawable(context, drawableRes), ContextCompat.getColor(context, colorRes));
    }

    /**
     * The drawable resource drawn into a bitmap and recoloured: one colour fills its shape, several
     * run as a gradient from top to bottom.
     */
    public static Bitmap getGradientBitmap(Context context, int drawableRes, int[] colors) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (colors.length == 1) {
            paint.setColor(colors[0]);
        } else {
            paint.setShader(new LinearGradient(0, 0, 0, height, colors, null, Shader.TileMode.CLAMP));
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, width, height, paint);
        return bitmap;
    }
}
