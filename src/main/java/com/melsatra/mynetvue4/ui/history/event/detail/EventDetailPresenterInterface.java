package com.melsatra.mynetvue4.ui.history.event.detail;

import android.content.Context;
import android.widget.ImageView;

/**
 * What the event detail screen asks of its presenter: load, share or save the event's picture,
 * and play the event back.
 */
public interface EventDetailPresenterInterface {
    void loadImage(Context context, ImageView image);

    void shareImage();

    void saveToAlbum();

    void replay();
}
