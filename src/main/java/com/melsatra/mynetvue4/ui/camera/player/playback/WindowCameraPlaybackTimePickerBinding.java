/*
 * Abstract data-binding class for the window_time_picker layout. It exposes the picker and title
 * bar views and holds four bindable variables: title text, days ago, hour and minute. A concrete
 * subclass supplies the setters. The static inflate and bind methods create or attach an instance;
 * the shorter forms pass the default binding component, and the deprecated forms take one
 * explicitly.
 */
package com.melsatra.mynetvue4.ui.camera.player.playback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.PlayerTimePicker;
import com.melsatra.android.window.NvWindowTitleBar;
import com.melsatra.mynetvue4.R;

public abstract class WindowCameraPlaybackTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerTimePicker playerTimePicker;

  @NonNull
  public final NvWindowTitleBar titleBar;

  /**
   * Bindable fields are read by the getters here and written by the subclass setters, which decide
   * whether a change reaches a view.
   */
  @Bindable
  protected String mTitleText;

  @Bindable
  protected int mDaysAgo;

  @Bindable
  protected int mHour;

  @Bindable
  protected int mMinute;

  /**
   * Views arrive already located by the subclass in the inflated hierarchy; the local field count
   * is passed through to ViewDataBinding unchanged.
   */
  protected WindowCameraPlaybackTimePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerTimePicker playerTimePicker, NvWindowTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerTimePicker = playerTimePicker;
    this.titleBar = titleBar;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setDaysAgo(int daysAgo);

  public int getDaysAgo() {
    return mDaysAgo;
  }

  public abstract void setHour(int hour);

  public int getHour() {
    return mHour;
  }

  public abstract void setMinute(int minute);

  public int getMinute() {
    return mMinute;
  }

  /**
   * Uses the default component; with attachToRoot true, the new layout is added to root at once.
   */
  @NonNull
  public static WindowCameraPlaybackTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowCameraPlaybackTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowCameraPlaybackTimePickerBinding>inflateInternal(inflater, R.layout.window_time_picker, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no layout params are resolved from a container.
   */
  @NonNull
  public static WindowCameraPlaybackTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowCameraPlaybackTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowCameraPlaybackTimePickerBinding>inflateInternal(inflater, R.layout.window_time_picker, null, false, component);
  }

  /**
   * Wraps a view already inflated from window_time_picker; the cast relies on the view carrying
   * that layout.
   */
  public static WindowCameraPlaybackTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowCameraPlaybackTimePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WindowCameraPlaybackTimePickerBinding)bind(component, view, R.layout.window_time_picker);
  }
}
