/*
 * Fetches a URL with one shared OkHttp client on a new background thread per call and streams the
 * body into the given path. The result reaches the listener through a main-looper handler, so
 * success and fail always run on the main thread, even when the arguments are rejected up front.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an image into a file and tells the listener on the main thread.
 */
public final class DownloadUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Told how a download ended.
     */
    public interface DownloadListener {
        void success(String url, String savePath);

        void fail(String url);
    }

    private DownloadUtil() {
    }

    /**
     * The folder the device thumbnails are kept in, ending with a separator.
     */
    public static String getThumbImgDir(Context context) {
        // For a cache folder of .../cache this gives .../cache/thumb/; the folder itself is not
        // created here.
        return new File(context.getCacheDir(), "thumb").getPath() + File.separator;
    }

    public static void downloadImg(String url, String savePath, DownloadListener listener) {
        if (url == null || savePath == null) {
            // Posted rather than called directly, so callers get the same main-thread delivery as
            // for a real download; a null url is reported as the text "null".
            MAIN.post(() -> listener.fail(String.valueOf(url)));
            return;
        }
        new Thread(() -> {
            boolean ok = false;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    // Makes the parent folders and an empty file first; the stream below then
                    // writes over it.
                    FileUtils.createOrExistsFile(savePath);
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(savePath)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    ok = true;
                }
            } catch (IOException | RuntimeException ignored) {
                // A non-2xx reply, a missing body, and a network or write error all end as fail.
                ok = false;
            }
            // Copied into a final local because ok is reassigned, and a lambda can only capture an
            // effectively final variable.
            boolean success = ok;
            MAIN.post(() -> {
                if (success) {
                    listener.success(url, savePath);
                } else {
                    listener.fail(url);
                }
            });
        }, "DownloadUtil").start();
    }
}
