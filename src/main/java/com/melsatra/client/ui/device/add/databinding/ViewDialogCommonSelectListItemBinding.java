/*
 * Gives typed access to the one TextView in the view_dialog_common_select_list_item layout through
 * the AndroidX data binding library. Callers either inflate the layout or wrap a view that is
 * already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id, and every bind overload ends in the base class bind with that id. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class ViewDialogCommonSelectListItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the concrete binding mapped out of the
   * layout.
   */
  @NonNull
  public final TextView text;

  protected ViewDialogCommonSelectListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ViewDialogCommonSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogCommonSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is true, the inflated tree is added to root; with a
    // null root, LayoutInflater has no parent to attach to.
    return ViewDataBinding.<ViewDialogCommonSelectListItemBinding>inflateInternal(inflater, R.layout.view_dialog_common_select_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogCommonSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogCommonSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view detached, and its root layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ViewDialogCommonSelectListItemBinding>inflateInternal(inflater, R.layout.view_dialog_common_select_list_item, null, false, component);
  }

  public static ViewDialogCommonSelectListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogCommonSelectListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout, looked up by the same layout id.
    return (ViewDialogCommonSelectListItemBinding)bind(component, view, R.layout.view_dialog_common_select_list_item);
  }
}
