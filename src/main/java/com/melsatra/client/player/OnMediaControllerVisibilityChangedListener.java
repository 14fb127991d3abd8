/*
 * Single callback reporting whether the media controller is now shown or hidden.
 */
package com.melsatra.client.player;

public interface OnMediaControllerVisibilityChangedListener {
    void onMediaControllerVisibilityChanged(boolean visible);
}
