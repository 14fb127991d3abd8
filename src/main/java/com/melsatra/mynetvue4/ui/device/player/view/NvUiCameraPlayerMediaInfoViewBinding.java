/*
 * Declares the binding for the camera player's media-info layout: five views exposed as public
 * fields and one bindable MediaInfoViewModel. Subclasses supply setModel. Static inflate and bind
 * factories create or attach an instance for view_camera_player_media_info, and the overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;

public abstract class NvUiCameraPlayerMediaInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mediaInfoContainer;

  @NonNull
  public final LinearLayout mediaInfoPanel;

  @NonNull
  public final AppCompatTextView mediaInfoToggle;

  @NonNull
  public final AppCompatTextView mediaServiceInfo;

  @NonNull
  public final AppCompatTextView mediaStreamInfo;

  /**
   * Written by the subclass's setModel; getModel returns the last value set, which is null before
   * any set.
   */
  @Bindable
  protected MediaInfoViewModel mModel;

  /**
   * The subclass passes the views in already cast from its bindings array; _localFieldCount is the
   * number of observables the subclass can track.
   */
  protected NvUiCameraPlayerMediaInfoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mediaInfoContainer, LinearLayout mediaInfoPanel,
      AppCompatTextView mediaInfoToggle, AppCompatTextView mediaServiceInfo,
      AppCompatTextView mediaStreamInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaInfoContainer = mediaInfoContainer;
    this.mediaInfoPanel = mediaInfoPanel;
    this.mediaInfoToggle = mediaInfoToggle;
    this.mediaServiceInfo = mediaServiceInfo;
    this.mediaStreamInfo = mediaStreamInfo;
  }

  public abstract void setModel(MediaInfoViewModel model);

  public MediaInfoViewModel getModel() {
    return this.mModel;
  }

  @NonNull
  public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded to the inflater; with attachToRoot true the inflated
    // panel is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NvUiCameraPlayerMediaInfoViewBinding>inflateInternal(inflater, R.layout.view_camera_player_media_info, root, attachToRoot, component);
  }

  @NonNull
  public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<NvUiCameraPlayerMediaInfoViewBinding>inflateInternal(inflater, R.layout.view_camera_player_media_info, null, false, component);
  }

  public static NvUiCameraPlayerMediaInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraPlayerMediaInfoViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated elsewhere; the cast assumes it came from this layout.
    return (NvUiCameraPlayerMediaInfoViewBinding)bind(component, view, R.layout.view_camera_player_media_info);
  }
}
