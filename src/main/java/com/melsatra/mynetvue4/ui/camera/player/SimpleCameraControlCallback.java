/*
 * Receives the outcome of a camera control request. SimpleCameraControl only ever passes SUCCESS
 * or FAILED.
 */
package com.melsatra.mynetvue4.ui.camera.player;

public interface SimpleCameraControlCallback {
    int FAILED = 0;
    int SUCCESS = 1;
    int TIMEOUT = -1;
    void onCameraPlayerSimpleRequest(int result);
}
