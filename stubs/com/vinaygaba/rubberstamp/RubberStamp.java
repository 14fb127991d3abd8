/*
 * Stand-in for the RubberStamp library (com.vinaygaba.rubberstamp, served by no registry): draws a
 * bitmap or a text stamp onto a copy of the base bitmap.
 */
package com.vinaygaba.rubberstamp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class RubberStamp {
    private final Context context;

    public RubberStamp(Context context) {
        this.context = context;
    }

    public Bitmap addStamp(RubberStampConfig config) {
        Bitmap base = config.base;
        Bitmap result = base.copy(base.getConfig() != null ? base.getConfig() : Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        if (config.stampBitmap != null) {
            int x = left(config, result.getWidth(), config.stampBitmap.getWidth());
            canvas.drawBitmap(config.stampBitmap, x, config.yMargin, null);
        } else if (config.stampText != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(config.textSize);
            paint.setColor(config.textColor);
            if (config.textFont != null) {
                try {
                    paint.setTypeface(Typeface.createFromAsset(context.getAssets(), config.textFont));
                } catch (RuntimeException e) {
                    // Font not among the assets: the default typeface stays.
                }
            }
            Rect bounds = new Rect();
            paint.getTextBounds(config.stampText, 0, config.stampText.length(), bounds);
            int x = left(config, result.getWidth(), bounds.width());
            int top = config.yMargin;
            Paint background = new Paint();
            background.setColor(config.textBackgroundColor);
            canvas.drawRect(x, top, x + bounds.width(), top + bounds.height(), background);
            canvas.drawText(config.stampText, x - bounds.left, top - bounds.top, paint);
        }
        return result;
    }

    private static int left(RubberStampConfig config, int baseWidth, int stampWidth) {
        // Only the three top positions are handled here; the library can also place a stamp at the
        // centre, along the bottom, at a custom point, or tiled.
        switch (config.position) {
            case TOP_CENTER:
                return (baseWidth - stampWidth) / 2 + config.xMargin;
            case TOP_RIGHT:
                return baseWidth - stampWidth + config.xMargin;
            default:
                return config.xMargin;
        }
    }
}
