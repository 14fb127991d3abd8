/*
 * Declares the typed handle for the view_camera_player_osd layout: four view references and a
 * bindable player model, plus static factories that inflate the layout or attach to an existing
 * root. Inflate overloads without a component argument use DataBindingUtil's default one. A
 * subclass implements setPlayerModel, while getPlayerModel just returns mPlayerModel.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public abstract class NvUiCameraPlayerOSDViewBinding extends ViewDataBinding {
    @NonNull
    public final View fullScreenCover;

    @NonNull
    public final AppCompatImageView imgBottomCover;

    @NonNull
    public final AppCompatImageView imgWaterMark;

    @NonNull
    public final AppCompatTextView txtTimestamp;
    @Bindable
    protected NvUiCameraPlayerModel mPlayerModel;

    /**
     * _localFieldCount sizes the parent's table of observable registrations; the views arrive
     * already located.
     */
    protected NvUiCameraPlayerOSDViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                             View fullScreenCover, AppCompatImageView imgBottomCover, AppCompatImageView imgWaterMark, AppCompatTextView txtTimestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullScreenCover = fullScreenCover;
        this.imgBottomCover = imgBottomCover;
        this.imgWaterMark = imgWaterMark;
        this.txtTimestamp = txtTimestamp;
    }

    public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel);

    @Nullable
    public NvUiCameraPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    /**
     * With attachToRoot true the overlay is added to root; with false root only supplies layout
     * parameters.
     */
    @NonNull
    public static NvUiCameraPlayerOSDViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NvUiCameraPlayerOSDViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraPlayerOSDViewBinding>inflate(inflater, R.layout.view_camera_player_osd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NvUiCameraPlayerOSDViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached (null parent, false), so the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static NvUiCameraPlayerOSDViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraPlayerOSDViewBinding>inflate(inflater, R.layout.view_camera_player_osd, null, false, bindingComponent);
    }

    public static NvUiCameraPlayerOSDViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root view of view_camera_player_osd; the parent's bind result is cast to this
     * type.
     */
    @SuppressWarnings("unchecked")
    public static NvUiCameraPlayerOSDViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraPlayerOSDViewBinding)bind(bindingComponent, view, R.layout.view_camera_player_osd);
    }
}
