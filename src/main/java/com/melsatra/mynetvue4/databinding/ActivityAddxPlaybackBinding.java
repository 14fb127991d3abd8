/*
 * Declares the binding for the activity_addx_playback layout and exposes its player container.
 * Every inflate and bind overload hands this layout's id to ViewDataBinding. The overloads without
 * a component use DataBindingUtil's default component, and the deprecated ones take the component
 * as a plain Object.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ActivityAddxPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout playerViewContainer;

  /**
   * _localFieldCount is the number of observable slots that the concrete binding watches.
   */
  protected ActivityAddxPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout playerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerViewContainer = playerViewContainer;
  }

  @NonNull
  public static ActivityAddxPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers that do not use a custom
    // DataBindingComponent can stay on this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddxPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddxPlaybackBinding>inflateInternal(inflater, R.layout.activity_addx_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddxPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent argument, so the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddxPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ActivityAddxPlaybackBinding>inflateInternal(inflater, R.layout.activity_addx_playback, null, false, component);
  }

  public static ActivityAddxPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddxPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that should already hold this layout, using the given component.
    return (ActivityAddxPlaybackBinding)bind(component, view, R.layout.activity_addx_playback);
  }
}
