/*
 * Declares the abstract binding for the live camera player layout. It holds a final reference to
 * each named view, including three ratio buttons, and one bindable PlayerModel. All static inflate
 * and bind overloads resolve through ViewDataBinding with R.layout.activity_camera_live_player. A
 * concrete subclass passes the views to the constructor and implements setPlayerModel.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Every view field is set once by the constructor and is never reassigned afterwards.
 */
public abstract class ActivityCameraLivePlayerBinding extends ViewDataBinding {

    public final MediaRelativeLayout cameraPlayerActivityContentView;

    public final ControlBar controlBar;

    public final LottieAnimationView lottie;

    public final MediaInfoView mediaInfoPanel;

    public final MediaPlayerView mediaPlayer;

    public final RecordingView mediaPlayerRecordingView;

    public final VideoViewContainer mediaPlayerRoot;

    public final VideoViewContainer mediaPlayerRoot2;

    public final OSDView osdView;

    public final PluginContainerPanel pluginPanel;

    public final Button ratio1;

    public final Button ratio2;

    public final Button ratio3;

    public final LinearLayout retryView;

    public final NVTitleBar titleBar;

    public final TextView txtMessage;

    public final VideoLoadingView videoLoading;

    /**
     * Null until setPlayerModel runs in the subclass. getPlayerModel only reads it back.
     */
    @Bindable
    protected PlayerModel mPlayerModel;

    /**
     * Argument order is fixed by the subclass call. ratio1..ratio3 share one type, as do
     * mediaPlayerRoot and mediaPlayerRoot2, so a swapped pair would compile and still bind the
     * wrong view. _localFieldCount sizes the base class's observable slots.
     */
    protected ActivityCameraLivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, MediaRelativeLayout cameraPlayerActivityContentView, ControlBar controlBar, LottieAnimationView lottie, MediaInfoView mediaInfoPanel, MediaPlayerView mediaPlayer, RecordingView mediaPlayerRecordingView, VideoViewContainer mediaPlayerRoot, VideoViewContainer mediaPlayerRoot2, OSDView osdView, PluginContainerPanel pluginPanel, Button ratio1, Button ratio2, Button ratio3, LinearLayout retryView, NVTitleBar titleBar, TextView txtMessage, VideoLoadingView videoLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPlayerActivityContentView = cameraPlayerActivityContentView;
        this.controlBar = controlBar;
        this.lottie = lottie;
        this.mediaInfoPanel = mediaInfoPanel;
        this.mediaPlayer = mediaPlayer;
        this.mediaPlayerRecordingView = mediaPlayerRecordingView;
        this.mediaPlayerRoot = mediaPlayerRoot;
        this.mediaPlayerRoot2 = mediaPlayerRoot2;
        this.osdView = osdView;
        this.pluginPanel = pluginPanel;
        this.ratio1 = ratio1;
        this.ratio2 = ratio2;
        this.ratio3 = ratio3;
        this.retryView = retryView;
        this.titleBar = titleBar;
        this.txtMessage = txtMessage;
        this.videoLoading = videoLoading;
    }

    /**
     * Implementations must accept null, as the annotation allows.
     */
    public abstract void setPlayerModel(@Nullable PlayerModel PlayerModel);

    @Nullable
    public PlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    @NonNull
    public static ActivityCameraLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCameraLivePlayerBinding>inflateInternal(inflater, R.layout.activity_camera_live_player, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCameraLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: no container layout params, and not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false matches the parentless case.
        return ViewDataBinding.<ActivityCameraLivePlayerBinding>inflateInternal(inflater, R.layout.activity_camera_live_player, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivityCameraLivePlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCameraLivePlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is activity_camera_live_player.
        return (ActivityCameraLivePlayerBinding)bind(component, view, R.layout.activity_camera_live_player);
    }
}
