/*
 * Holds four observable flags, one for each cloud recording kind, copied from the device's support
 * checks. The layout binds to them, and ServiceListActivity reads them to decide which list items
 * to build.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceListModel {
    private static final Logger LOG = LoggerFactory.getLogger(ServiceListModel.class.getSimpleName());

    /**
     * Every flag starts false and changes only through update.
     */
    public ObservableBoolean hasFullRecord = new ObservableBoolean(false);
    public ObservableBoolean hasRingRecord = new ObservableBoolean(false);
    public ObservableBoolean hasMotionRecord = new ObservableBoolean(false);
    public ObservableBoolean hasAdvanceMotionRecord = new ObservableBoolean(false);

    public ServiceListModel(NVLocalDeviceNode device) {
        update(device);
    }

    public void update(NVLocalDeviceNode device) {
        // A null device keeps the previous values. At construction that means every flag stays
        // false.
        if (device == null) {
            LOG.warn("device null");
            return;
        }
        hasFullRecord.set(device.supportFullRecord());
        hasRingRecord.set(device.supportRingRecord());
        hasMotionRecord.set(device.supportMotionVideo());
        // The advanced motion flag follows the device's advanced human detection support.
        hasAdvanceMotionRecord.set(device.supportAdvancedHumanDetection());
    }
}
