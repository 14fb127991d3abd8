package com.melsatra.client.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.melsatra.client.media.NvMediaUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This utility class offers helper methods for handling {@link Bitmap}s.
 */
public class BitmapUtils {
    private static final Logger LOG = LoggerFactory.getLogger("BitmapUtils");

    /**
     * Check if a bitmap is valid, that is is has more than 0 x 0 pixels.
     *
     * @param filePath        The path of the bitmap.
     * @param deleteIfInvalid If the bitmap is invalid delete if flag is set
     * @return <code>true</code> if bitmap is valid
     */
    public static boolean isValidBitmap(String filePath, boolean deleteIfInvalid) {
        if (!FileUtils.isFileExist(filePath)) {
            return false;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();

        // Only the header is read, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        // A file that exists but cannot be decoded counts as invalid, and it is deleted when
        // asked.
        if (options.mCancel || options.outWidth <= 0 || options.outHeight <= 0) {
            if (deleteIfInvalid) {
                FileUtils.safeDelete(filePath);
            }
            return false;
        }
        return true;
    }

    /**
     * Check if the corners and an inner zone of a bitmap share the same colors.
     *
     * @param bitmap           The bitmap
     * @param border           Size of border to check
     * @param minMatchingPixel Minimum of matching numbers (threshold x threshold)
     * @return <code>true</code> if bitmap matches the given arguments
     */
    public static boolean matchZone(final Bitmap bitmap, final int border, final int minMatchingPixel) {
        // The border must be at least minMatchingPixel, and each side must be at least
        // minMatchingPixel, or the result is false.
        if (bitmap == null || border < minMatchingPixel) {
            return false;
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        if (width < minMatchingPixel || height < minMatchingPixel) {
            return false;
        }

        // The inner zone is a square of side border centred in the bitmap. For 100 x 80 with
        // border 10 it starts at (45, 35).
        int xComp = Math.max(0, width / 2 - border / 2);
        int yComp = Math.max(0, height / 2 - border / 2);

        int matchingPixels = 0;

        // Compare the corners of the bitmap with the inner zone, count pixels whose colors all match
        for (int x = 1; x < border && x < width; x++) {
            for (int y = 1; y < border && y < height; y++) {
                int topLeft = bitmap.getPixel(x, y);
                int topRight = bitmap.getPixel(x, height - y);
                int bottomLeft = bitmap.getPixel(width - x, y);
                int bottomRight = bitmap.getPixel(width - x, height - y);
                int inner = bitmap.getPixel(xComp + x, yComp + y);

                if (topLeft == topRight &&
                        topRight == bottomLeft &&
                        bottomLeft == bottomRight &&
                        bottomRight == inner) {
                    matchingPixels++;
                }
            }
        }

        // Return success if more than "minMatchingPixel * minMatchingPixel" really matching colors
        return matchingPixels > minMatchingPixel * minMatchingPixel;
    }

    /**
     * Save a bitmap to a file.
     *
     * @param bitmap     The bitmap to save.
     * @param destFile   The destination of the file.
     * @param scaleWidth Width the bitmap is scaled to before storing
     * @param scaleHight Height the bitmap is scaled to before storing
     */
    public static void save(Bitmap bitmap, String destFile, int scaleWidth, int scaleHight, boolean filter) {
        save(null, bitmap, destFile, scaleWidth, scaleHight, filter, false);
    }

    public static void save(final Context context, Bitmap bitmap, String destFile, int scaleWidth, int scaleHight, boolean filter, boolean alwaysScan) {
        try {
            // Bad arguments return silently; scaling and write errors are logged, not thrown.
            if (TextUtils.isEmpty(destFile) || bitmap == null || scaleWidth <= 0 || scaleHight <= 0) {
                return;
            }

            save(context, Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHight, filter), destFile, alwaysScan, 100);
        } catch (Exception e) {
            LOG.error("{}: {}", destFile, Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Save a bitmap to a file.
     *
     * @param bitmap   The bitmap to save.
     * @param destFile The destination of the file.
     */
    public static void save(final Bitmap bitmap, final String destFile) {
        save(bitmap, destFile, false, 100);
    }

    public static void saveBlur(final Context context, final Bitmap bitmap, final String destFile, final int compressQuality) {
        saveBlur(context, bitmap, destFile, false, compressQuality);
    }

    public static void saveBlur(final Context context, final Bitmap bitmap, final String destFile, final boolean alwaysUpdateMedia, final int compressQuality) {
        if (context == null || bitmap == null) {
            return;
        }

        // recycle is false, so the caller's bitmap stays usable. Only the blurred copy is recycled
        // after saving.
        final Bitmap dst = BlurUtils.blur(context, bitmap, false);

        save(dst, destFile, alwaysUpdateMedia, compressQuality);

        dst.recycle();
    }

    /**
     * Save a bitmap to a file.
     *
     * @param bitmap            The bitmap to save.
     * @param destFile          The destination of the file.
     * @param alwaysUpdateMedia Write to a temporary file first and rename it over an existing destination
     */
    public static void save(final Bitmap bitmap, final String destFile, final boolean alwaysUpdateMedia, final int compressQuality) {
        save(null, bitmap, destFile, alwaysUpdateMedia, compressQuality);
    }

    /**
     * Save a bitmap to a file and if a context is given register it in the media store.
     *
     * @param c                 Activity context to register in the media store.
     * @param bitmap            The bitmap to save.
     * @param destFile          The destination of the file.
     * @param alwaysUpdateMedia Write to a temporary file first and rename it over an existing destination
     */
    public static void save(final Context c, final Bitmap bitmap, final String destFile, final boolean alwaysUpdateMedia, final int compressQuality) {
        try {
            if (TextUtils.isEmpty(destFile) || bitmap == null) {
                return;
            }

            File dest = new File(destFile);
            boolean updateMedia = false;

            // The temporary file is used only when the destination exists and alwaysUpdateMedia is
            // set. The old file is then replaced only after the full write.
            if (dest.exists() && alwaysUpdateMedia) {
                dest = new File(destFile + ".tmp");
                updateMedia = true;
            }

            final FileOutputStream fileOutputStream = new FileOutputStream(dest);

            // PNG is lossless, so compressQuality does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, compressQuality, fileOutputStream);

            fileOutputStream.flush();
            fileOutputStream.close();

            if (updateMedia) {
                dest.renameTo(new File(destFile));
            }

            if (c != null) {
                // The media scan uses the final path, not the temporary one.
                NvMediaUtils.scanMediaFile(c, destFile);
            }
        } catch (Exception e) {
            LOG.warn("{}: {}", destFile, Throwables.getStackTraceAsString(e));
        }
    }

    public static int[] getImageResolutions(Context c, int res) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        // Only bounds are decoded, and a resource that cannot be decoded yields -1 for both sizes.
        BitmapFactory.decodeResource(c.getResources(), res, bmOptions);
        return new int[]{bmOptions.outWidth, bmOptions.outHeight};
    }

    public static Bitmap createXmlBitmap(Context c, int res, int div) {
        return createXmlBitmap(c.getResources(), res, div);
    }

    public static Bitmap createXmlBitmap(Resources res, int resId, int div) {
        Drawable d = res.getDrawable(resId);
        Canvas canvas = new Canvas();
        // A div below 1 is treated as 1, which avoids division by zero or a flipped size. A 96 x
        // 48 drawable with div 2 gives 48 x 24.
        div = Math.max(1, div);
        int width = d.getIntrinsicWidth() / div;
        int height = d.getIntrinsicHeight() / div;
        // Throws if the intrinsic size divided by div is zero or negative. Drawables without an
        // intrinsic size report -1.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(output);
        d.setBounds(0, 0, width, height);
        d.draw(canvas);
        return output;
    }
}
