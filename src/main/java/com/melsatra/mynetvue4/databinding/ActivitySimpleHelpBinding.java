/*
 * Gives the activity_simple_help layout a binding type that has no view fields and no variables,
 * only the static entry points. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id. The short overloads fill in the default component, and those without a
 * parent also pass a null root and no attach. bind builds the binding for a view already inflated
 * from the layout.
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

/**
 * Binding of the activity_simple_help layout.
 */
public abstract class ActivitySimpleHelpBinding extends ViewDataBinding {
  /**
   * With no fields to store, construction only passes its arguments to ViewDataBinding; the
   * subclass gives a _localFieldCount of 0.
   */
  protected ActivitySimpleHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySimpleHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads with a parent end here, with the layout id fixed to
    // activity_simple_help.
    return ViewDataBinding.<ActivitySimpleHelpBinding>inflateInternal(inflater, R.layout.activity_simple_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached for the caller to
    // place.
    return ViewDataBinding.<ActivitySimpleHelpBinding>inflateInternal(inflater, R.layout.activity_simple_help, null, false, component);
  }

  public static ActivitySimpleHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view of this layout and casts it to this type.
    return (ActivitySimpleHelpBinding)bind(component, view, R.layout.activity_simple_help);
  }
}
