/*
 * The data-binding class for the older playback bottom bar's layout. It exposes the picker button,
 * the bar's root layout and the time seek bar as final fields, and holds the bindable player
 * model. A concrete subclass fills the views through setPlayerModel. inflate() creates the binding
 * from the fixed layout with the default binding component.
 */
package com.melsatra.mynetvue4.ui.camera.player.playback;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.PlayerTimeSeekBar;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout;
import com.melsatra.mynetvue4.view.NVStateButton;

/**
 * Holds the views of the older playback bottom bar and its player model.
 */
public abstract class NvUiCameraPlaybackBottomBarFragmentBinding extends ViewDataBinding {

  /**
   * Read by getPlayerModel and assigned by the subclass's setPlayerModel. It is null until a model
   * is set and again after release sets null.
   */
  @Bindable
  protected NvUiCameraPlayerModel mPlayerModel;
  @NonNull
  public final NVStateButton btnShowTimePicker;
  @NonNull
  public final NvUiCameraRelativeLayout cameraPlayerBottomBarPlayback;
  @NonNull
  public final PlayerTimeSeekBar playerTimeSeekBar;

  /**
   * The views are passed in and stored. localFieldCount goes to ViewDataBinding unchanged.
   */
  protected NvUiCameraPlaybackBottomBarFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, NVStateButton btnShowTimePicker,
      NvUiCameraRelativeLayout cameraPlayerBottomBarPlayback, PlayerTimeSeekBar playerTimeSeekBar) {
    super(bindingComponent, root, localFieldCount);
    this.btnShowTimePicker = btnShowTimePicker;
    this.cameraPlayerBottomBarPlayback = cameraPlayerBottomBarPlayback;
    this.playerTimeSeekBar = playerTimeSeekBar;
  }

  @Nullable
  public NvUiCameraPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  /**
   * The concrete subclass stores the model and updates the bound views.
   */
  public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel);

  @NonNull
  public static NvUiCameraPlaybackBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast works only because this layout's binding class is this type. Inflating a different
    // layout here would throw ClassCastException.
    return (NvUiCameraPlaybackBottomBarFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_camera_player_playback_bottom_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
