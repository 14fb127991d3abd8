/*
 * getImages builds a cold Observable, so each subscription runs a fresh query through the
 * application's content resolver. It asks for only the id and file path of each image. Each row's
 * id becomes a content uri paired with its path in an ImageBean. The class keeps no state beyond
 * its single instance.
 */
package com.ai.addxsettings.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ai.addxbase.contentprovider.MyApp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Reads the pictures of the phone's media store, newest first.
 */
public class MediaSystemDataSource {

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final MediaSystemDataSource INSTANCE = new MediaSystemDataSource();

    public static MediaSystemDataSource getInstance() {
        return INSTANCE;
    }

    /**
     * The query runs when subscribed; a store that cannot be read gives an empty list.
     */
    public Observable<List<ImageBean>> getImages() {
        // fromCallable defers the query until subscription, on whatever scheduler the caller
        // subscribes on.
        return Observable.fromCallable(() -> {
            List<ImageBean> images = new ArrayList<>();
            String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor even if reading a row throws; query may return
            // null, which the loop guard handles.
            try (Cursor cursor = MyApp.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    // getLong(0) and getString(1) follow the order of columns: id first, then
                    // path.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                    images.add(new ImageBean(uri, cursor.getString(1)));
                }
            }
            return images;
        });
    }
}
