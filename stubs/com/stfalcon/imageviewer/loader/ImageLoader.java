// Stand-in for StfalconImageViewer (com.stfalcon.imageviewer), which no registry serves: only the members the app calls.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Loads one image of the viewer into its view. */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
