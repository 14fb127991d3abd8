/*
 * Gives typed access to the include_history_detail_bottom_bar layout: a RelativeLayout named
 * bottomBar and three ImageView buttons named left, middle and right. Static inflate and bind
 * overloads return an instance either by inflating the layout or by wrapping a view already
 * inflated from it. The overloads without a component fetch DataBindingUtil's default component
 * and pass it on. The overloads that take one hand the fixed layout id to ViewDataBinding. The
 * concrete subclass supplies the four views through the protected constructor.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class IncludeHistoryDetailBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView middleButton;

  @NonNull
  public final ImageView rightButton;

  /**
   * Parameter order matters: the subclass passes its bindings array entries by position, the bar
   * first and then the left, middle and right buttons.
   */
  protected IncludeHistoryDetailBottomBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomBar, ImageView leftButton, ImageView middleButton,
      ImageView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.leftButton = leftButton;
    this.middleButton = middleButton;
    this.rightButton = rightButton;
  }

  @NonNull
  public static IncludeHistoryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component fetched now, then follows the same path as the component-taking
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static IncludeHistoryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the bar is not added to
    // it.
    return ViewDataBinding.<IncludeHistoryDetailBottomBarBinding>inflateInternal(inflater, R.layout.include_history_detail_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHistoryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static IncludeHistoryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated bar is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<IncludeHistoryDetailBottomBarBinding>inflateInternal(inflater, R.layout.include_history_detail_bottom_bar, null, false, component);
  }

  @NonNull
  public static IncludeHistoryDetailBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static IncludeHistoryDetailBottomBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from include_history_detail_bottom_bar, because the binding is resolved
    // by that layout id and cast to this type.
    return (IncludeHistoryDetailBottomBarBinding)bind(component, view, R.layout.include_history_detail_bottom_bar);
  }
}
