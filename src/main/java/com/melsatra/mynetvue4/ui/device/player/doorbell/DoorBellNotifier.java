package com.melsatra.mynetvue4.ui.device.player.doorbell;

import android.content.Context;

import com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraDoorBellNotifier;

/**
 * Rings and vibrates for an incoming doorbell call; the older player's notifier.
 */
public class DoorBellNotifier extends NvUiCameraDoorBellNotifier {
    public DoorBellNotifier(Context context) {
        super(context);
    }
}
