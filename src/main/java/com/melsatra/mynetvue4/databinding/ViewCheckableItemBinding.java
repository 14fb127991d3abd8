/*
 * Declares the typed binding for the checkable-item layout, exposing its checkbox, icon and title
 * views as final fields that a subclass fills through the protected constructor. The inflate
 * overloads add the default binding component when none is given and hand this layout's resource
 * id to ViewDataBinding.inflateInternal. The bind overloads cast a binding for a view that already
 * exists.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewCheckableItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Called by a subclass after it has located the three views. The local field count goes to
   * ViewDataBinding unchanged.
   */
  protected ViewCheckableItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CheckBox checkbox, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ViewCheckableItemBinding>inflateInternal(inflater, R.layout.view_checkable_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ViewCheckableItemBinding>inflateInternal(inflater, R.layout.view_checkable_item, null, false, component);
  }

  public static ViewCheckableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCheckableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view was laid out from the checkable-item layout.
    return (ViewCheckableItemBinding)bind(component, view, R.layout.view_checkable_item);
  }
}
