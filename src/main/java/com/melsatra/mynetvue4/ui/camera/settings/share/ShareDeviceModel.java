/*
 * Holds the observable edit-mode flag, which starts false.
 */
package com.melsatra.mynetvue4.ui.camera.settings.share;

import androidx.databinding.ObservableBoolean;

public class ShareDeviceModel {
    public ObservableBoolean inEditMode = new ObservableBoolean(false);
}
