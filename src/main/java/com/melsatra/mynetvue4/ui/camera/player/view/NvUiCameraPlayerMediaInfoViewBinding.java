/*
 * Declares the typed handle for the view_camera_player_media_info layout: five view references and
 * a bindable player model, plus static factories that either inflate the layout or attach to an
 * already inflated root, returning this type. Each inflate overload without a component argument
 * falls back to DataBindingUtil's default component. The no-root forms differ from the others only
 * in supplying no parent. Setting a model is left to the subclass, which also tracks changes; the
 * getter here only returns whatever mPlayerModel holds.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public abstract class NvUiCameraPlayerMediaInfoViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mediaInfoContainer;
    @NonNull
    public final LinearLayout mediaInfoPanel;
    @NonNull
    public final AppCompatTextView mediaInfoToggle;
    @NonNull
    public final AppCompatTextView mediaServiceInfo;
    @NonNull
    public final AppCompatTextView mediaStreamInfo;
    /**
     * Written only by the subclass's setPlayerModel and null until a model is supplied, so
     * getPlayerModel can return null.
     */
    @Bindable
    protected NvUiCameraPlayerModel mPlayerModel;

    /**
     * Receives views the subclass has already located; _localFieldCount sizes the parent's table
     * of observable registrations.
     */
    protected NvUiCameraPlayerMediaInfoViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                   LinearLayout mediaInfoContainer, LinearLayout mediaInfoPanel, AppCompatTextView mediaInfoToggle,
                                                   AppCompatTextView mediaServiceInfo, AppCompatTextView mediaStreamInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaInfoContainer = mediaInfoContainer;
        this.mediaInfoPanel = mediaInfoPanel;
        this.mediaInfoToggle = mediaInfoToggle;
        this.mediaServiceInfo = mediaServiceInfo;
        this.mediaStreamInfo = mediaStreamInfo;
    }

    public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel);

    @Nullable
    public NvUiCameraPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters; with true the inflated
     * panel is added to it.
     */
    @NonNull
    public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraPlayerMediaInfoViewBinding>inflate(inflater, R.layout.view_camera_player_media_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the panel comes back detached and the caller must add
     * binding.getRoot() to a hierarchy.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraPlayerMediaInfoViewBinding>inflate(inflater, R.layout.view_camera_player_media_info, null, false, bindingComponent);
    }

    public static NvUiCameraPlayerMediaInfoViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root view of view_camera_player_media_info; the parent's bind result is cast to
     * this type.
     */
    @SuppressWarnings("unchecked")
    public static NvUiCameraPlayerMediaInfoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraPlayerMediaInfoViewBinding)bind(bindingComponent, view, R.layout.view_camera_player_media_info);
    }
}
