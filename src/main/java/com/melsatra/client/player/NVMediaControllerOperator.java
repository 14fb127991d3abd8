package com.melsatra.client.player;

/**
 * Gives the handler of the media controller, and tells a listener when it shows or hides.
 */
public interface NVMediaControllerOperator {
    void setListener(OnMediaControllerVisibilityChangedListener l);

    NVMediaControllerHandler getHandler();
}
