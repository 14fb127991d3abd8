/*
 * Abstract data binding class for the audio-only button layout. It holds the two views from the
 * layout and three bound values, and it provides static inflate and bind factories. The setters
 * are abstract, so the implementing subclass decides how a change reaches the views; each getter
 * returns the last value set. Every factory uses the same layout resource and casts its result to
 * this type.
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
import com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter;

public abstract class NvUiCameraPlayerAudioOnlyButtonBinding extends ViewDataBinding {
    /**
     * Image view from the layout; the implementation attaches to it the click that answers the
     * call.
     */
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * Label view whose visibility and top margin the implementation controls.
     */
    @NonNull
    public final AppCompatTextView textView;
    /**
     * The bound fields are protected so the implementing subclass can read them when it refreshes
     * the views.
     */
    @Bindable
    protected NvUiCameraPlayerModel mPlayerModel;
    @Bindable
    protected NvUiCameraPlayerDoorBellPresenter mPresenter;
    @Bindable
    protected boolean mTipVisible;

    /**
     * _localFieldCount is the number of observable values the binding can watch; the
     * implementation passes one.
     */
    protected NvUiCameraPlayerAudioOnlyButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageView
            , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel);

    @Nullable
    public NvUiCameraPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public abstract void setPresenter(@Nullable NvUiCameraPlayerDoorBellPresenter presenter);

    @Nullable
    public NvUiCameraPlayerDoorBellPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setTipVisible(boolean tipVisible);

    public boolean getTipVisible() {
        return mTipVisible;
    }

    @NonNull
    public static NvUiCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NvUiCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraPlayerAudioOnlyButtonBinding) DataBindingUtil.inflate(inflater, R.layout.view_camera_player_audio_only_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NvUiCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the returned root view is attached nowhere.
     */
    @NonNull
    public static NvUiCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraPlayerAudioOnlyButtonBinding) DataBindingUtil.inflate(inflater, R.layout.view_camera_player_audio_only_button, null, false, bindingComponent);
    }

    /**
     * Binds a view of this layout that is already inflated instead of inflating a new one.
     */
    public static NvUiCameraPlayerAudioOnlyButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NvUiCameraPlayerAudioOnlyButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraPlayerAudioOnlyButtonBinding)bind(bindingComponent, view, R.layout.view_camera_player_audio_only_button);
    }
}
