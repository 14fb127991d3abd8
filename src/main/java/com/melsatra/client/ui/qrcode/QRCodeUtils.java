/*
 * Builds a newline-separated Wi-Fi configuration message and renders any string as a QR code
 * bitmap. generateBitmap encodes the data with zxing and copies the module matrix, pixel by pixel,
 * into an ARGB bitmap of black and transparent pixels.
 */
package com.melsatra.client.ui.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtils {

    // format: one value per line, each followed by a newline; null values become empty lines
    public static String getWiFiConfigMessage(String ssid, String password, String encryption) {
        // For example, ssid "home", a null password and encryption "WPA" give "home\n\nWPA\n".
        return String.format("%s\n%s\n%s\n",
                ssid == null ? "" : ssid,
                password == null ? "" : password,
                encryption == null ? "" : encryption);
    }

    /**
     * Throws WriterException when zxing cannot encode the data.
     */
    public static Bitmap generateBitmap(String data, int width, int height) throws WriterException {

        BitMatrix matrix;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII characters in the data survive encoding.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A zero margin drops the quiet zone, so the modules fill the whole matrix.
        hints.put(EncodeHintType.MARGIN, 0);
        MultiFormatWriter writer = new MultiFormatWriter();

        matrix = writer.encode(data, BarcodeFormat.QR_CODE, width, height, hints);

        // The bitmap takes the matrix size, which can be larger than width and height when those
        // are too small for the code.
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        int color;
        for (int y = 0; y < matrixHeight; y++) {
            // Pixels are stored row by row, so row y starts at y times the width.
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                if (matrix.get(x, y)) {
                    color = Color.BLACK;
                } else {
                    // Unset modules are transparent, so whatever lies behind the image shows
                    // through.
                    color = Color.TRANSPARENT;
                }
                pixels[offset + x] = color;
            }
        }
        final Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        // The stride equals matrixWidth, which matches the row-by-row layout of the array.
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);

        return bitmap;
    }

}
