/*
 * Maps a uri to a readable file. A file uri maps straight to its path. A content uri is copied
 * through the app's content resolver into the cache directory, named by the provider's display
 * name, or by the last path segment, or else "file". This needs Utils.init to have run, since it
 * reaches the app through Utils.getApp.
 */
package com.belvovia.common.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a uri into a file the app can read.
 */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * A file:// uri gives its file; a content:// uri is copied into the app's cache under its
     * display name. Null when the uri can't be read.
     */
    public static File uri2File(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        // Other schemes, and any call before Utils.init, give null.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) || Utils.getApp() == null) {
            return null;
        }
        ContentResolver resolver = Utils.getApp().getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String display = cursor.getString(0);
                // Only the last name part of the display name is kept, so the copy always lands
                // directly in the cache directory.
                name = display == null ? null : new File(display).getName();
            }
        } catch (RuntimeException e) {
            // A failed name query is only logged; the name then comes from the uri itself.
            LogUtils.e("UriUtils", "uri2File query failed: " + e);
        }
        if (name == null) {
            name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
        }
        // A later uri with the same name overwrites this copy.
        File file = new File(Utils.getApp().getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            // Failing to open or copy either stream is logged, and the method gives null.
            LogUtils.e("UriUtils", "uri2File copy failed: " + e);
            return null;
        }
    }
}
