/*
 * Gives typed access to the views of the activity_add_device_hardware_install_guide layout: two
 * buttons, a title bar, three image views and two relative layouts. The views are stored as final
 * fields once the subclass constructor hands them over. The static inflate overloads fill in the
 * default DataBindingComponent when none is given, then call DataBindingUtil.inflate with this
 * layout. The bind overloads attach to a view that has already been inflated. The class declares
 * no bindable variables, so the caller only reads the view fields.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityAddDeviceHardwareInstallGuideBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.mynetvue4.view.NVStateButton bottomBtn;

    @NonNull
    public final android.widget.ImageView helpImage;

    @NonNull
    public final android.widget.ImageView iconTv;

    @NonNull
    public final android.widget.RelativeLayout mediaContentLl;

    @NonNull
    public final android.widget.ImageView playIm;

    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;

    @NonNull
    public final com.melsatra.mynetvue4.view.NVStateButton topBtn;

    @NonNull
    public final android.widget.RelativeLayout warnTipsLl;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. It goes to the
     * superclass unchanged, while each view argument is stored in its matching field.
     */
    protected ActivityAddDeviceHardwareInstallGuideBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.mynetvue4.view.NVStateButton bottomBtn
        , android.widget.ImageView helpImage
        , android.widget.ImageView iconTv
        , android.widget.RelativeLayout mediaContentLl
        , android.widget.ImageView playIm
        , com.melsatra.mynetvue4.view.NVTitleBar titleBar
        , com.melsatra.mynetvue4.view.NVStateButton topBtn
        , android.widget.RelativeLayout warnTipsLl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.helpImage = helpImage;
        this.iconTv = iconTv;
        this.mediaContentLl = mediaContentLl;
        this.playIm = playIm;
        this.titleBar = titleBar;
        this.topBtn = topBtn;
        this.warnTipsLl = warnTipsLl;
    }

    @NonNull
    public static ActivityAddDeviceHardwareInstallGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload delegates to the four-argument form using the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddDeviceHardwareInstallGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only because this layout id is linked to this binding type. If the layout
        // id changed here but not in the layout file, the cast would fail at run time.
        return (ActivityAddDeviceHardwareInstallGuideBinding)android.databinding.DataBindingUtil.<ActivityAddDeviceHardwareInstallGuideBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_add_device_hardware_install_guide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddDeviceHardwareInstallGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddDeviceHardwareInstallGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root is null and attachToRoot is false, so the view is inflated without a parent.
        // The caller must add getRoot() to a container itself.
        return (ActivityAddDeviceHardwareInstallGuideBinding)android.databinding.DataBindingUtil.<ActivityAddDeviceHardwareInstallGuideBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_add_device_hardware_install_guide, null, false, bindingComponent);
    }
    public static ActivityAddDeviceHardwareInstallGuideBinding bind(@NonNull android.view.View view) {
        // This overload delegates using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddDeviceHardwareInstallGuideBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view passed in must be the root of this layout, because the binding is looked up by
        // this layout id.
        return (ActivityAddDeviceHardwareInstallGuideBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_add_device_hardware_install_guide);
    }
}
