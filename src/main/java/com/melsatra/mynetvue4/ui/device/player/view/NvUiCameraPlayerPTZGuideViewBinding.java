/*
 * Declares the binding for the PTZ guide layout view_camera_player_ptz_guide, which exposes no
 * views and no variables. It provides only static inflate and bind factories. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class NvUiCameraPlayerPTZGuideViewBinding extends ViewDataBinding {
  protected NvUiCameraPlayerPTZGuideViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded to the inflater; with attachToRoot true the inflated
    // guide is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NvUiCameraPlayerPTZGuideViewBinding>inflateInternal(inflater, R.layout.view_camera_player_ptz_guide, root, attachToRoot, component);
  }

  @NonNull
  public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself.
    return ViewDataBinding.<NvUiCameraPlayerPTZGuideViewBinding>inflateInternal(inflater, R.layout.view_camera_player_ptz_guide, null, false, component);
  }

  public static NvUiCameraPlayerPTZGuideViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraPlayerPTZGuideViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (NvUiCameraPlayerPTZGuideViewBinding)bind(component, view, R.layout.view_camera_player_ptz_guide);
  }
}
