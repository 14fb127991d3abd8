/*
 * Abstract binding for the activity_bulb_home layout, exposing seven views and one bindable
 * variable of type BulbHomeModel. The subclass implements setModel, which stores the model in
 * mModel and triggers a rebind that reads its observables into the views; getModel just returns
 * that field. Instances come from the inflate overloads, which inflate activity_bulb_home, or from
 * bind, which wraps a view already inflated from it. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.esp.BulbHomeModel;
import com.melsatra.mynetvue4.view.NVTitleBar2;
import com.melsatra.mynetvue4.view.NvSeekBar;

public abstract class ActivityBulbHomeBinding extends ViewDataBinding {
  @NonNull
  public final NvSeekBar brightness;

  @NonNull
  public final LinearLayout colorControl;

  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final NVTitleBar2 titleBar;

  @NonNull
  public final LinearLayout whiteControl;

  /**
   * Written only through the subclass's setModel and may be null; the subclass then treats every
   * observable as absent and binds defaults.
   */
  @Bindable
  protected BulbHomeModel mModel;

  /**
   * The seven view arguments follow alphabetical field order, not layout order; the subclass casts
   * each from its bindings slot to match.
   */
  protected ActivityBulbHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NvSeekBar brightness, LinearLayout colorControl, ProgressRingView progressRingView,
      TextView statusText, LinearLayout timer, NVTitleBar2 titleBar, LinearLayout whiteControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightness = brightness;
    this.colorControl = colorControl;
    this.progressRingView = progressRingView;
    this.statusText = statusText;
    this.timer = timer;
    this.titleBar = titleBar;
    this.whiteControl = whiteControl;
  }

  /**
   * Implementations must store the model and schedule a rebind; the model's observables are
   * registered during that rebind, not here.
   */
  public abstract void setModel(@Nullable BulbHomeModel model);

  @Nullable
  public BulbHomeModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityBulbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated layout to root; the binding returned is the same
    // either way.
    return ViewDataBinding.<ActivityBulbHomeBinding>inflateInternal(inflater, R.layout.activity_bulb_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBulbHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBulbHomeBinding>inflateInternal(inflater, R.layout.activity_bulb_home, null, false, component);
  }

  public static ActivityBulbHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBulbHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBulbHomeBinding)bind(component, view, R.layout.activity_bulb_home);
  }
}
