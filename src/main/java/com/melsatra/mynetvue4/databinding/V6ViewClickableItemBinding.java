/*
 * Gives typed access to the v6_view_clickable_item layout: an icon as itemIcon and two text views
 * as itemText and itemValue. Callers either inflate a new tree with one of the inflate overloads
 * or wrap an already inflated one with bind. Overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated Object-typed forms, which
 * pass this layout's id to ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class V6ViewClickableItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatTextView itemText;

  @NonNull
  public final AppCompatTextView itemValue;

  /**
   * Receives the three views already located by the subclass; the base constructor stores the
   * component, the root view and the count of observed fields.
   */
  protected V6ViewClickableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemIcon, AppCompatTextView itemText, AppCompatTextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.itemValue = itemValue;
  }

  @NonNull
  public static V6ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static V6ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the tree detached, with root used only for its layout parameters.
    return ViewDataBinding.<V6ViewClickableItemBinding>inflateInternal(inflater, R.layout.v6_view_clickable_item, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static V6ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root gets no layout parameters from a container.
    return ViewDataBinding.<V6ViewClickableItemBinding>inflateInternal(inflater, R.layout.v6_view_clickable_item, null, false, component);
  }

  public static V6ViewClickableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static V6ViewClickableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a v6_view_clickable_item tree, since the result is cast to
    // this class.
    return (V6ViewClickableItemBinding)bind(component, view, R.layout.v6_view_clickable_item);
  }
}
