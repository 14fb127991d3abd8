/*
 * Exposes six CommonButton controls and their MediaRelativeLayout container from the doorbell
 * control panel layout, along with the DoorBellPlayerPresenter and DoorBellUiModel bound to it.
 * Instances come from the static inflate methods, which inflate
 * R.layout.view_camera_player_doorbell_control_panel, or from bind, which wraps a view already
 * inflated from that layout. Both paths go through ViewDataBinding and use the default binding
 * component unless one is passed. A subclass implements the setters that fill the two @Bindable
 * fields the getters read.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel;
import com.melsatra.mynetvue4.ui.device.player.view.CommonButton;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public abstract class ViewCameraPlayerDoorbellControlPanelBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor and never reassigned, like the other view fields.
   */
  @NonNull
  public final CommonButton btnAnswer;

  @NonNull
  public final CommonButton btnAudioOnly;

  @NonNull
  public final CommonButton btnHangUp;

  @NonNull
  public final CommonButton btnIgnore;

  @NonNull
  public final CommonButton btnTwoWayTalkSmall;

  @NonNull
  public final CommonButton btnUnlockSmall;

  @NonNull
  public final MediaRelativeLayout cameraPlayerBottomBarDoorbell;

  /**
   * Read back by getPresenter and getPlayerModel; only the subclass setters write them.
   */
  @Bindable
  protected DoorBellPlayerPresenter mPresenter;

  @Bindable
  protected DoorBellUiModel mPlayerModel;

  /**
   * The seven views are handed in after lookup in the inflated hierarchy; the superclass call
   * comes first, as Java requires, before the fields are assigned.
   */
  protected ViewCameraPlayerDoorbellControlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButton btnAnswer, CommonButton btnAudioOnly,
      CommonButton btnHangUp, CommonButton btnIgnore, CommonButton btnTwoWayTalkSmall,
      CommonButton btnUnlockSmall, MediaRelativeLayout cameraPlayerBottomBarDoorbell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswer = btnAnswer;
    this.btnAudioOnly = btnAudioOnly;
    this.btnHangUp = btnHangUp;
    this.btnIgnore = btnIgnore;
    this.btnTwoWayTalkSmall = btnTwoWayTalkSmall;
    this.btnUnlockSmall = btnUnlockSmall;
    this.cameraPlayerBottomBarDoorbell = cameraPlayerBottomBarDoorbell;
  }

  public abstract void setPresenter(@Nullable DoorBellPlayerPresenter presenter);

  @Nullable
  public DoorBellPlayerPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The property is named playerModel, so callers use setPlayerModel here, while the control bar
   * binding uses setModel.
   */
  public abstract void setPlayerModel(@Nullable DoorBellUiModel playerModel);

  @Nullable
  public DoorBellUiModel getPlayerModel() {
    return mPlayerModel;
  }

  /**
   * Delegates with the default component from DataBindingUtil, so a component set through
   * setDefaultComponent applies here too.
   */
  @NonNull
  public static ViewCameraPlayerDoorbellControlPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewCameraPlayerDoorbellControlPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerDoorbellControlPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_doorbell_control_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerDoorbellControlPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewCameraPlayerDoorbellControlPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached and must be added to a view group by the
    // caller.
    return ViewDataBinding.<ViewCameraPlayerDoorbellControlPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_doorbell_control_panel, null, false, component);
  }

  public static ViewCameraPlayerDoorbellControlPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ViewCameraPlayerDoorbellControlPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and narrows the ViewDataBinding
    // result to this type.
    return (ViewCameraPlayerDoorbellControlPanelBinding)bind(component, view, R.layout.view_camera_player_doorbell_control_panel);
  }
}
