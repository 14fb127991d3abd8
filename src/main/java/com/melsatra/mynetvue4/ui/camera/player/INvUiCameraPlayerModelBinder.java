/*
 * Contract for objects that accept an NvUiCameraPlayerModel through one setter.
 */
package com.melsatra.mynetvue4.ui.camera.player;

public interface INvUiCameraPlayerModelBinder {
    void setPlayerModel(NvUiCameraPlayerModel model);
}
