/*
 * Gives typed access to the views of the camera player control bar layout and to the ControlBar
 * presenter and ControlBarModel bound to it. The static inflate methods create an instance by
 * inflating R.layout.view_camera_player_control_bar, and bind wraps a view already inflated from
 * that layout. Both paths go through ViewDataBinding and use the default binding component unless
 * one is passed. A subclass implements the two setters that fill the fields the getters read.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;

public abstract class ViewCameraPlayerControlBarBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor, so they keep pointing at the
   * views of the one layout instance this binding wraps.
   */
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
  public final MediaRelativeLayout cameraPlayerControlBarView;

  @NonNull
  public final LinearLayout originPanel;

  @NonNull
  public final LinearLayout streamModePanel;

  @Bindable
  protected ControlBar mPresenter;

  @Bindable
  protected ControlBarModel mModel;

  /**
   * Receives views already located in the inflated hierarchy and passes the component, root view
   * and local field count straight to ViewDataBinding before storing the twelve view references.
   */
  protected ViewCameraPlayerControlBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnAudio, AppCompatImageView btnCapture,
      AppCompatImageView btnRecord, AppCompatImageView btnScreenMode, AppCompatTextView btnStreamMode,
      AppCompatTextView btnStreamModeAuto, AppCompatTextView btnStreamModeCancel,
      AppCompatTextView btnStreamModeHd, AppCompatTextView btnStreamModeSd,
      MediaRelativeLayout cameraPlayerControlBarView, LinearLayout originPanel,
      LinearLayout streamModePanel) {
    super(_bindingComponent, _root, _localFieldCount);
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

  /**
   * Implemented by a subclass, which stores the presenter in mPresenter; the parameter is marked
   * nullable.
   */
  public abstract void setPresenter(@Nullable ControlBar presenter);

  @Nullable
  public ControlBar getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable ControlBarModel model);

  @Nullable
  public ControlBarModel getModel() {
    return mModel;
  }

  /**
   * Uses whatever DataBindingUtil.getDefaultComponent returns, which is null unless a default
   * component has been set; otherwise it behaves like the four-argument overload.
   */
  @NonNull
  public static ViewCameraPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewCameraPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; if root is null, nothing is
    // attached.
    return ViewDataBinding.<ViewCameraPlayerControlBarBinding>inflateInternal(inflater, R.layout.view_camera_player_control_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewCameraPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is left unattached and the caller must
    // add it to a container.
    return ViewDataBinding.<ViewCameraPlayerControlBarBinding>inflateInternal(inflater, R.layout.view_camera_player_control_bar, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the control bar layout instead of inflating a new
   * one.
   */
  public static ViewCameraPlayerControlBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ViewCameraPlayerControlBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns the binding for this layout id typed as ViewDataBinding, hence
    // the cast.
    return (ViewCameraPlayerControlBarBinding)bind(component, view, R.layout.view_camera_player_control_bar);
  }
}
