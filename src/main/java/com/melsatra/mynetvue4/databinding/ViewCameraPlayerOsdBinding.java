/*
 * Typed data-binding handle for the view_camera_player_osd overlay layout, exposing its four bound
 * child views as final fields and holding one OSDViewModel variable. A subclass passes in the
 * located views and implements setModel. The static inflate and bind overloads create the binding
 * for this layout, with the component-free versions supplying
 * DataBindingUtil.getDefaultComponent() and forwarding to the overload that takes a component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel;

public abstract class ViewCameraPlayerOsdBinding extends ViewDataBinding {
    @NonNull
    public final View fullScreenCover;
    @NonNull
    public final AppCompatImageView imgBottomCover;
    @NonNull
    public final AppCompatImageView imgWaterMark;
    @NonNull
    public final AppCompatTextView txtTimestamp;
    /**
     * Read by getModel and null until setModel runs; the Impl's setModel stores here before
     * requesting a rebind.
     */
    @Bindable
    protected OSDViewModel mModel;

    /**
     * _localFieldCount sizes the table of observable slots; the Impl passes 5, one per observable
     * it watches.
     */
    protected ViewCameraPlayerOsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         View fullScreenCover, AppCompatImageView imgBottomCover,
                                         AppCompatImageView imgWaterMark, AppCompatTextView txtTimestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullScreenCover = fullScreenCover;
        this.imgBottomCover = imgBottomCover;
        this.imgWaterMark = imgWaterMark;
        this.txtTimestamp = txtTimestamp;
    }

    public abstract void setModel(@Nullable OSDViewModel model);

    @Nullable
    public OSDViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ViewCameraPlayerOsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCameraPlayerOsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the overlay is returned unattached.
        return ViewDataBinding.<ViewCameraPlayerOsdBinding>inflateInternal(inflater, R.layout.view_camera_player_osd, null, false, component);
    }

    @NonNull
    public static ViewCameraPlayerOsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCameraPlayerOsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCameraPlayerOsdBinding>inflateInternal(inflater, R.layout.view_camera_player_osd, root, attachToRoot, component);
    }

    public static ViewCameraPlayerOsdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCameraPlayerOsdBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the library builds for view; the cast narrows
        // the result to this type.
        return (ViewCameraPlayerOsdBinding)bind(component, view, R.layout.view_camera_player_osd);
    }

}
