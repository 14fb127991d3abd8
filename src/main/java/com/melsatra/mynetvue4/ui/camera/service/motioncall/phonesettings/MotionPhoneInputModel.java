/*
 * Data-binding model for the phone input screen. It holds the device node and service status and
 * exposes observable fields for the number, the prefix, the "+"-prefixed prefix text and the
 * country code, all starting as empty strings. getCountryList builds the country choices for a
 * service region from the cached client configuration and puts the device locale's country first.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import android.content.Context;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallCountryCodePhonePrefix;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.base.BaseModel;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MotionPhoneInputModel extends BaseModel {
    public NVLocalDeviceNode mDeviceNode;
    public NVLocalWebGetMotionCallServiceResponse mServiceStatus;
    public final ObservableField<String> mPhoneNumber = new ObservableField<>("");
    public final ObservableField<String> mPhonePrefix = new ObservableField<>("");
    public final ObservableField<String> mPhonePrefixText = new ObservableField<>("");
    public final ObservableField<String> mCountry = new ObservableField<>("");

    public MotionPhoneInputModel(NVLocalDeviceNode deviceNode, NVLocalWebGetMotionCallServiceResponse status) {
        this.mDeviceNode = deviceNode;
        this.mServiceStatus = status;
    }

    /**
     * Returns a new list each call, empty when the region is null or blank or no configuration is
     * cached for the user. Each country is copied into a new entry; a match with the locale's
     * country is inserted at the front. For example, locale "US" with countries [CA, US, MX] gives
     * [US, CA, MX].
     */
    public List<MotionCallCountryCodePhonePrefix> getCountryList(Context context, NvDataSet dataSet, String region) {
        List<MotionCallCountryCodePhonePrefix> countrySets = new ArrayList<>();
        NVLocalWebGetClientConfigurationResponseV2 config = PreferencesUtils.getClientConfiguration(context, dataSet.getUserName());
        if (region == null || region.trim().isEmpty() || config == null) {
            return countrySets;
        }
        String countryCode = Locale.getDefault().getCountry();
        for (MotionCallCountryCodePhonePrefix phone :
                config.motionCallPrice.value.get(region).countries) {
            // the device locale's country is listed first
            if (countryCode.equals(phone.countryCode)) {
                countrySets.add(0, new MotionCallCountryCodePhonePrefix(phone.countryCode, phone.phonePrefix));
            } else {
                countrySets.add(new MotionCallCountryCodePhonePrefix(phone.countryCode, phone.phonePrefix));
            }
        }
        return countrySets;
    }

    /**
     * Sets the display text and the raw prefix together; for example, "44" sets the text to "+44"
     * and the prefix to "44".
     */
    public void setPhonePrefix(String prefix) {
        this.mPhonePrefixText.set("+" + prefix);
        this.mPhonePrefix.set(prefix);
    }


}
