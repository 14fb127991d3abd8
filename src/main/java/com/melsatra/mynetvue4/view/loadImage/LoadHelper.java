/*
 * Downloads files from an Amazon bucket into local paths on a single background thread, and tells
 * registered LoaderProgress listeners when each download ends. getBitmap is the entry point. It
 * returns a file that already exists right away; otherwise it adds the listener under a cache key,
 * and only the first listener for that key queues a download. The loader map, guarded by lock, is
 * shared between caller threads and the pool thread. The done and error paths call every listener
 * for the key, then drop the entry, so a later request starts a new download.
 */
package com.melsatra.mynetvue4.view.loadImage;

import android.util.Log;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.utils.MD5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LoadHelper {
    public final static String FOLDER_IMAGE = "image";   
    public final static String FOLDER_THUMB = "thumb";
    /**
     * Shared instance, created lazily by getInstance.
     */
    public static LoadHelper IMAGE_lOADER = null;
    /**
     * Monitor for every read and write of the loader map; listener callbacks also run while it is
     * held.
     */
    private final Object lock = 1;
    /**
     * One worker thread, so queued downloads run one at a time in the order they were submitted.
     */
    private final Executor pool = Executors.newFixedThreadPool(1);
    /**
     * Cache key to the listeners waiting on that download; a key is present only while a download
     * is pending.
     */
    private final Map<String, List<LoaderProgress>> loader = new HashMap<String, List<LoaderProgress>>();
    /**
     * Set to true by each loaderImage and to false by stop(); a queued task that starts while it
     * is false discards its key and returns without downloading.
     */
    private volatile boolean stop = false;
    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static LoadHelper getInstance() {
        if (IMAGE_lOADER == null)
            IMAGE_lOADER = new LoadHelper();
        return IMAGE_lOADER;
    }
    
    /**
     * Clearing the flag makes tasks still waiting on the pool drop their listener lists without
     * calling them, until the next loaderImage sets the flag again.
     */
    public void stop() {
        stop = false;
    }

    /**
     * onStart is called from addListener on the caller's thread; onLoaderDone and onLoaderError
     * are called on the pool thread while lock is held.
     */
    public interface LoaderProgress {
        public void onStart(String key);
        public void onProgress(String key, int progress);
        public void onLoaderError(String key, String error);
        public void onLoaderDone(String key, File file);
    }

    /**
     * The prefix goes first, e.g. key "abc" with prefix "thumb" gives "thumbabc", so one object
     * key can have separate entries per prefix.
     */
    public static String getCacheKey(String key, String prefix) {
        return prefix + key;
    }

    private void loaderImage(final String path,  final AmazonClientManager manager,
                             final String bucket, final String keyName, final String cachePrefix, long fileSize) {
        // The flag is set before queuing, so a stop() that comes after this call still cancels the
        // task.
        stop = true;
        pool.execute(new Runnable() {
            @Override
            public void run() {
                if (!stop) {
                    synchronized (lock) {
                        loader.remove(getCacheKey(MD5Utils.getMD5(keyName), cachePrefix));
                    }
                    return;
                }

                String key = MD5Utils.getMD5(keyName);
                String cacheKey = getCacheKey(key, cachePrefix);
                try {
                    File f = new File(path);
                    if (!f.getParentFile().exists()) {
                        f.getParentFile().mkdirs();
                    }

                    // A failed download reports an empty message, and an exception reports its own
                    // message; either way the key is removed and its listeners are released.
                    if (manager.downloadAwsFile(bucket, keyName, f)) {
                        if (f.exists()) onLoaderDone(cacheKey, f);
                    } else {
                        onLoaderError(cacheKey, "");
                    }
                } catch (Exception e) {
                    onLoaderError(cacheKey, e.getMessage());
                }

            }
        });
    }

    private void onLoaderError(String cacheKey, String msg) {
        synchronized (lock) {
            List<LoaderProgress> ull = loader.get(cacheKey);
            if (ull != null) {
                for (LoaderProgress lp : ull) {
                    lp.onLoaderError(cacheKey, msg);
                }
            }
            loader.remove(cacheKey);
        }
    }

    private void onLoaderDone(String cacheKey, File f) {
        synchronized (lock) {
            List<LoaderProgress> ull = loader.get(cacheKey);
            Log.v("ImageLoader", "s:" + (ull != null ? ull.size() : 0) + "url load done:" + cacheKey);
            if (ull != null) {
                for (LoaderProgress lp : ull) {
                    lp.onLoaderDone(cacheKey, f);
                }
            }
            loader.remove(cacheKey);
        }
    }

    /**
     * Returns the local file if it is already on disk; otherwise returns null, and the result
     * arrives later through loadenr under the key cachePrefix + MD5(keyName).
     */
    public File getBitmap(final String path, AmazonClientManager manager,
                          final String bucket, final String keyName, LoaderProgress loadenr, String cachePrefix, long fileSize) {
        if (path == null || path.length() == 0)
            return null;
        String key = MD5Utils.getMD5(keyName);
        String cacheKey = getCacheKey(key, cachePrefix);
        File ret = getLocalFile(path);
        if (ret != null) {
            return ret;
        }

        // addListener returns true when a list already existed for the key, which means a download
        // is already pending; only the first requester queues one.
        if (!addListener(cacheKey, loadenr)) {
            loaderImage(path, manager, bucket, keyName, cachePrefix, fileSize);
        }

        return null;
    }

    private File getLocalFile(String path) {
        File f = new File(path);
        return !f.exists() ? null : f;
    }

    /**
     * A null listener throws. Adding the same listener twice for one key gives it a single onStart
     * and a single final callback.
     */
    private boolean addListener(String url, LoaderProgress progress) {
        if (progress == null)
            throw new RuntimeException("Please set Asynchronous image loading listening LoaderProgess");
        boolean run = false;
        synchronized (lock) {
            List<LoaderProgress> ull = loader.get(url);
            if (ull == null) {
                ull = new ArrayList<LoaderProgress>();
                loader.put(url, ull);
            } else {
                run = true;
            }

            if (!ull.contains(progress)) {
                ull.add(progress);
                progress.onStart(url);
            }
        }

        return run;
    }

}
