/*
 * Abstract model base for selector screens: it declares parallel arrays of display selections and
 * preference values of type T, with a default for each. The context argument is accepted but not
 * kept.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Context;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public abstract class CommonPreferenceSelectorModel<P extends INvPreference, T> extends PreferenceModelTpl<P> {

    public CommonPreferenceSelectorModel(Context context, NVLocalDeviceNode node) {
        super(node);
    }

    protected abstract String[] getSelections();
    protected abstract T[] getPreferenceValues();
    protected abstract T getDefaultValue();
    protected abstract String getDefaultSelection();
}
