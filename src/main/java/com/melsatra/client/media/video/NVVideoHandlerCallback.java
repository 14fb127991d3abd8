package com.melsatra.client.media.video;

import android.graphics.Bitmap;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

/**
 * Gets each decoded frame of a camera stream as a bitmap.
 */
public interface NVVideoHandlerCallback {
    void onVideoDecoded(Bitmap video, NvCameraMediaFrame mediaFrame);
}
