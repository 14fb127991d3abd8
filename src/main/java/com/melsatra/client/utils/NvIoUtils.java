/*
 * Fetches HTTP responses through an OkHttp client built by OkhttpUtils and turns them into text.
 * The text comes either straight from memory or from a file that the body is first saved to and
 * then read back. getUrlInputStream is the shared entry point, and readJsonFromUrl and copyJson
 * each close the stream it returns. readString also works alone on any file path.
 */
package com.melsatra.client.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(NvIoUtils.class.getSimpleName());

    /**
     * Blocks on the request and returns the open body stream, which the caller owns and must
     * close. The timeout fills the first two client settings, and the third is passed as zero.
     */
    public static InputStream getUrlInputStream(String urlPath, long httpTimeout) throws IOException  {
        LOGGER.debug("urlPath: {}", urlPath);
        OkHttpClient okhttp = OkhttpUtils.createOkhttpClient(httpTimeout, httpTimeout, 0L);
        Request request = new Request.Builder().url(urlPath).build();
        Call call = okhttp.newCall(request);
        return call.execute().body().byteStream();
    }

    public static String readJsonFromUrl(String urlPath, long httpTimeout) throws IOException{
        if (TextUtils.isEmpty(urlPath)) {
            return null;
        }

        // Request failures escape here as IOException, unlike copyJson, which logs them and
        // returns null.
        InputStream is = getUrlInputStream(urlPath, httpTimeout);
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so a body of "a\nb" comes back as "ab".
                sb.append(line);
            }
        } finally {
            FileUtils.close(reader);
            FileUtils.close(is);
        }
        return sb.toString();
    }

    public static String copyJson(String url, String path, long httpTimeout) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            LOGGER.warn("url:{}, path:{}", url, path);
            return null;
        }
        FileUtils.safeDelete(path);
        FileOutputStream fos = null;
        InputStream ins = null;
        try {
            fos = new FileOutputStream(path);
            ins = NvIoUtils.getUrlInputStream(url, httpTimeout);
            // Commons IO returns -1 here when more than Integer.MAX_VALUE bytes were copied, so
            // the logged count is exact only below that size.
            int len = IOUtils.copy(ins, fos);
            fos.flush();
            LOGGER.info("copy: bytes:{}, path:{}, from:{}", len, path, url);
            // The file is read back from disk after the flush, so the returned string is what was
            // just written; a read failure gives null.
            return readString(path);
        }catch (Exception e) {
            LOGGER.error("{}", com.google.common.base.Throwables.getStackTraceAsString(e));
        }finally {
            FileUtils.close(ins);
            FileUtils.close(fos);
        }
        return null;
    }

    public static String readString(String path) {
        FileInputStream fis = null;
        try {
            if (FileUtils.isFileExist(path)) {
                fis = new FileInputStream(path);
                byte[] bytes = IOUtils.toByteArray(fis);
                // The bytes are decoded with the platform default charset.
                String content = new String(bytes);
                LOGGER.debug("content: {}", content);
                return content;
            }
        }catch (Exception e) {
            LOGGER.error("{}", com.google.common.base.Throwables.getStackTraceAsString(e));
        }finally {
            FileUtils.close(fis);
        }
        return null;
    }
}
