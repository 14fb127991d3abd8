/*
 * Observable state for the doorbell settings screen: chime type, its display text, speaker volume,
 * shortcut time, and whether the chime type setting is offered. The constructor turns the chime
 * type option off for a listed set of device types. It keeps typeString in step with type through
 * a change callback. The presenter fills these fields from the received preference and reads them
 * back to build the one it sends, and isDoorbellChanged compares them with the stored preference.
 */
package com.melsatra.mynetvue4.ui.device.preference.doorbell;

import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraDoorbellPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class NvUiCameraDoorbellPreferenceModel extends PreferenceModelTpl<NvCameraDoorbellPreference> {
    /**
     * Chime type codes; the presenter copies type.get() straight into the preference, so these are
     * the stored values.
     */
    static final int TYPE_DIGITAL = 0;
    static final int TYPE_MECHANICAL = 1;
    static final int TYPE_NONE = 2;
    private Context context;
    /**
     * Starts at TYPE_NONE until a received preference overwrites it.
     */
    public ObservableInt type = new ObservableInt(TYPE_NONE);
    public ObservableField<String> typeString = new ObservableField<>();

    public ObservableInt speakerVolume = new ObservableInt(0);
    public ObservableInt shortcutTime = new ObservableInt(0);
    public ObservableBoolean supportIndoorChimeType = new ObservableBoolean(true);

    NvUiCameraDoorbellPreferenceModel(Context context, NVLocalDeviceNode device) {
        super(device);
        this.context = context;
        // These devices don't offer the indoor chime type setting
        DeviceType deviceType = DeviceType.getDeviceType(context, device);
        // There is no default branch, so every other device type keeps the option enabled.
        switch (deviceType) {
            case ISEEBELL_ORB_CAM:
            case ISEEBELL_HOME_CAM:
            case ISEEBELL_WF206_BELL:
            case ISEEBELL_WF100_BELL:
            case ISEEBELL_WF100_EX_BELL:
                supportIndoorChimeType.set(false);
                break;
        }

        // The callback fires only on later changes, so the starting text is set here directly.
        typeString.set(getTypeString(TYPE_NONE));
        type.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int id) {
                typeString.set(getTypeString(type.get()));
            }
        });
    }

    /**
     * True as soon as any one of the three fields differs; it reads getPreference(), so a
     * preference must have been stored first, as onPreferenceReceived does.
     */
    public boolean isDoorbellChanged() {
        return shortcutTime.get() != getPreference().shortcutTime
                || type.get() != getPreference().type
                || speakerVolume.get() != getPreference().speakerVolume;
    }

    /**
     * Any unknown code falls back to the None text, the same as TYPE_NONE.
     */
    private String getTypeString(int type) {
        switch (type) {
            case TYPE_DIGITAL:
                return context.getResources().getString(R.string.DoorbellPreference_ChimeType_Digital);
            case TYPE_MECHANICAL:
                return context.getResources().getString(R.string.DoorbellPreference_ChimeType_Mechanical);
            case TYPE_NONE:
                return context.getResources().getString(R.string.DoorbellPreference_ChimeType_None);
            default:
                return context.getResources().getString(R.string.DoorbellPreference_ChimeType_None);
        }
    }
}
