/*
 * Holds typed references to the checkBox and textView of layout_agreement. It can be obtained in
 * two ways: by inflating the layout fresh, or by binding a view that already exists. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with layout_agreement, and every bind overload
 * ends in ViewDataBinding.bind. DataBindingUtil's default component is used whenever a caller
 * passes none.
 */
package com.melsatra.mynetvue4.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class AgreementLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textView;

  /**
   * The subclass passes in the views it located in the inflated tree. localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected AgreementLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @NonNull
  public static AgreementLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgreementLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, which is how
    // AgreementLayoutV2.init uses it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreementLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgreementLayoutV2Binding>inflateInternal(inflater, R.layout.layout_agreement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AgreementLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against any container.
    return ViewDataBinding.<AgreementLayoutV2Binding>inflateInternal(inflater, R.layout.layout_agreement, null, false, component);
  }

  public static AgreementLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgreementLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose layout is layout_agreement.
    return (AgreementLayoutV2Binding)bind(component, view, R.layout.layout_agreement);
  }
}
