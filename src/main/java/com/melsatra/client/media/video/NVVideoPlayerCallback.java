package com.melsatra.client.media.video;

/**
 * What an INVVideoPlayer reports to.
 */
public interface NVVideoPlayerCallback {
}
