/*
 * Holds the human detection screen's state as ObservableBooleans that the layout binding watches,
 * seeded once from the device node in the constructor. supportLearnMore and supportFeedback depend
 * only on app config and a string resource, so they are set even without a device. With a null
 * device the error is logged and the other flags stay false. setHumanDetectionEnabled updates the
 * observable and, unless told not to, writes the value to the device node.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.preference.HumanDetectionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HumanDetectionPreferencesModel extends PreferenceModelTpl<HumanDetectionPreference> {
    private static final Logger LOG = LoggerFactory.getLogger(HumanDetectionPreferencesModel.class.getSimpleName());

    public ObservableBoolean humanDetectionEnabled   = new ObservableBoolean(false);
    public ObservableBoolean onlyHumanNotificationOn = new ObservableBoolean(false);
    public ObservableBoolean supportHumanDetection   = new ObservableBoolean(false);
    public ObservableBoolean supportOnlyHumanNotification = new ObservableBoolean(false);
    public ObservableBoolean supportFeedback         = new ObservableBoolean(false);

    /**
     * Final and not observable, so it is fixed at construction; the activity reads it when
     * building the description.
     */
    final boolean supportLearnMore;

    private NVLocalDevicePNSSetting pnsSetting;

    public HumanDetectionPreferencesModel(Context context,
                                          @Nullable NVLocalDeviceNode device,
                                          String serialNumber) {
        super(device, serialNumber);
        this.supportLearnMore = !TextUtils.isEmpty(NVAppConfig.getHumanDetectionUrl());
        // Feedback is offered only when the feedback email string resource is non-empty.
        this.supportFeedback.set(!TextUtils.isEmpty(context.getString(R.string.email_lab_features_feedback)));

        if (null == device) {
            LOG.error("device nil for {}", serialNumber);
            return;
        }

        this.humanDetectionEnabled.set(device.humanDetectionEnabled);
        this.supportOnlyHumanNotification.set(device.supportHumanDetection());
        this.supportHumanDetection.set(device.supportLabFeaturesHumanDetection());

    }

    /**
     * Package-private holder; getPnsSetting returns null until this has been called.
     */
    void setPnsSetting(NVLocalDevicePNSSetting pnsSetting) {
        this.pnsSetting = pnsSetting;
    }

    NVLocalDevicePNSSetting getPnsSetting() {
        return pnsSetting;
    }

    public void setHumanDetectionEnabled(boolean enabled) {
        setHumanDetectionEnabled(enabled, true);
    }

    /**
     * The observable is set first, so the switch shows the value even with no device; saveToDevice
     * false updates only the screen state, and a null device skips the write silently.
     */
    public void setHumanDetectionEnabled(boolean enabled, boolean saveToDevice) {
        this.humanDetectionEnabled.set(enabled);
        if (saveToDevice) {
            NVLocalDeviceNode device = getDevice();
            if (null != device) {
                device.setHumanDetectionEnabled(enabled);
                LOG.debug("humanDetectionEnabled:{}, onlyHumanNotificationOn:{}", enabled, onlyHumanNotificationOn.get());
            }
        }
    }

}
