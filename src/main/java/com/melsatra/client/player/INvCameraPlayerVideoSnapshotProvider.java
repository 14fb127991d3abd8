/*
 * Callback contract that hands back the current video frame as a Bitmap.
 */
package com.melsatra.client.player;

import android.graphics.Bitmap;

public interface INvCameraPlayerVideoSnapshotProvider {
    public Bitmap provideVideoSnapshot();
}
