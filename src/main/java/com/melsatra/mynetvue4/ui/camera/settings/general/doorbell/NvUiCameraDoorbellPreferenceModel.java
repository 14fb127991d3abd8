/*
 * Holds the doorbell settings being edited as observable fields for the layout, alongside the
 * preference that the base class keeps. Changes to type update typeString through a callback, and
 * isDoorbellChanged compares the edited fields with that stored preference.
 */
package com.melsatra.mynetvue4.ui.camera.settings.general.doorbell;

import android.content.Context;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraDoorbellPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class NvUiCameraDoorbellPreferenceModel extends NvUiCameraPreferenceModelTpl<NvCameraDoorbellPreference> {
    /**
     * Chime type, one of TYPE_DIGITAL, TYPE_MECHANICAL or TYPE_NONE; starts as TYPE_NONE.
     */
    public ObservableInt type = new ObservableInt(TYPE_NONE);
    public ObservableField<String> typeString = new ObservableField<>();
    public ObservableInt speakerVolume = new ObservableInt(0);
    public ObservableInt shortcutTime = new ObservableInt(0);
    private Context context;

    static final int TYPE_DIGITAL = 0;
    static final int TYPE_MECHANICAL = 1;
    static final int TYPE_NONE = 2;

    NvUiCameraDoorbellPreferenceModel(Context context, NVLocalDeviceNode node, MediaPlayerParam param) {
        super(node, param);
        this.context = context;
        // Set by hand because ObservableInt notifies only when its value changes, and type already
        // starts at TYPE_NONE, so the callback would not fire for that value.
        typeString.set(getTypeString(TYPE_NONE));
        type.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                typeString.set(getTypeString(type.get()));
            }
        });
    }

    public boolean isDoorbellChanged() {
        // True if any of the three edited fields differs from the stored preference; for example,
        // volume 40 against a stored 35 returns true even when type and shortcutTime match.
        return shortcutTime.get() != this.getPreference().shortcutTime ||
                type.get() != this.getPreference().type ||
                speakerVolume.get() != this.getPreference().speakerVolume;
    }

    private String getTypeString(int type) {
        switch (type) {
            case TYPE_DIGITAL:
                return context.getResources().getString(R.string.DoorbellPreference_ChimeType_Digital);
            case TYPE_MECHANICAL:
                return context.getResources().getString(R.string.DoorbellPreference_ChimeType_Mechanical);
            case TYPE_NONE:
            // Any value other than 0 or 1 is shown with the no-chime text.
            default:
                return context.getResources().getString(R.string.DoorbellPreference_ChimeType_None);
        }
    }
}
