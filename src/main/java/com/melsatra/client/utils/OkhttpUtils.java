/*
 * Builds OkHttp clients with millisecond timeouts and downloads a URL to a file with a blocking
 * GET. The download streams the response body into a sibling ".tmp" file and moves it onto the
 * target path only after the whole body has been copied. A failed status or an I/O error throws
 * before the target is touched, so the target stays as it was.
 */
package com.melsatra.client.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp clients with the given timeouts.
 */
public class OkhttpUtils {
    /**
     * Applies 30000 ms, which is 30 seconds, to each of the connect, read and write timeouts.
     */
    public static OkHttpClient createOkhttpClient() {
        return createOkhttpClient(30000L, 30000L, 30000L);
    }

    /** Timeouts in ms; 0 means none. */
    public static OkHttpClient createOkhttpClient(long connectTimeout, long readTimeout, long writeTimeout) {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public static void download(OkHttpClient client, String url, String path) throws IOException {
        download(client, url, path, false);
    }

    /**
     * GETs url into path. Without overwrite an existing non-empty file is kept as it is.
     */
    public static void download(OkHttpClient client, String url, String path, boolean overwrite) throws IOException {
        File file = new File(path);
        // A zero-length file counts as missing, so an empty earlier result is fetched again even
        // without overwrite.
        if (!overwrite && file.isFile() && file.length() > 0) {
            return;
        }
        File tmp = new File(path + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Non-2xx statuses and a missing body both throw an IOException with the code and URL.
            // The try-with-resources still closes the response.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code() + ", " + url);
            }
            try (InputStream is = response.body().byteStream(); OutputStream os = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            }
        }
        FileUtils.safeDelete(file);
        // renameTo reports failure by returning false rather than throwing, hence this explicit
        // check.
        if (!tmp.renameTo(file)) {
            throw new IOException("rename failed: " + tmp);
        }
    }
}
