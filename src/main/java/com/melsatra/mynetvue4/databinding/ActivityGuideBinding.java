/*
 * Declares the typed binding for the guide layout, exposing a ViewPager2 and a radio group with
 * three tab buttons. The layout binds no variables, so the type only gives access to views;
 * inflate and bind look up R.layout.activity_guide through ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melsatra.mynetvue4.R;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup indicator;

  @NonNull
  public final AppCompatRadioButton tab01;

  @NonNull
  public final AppCompatRadioButton tab02;

  @NonNull
  public final AppCompatRadioButton tab03;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive already located in the inflated hierarchy; the implementation passes 0 for
   * _localFieldCount because nothing here is observed.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup indicator, AppCompatRadioButton tab01, AppCompatRadioButton tab02,
      AppCompatRadioButton tab03, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.tab01 = tab01;
    this.tab02 = tab02;
    this.tab03 = tab03;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of the guide layout for the lookup to yield this type.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
