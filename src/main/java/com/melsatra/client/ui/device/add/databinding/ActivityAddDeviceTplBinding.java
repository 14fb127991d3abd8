/*
 * Declares the binding for the activity_add_device_tpl layout: eleven final view fields and a
 * bindable AddDeviceUiModel. The static inflate and bind methods create instances through
 * ViewDataBinding using that layout's resource id. The concrete subclass implements setModel. Its
 * view fields are a subset of those in ActivityAddDeviceTerminalTplBinding.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.NVTextView;
import com.melsatra.client.ui.device.add.R;
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel;

public abstract class ActivityAddDeviceTplBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final NVStateButton negativeBtn;
    @NonNull
    public final NVStateButton positiveBtn;
    @NonNull
    public final RelativeLayout rootContainer;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatImageView titleBack;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final AppCompatImageView titleClose;
    @NonNull
    public final AppCompatImageView titleCustomService;
    @NonNull
    public final NVTextView titleText;
    @NonNull
    public final NVTextView txtActivityNameHolder;
    /**
     * Changed only through the subclass's setModel; getModel returns it as stored, and it is null
     * until a model is set.
     */
    @Bindable
    protected AddDeviceUiModel mModel;
    /**
     * Views must arrive in exactly this parameter order. Several are of the same type, so a mix-up
     * would compile and bind the wrong view. Each field is assigned once here.
     */
    protected ActivityAddDeviceTplBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomBar, NVStateButton negativeBtn, NVStateButton positiveBtn,
        RelativeLayout rootContainer, ScrollView scrollView, AppCompatImageView titleBack,
        RelativeLayout titleBar, AppCompatImageView titleClose,
        AppCompatImageView titleCustomService, NVTextView titleText,
        NVTextView txtActivityNameHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.rootContainer = rootContainer;
        this.scrollView = scrollView;
        this.titleBack = titleBack;
        this.titleBar = titleBar;
        this.titleClose = titleClose;
        this.titleCustomService = titleCustomService;
        this.titleText = titleText;
        this.txtActivityNameHolder = txtActivityNameHolder;
    }
    /**
     * Implemented by the subclass; a null model is allowed by the annotation.
     */
    public abstract void setModel(@Nullable AddDeviceUiModel Model);
    @Nullable
    public AddDeviceUiModel getModel() {
        return mModel;
    }
    @NonNull
    public static ActivityAddDeviceTplBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. attachToRoot decides whether the inflated view
        // is added to root or only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddDeviceTplBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_add_device_tpl and creates the binding together, using the component
        // passed in.
        return ViewDataBinding.<ActivityAddDeviceTplBinding>inflateInternal(inflater, R.layout.activity_add_device_tpl, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddDeviceTplBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view stays detached until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddDeviceTplBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddDeviceTplBinding>inflateInternal(inflater, R.layout.activity_add_device_tpl, null, false, component);
    }
    public static ActivityAddDeviceTplBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceTplBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from activity_add_device_tpl, since the layout id
        // decides which binding is built.
        return (ActivityAddDeviceTplBinding)bind(component, view, R.layout.activity_add_device_tpl);
    }
}
