/*
 * Holds an observable avatar and a name that reads "Unknown" until set, for one shared-user row.
 */
package com.melsatra.mynetvue4.ui.camera.settings.share;

import androidx.databinding.ObservableField;
import android.graphics.drawable.Drawable;

public class ShareDeviceItemModel {
    public ObservableField<Drawable> avatar = new ObservableField<>();
    public ObservableField<String>   name   = new ObservableField<>("Unknown");
}
