/*
 * Exposes the views of the activity_device_settings layout as final fields. It also holds four
 * bindable variables (a model, a presenter, a user id and an owner flag) that the layout's
 * expressions can read. Each variable has an abstract setter left to a subclass and a getter that
 * returns the stored field. Instances come from the static inflate and bind factories, which pass
 * the layout id to DataBindingUtil or ViewDataBinding.bind and cast the result.
 */
package com.melsatra.mynetvue4;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainModel;
import com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DeviceSettingsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView btnRemoveDevice;
    @NonNull
    public final TextView chimeSet;
    @NonNull
    public final TextView cloudService;
    @NonNull
    public final TextView devInfo;
    @NonNull
    public final LinearLayout deviceSettings;
    @NonNull
    public final TextView flipSet;
    @NonNull
    public final TextView ipcVolumeSet;
    @NonNull
    public final TextView lightTimeSet;
    @NonNull
    public final TextView motionCall;
    @NonNull
    public final TextView motionDetection;
    @NonNull
    public final TextView renvizaX;
    @NonNull
    public final TextView notifaction;
    @NonNull
    public final TextView shareUsers;
    @NonNull
    public final TextView timeZone;
    @NonNull
    public final NVTitleBar titleBar;
    @NonNull
    public final TextView volumeSet;
    @NonNull
    public final TextView wifiConfig;
    /**
     * Model last stored by the subclass's setModel; it stays null until set.
     */
    @Bindable
    protected DeviceSettingsMainModel mModel;
    @Bindable
    protected DeviceSettingsMainPresenter mPresenter;
    /**
     * Boxed, so it can be null when no user id has been given.
     */
    @Bindable
    protected Long mUserId;
    /**
     * Primitive, so it reads false until a value is stored.
     */
    @Bindable
    protected boolean mIsOwner;

    /**
     * Takes the seventeen views in the same order as the fields and stores each once.
     * localFieldCount goes to the base class as the number of observable fields it watches.
     */
    protected DeviceSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                                       TextView btnRemoveDevice,
                                                                       TextView chimeSet,
                                                                       TextView cloudService,
                                                                       TextView devInfo,
                                                                       LinearLayout deviceSettings,
                                                                       TextView flipSet,
                                                                       TextView ipcVolumeSet,
                                                                       TextView lightTimeSet,
                                                                       TextView motionCall,
                                                                       TextView motionDetection,
                                                                       TextView renvizaX,
                                                                       TextView notifaction,
                                                                       TextView shareUsers,
                                                                       TextView timeZone,
                                                                       NVTitleBar titleBar,
                                                                       TextView volumeSet,
                                                                       TextView wifiConfig) {
        super(bindingComponent, root, localFieldCount);
        this.btnRemoveDevice = btnRemoveDevice;
        this.chimeSet = chimeSet;
        this.cloudService = cloudService;
        this.devInfo = devInfo;
        this.deviceSettings = deviceSettings;
        this.flipSet = flipSet;
        this.ipcVolumeSet = ipcVolumeSet;
        this.lightTimeSet = lightTimeSet;
        this.motionCall = motionCall;
        this.motionDetection = motionDetection;
        this.renvizaX = renvizaX;
        this.notifaction = notifaction;
        this.shareUsers = shareUsers;
        this.timeZone = timeZone;
        this.titleBar = titleBar;
        this.volumeSet = volumeSet;
        this.wifiConfig = wifiConfig;
    }
    /**
     * Implemented by a subclass; the signature allows null.
     */
    public abstract void setModel(@Nullable DeviceSettingsMainModel model);
    /**
     * Returns only what was stored in mModel and does not read from any view.
     */
    @Nullable
    public DeviceSettingsMainModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable DeviceSettingsMainPresenter pre);
    @Nullable
    public DeviceSettingsMainPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * A nullable Long lets callers pass null, which a primitive long would not allow.
     */
    public abstract void setUserId(@Nullable Long userId);
    @Nullable
    public Long getUserId() {
        return mUserId;
    }
    /**
     * The primitive parameter means the owner flag can never be null.
     */
    public abstract void setIsOwner(boolean isOwner);
    public boolean getIsOwner() {
        return mIsOwner;
    }

    @NonNull
    public static DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent; when attachToRoot is true, the inflated tree
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the binding made for activity_device_settings is
        // not a DeviceSettingsBinding.
        return (DeviceSettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_device_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, so the caller must add the returned root view.
        return (DeviceSettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_device_settings, null, false, bindingComponent);
    }
    public static DeviceSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DeviceSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from activity_device_settings instead of inflating a new
        // one.
        return (DeviceSettingsBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_device_settings);
    }
}
