/*
 * Blurs a bitmap by first drawing it scaled down into a new ARGB bitmap, then blurring that copy
 * with RSBlur. If RenderScript throws RSRuntimeException, it uses FastBlur instead. The shorter
 * overloads default the radius to 25 and the scale to 1.
 */
package com.melsatra.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

public class BlurUtils {
    private static final int MAX_RADIUS              = 25;
    private static final int DEFAULT_DOWN_SAMPLING   = 1;

    public static Bitmap blur(Context context, Bitmap image, boolean recycle) {
        return blur(context, image, MAX_RADIUS, recycle);
    }

    public static Bitmap blur(Context context, Bitmap image, int radius, boolean recycle) {
        return blur(context, image, radius, DEFAULT_DOWN_SAMPLING, recycle);
    }

    public static Bitmap blur(Context context, Bitmap image, int radius, int scale, boolean recycle) {
        // Integer division sets the size; for example, a 1000x600 image at scale 4 gives 250x150,
        // and a scale of 0 throws ArithmeticException.
        final Bitmap inputBitmap = Bitmap.createBitmap(image.getWidth() / scale,
                image.getHeight() / scale, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(inputBitmap);
        // Scaling the canvas by 1/scale lets the full-size image, drawn at the origin, fill
        // exactly the smaller bitmap.
        canvas.scale(1F / scale, 1F / scale);
        final Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of sampling the nearest pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(image, 0, 0, paint);

        Bitmap newBitmap;
        try {
            newBitmap = RSBlur.blur(context, inputBitmap, radius);
        } catch (RSRuntimeException e) {
            newBitmap = FastBlur.blur(inputBitmap, radius, true);
        }

        // Only the caller's source image is recycled, after the blurred result has been produced
        // from the copy.
        if (recycle) {
            image.recycle();
        }
        return newBitmap;
    }
}
