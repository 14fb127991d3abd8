package com.melsatra.client.player;

import android.graphics.Bitmap;

/**
 * Gives the picture shown at the moment.
 */
public interface SnapshotProvider {
    Bitmap provideVideoSnapshot();
}
