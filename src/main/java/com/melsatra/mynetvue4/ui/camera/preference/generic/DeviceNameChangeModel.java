/*
 * Holds the rename screen's state and looks up name suggestions. The constructor records the
 * node's current name both as the editable new name and as oldName, and isDevceNameChange compares
 * the two. getRecommendedList and getCommonName share one lookup. That lookup reads the client
 * configuration saved for the data set's user and picks the entry for the current language, then
 * the country, then "en".
 */
package com.melsatra.mynetvue4.ui.camera.preference.generic;

import android.content.Context;
import androidx.databinding.ObservableField;
import android.text.TextUtils;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.configration.DeviceName;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.utils.LanguageUtils;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DeviceNameChangeModel {
    private static final String  DEFAULT_DEVICE_LANGUAGE = "en";
    public final ObservableField<NVLocalDeviceNode> mNode = new ObservableField<>();
    public final ObservableField<String>            mNewName = new ObservableField<>("");
    public String oldName;

    public DeviceNameChangeModel(){}

    public DeviceNameChangeModel(NVLocalDeviceNode node){
        mNode.set(node);
        mNewName.set(mNode.get().deviceName);
        // String concatenation stores a null deviceName as the text null. DeviceNameChangeActivity
        // replaces a null name with the serial number before building this model.
        oldName = ""+node.deviceName;
    }


    /**
     * Returns false for null or blank input, so Save just closes the screen. Both names are
     * trimmed, so with oldName "Door" the input " Door" counts as no change.
     */
    public boolean isDevceNameChange(){
        if(mNewName.get() == null || mNewName.get().trim().isEmpty()){
            return false;
        }
        return !(oldName.trim()).equals(mNewName.get().trim());
    }


    public String [] getRecommendedList(Context ctx,NvDataSet dataSet){
        DeviceName deviceName = getDeviceNameInfo(ctx,dataSet);
        if(deviceName != null && deviceName.recommendedList != null){
            // Copies the recommended list into an array for the ArrayAdapter.
            return deviceName.recommendedList.toArray(new String[0]);
        }
        return new String[1];
    }


    /**
     * Returns null when there is no data set, the user name is empty, no configuration is saved,
     * or none of the three keys has an entry.
     */
    private DeviceName getDeviceNameInfo(Context ctx,NvDataSet dataSet){
        String name = dataSet == null ? null : dataSet.getUserName();
        if (!TextUtils.isEmpty(name)) {
            NVLocalWebGetClientConfigurationResponseV2 configurations = PreferencesUtils.getClientConfiguration(ctx, name);
            String language = LanguageUtils.getLanguage();
            String country = Locale.getDefault().getCountry();
            if (configurations != null && configurations.deviceNameInfo != null) {
                // Keys are tried in order: the language, then the lowercased country, then "en".
                // With language "fr" and country "CA", the keys tried are fr, ca and en.
                if (configurations.deviceNameInfo.deviceNameMap.get(language) != null) {
                    return configurations.deviceNameInfo.deviceNameMap.get(language);
                } else if (configurations.deviceNameInfo.deviceNameMap.get(country.toLowerCase()) != null) {
                    return configurations.deviceNameInfo.deviceNameMap.get(country.toLowerCase());
                } else if (configurations.deviceNameInfo.deviceNameMap.get(DEFAULT_DEVICE_LANGUAGE) != null) {
                    return configurations.deviceNameInfo.deviceNameMap.get(DEFAULT_DEVICE_LANGUAGE);
                }
            }
        }
        return null;
    }


    public List<String>  getCommonName(Context ctx,NvDataSet dataSet){
        DeviceName deviceName = getDeviceNameInfo(ctx,dataSet);
        if(deviceName != null && deviceName.commonList != null){
            return deviceName.commonList;
        }
        // An empty list means no tags are shown.
        return Collections.emptyList();
    }

}
