/*
 * Creates camera players: each getPlayer call returns a new NVCameraPlayerImpl built from the
 * given context and config.
 */
package com.melsatra.client.player;

import android.content.Context;

import com.melsatra.client.media.video.NvPlayerConfig;


public class NVCameraPlayerFactory {
    public static INvCameraPlayer getPlayer(Context ctx, NvPlayerConfig config) {
        return new NVCameraPlayerImpl(ctx, config);
    }
}
