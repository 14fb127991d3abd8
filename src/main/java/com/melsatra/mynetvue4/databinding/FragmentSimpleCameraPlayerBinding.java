/*
 * Declares the views of the fragment_simple_camera_player layout as public final fields and holds
 * the PlayerModel variable. It offers static inflate and bind factories that pass that layout id
 * to ViewDataBinding. A subclass supplies setPlayerModel and the code that applies the model to
 * the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView;

public abstract class FragmentSimpleCameraPlayerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeWindow;
    @NonNull
    public final AppCompatTextView deviceName;
    @NonNull
    public final RelativeLayout floatingWindowTitleBar;
    @NonNull
    public final MediaPlayerView mediaPlayer;
    @NonNull
    public final OSDView osdView;
    @NonNull
    public final AppCompatImageView playDevice;
    @NonNull
    public final LinearLayout retryView;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final VideoLoadingView videoLoading;
    @Bindable
    protected PlayerModel mPlayerModel;

    /**
     * _localFieldCount sizes the base class's table of observable registrations; the view
     * arguments are stored as given, in the order a subclass casts them from its bindings array.
     */
    protected FragmentSimpleCameraPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView closeWindow, AppCompatTextView deviceName, RelativeLayout floatingWindowTitleBar,
        MediaPlayerView mediaPlayer, OSDView osdView, AppCompatImageView playDevice, LinearLayout retryView,
        LinearLayout root, VideoLoadingView videoLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeWindow = closeWindow;
        this.deviceName = deviceName;
        this.floatingWindowTitleBar = floatingWindowTitleBar;
        this.mediaPlayer = mediaPlayer;
        this.osdView = osdView;
        this.playDevice = playDevice;
        this.retryView = retryView;
        this.root = root;
        this.videoLoading = videoLoading;
    }

    /**
     * An implementation must store the value in mPlayerModel, because getPlayerModel returns that
     * field directly.
     */
    public abstract void setPlayerModel(@Nullable PlayerModel Model);

    @Nullable
    public PlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    @NonNull
    @Deprecated
    public static FragmentSimpleCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends in inflateInternal with this layout id; the overload below it
        // passes a null root and attachToRoot false.
        return ViewDataBinding.<FragmentSimpleCameraPlayerBinding>inflateInternal(inflater, R.layout.fragment_simple_camera_player, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSimpleCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers do not need to pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSimpleCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSimpleCameraPlayerBinding>inflateInternal(inflater, R.layout.fragment_simple_camera_player, null, false, component);
    }

    @NonNull
    public static FragmentSimpleCameraPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSimpleCameraPlayerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view was inflated from
        // fragment_simple_camera_player.
        return (FragmentSimpleCameraPlayerBinding) bind(component, view, R.layout.fragment_simple_camera_player);
    }

    @NonNull
    public static FragmentSimpleCameraPlayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
