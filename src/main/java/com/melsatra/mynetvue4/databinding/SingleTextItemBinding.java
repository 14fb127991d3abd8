/*
 * Exposes the CheckBox and TextView of the single_text_item layout as typed fields. Instances come
 * from inflate, which inflates that layout, or from bind, which attaches to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the ones that take one.
 */
package com.melsatra.mynetvue4.databinding;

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

/**
 * Binding of the single_text_item layout: its views checkBox, textView.
 */
public abstract class SingleTextItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textView;

  /**
   * Keeps the two views the subclass located. The final fields never point at other views
   * afterwards.
   */
  protected SingleTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @NonNull
  public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the item
    // to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleTextItemBinding>inflateInternal(inflater, R.layout.single_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, so the item has no parent layout parameters.
    return ViewDataBinding.<SingleTextItemBinding>inflateInternal(inflater, R.layout.single_text_item, null, false, component);
  }

  public static SingleTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from single_text_item, because the lookup is keyed by that
    // layout id.
    return (SingleTextItemBinding)bind(component, view, R.layout.single_text_item);
  }
}
