/*
 * Receives each decoded bitmap together with the camera frame that produced it.
 */
package com.melsatra.android.media;

import android.graphics.Bitmap;

import com.melsatra.clientj.camera.media.NVCameraMediaFrame;

public interface NVVideoHandlerCallback {
    void onVideoDecoded(Bitmap video, NVCameraMediaFrame mediaFrame);
}
