/*
 * Declares the typed handle for the camera player's video loading layout, exposing its Lottie
 * animation view and root layout as public final fields and holding a bindable loading model that
 * the concrete subclass applies in setModel. Every inflate and bind overload targets the same
 * layout resource, and the shorter forms supply the app-wide default binding component.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel;

public abstract class ViewCameraPlayerVideoLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MediaRelativeLayout videoLoadingRoot;

  /**
   * Read by the subclass's refresh pass; set it through setModel so the change is flagged and a
   * rebind is requested.
   */
  @Bindable
  protected VideoLoadingViewModel mModel;

  /**
   * Only stores the view references handed in by the subclass; the local field count tells the
   * base how many observable slots to track.
   */
  protected ViewCameraPlayerVideoLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottie, MediaRelativeLayout videoLoadingRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.videoLoadingRoot = videoLoadingRoot;
  }

  public VideoLoadingViewModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable VideoLoadingViewModel model);

  /**
   * Inflates with the default component; root lends layout parameters and receives the new tree
   * only when attachToRoot is true.
   */
  @NonNull
  public static ViewCameraPlayerVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerVideoLoadingBinding>inflateInternal(inflater, R.layout.view_camera_player_video_loading, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static ViewCameraPlayerVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerVideoLoadingBinding>inflateInternal(inflater, R.layout.view_camera_player_video_loading, null, false, component);
  }

  /**
   * Wraps an existing view tree that was inflated from this layout.
   */
  public static ViewCameraPlayerVideoLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerVideoLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCameraPlayerVideoLoadingBinding)bind(component, view, R.layout.view_camera_player_video_loading);
  }
}
