/*
 * Gives the phone registration layout a typed binding. It holds the settings container, a state
 * button for requesting a code, the code entry field and the title bar. The bindable model and
 * presenter are stored here, but their setters belong to a subclass, which decides how a new value
 * triggers a rebind. The static inflate and bind helpers all go through DataBindingUtil with
 * activity_motion_phone_input_register. They differ only in the parent view, the attach flag and
 * the binding component they pass.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegiseterPresenter;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegisterModel;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityMotionPhoneInputRegisterBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected MotionPhoneRegisterModel mModel;
    @Bindable
    protected MotionPhoneRegiseterPresenter mPresenter;

    /**
     * localFieldCount goes straight to the base class, which sizes its table of observable
     * listeners from it. Each view is assigned once and never replaced.
     */
    protected ActivityMotionPhoneInputRegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout deviceSettings, NVStateButton getCodeBtn, EditText phoneCode, NVTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.deviceSettings = deviceSettings;
        this.getCodeBtn = getCodeBtn;
        this.phoneCode = phoneCode;
        this.titleBar = titleBar;
    }
    @NonNull
    public final RelativeLayout deviceSettings;
    @NonNull
    public final NVStateButton getCodeBtn;
    @NonNull
    public final EditText phoneCode;
    @NonNull
    public final NVTitleBar titleBar;

    /**
     * getModel returns whatever was last stored, which is null before any model is set. The same
     * holds for getPresenter.
     */
    public abstract void setModel(@Nullable MotionPhoneRegisterModel model);
    @Nullable
    public MotionPhoneRegisterModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(@Nullable MotionPhoneRegiseterPresenter presenter);
    @Nullable
    public MotionPhoneRegiseterPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Supplies the default component. With attachToRoot false, root only supplies layout
     * parameters and the caller adds the returned root view itself.
     */
    @NonNull
    public static ActivityMotionPhoneInputRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMotionPhoneInputRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityMotionPhoneInputRegisterBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_motion_phone_input_register, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attach, leaving the returned root detached.
     */
    @NonNull
    public static ActivityMotionPhoneInputRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMotionPhoneInputRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityMotionPhoneInputRegisterBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_motion_phone_input_register, null, false, bindingComponent);
    }
    /**
     * Binds a tree that was already inflated. The view must have come from
     * activity_motion_phone_input_register for the typed cast to hold.
     */
    public static ActivityMotionPhoneInputRegisterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMotionPhoneInputRegisterBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMotionPhoneInputRegisterBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_motion_phone_input_register);
    }
}
