/*
 * Abstract data-binding class for the audio-only cover layout. It holds the avatar, logo and name
 * views, along with three bindable variables: the player model, a tip-visible flag and the
 * doorbell presenter. The concrete subclass implements the setters and decides which ones trigger
 * a rebind. Every static inflate overload ends in DataBindingUtil.inflate with the same layout and
 * falls back to the default component. bind() instead wraps a view that was already inflated from
 * that layout.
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
import com.melsatra.mynetvue4.view.CircleImageView;

public abstract class NvUiCameraPlayerAudioOnlyCoverBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgAvatar;
  @NonNull
  public final AppCompatImageView imgLogo;
  @NonNull
  public final AppCompatTextView txtName;
  @Bindable
  protected NvUiCameraPlayerModel mPlayerModel;
  @Bindable
  protected boolean mTipVisible;
  @Bindable
  protected NvUiCameraPlayerDoorBellPresenter mPresenter;

  /**
   * The subclass finds the views before calling this constructor and passes them in.
   * _localFieldCount is the number of observable slots the binding can register; the subclass
   * passes 1.
   */
  protected NvUiCameraPlayerAudioOnlyCoverBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, CircleImageView imgAvatar, AppCompatImageView imgLogo,
      AppCompatTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgLogo = imgLogo;
    this.txtName = txtName;
  }

  /**
   * The implementation decides whether setting this marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel);

  @Nullable
  public NvUiCameraPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  public abstract void setTipVisible(boolean tipVisible);

  public boolean getTipVisible() {
    return mTipVisible;
  }

  public abstract void setPresenter(@Nullable NvUiCameraPlayerDoorBellPresenter presenter);

  @Nullable
  public NvUiCameraPlayerDoorBellPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static NvUiCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot follows LayoutInflater rules: with true the inflated root is added to root, and
    // with false root is only used for layout params.
    return DataBindingUtil.<NvUiCameraPlayerAudioOnlyCoverBinding>inflate(inflater, R.layout.view_camera_player_audio_only_cover, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view gets no layout params from a container until a
    // caller adds it somewhere.
    return DataBindingUtil.<NvUiCameraPlayerAudioOnlyCoverBinding>inflate(inflater, R.layout.view_camera_player_audio_only_cover, null, false, bindingComponent);
  }

  public static NvUiCameraPlayerAudioOnlyCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NvUiCameraPlayerAudioOnlyCoverBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding for a view already inflated from view_camera_player_audio_only_cover;
    // the cast relies on that layout id.
    return (NvUiCameraPlayerAudioOnlyCoverBinding)bind(bindingComponent, view, R.layout.view_camera_player_audio_only_cover);
  }
}
