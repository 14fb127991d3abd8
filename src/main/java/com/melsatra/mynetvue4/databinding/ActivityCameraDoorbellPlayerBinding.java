/*
 * Declares the abstract binding for the doorbell player layout. It holds a final reference to each
 * of that layout's named views and one bindable DoorBellUiModel. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_camera_doorbell_player. The concrete subclass supplies the views through the
 * constructor and implements setPlayerModel, which stores mPlayerModel and drives rebinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyButton;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyCover;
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
 * The fields are assigned once in the constructor and are never reassigned, so a view cannot be
 * swapped after binding.
 */
public abstract class ActivityCameraDoorbellPlayerBinding extends ViewDataBinding {

    public final AudioOnlyButton btnDoorBellAudioOnly;

    public final MediaRelativeLayout cameraPlayerActivityContentView;

    public final ControlBar controlBar;

    public final AudioOnlyCover doorBellAudioOnlyCover;

    public final LottieAnimationView lottie;

    public final MediaInfoView mediaInfoPanel;

    public final MediaPlayerView mediaPlayer;

    public final RecordingView mediaPlayerRecordingView;

    public final VideoViewContainer mediaPlayerRoot;

    public final VideoViewContainer mediaPlayerRoot2;

    public final OSDView osdView;

    public final PluginContainerPanel pluginPanel;

    public final LinearLayout progressLoading;

    public final LinearLayout retryView;

    public final NVTitleBar titleBar;

    public final TextView txtMessage;

    public final VideoLoadingView videoLoading;

    /**
     * Stays null until the subclass's setPlayerModel stores a model. getPlayerModel returns
     * whatever is currently here.
     */
    @Bindable
    protected DoorBellUiModel mPlayerModel;

    /**
     * A subclass must pass the views in exactly this parameter order. Because two arguments share
     * the type VideoViewContainer and two share LinearLayout, a swap between them would still
     * compile. _localFieldCount sizes the base class's table of observable slots.
     */
    protected ActivityCameraDoorbellPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AudioOnlyButton btnDoorBellAudioOnly, MediaRelativeLayout cameraPlayerActivityContentView, ControlBar controlBar, AudioOnlyCover doorBellAudioOnlyCover, LottieAnimationView lottie, MediaInfoView mediaInfoPanel, MediaPlayerView mediaPlayer, RecordingView mediaPlayerRecordingView, VideoViewContainer mediaPlayerRoot, VideoViewContainer mediaPlayerRoot2, OSDView osdView, PluginContainerPanel pluginPanel, LinearLayout progressLoading, LinearLayout retryView, NVTitleBar titleBar, TextView txtMessage, VideoLoadingView videoLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDoorBellAudioOnly = btnDoorBellAudioOnly;
        this.cameraPlayerActivityContentView = cameraPlayerActivityContentView;
        this.controlBar = controlBar;
        this.doorBellAudioOnlyCover = doorBellAudioOnlyCover;
        this.lottie = lottie;
        this.mediaInfoPanel = mediaInfoPanel;
        this.mediaPlayer = mediaPlayer;
        this.mediaPlayerRecordingView = mediaPlayerRecordingView;
        this.mediaPlayerRoot = mediaPlayerRoot;
        this.mediaPlayerRoot2 = mediaPlayerRoot2;
        this.osdView = osdView;
        this.pluginPanel = pluginPanel;
        this.progressLoading = progressLoading;
        this.retryView = retryView;
        this.titleBar = titleBar;
        this.txtMessage = txtMessage;
        this.videoLoading = videoLoading;
    }

    /**
     * Implementations must accept null, as the annotation allows.
     */
    public abstract void setPlayerModel(@Nullable DoorBellUiModel PlayerModel);

    @Nullable
    public DoorBellUiModel getPlayerModel() {
        return mPlayerModel;
    }

    @NonNull
    public static ActivityCameraDoorbellPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraDoorbellPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCameraDoorbellPlayerBinding>inflateInternal(inflater, R.layout.activity_camera_doorbell_player, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCameraDoorbellPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraDoorbellPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root together with false matches the parentless inflate above.
        return ViewDataBinding.<ActivityCameraDoorbellPlayerBinding>inflateInternal(inflater, R.layout.activity_camera_doorbell_player, null, false, component);
    }
    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static ActivityCameraDoorbellPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCameraDoorbellPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding. The cast holds when the view's layout
        // is activity_camera_doorbell_player.
        return (ActivityCameraDoorbellPlayerBinding)bind(component, view, R.layout.activity_camera_doorbell_player);
    }
}
