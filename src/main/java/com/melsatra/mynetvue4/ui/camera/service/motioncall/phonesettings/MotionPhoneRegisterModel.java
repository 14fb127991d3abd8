/*
 * Holds the bindable state of the code-entry screen: the phone number, its display form, country,
 * prefix, countdown text, and whether a new code may be requested. It also keeps the device node
 * the number belongs to.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseModel;

public class MotionPhoneRegisterModel extends BaseModel{
    private NVLocalDeviceNode deviceNode;
    public final ObservableField<String> mPhoneNumber = new ObservableField<>("");
    public final ObservableField<String> mPhoneNumberText = new ObservableField<>("");
    public final ObservableField<String> mCountry = new ObservableField<>("");
    public final ObservableField<String> mPhonePrefix = new ObservableField<>("");
    public final ObservableField<String> mWaitTIme = new ObservableField<>("");
    /**
     * Starts false, but the constructor sets it to true, so a new model allows requests.
     */
    public final ObservableBoolean canRequest = new ObservableBoolean(false);

    public MotionPhoneRegisterModel() {
        super();
        canRequest.set(true);
    }

    /**
     * The prefix feeds both the display text and mPhonePrefix; the country is stored as given.
     */
    public void setData(NVLocalDeviceNode mNodeBean, String mPhoneNumber,String country,String mPhoneIntern) {
        this.deviceNode = mNodeBean;
        this.mPhoneNumber.set(mPhoneNumber);
        // For example, prefix "1" and number "5550100" give "+1 5550100".
        this.mPhoneNumberText.set("+"+mPhoneIntern + " "+mPhoneNumber);
        this.mCountry.set(country);
        this.mPhonePrefix.set(mPhoneIntern);
    }

    public NVLocalDeviceNode getDeviceNode() {
        return deviceNode;
    }
}
