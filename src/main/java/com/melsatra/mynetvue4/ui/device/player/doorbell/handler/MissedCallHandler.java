package com.melsatra.mynetvue4.ui.device.player.doorbell.handler;

import com.melsatra.mynetvue4.ui.camera.player.doorbell.INvUiCameraDoorBellMissingCallCallback;

/**
 * The choice made in the missed-call dialog; the same callback as the older player's.
 */
public interface MissedCallHandler extends INvUiCameraDoorBellMissingCallCallback {
}
