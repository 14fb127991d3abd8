/*
 * Callback that a device page holder uses to report that its device node changed.
 */
package com.melsatra.mynetvue4.ui.home.vuebell;

interface DeviceItemStateChangedListener {
    void onDeviceItemStateChanged(HomeDeviceAdapter.VueBellDeviceItemViewHolder itemViewHolder);
}
