package com.melsatra.client.player;

/**
 * Shows, hides, holds (keeps shown) and toggles the player's media controller.
 */
public interface NVMediaControllerHandler {
    void show();

    void hide();

    void hold();

    void toggle();

    void release();
}
