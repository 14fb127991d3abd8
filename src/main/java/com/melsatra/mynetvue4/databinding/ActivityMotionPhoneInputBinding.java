/*
 * Gives the motion phone input layout a typed binding. It holds one fixed reference each to the
 * spinner, the settings container, the number field and the title bar, plus the bindable model and
 * presenter slots whose setters a subclass supplies. Callers get an instance in one of two ways:
 * by inflating the layout through DataBindingUtil, or by binding a view that was already inflated.
 * Every path names the same layout resource, so the object returned is whatever binding is
 * registered for that layout.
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
import android.widget.Spinner;

import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneInputModel;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneInputPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityMotionPhoneInputBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected MotionPhoneInputModel mModel;
    @Bindable
    protected MotionPhoneInputPresenter mPresenter;

    /**
     * localFieldCount tells the base class how many observable fields the subclass may attach
     * listeners to. Each view argument is stored once in a final field and never replaced,
     * matching the NonNull annotations below.
     */
    protected ActivityMotionPhoneInputBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Spinner countryZone, RelativeLayout deviceSettings, EditText phoneNumberEt, NVTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.countryZone = countryZone;
        this.deviceSettings = deviceSettings;
        this.phoneNumberEt = phoneNumberEt;
        this.titleBar = titleBar;
    }
    @NonNull
    public final Spinner countryZone;
    @NonNull
    public final RelativeLayout deviceSettings;
    @NonNull
    public final EditText phoneNumberEt;
    @NonNull
    public final NVTitleBar titleBar;

    /**
     * The subclass decides whether setting the model marks bindings dirty and schedules a rebind.
     * getModel only returns the stored field, which is null until a model is set.
     */
    public abstract void setModel(@Nullable MotionPhoneInputModel model);
    @Nullable
    public MotionPhoneInputModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(@Nullable MotionPhoneInputPresenter presenter);
    @Nullable
    public MotionPhoneInputPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Fills in DataBindingUtil's default component so callers need not pass one. When attachToRoot
     * is true, the inflated tree is added to root. When it is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityMotionPhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMotionPhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityMotionPhoneInputBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_motion_phone_input, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attach, so the caller must add the returned root view to a
     * container itself.
     */
    @NonNull
    public static ActivityMotionPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMotionPhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityMotionPhoneInputBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_motion_phone_input, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree that was already inflated. The view must have come from
     * activity_motion_phone_input for the cast to the typed binding to hold.
     */
    public static ActivityMotionPhoneInputBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMotionPhoneInputBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMotionPhoneInputBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_motion_phone_input);
    }
}
