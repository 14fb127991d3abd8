/*
 * Callback reporting a microphone enabled state and whether it is the first report.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

public interface INvUiCameraPlayerMicrophoneStateController {
    void onMicrophoneStateChanged(boolean enabled, boolean firstTime);
}
