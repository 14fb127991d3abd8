package com.melsatra.mynetvue4.ui.device.player.view;

import com.melsatra.mynetvue4.ui.camera.player.view.INvUiCameraPlayerMicrophoneStateController;

/**
 * Receives the microphone's state; the same callback as the older camera player's.
 */
public interface MicrophoneStateController extends INvUiCameraPlayerMicrophoneStateController {
}
