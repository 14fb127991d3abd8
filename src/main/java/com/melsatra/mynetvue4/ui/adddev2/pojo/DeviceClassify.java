/*
 * Lists the device categories, each pairing a numeric code with a string resource for its label;
 * getClassify turns a stored code back into a constant.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import android.support.annotation.StringRes;

import com.melsatra.mynetvue4.R;

public enum DeviceClassify {

    UNKNOWN(0, R.string.select_device_type_doorbells),
    DOORBELLS(1, R.string.select_device_type_doorbells),
    INDOOR_CAMS(2, R.string.select_device_type_indoor_cams),
    OUTDOOR_CAMS(3, R.string.select_device_type_outdoor_cams);


    public final int NAME;
    public final int type;

    DeviceClassify(int type, @StringRes int NAME) {
        this.NAME = NAME;
        this.type = type;
    }

    /**
     * Codes 0 to 3 map to their constant, so 2 gives INDOOR_CAMS, and any other value, such as -1
     * or 4, gives UNKNOWN. As a result, getClassify(c.getTypeInt()) returns c for every constant.
     */
    public static DeviceClassify getClassify(int type) {
        switch (type) {
            case 0:
                return UNKNOWN;
            case 1:
                return DOORBELLS;
            case 2:
                return INDOOR_CAMS;
            case 3:
                return OUTDOOR_CAMS;
            default:
                return UNKNOWN;
        }
    }

    public int getTypeInt() {
        return this.type;
    }
}
