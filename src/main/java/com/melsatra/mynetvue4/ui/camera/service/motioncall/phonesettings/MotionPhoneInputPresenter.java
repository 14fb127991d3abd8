/*
 * Presenter for the phone input screen. It hands the context, model and binding to BasePresenter
 * and keeps the DeviceManager in its package-private manager field; it adds no methods of its own.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import android.content.Context;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.base.BasePresenter;
import com.melsatra.mynetvue4.databinding.ActivityMotionPhoneInputBinding;

public class MotionPhoneInputPresenter extends BasePresenter<Context, MotionPhoneInputModel, ActivityMotionPhoneInputBinding> {
    DeviceManager manager;

    public MotionPhoneInputPresenter(Context context, MotionPhoneInputModel model,
                                     ActivityMotionPhoneInputBinding binding, DeviceManager manager) {
        super(context, model, binding);
        this.manager = manager;
    }

}
