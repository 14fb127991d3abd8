/*
 * Holds the bindable state for a device info screen: the device node, its product name, ownership
 * and binding flags, firmware upgrade flags, and four LAN and WLAN address rows. The constructor
 * derives all of these once from the node and its DeviceType. updateNetworkInfo can be called
 * again later to refresh only the address rows from a newer node.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.utils.RxUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.DeviceType;

public class DeviceInfoModel {
    public final ObservableField<NVLocalDeviceNode> device = new ObservableField<>();
    public final ObservableField<String> mNewName = new ObservableField<>("");
    public final String deviceModel;
    public boolean isBound;
    public final ObservableField<String> firmwareBadge = new ObservableField<>("1");
    public final NetworkItem ipv4LAN = new NetworkItem();
    public final NetworkItem ipv4WLAN = new NetworkItem();
    public final NetworkItem macLAN = new NetworkItem();
    public final NetworkItem macWLAN = new NetworkItem();
    public final ObservableBoolean newFirmwarePrepared = new ObservableBoolean(false);
    public final ObservableBoolean supportUpgradeFirmware = new ObservableBoolean(false);
    public final ObservableBoolean showUpgradeFirmwareTips = new ObservableBoolean(false);

    public boolean mIsOwner = true;

    public DeviceInfoModel(Context context, NVLocalDeviceNode device, DeviceType deviceType) {
        deviceModel = RxUtils.getString(context, deviceType.getProductName());
        this.device.set(device);
        newFirmwarePrepared.set(DeviceType.newFirmwarePrepared(context, device));
        // Upgrade is offered only for an owned device that supports the IoT version and is not an
        // ESP device.
        supportUpgradeFirmware.set(device.isOwned() && device.supportVersionIoT() && !deviceType.isESPDevice());
        // mIsOwner still holds its initial true here, because it is assigned from the node on the
        // next line, so this flag always ends up equal to supportUpgradeFirmware.
        showUpgradeFirmwareTips.set(mIsOwner && supportUpgradeFirmware.get() && !deviceType.isESPDevice());
        mIsOwner = device.isOwned();
        // A deviceID of 0 is read as not bound.
        isBound = device.deviceID != 0;

        updateNetworkInfo(device);
    }

    /**
     * LAN rows are gated by Ethernet support and WLAN rows by Wi-Fi support.
     */
    public void updateNetworkInfo(NVLocalDeviceNode device) {
        ipv4LAN.update(device.getLANIPv4(), device.supportEth());
        macLAN.update(device.getLANMac(), device.supportEth());
        ipv4WLAN.update(device.getWLANIPv4(), device.supportWiFi());
        macWLAN.update(device.getWLANMac(), device.supportWiFi());
    }

    /**
     * One address row. It is visible only when its interface is supported and its value is
     * non-empty, so a WLAN MAC stays hidden on a device without Wi-Fi support even if the node
     * reports one.
     */
    public static class NetworkItem {
        public final ObservableField<String> value = new ObservableField<>("");
        public final ObservableBoolean visible = new ObservableBoolean(false);

        public void update(String value, boolean support) {
            // Null is normalized to an empty string, so the field never holds null and the
            // visibility check cannot fail on it.
            value = TextUtils.isEmpty(value) ? "" : value;
            this.value.set(value);
            visible.set(support && !value.isEmpty());
        }
    }
}
