/*
 * Declares the typed binding for the audio-only button layout. It exposes the layout's image view
 * and text view as final fields, holds the model and presenter that the layout's expressions read,
 * and offers static inflate and bind factories. Every factory ends in the library's
 * inflateInternal or bind with this layout's id and casts the result. The subclass returned there
 * supplies setModel and setPresenter, which store the value and schedule a rebind.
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
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyButtonModel;
import com.melsatra.mynetvue4.ui.device.player.view.presenter.AudioOnlyButtonPresenter;

public abstract class ViewCameraPlayerAudioOnlyButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textView;
    @Bindable
    protected AudioOnlyButtonModel mModel;
    @Bindable
    protected AudioOnlyButtonPresenter mPresenter;

    /**
     * _localFieldCount is the number of observable fields the subclass can watch. The views come
     * from the array the subclass built with mapBindings.
     */
    protected ViewCameraPlayerAudioOnlyButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setModel(@Nullable AudioOnlyButtonModel Model);
    @Nullable
    public AudioOnlyButtonModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable AudioOnlyButtonPresenter presenter);
    @Nullable
    public AudioOnlyButtonPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ViewCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component currently set as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root as attachToRoot says and returns its
        // binding. The cast relies on this layout id being bound to this type.
        return (ViewCameraPlayerAudioOnlyButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_camera_player_audio_only_button, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root view.
        return (ViewCameraPlayerAudioOnlyButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_camera_player_audio_only_button, null, false, component);
    }
    public static ViewCameraPlayerAudioOnlyButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCameraPlayerAudioOnlyButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated from this layout instead of creating a new one.
        return (ViewCameraPlayerAudioOnlyButtonBinding)bind(component, view, R.layout.view_camera_player_audio_only_button);
    }
}
