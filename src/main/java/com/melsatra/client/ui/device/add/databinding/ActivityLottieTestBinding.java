/*
 * Declares the typed binding for the activity_lottie_test layout and exposes its Lottie animation
 * view and two state buttons as public final fields. Static helpers inflate or bind that layout.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work through ViewDataBinding.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.client.ui.device.add.R;

public abstract class ActivityLottieTestBinding extends ViewDataBinding {
  public final LottieAnimationView lottie;

  public final NVStateButton pickKeyPath;

  public final NVStateButton pickLottieFile;

  protected ActivityLottieTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottie, NVStateButton pickKeyPath, NVStateButton pickLottieFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.pickKeyPath = pickKeyPath;
    this.pickLottieFile = pickLottieFile;
  }

  public static ActivityLottieTestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLottieTestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_lottie_test under root and attaches the result only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityLottieTestBinding>inflateInternal(inflater, R.layout.activity_lottie_test, root, attachToRoot, component);
  }

  public static ActivityLottieTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLottieTestBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false attach give a view tree detached from any parent.
    return ViewDataBinding.<ActivityLottieTestBinding>inflateInternal(inflater, R.layout.activity_lottie_test, null, false, component);
  }

  public static ActivityLottieTestBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLottieTestBinding bind(View view, Object component) {
    // Wraps a view that is already inflated; the layout id selects which binding is created for
    // it.
    return (ActivityLottieTestBinding)bind(component, view, R.layout.activity_lottie_test);
  }
}
