/*
 * Declares the data binding for the activity_camera_media_player layout, with fifteen views
 * exposed as final fields and one bindable player model. Subclasses implement setPlayerModel, and
 * getPlayerModel returns whatever was last stored, which is null before any call. The static
 * inflate and bind methods create an instance for that layout or attach one to an existing view.
 * Each can run with or without a parent and an explicit binding component.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraMediaPlayerView;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerAudioOnlyButton;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerAudioOnlyCover;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerBottomBar;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerMediaInfoView;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerOSDView;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerRecordingView;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerVideoLoading;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class NvUiCameraPlayerActivityBinding extends ViewDataBinding {

    @NonNull
    public final NvUiCameraPlayerBottomBar bottomBar;

    @NonNull
    public final NvUiCameraPlayerAudioOnlyButton btnDoorBellAudioOnly;

    @NonNull
    public final NvUiCameraRelativeLayout cameraPlayerActivityContentView;

    @NonNull
    public final NvUiCameraPlayerControlBar controlBar;

    @NonNull
    public final NvUiCameraPlayerAudioOnlyCover doorBellAudioOnlyCover;

    @NonNull
    public final NvUiCameraPlayerMediaInfoView mediaInfoPanel;

    @NonNull
    public final NvUiCameraMediaPlayerView mediaPlayer;

    @NonNull
    public final NvUiCameraPlayerRecordingView mediaPlayerRecordingView;

    /**
     * mediaPlayerRoot and mediaPlayerRoot2 share the type VideoViewContainer and are assigned by
     * position, so swapping them in a constructor call would still type-check but wire the wrong
     * view.
     */
    @NonNull
    public final VideoViewContainer mediaPlayerRoot;

    @NonNull
    public final VideoViewContainer mediaPlayerRoot2;

    @NonNull
    public final NvUiCameraPlayerOSDView osdView;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final NVTitleBar titleBar;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final NvUiCameraPlayerVideoLoading videoLoading;

    /**
     * Set only through the subclass setter, and null until then.
     */
    @Bindable
    protected NvUiCameraPlayerModel mPlayerModel;

    /**
     * The fifteen views arrive in field order and are assigned one to one. Type checks catch most
     * mix-ups, but they do not catch arguments of the same type passed in each other's place.
     */
    protected NvUiCameraPlayerActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , NvUiCameraPlayerBottomBar bottomBar
        , NvUiCameraPlayerAudioOnlyButton btnDoorBellAudioOnly
        , NvUiCameraRelativeLayout cameraPlayerActivityContentView
        , NvUiCameraPlayerControlBar controlBar
        , NvUiCameraPlayerAudioOnlyCover doorBellAudioOnlyCover
        , NvUiCameraPlayerMediaInfoView mediaInfoPanel
        , NvUiCameraMediaPlayerView mediaPlayer
        , NvUiCameraPlayerRecordingView mediaPlayerRecordingView
        , VideoViewContainer mediaPlayerRoot
        , VideoViewContainer mediaPlayerRoot2
        , NvUiCameraPlayerOSDView osdView
        , ProgressBar progressLoading
        , NVTitleBar titleBar
        , TextView txtMessage
        , NvUiCameraPlayerVideoLoading videoLoading
    ) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.btnDoorBellAudioOnly = btnDoorBellAudioOnly;
        this.cameraPlayerActivityContentView = cameraPlayerActivityContentView;
        this.controlBar = controlBar;
        this.doorBellAudioOnlyCover = doorBellAudioOnlyCover;
        this.mediaInfoPanel = mediaInfoPanel;
        this.mediaPlayer = mediaPlayer;
        this.mediaPlayerRecordingView = mediaPlayerRecordingView;
        this.mediaPlayerRoot = mediaPlayerRoot;
        this.mediaPlayerRoot2 = mediaPlayerRoot2;
        this.osdView = osdView;
        this.progressLoading = progressLoading;
        this.titleBar = titleBar;
        this.txtMessage = txtMessage;
        this.videoLoading = videoLoading;
    }

    /**
     * Subclasses store the model in mPlayerModel so getPlayerModel can return it.
     */
    public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel PlayerModel);

    @Nullable
    public NvUiCameraPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    @NonNull
    public static NvUiCameraPlayerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true, the inflated view is added to root. When it is false, root, if
     * given, only supplies layout params.
     */
    @NonNull
    public static NvUiCameraPlayerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraPlayerActivityBinding>inflate(inflater, R.layout.activity_camera_media_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null and false, so the view is neither attached nor given a parent's layout params.
     */
    @NonNull
    public static NvUiCameraPlayerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraPlayerActivityBinding>inflate(inflater, R.layout.activity_camera_media_player, null, false, bindingComponent);
    }
    public static NvUiCameraPlayerActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches to a view inflated from activity_camera_media_player by passing that layout id to
     * the base bind, then casts the result to this type.
     */
    public static NvUiCameraPlayerActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraPlayerActivityBinding)bind(bindingComponent, view, R.layout.activity_camera_media_player);
    }
}
