/*
 * Data-binding base class for a description list item layout that holds a single text view. The
 * constructor only stores that view. The inflate overloads without a component add
 * DataBindingUtil's default component. The deprecated overloads call ViewDataBinding with the
 * description-item layout resource, and bind builds the same binding around a view that already
 * exists.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class V6DescriptionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtDescription;

  /**
   * Used by the generated subclass, which passes zero observable fields and the text view it
   * found.
   */
  protected V6DescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDescription = txtDescription;
  }

  @NonNull
  public static V6DescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6DescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, a common choice when the
    // parent adds the item view itself.
    return ViewDataBinding.<V6DescriptionItemBinding>inflateInternal(inflater, R.layout.v6_description_item, root, attachToRoot, component);
  }

  @NonNull
  public static V6DescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6DescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the returned root carries no container layout parameters.
    return ViewDataBinding.<V6DescriptionItemBinding>inflateInternal(inflater, R.layout.v6_description_item, null, false, component);
  }

  public static V6DescriptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6DescriptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of the description-item layout, since that id selects this binding.
    return (V6DescriptionItemBinding)bind(component, view, R.layout.v6_description_item);
  }
}
