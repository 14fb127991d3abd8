/*
 * Holds typed references to the five views of the activity_add_dev_v2_show_status layout: a
 * GifImageView from the android-gif-drawable library for the status picture, tips text, the
 * NVTitleBar and two NVStateButton instances. Every static inflate or bind overload resolves that
 * layout id through DataBindingUtil or ViewDataBinding and casts the result to this type.
 * Overloads that omit the component use DataBindingUtil's default. The protected constructor is
 * the single entry point through which a subclass passes the located views, and each is written
 * once into a final field. The layout declares no variables.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityAddDeviceV2ShowStatusBinding extends ViewDataBinding {
    @NonNull
    public final NVStateButton bottomBtn;

    /**
     * A GifImageView rather than a plain ImageView, so callers can give it an animated GIF as well
     * as a still image.
     */
    @NonNull
    public final GifImageView statusImage;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final NVTitleBar titleBar;

    @NonNull
    public final NVStateButton topBtn;

    /**
     * Arguments must match this order and these types. The subclass shown passes 0 for
     * _localFieldCount because nothing is observed.
     */
    protected ActivityAddDeviceV2ShowStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        NVStateButton bottomBtn, GifImageView statusImage, TextView tipsTv, NVTitleBar titleBar,
        NVStateButton topBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.statusImage = statusImage;
        this.tipsTv = tipsTv;
        this.titleBar = titleBar;
        this.topBtn = topBtn;
    }

    @NonNull
    public static ActivityAddDeviceV2ShowStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddDeviceV2ShowStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the tree is added to root, but getRoot() still returns the
        // layout's own top view.
        return (ActivityAddDeviceV2ShowStatusBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_v2_show_status, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddDeviceV2ShowStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddDeviceV2ShowStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Nothing is attached, so the caller places getRoot() itself, for example via
        // setContentView.
        return (ActivityAddDeviceV2ShowStatusBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_v2_show_status, null, false, component);
    }

    public static ActivityAddDeviceV2ShowStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddDeviceV2ShowStatusBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Expects view to be the top of an activity_add_dev_v2_show_status tree, because the
        // lookup is keyed by that layout id.
        return (ActivityAddDeviceV2ShowStatusBinding)bind(component, view, R.layout.activity_add_dev_v2_show_status);
    }
}
