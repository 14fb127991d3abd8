/*
 * Exposes the two views of the camera player PTZ panel layout, its root layout and the PTZ control
 * view, and offers the same inflate and bind entry points as the other panel bindings. No bindable
 * variables are declared here, so the PTZ control is reached through the ptzController field.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.PTZControlView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public abstract class ViewCameraPlayerPtzPanelBinding extends ViewDataBinding {
  @NonNull
  public final MediaRelativeLayout cameraPlayerBottomBarPtzRoot;

  @NonNull
  public final PTZControlView ptzController;

  /**
   * Receives views the subclass has already located; nothing in this class is bound to data.
   */
  protected ViewCameraPlayerPtzPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaRelativeLayout cameraPlayerBottomBarPtzRoot,
      PTZControlView ptzController) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPlayerBottomBarPtzRoot = cameraPlayerBottomBarPtzRoot;
    this.ptzController = ptzController;
  }

  /**
   * When a parent is given, it supplies the layout params, and attachToRoot decides whether the
   * panel is added to it.
   */
  @NonNull
  public static ViewCameraPlayerPtzPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerPtzPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerPtzPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_ptz_panel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ViewCameraPlayerPtzPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerPtzPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerPtzPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_ptz_panel, null, false, component);
  }

  /**
   * Wraps a view inflated from view_camera_player_ptz_panel; the cast assumes the view comes from
   * that layout.
   */
  public static ViewCameraPlayerPtzPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerPtzPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCameraPlayerPtzPanelBinding)bind(component, view, R.layout.view_camera_player_ptz_panel);
  }
}
