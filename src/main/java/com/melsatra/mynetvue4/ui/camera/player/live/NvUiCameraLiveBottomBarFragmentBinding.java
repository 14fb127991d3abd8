/*
 * Declares the typed handle for the live bottom bar layout: the four command buttons and the root
 * layout it exposes, two bindable variables (a presenter and a player model), and static factories
 * that inflate or bind that layout and cast the result. The setters are abstract, so a concrete
 * subclass decides how a new value reaches the views. The getters here only return the last value
 * stored.
 */
package com.melsatra.mynetvue4.ui.camera.player.live;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout;

public abstract class NvUiCameraLiveBottomBarFragmentBinding extends ViewDataBinding {

  /**
   * Both variables start null and may be set back to null; the getters return them exactly as
   * stored.
   */
  @Bindable
  protected NvUiCameraPlayerLivePresenter mPresenter;
  @Bindable
  protected NvUiCameraPlayerModel mPlayerModel;
  /**
   * View references are fixed once in the constructor and are declared non-null.
   */
  @NonNull
  public final NvUiCameraPlayerCommonButton btnLight;
  @NonNull
  public final NvUiCameraPlayerCommonButton btnTalk;
  @NonNull
  public final NvUiCameraPlayerCommonButton btnTwoWayTalk;
  @NonNull
  public final NvUiCameraPlayerCommonButton btnUnlock;
  @NonNull
  public final NvUiCameraRelativeLayout cameraPlayerBottomBarLive;

  /**
   * localFieldCount goes straight to ViewDataBinding, where it sizes how many observable fields
   * the binding can track.
   */
  protected NvUiCameraLiveBottomBarFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, NvUiCameraPlayerCommonButton btnLight,
      NvUiCameraPlayerCommonButton btnTalk, NvUiCameraPlayerCommonButton btnTwoWayTalk,
      NvUiCameraPlayerCommonButton btnUnlock,
      NvUiCameraRelativeLayout cameraPlayerBottomBarLive) {
    super(bindingComponent, root, localFieldCount);
    this.btnLight = btnLight;
    this.btnTalk = btnTalk;
    this.btnTwoWayTalk = btnTwoWayTalk;
    this.btnUnlock = btnUnlock;
    this.cameraPlayerBottomBarLive = cameraPlayerBottomBarLive;
  }

  @Nullable
  public NvUiCameraPlayerLivePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable NvUiCameraPlayerLivePresenter presenter);

  @Nullable
  public NvUiCameraPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel);

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static NvUiCameraLiveBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraLiveBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class from the layout resource, and the cast assumes that
    // class is this type.
    return (NvUiCameraLiveBottomBarFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_camera_player_live_bottom_bar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraLiveBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static NvUiCameraLiveBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraLiveBottomBarFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_camera_player_live_bottom_bar, null, false, bindingComponent);
  }

  public static NvUiCameraLiveBottomBarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the live bottom bar layout, because the result is cast to this type.
   */
  public static NvUiCameraLiveBottomBarFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraLiveBottomBarFragmentBinding)bind(bindingComponent, view, R.layout.view_camera_player_live_bottom_bar);
  }
}
