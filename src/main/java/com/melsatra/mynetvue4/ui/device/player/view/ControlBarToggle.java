package com.melsatra.mynetvue4.ui.device.player.view;

import com.melsatra.mynetvue4.ui.camera.player.view.INvUiCameraPlayerControlBarToggle;

/**
 * Toggles the player's control bar; the same callback as the older camera player's.
 */
public interface ControlBarToggle extends INvUiCameraPlayerControlBarToggle {
}
