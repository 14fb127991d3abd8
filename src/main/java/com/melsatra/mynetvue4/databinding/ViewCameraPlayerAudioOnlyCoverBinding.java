/*
 * Declares the typed binding for the audio-only cover layout. It exposes the avatar image, logo
 * image and name text as final fields and holds the model the layout's expressions read. Its
 * static inflate and bind factories all end in the library's inflateInternal or bind with this
 * layout's id and cast the result. The subclass obtained that way supplies setModel, which stores
 * the model and schedules a rebind.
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
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel;
import com.melsatra.mynetvue4.view.CircleImageView;

public abstract class ViewCameraPlayerAudioOnlyCoverBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgAvatar;
    @NonNull
    public final AppCompatImageView imgLogo;
    @NonNull
    public final AppCompatTextView txtName;
    @Bindable
    protected AudioOnlyCoverModel mModel;

    /**
     * The subclass passes the views it pulled from the mapBindings array, in parameter order
     * avatar, logo, name.
     */
    protected ViewCameraPlayerAudioOnlyCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView imgAvatar, AppCompatImageView imgLogo, AppCompatTextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.imgLogo = imgLogo;
        this.txtName = txtName;
    }
    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setModel(@Nullable AudioOnlyCoverModel Model);
    @Nullable
    public AudioOnlyCoverModel getModel() {
        return mModel;
    }

    @NonNull
    public static ViewCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component currently set as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root as attachToRoot says. The cast relies on
        // this layout id being bound to this type.
        return (ViewCameraPlayerAudioOnlyCoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_camera_player_audio_only_cover, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so no parent layout params are applied to the root view.
        return (ViewCameraPlayerAudioOnlyCoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_camera_player_audio_only_cover, null, false, component);
    }
    public static ViewCameraPlayerAudioOnlyCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCameraPlayerAudioOnlyCoverBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from this layout instead of creating one.
        return (ViewCameraPlayerAudioOnlyCoverBinding)bind(component, view, R.layout.view_camera_player_audio_only_cover);
    }
}
