/*
 * Gives callers typed entry points for the camera-player file-not-found layout. Each inflate
 * overload either supplies the default binding component or forwards an explicit one, and every
 * inflation ends in ViewDataBinding.inflateInternal with this layout's resource id. The bind
 * overloads attach a binding to a view that already exists. The protected constructor lets a
 * subclass pass its root view and observed-field count up to ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewCameraPlayerFileNotFoundBinding extends ViewDataBinding {
  /**
   * Fills in DataBindingUtil's default component so callers need not pass one.
   */
  @NonNull
  public static ViewCameraPlayerFileNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ViewCameraPlayerFileNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerFileNotFoundBinding>inflateInternal(inflater, R.layout.view_camera_player_file_not_found, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static ViewCameraPlayerFileNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCameraPlayerFileNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerFileNotFoundBinding>inflateInternal(inflater, R.layout.view_camera_player_file_not_found, null, false, component);
  }

  public static ViewCameraPlayerFileNotFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must have been laid out from this same layout.
   */
  @Deprecated
  public static ViewCameraPlayerFileNotFoundBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCameraPlayerFileNotFoundBinding)bind(component, view, R.layout.view_camera_player_file_not_found);
  }

  protected ViewCameraPlayerFileNotFoundBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
