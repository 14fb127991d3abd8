/*
 * Observable holder for the serial-number text, starting empty.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.databinding.ObservableField;

public class EnterDeviceIdModel {
    public final ObservableField<String> mSerialNumber   = new ObservableField<String>("");
}
