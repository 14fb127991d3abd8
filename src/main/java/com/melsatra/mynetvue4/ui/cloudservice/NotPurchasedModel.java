/*
 * Holds the state behind the not-purchased screen. Three observables, watched by its binding,
 * supply the title, the description and the trial button's visibility. The device and service info
 * are plain fields, so changing them does not by itself refresh any view.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;


public class NotPurchasedModel {
    private                 NVLocalDeviceNode device = null;
    private                 ServiceInfoV2     serviceInfo = null;
    public ObservableField<String>            title = new ObservableField<>();
    public ObservableField<String>            desc  = new ObservableField<>();
    public ObservableBoolean canStartTrial = new ObservableBoolean(false);

    /**
     * The constructor is package-private, so only code in this package can create a model.
     */
    NotPurchasedModel() {}

    public ServiceInfoV2 getServiceInfo() {
        return serviceInfo;
    }

    void setServiceInfo(final ServiceInfoV2 serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public String getSerialNumber() {
        // Returns null while no device has been set.
        return (this.device == null) ? null : this.device.getSerialNumber();
    }

    public void setDevice(NVLocalDeviceNode device) {
        this.device = device;
    }

    public NVLocalDeviceNode getDevice() {
        return device;
    }
}
