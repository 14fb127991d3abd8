/*
 * Adapts shadow updates to typed preference updates: a subclass picks a preference class in the
 * constructor and gets that preference, built from the reported shadow state, in
 * onDevicePreferenceUpdated.
 */
package com.melsatra.client.packet.rest.local.device;

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.utils.NvCameraPojoFactory;

/**
 * Turns a device's shadow changes into updates of one preference type.
 */
public abstract class NvLocalDevicePreferenceListenerTpl implements INvLocalDevicePreferenceListener {
    private final Class<? extends INvPreference> clazz;

    public NvLocalDevicePreferenceListenerTpl(Class<? extends INvPreference> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onDeviceShadowUpdated(NVLocalDeviceNode node, NvIoTDeviceShadowDocument document) {
        // A null document, or one with no reported state, ends here, so the subclass is never
        // called when there is nothing to build from.
        NvIoTDeviceShadowInfo reported = document == null ? null : document.getReported();
        if (reported == null) {
            return;
        }
        // The factory builds a preference of the class given at construction from the node and the
        // reported state.
        onDevicePreferenceUpdated(node, NvCameraPojoFactory.getPreferenceFromShadow(node, reported, clazz));
    }

    public abstract void onDevicePreferenceUpdated(NVLocalDeviceNode node, INvPreference preference);
}
