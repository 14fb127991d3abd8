/*
 * Abstract binding for the activity_bulb_color_control layout, holding the brightness seek bar,
 * color palette and title bar found in it. Callers either inflate that layout through one of the
 * static inflate overloads or wrap an already inflated view with bind. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the ones that take it, and those hand
 * off to ViewDataBinding. A concrete subclass supplies the three views through the protected
 * constructor; the layout declares no bindable variable.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.ColorPalette;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar2;
import com.melsatra.mynetvue4.view.NvSeekBar;

public abstract class ActivityBulbColorControlBinding extends ViewDataBinding {
  @NonNull
  public final NvSeekBar brightness;

  @NonNull
  public final ColorPalette colorPalette;

  @NonNull
  public final NVTitleBar2 titleBar;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the view
   * arguments must arrive in exactly this order.
   */
  protected ActivityBulbColorControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NvSeekBar brightness, ColorPalette colorPalette, NVTitleBar2 titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightness = brightness;
    this.colorPalette = colorPalette;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBulbColorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulbColorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false the root
    // only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityBulbColorControlBinding>inflateInternal(inflater, R.layout.activity_bulb_color_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBulbColorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulbColorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBulbColorControlBinding>inflateInternal(inflater, R.layout.activity_bulb_color_control, null, false, component);
  }

  public static ActivityBulbColorControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBulbColorControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBulbColorControlBinding)bind(component, view, R.layout.activity_bulb_color_control);
  }
}
