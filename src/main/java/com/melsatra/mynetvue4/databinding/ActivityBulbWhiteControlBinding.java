/*
 * Abstract binding for the activity_bulb_white_control layout, exposing two seek bars (brightness
 * and ratio), a progress ring, a title bar and a bindable BulbWhiteControlModel. A concrete
 * subclass implements setModel and supplies the views through the protected constructor, while
 * getModel returns mModel, which may be null. The static inflate overloads inflate
 * activity_bulb_white_control, bind wraps a view already inflated from it, and overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.esp.BulbWhiteControlModel;
import com.melsatra.mynetvue4.view.NVTitleBar2;
import com.melsatra.mynetvue4.view.NvSeekBar;

public abstract class ActivityBulbWhiteControlBinding extends ViewDataBinding {
  @NonNull
  public final NvSeekBar brightness;

  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final NvSeekBar ratio;

  @NonNull
  public final NVTitleBar2 titleBar;

  /**
   * Set only through the subclass's setModel and read back by getModel.
   */
  @Bindable
  protected BulbWhiteControlModel mModel;

  /**
   * View arguments come in alphabetical field order: brightness, progressRingView, ratio,
   * titleBar; _localFieldCount is how many observables the subclass may track.
   */
  protected ActivityBulbWhiteControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvSeekBar brightness, ProgressRingView progressRingView,
      NvSeekBar ratio, NVTitleBar2 titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightness = brightness;
    this.progressRingView = progressRingView;
    this.ratio = ratio;
    this.titleBar = titleBar;
  }

  /**
   * getModel returns mModel, so implementations must store the argument there for it to be read
   * back.
   */
  public abstract void setModel(@Nullable BulbWhiteControlModel model);

  @Nullable
  public BulbWhiteControlModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityBulbWhiteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulbWhiteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBulbWhiteControlBinding>inflateInternal(inflater, R.layout.activity_bulb_white_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBulbWhiteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulbWhiteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned without being
    // attached to any parent.
    return ViewDataBinding.<ActivityBulbWhiteControlBinding>inflateInternal(inflater, R.layout.activity_bulb_white_control, null, false, component);
  }

  public static ActivityBulbWhiteControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBulbWhiteControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBulbWhiteControlBinding)bind(component, view, R.layout.activity_bulb_white_control);
  }
}
