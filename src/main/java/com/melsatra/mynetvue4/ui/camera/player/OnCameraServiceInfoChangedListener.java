package com.melsatra.mynetvue4.ui.camera.player;

/**
 * Receives text updates for a camera service's general info and its stream info.
 */
public interface OnCameraServiceInfoChangedListener {
    void onCameraServiceInfoChanged (String info);
    void onCameraServiceStreamInfoChanged (String streamInfo);
}
