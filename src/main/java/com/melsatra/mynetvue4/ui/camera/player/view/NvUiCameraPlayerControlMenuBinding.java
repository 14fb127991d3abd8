/*
 * Declares the typed binding for R.layout.view_camera_player_control_bar, the layout
 * NvUiCameraPlayerControlBar inflates into itself. It exposes twelve non-null views: four image
 * buttons for audio, capture, record and screen mode, five stream-mode text buttons, the custom
 * root layout and two panels. It also holds three bindable variables for the presenter, the shared
 * player model and the submenu flag. Setters are abstract so an implementing subclass can record
 * each change and rebind, while getters return the stored field. Static factories either inflate
 * the layout or bind an existing view, then cast the result to this type.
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
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public abstract class NvUiCameraPlayerControlMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAudio;

  @NonNull
  public final AppCompatImageView btnCapture;

  @NonNull
  public final AppCompatImageView btnRecord;

  @NonNull
  public final AppCompatImageView btnScreenMode;

  @NonNull
  public final AppCompatTextView btnStreamMode;

  @NonNull
  public final AppCompatTextView btnStreamModeAuto;

  @NonNull
  public final AppCompatTextView btnStreamModeCancel;

  @NonNull
  public final AppCompatTextView btnStreamModeHd;

  @NonNull
  public final AppCompatTextView btnStreamModeSd;

  @NonNull
  public final NvUiCameraRelativeLayout cameraPlayerControlBarView;

  @NonNull
  public final LinearLayout originPanel;

  @NonNull
  public final LinearLayout streamModePanel;

  /**
   * Holds the control bar that owns this binding; NvUiCameraPlayerControlBar sets it to itself in
   * init and back to null in release.
   */
  @Bindable
  protected NvUiCameraPlayerControlBar mPresenter;

  /**
   * The model the control bar's actions read through getPlayerModel; it stays null until
   * NvUiCameraPlayerControlBar.setPlayerModel passes one in.
   */
  @Bindable
  protected NvUiCameraPlayerModel mPlayerModel;

  /**
   * Starts false from init and changes through
   * NvUiCameraPlayerControlBar.setMediaQualityMenuVisible, which also informs that bar's
   * visibility listener.
   */
  @Bindable
  protected boolean mIsSubMenuVisible;

  /**
   * The twelve view arguments are assigned in declaration order and must all come from this
   * layout.
   */
  protected NvUiCameraPlayerControlMenuBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppCompatImageView btnAudio, AppCompatImageView btnCapture,
      AppCompatImageView btnRecord, AppCompatImageView btnScreenMode,
      AppCompatTextView btnStreamMode, AppCompatTextView btnStreamModeAuto,
      AppCompatTextView btnStreamModeCancel, AppCompatTextView btnStreamModeHd,
      AppCompatTextView btnStreamModeSd, NvUiCameraRelativeLayout cameraPlayerControlBarView,
      LinearLayout originPanel, LinearLayout streamModePanel) {
    // localFieldCount tells the base class how many observable fields the implementing subclass
    // will register.
    super(bindingComponent, root, localFieldCount);
    this.btnAudio = btnAudio;
    this.btnCapture = btnCapture;
    this.btnRecord = btnRecord;
    this.btnScreenMode = btnScreenMode;
    this.btnStreamMode = btnStreamMode;
    this.btnStreamModeAuto = btnStreamModeAuto;
    this.btnStreamModeCancel = btnStreamModeCancel;
    this.btnStreamModeHd = btnStreamModeHd;
    this.btnStreamModeSd = btnStreamModeSd;
    this.cameraPlayerControlBarView = cameraPlayerControlBarView;
    this.originPanel = originPanel;
    this.streamModePanel = streamModePanel;
  }

  public abstract void setPresenter(@Nullable NvUiCameraPlayerControlBar presenter);

  @Nullable
  public NvUiCameraPlayerControlBar getPresenter() {
    return mPresenter;
  }

  public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel);

  @Nullable
  public NvUiCameraPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  public abstract void setIsSubMenuVisible(boolean isSubMenuVisible);

  public boolean getIsSubMenuVisible() {
    return mIsSubMenuVisible;
  }

  /**
   * Same default-component inflation the control bar's init performs, but here the caller chooses
   * the parent and whether to attach.
   */
  @NonNull
  public static NvUiCameraPlayerControlMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraPlayerControlMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraPlayerControlMenuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_camera_player_control_bar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraPlayerControlMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraPlayerControlMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the root comes back unattached, so the caller must add it to a view tree
    // itself.
    return (NvUiCameraPlayerControlMenuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_camera_player_control_bar, null, false, bindingComponent);
  }

  /**
   * Uses the default component, like the inflate overloads without one.
   */
  public static NvUiCameraPlayerControlMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from the control bar layout instead of inflating a new one.
   */
  public static NvUiCameraPlayerControlMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraPlayerControlMenuBinding)bind(bindingComponent, view, R.layout.view_camera_player_control_bar);
  }
}
