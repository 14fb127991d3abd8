/*
 * Two data-binding flags, false until SelectServiceTypeActivity copies the node's record support
 * into them.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.databinding.ObservableBoolean;

public class SelectServiceTypeModel {
    public ObservableBoolean isFullRecord = new ObservableBoolean(false);
    public ObservableBoolean isRingRecord = new ObservableBoolean(false);
}
