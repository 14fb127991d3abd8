/*
 * Callback contract with one no-argument method for control bar toggles.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

public interface INvUiCameraPlayerControlBarToggle {
    void onPlayerControlBarToggle();
}
