package com.melsatra.client.player;

import android.content.Context;

/**
 * Progress of a camera player: its audio and video starting and stopping, and a recording's start,
 * ticks, end and the compressed result.
 */
public interface NVCameraPlayerCallback {
    void onMediaRecorderStart(boolean ok);

    void onMediaRecorderTick(long duration);

    void onMediaRecorderEnd(boolean cancelled);

    void onMediaRecorderCompressed(Context ctx, MediaRecordResult result, int status);

    void onAudioPlayerStart(boolean ok);

    void onAudioPlayerStop();

    void onVideoPlayerStart(boolean ok);

    void onVideoPlayerStop();
}
