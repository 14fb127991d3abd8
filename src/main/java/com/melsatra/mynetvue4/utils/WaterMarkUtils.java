/*
 * Stamps watermarks onto bitmaps with RubberStamp. The first overload lays a shadow over the top
 * half, then optional message text at the top left and an optional logo at the top right. Each
 * addStamp result becomes the base for the next layer, so later layers draw over earlier ones.
 * Sizes and margins are written for a 375 by 210 reference frame and scaled to the bitmap. The
 * second overload places a notification's large icon at the top right.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.notification.NotificationUtils;
import com.melsatra.mynetvue4.notification.NvNotification;
import com.vinaygaba.rubberstamp.RubberStamp;
import com.vinaygaba.rubberstamp.RubberStampConfig;
import com.vinaygaba.rubberstamp.RubberStampPosition;

public class WaterMarkUtils {

    /**
     * Reference frame in which the offsets and text size below are written.
     */
    private final static int baseWidth = 375, baseHeight = 210;

    private static int fitHeight(int value, int height, int baseHeight) {
        // Integer arithmetic truncates toward zero: a text size of 14 on a 420-pixel-high bitmap
        // gives 14*420/210 = 28, and on a 100-pixel-high one gives 6.
        return (value * height) / baseHeight;
    }

    private static int fitWidth(int value, int width, int baseWidth) {
        // Negative values scale the same way: -10 on a 750-pixel-wide bitmap gives -20.
        return (value * width) / baseWidth;
    }

    public static Bitmap addWaterMark(Context context, Bitmap bitmap, String message, boolean bShowLogo){
        RubberStamp rubberStamp = new RubberStamp(context);

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // The shadow is resized to the full bitmap width and half its height, then anchored at the
        // top centre.
        Bitmap shadowBitmap = ImageUtils.getResizedBitmap(context, R.drawable.watermark_shadow, bitmapWidth, bitmapHeight/2);

        RubberStampConfig config = new RubberStampConfig.RubberStampConfigBuilder()
                .base(bitmap)
                .rubberStamp(shadowBitmap)
                .rubberStampPosition(RubberStampPosition.TOP_CENTER)
                .build();
        bitmap = rubberStamp.addStamp(config);

        // No text layer is added for a null or empty message.
        if(!StringUtils.isNullOrEmpty(message)){
            config = new RubberStampConfig.RubberStampConfigBuilder()
                    .base(bitmap)
                    .rubberStamp(message)
                    .rubberStampPosition(RubberStampPosition.TOP_LEFT)
                    .margin(fitWidth(10, bitmapWidth, baseWidth), fitHeight(10, bitmapHeight, baseHeight))
                    .textColor(Color.WHITE)
                    .textBackgroundColor(Color.TRANSPARENT)
                    .textSize(fitHeight(14, bitmapHeight, baseHeight))
                    .textFont("fonts/Lato-Regular.ttf")
                    .build();

            bitmap = rubberStamp.addStamp(config);
        }

        if(bShowLogo){
            // The logo height is 13 reference units, for example 26 pixels on a 420-pixel-high
            // bitmap.
            Bitmap logoBitmap = ImageUtils.getResizedBitmap(context, R.drawable.watermark_logo, 0, fitHeight(13, bitmapHeight, baseHeight));

            config = new RubberStampConfig.RubberStampConfigBuilder()
                    .base(bitmap)
                    .rubberStamp(logoBitmap)
                    .rubberStampPosition(RubberStampPosition.TOP_RIGHT)
                    .margin(fitWidth(-10, bitmapWidth, baseWidth), fitHeight(8, bitmapHeight, baseHeight))
                    .build();

            bitmap = rubberStamp.addStamp(config);
        }

        return bitmap;
    }

    public static Bitmap addWaterMark(Context context, Bitmap bitmap, NvNotification notification){
        // Passed to getLargeIconBitmap and also used below to scale the margins.
        final int scalePercent = 8;
        Bitmap icon = NotificationUtils.getLargeIconBitmap(context, notification, scalePercent);
        // Without an icon, the input bitmap is returned unchanged.
        if(icon == null){
            return bitmap;
        }
        RubberStamp rubberStamp = new RubberStamp(context);

        // hFactor and vFactor take the place of the reference width and height in fitWidth and
        // fitHeight, so the margins follow the ratio of bitmap size to icon size.
        int hFactor = scalePercent * icon.getWidth(), vFactor = scalePercent * icon.getHeight();
        // For example, width 800 and icon width 50 give h = 10*800/(8*50) = 20. v is computed
        // the same way from the bitmap and icon heights.
        int h = fitWidth(10, bitmap.getWidth(), hFactor), v = fitHeight(10, bitmap.getHeight(), vFactor);

        RubberStampConfig config = new RubberStampConfig.RubberStampConfigBuilder()
                .base(bitmap)
                .rubberStamp(icon)
                .rubberStampPosition(RubberStampPosition.TOP_RIGHT)
                .margin(h, v)
                .build();

        return rubberStamp.addStamp(config);
    }
}
