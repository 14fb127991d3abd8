/*
 * Gives the phone list settings layout a typed binding. It holds the settings container, a
 * progress bar, a pull-to-refresh frame, the RecyclerView and the title bar, together with the
 * bindable list model and presenter. Subclasses implement setModel and setPresenter and decide how
 * those schedule a rebind. The getters here only return the stored fields. The static helpers
 * inflate activity_motion_phone_settings, or bind a view already inflated from it, through
 * DataBindingUtil, using the default binding component when none is given.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneListModel;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneListPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;

public abstract class ActivityMotionPhoneSettingsBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected MotionPhoneListModel mModel;
    @Bindable
    protected MotionPhoneListPresenter mPresenter;

    /**
     * localFieldCount is handed to the base class, which sizes its observable-listener table from
     * it. Each view argument is stored once in a final field and never replaced.
     */
    protected ActivityMotionPhoneSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout deviceSettings, ProgressBar phonePb, NvPtrFrameLayout phonePtrLayout, RecyclerView recyclerView
        , NVTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.deviceSettings = deviceSettings;
        this.phonePb = phonePb;
        this.phonePtrLayout = phonePtrLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    @NonNull
    public final RelativeLayout deviceSettings;
    @NonNull
    public final ProgressBar phonePb;
    @NonNull
    public final NvPtrFrameLayout phonePtrLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NVTitleBar titleBar;

    /**
     * Both setters are left to a subclass. The getters return null until a value has been stored.
     */
    public abstract void setModel(@Nullable MotionPhoneListModel model);
    @Nullable
    public MotionPhoneListModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(@Nullable MotionPhoneListPresenter presenter);
    @Nullable
    public MotionPhoneListPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Fills in DataBindingUtil's default component, which can be null when none was registered.
     */
    @NonNull
    public static ActivityMotionPhoneSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and attaching is left to the
     * caller.
     */
    @NonNull
    public static ActivityMotionPhoneSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityMotionPhoneSettingsBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_motion_phone_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMotionPhoneSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and no attach, so the returned binding's root is detached.
     */
    @NonNull
    public static ActivityMotionPhoneSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityMotionPhoneSettingsBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_motion_phone_settings, null, false, bindingComponent);
    }
    public static ActivityMotionPhoneSettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must have been inflated from activity_motion_phone_settings for the result to be
     * this binding type.
     */
    public static ActivityMotionPhoneSettingsBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMotionPhoneSettingsBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_motion_phone_settings);
    }
}
