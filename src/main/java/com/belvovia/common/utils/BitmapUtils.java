/*
 * Static helpers with no shared state. saveAndCompressBitmap scales a bitmap and writes it as a
 * JPEG at quality 80, making the parent directory first. generalQrCodeBitmap turns a ZXing bit
 * matrix into a pixel array. rsCropAndBlur crops the centre to a ratio, shrinks it, then runs
 * boxBlur over rows and then over columns on the same pixel array, which blurs in both directions.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Makes, scales, blurs and saves bitmaps.
 */
public final class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    private BitmapUtils() {
    }

    /**
     * Scales the bitmap to width x height and writes it as a JPEG to path; false when it can't be
     * written.
     */
    public static boolean saveAndCompressBitmap(Bitmap bitmap, float width, float height, String path) {
        // Sizes are rounded, so 99.5 becomes 100; createScaledBitmap throws for a width or height
        // that rounds to 0 or less.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), true);
        File file = new File(path);
        if (file.getParentFile() != null) {
            // Makes the parent directory so FileOutputStream can open the file.
            FileUtils.createOrExistsDir(file.getParent());
        }
        // The stream is closed on both paths; compress returns false when it can't write.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            LogUtils.e(TAG, "saveAndCompressBitmap failed: " + e);
            return false;
        }
    }

    /**
     * A black on white QR code of the text, size x size pixels.
     */
    public static Bitmap generalQrCodeBitmap(String text, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // The matrix is read as (x, y), and the pixels are stored row by row.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    /**
     * The middle of the bitmap cut to the width:height ratio, shrunk by scale, then blurred with the
     * radius (in pixels of the shrunk bitmap).
     */
    public static Bitmap rsCropAndBlur(Context context, Bitmap bitmap, int radius, int scale, float ratio) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        // Example: a 1000x800 bitmap with ratio 16/9 gives round(1000 / 1.777…) = 563 ≤ 800, so a
        // 1000x563 crop at y offset 118. With ratio 1, 1000 > 800, so the crop is 800x800 at x
        // offset 100.
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        int step = Math.max(1, scale);
        // A scale below 1 counts as 1, and each side keeps at least 1 px; 1000x563 at scale 4
        // becomes 250x140.
        Bitmap small = Bitmap.createScaledBitmap(cropped, Math.max(1, cropWidth / step), Math.max(1, cropHeight / step), true);
        int w = small.getWidth();
        int h = small.getHeight();
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // The radius is kept within 1..max(w, h).
        int r = Math.max(1, Math.min(radius, Math.max(w, h)));
        // Rows first, then columns over the result.
        boxBlur(pixels, w, h, r, true);
        boxBlur(pixels, w, h, r, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * One pass of a box blur along rows (horizontal) or columns, with a running sum per line.
     */
    private static void boxBlur(int[] pixels, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        // Each line is copied out first because blurred values are written back into pixels during
        // the same sweep; reading pixels directly would mix in values already blurred.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * w + i : i * w + l];
            }
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            // Starting at -radius fills the window before the first write. At position i, the
            // window covers [i - radius, i + radius] clipped to the line, and count holds its
            // size. Example, radius 1 over 0, 30, 60: this gives 15, 30, 45.
            for (int i = -radius; i < length; i++) {
                int add = i + radius;
                if (add < length) {
                    int p = line[add];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
                int remove = i - radius - 1;
                if (remove >= 0) {
                    int p = line[remove];
                    a -= p >>> 24; red -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                if (i >= 0) {
                    // Each channel, alpha included, is averaged with truncating division and
                    // packed back into ARGB.
                    int p = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
                    pixels[horizontal ? l * w + i : i * w + l] = p;
                }
            }
        }
    }
}
