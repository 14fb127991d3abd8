/*
 * Builds timestamped media file names and paths under the device's DCIM picture directory, and
 * writes bitmaps to such paths as PNG files. The uuid overload of generateFilePath chains through
 * generateFileName and then the file-name overload.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import com.melsatra.client.media.NvMediaUtils;
import android.content.Context;
import android.graphics.Bitmap;

import com.melsatra.client.file.NVTMediaType;
import com.melsatra.mynetvue4.utils.NVUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class NvUiCameraPlayerUtil {
    public static String generateFileName(String uuid, NVTMediaType mediaType) {
        // Example: uuid "cam1", a clock reading of 1234 ms and a type whose TYPE is "png" give
        // "cam1-1234.png"; two calls in the same millisecond yield the same name.
        return String.format(Locale.getDefault(), "%s-%d.%s", uuid, System.currentTimeMillis(), mediaType.TYPE);
    }

    public static String generateFilePath(Context context, String uuid, NVTMediaType mediaType) {
        return generateFilePath(context, generateFileName(uuid, mediaType));
    }

    public static String generateFilePath(Context context, String fileName) {
        return String.format("%s%s%s", NvMediaUtils.getDCIMPictureDir(context), File.separator, fileName);
    }

    public static boolean compressBitmapToPath(Bitmap bitmap, String path) throws IOException {
        // Opening the stream creates or truncates the file, and the method returns true whenever
        // no IOException is thrown.
        FileOutputStream fileStream = new FileOutputStream(path);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100/*ignored for PNG*/, fileStream);
        fileStream.close();
        return true;
    }
}
