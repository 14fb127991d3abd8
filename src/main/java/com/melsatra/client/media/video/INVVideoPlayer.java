package com.melsatra.client.media.video;

/**
 * A view that plays a video and reports to a callback.
 */
public interface INVVideoPlayer {
    void setCallback(NVVideoPlayerCallback callback);
}
