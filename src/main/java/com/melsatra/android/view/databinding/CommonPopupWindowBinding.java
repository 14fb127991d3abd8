/*
 * Declares typed references to the cancel button, the list and the title of the
 * common_popup_window layout. It also holds a bindable slot for a
 * CommonPopupWindow.CommonPopupWindowModel, which subclasses fill through setModel. Static inflate
 * and bind factories pass that layout id to ViewDataBinding and cast the result, using
 * DataBindingUtil's default component when none is given.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.R;
import com.melsatra.android.window.CommonPopupWindow;

public abstract class CommonPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until setModel is called; subclasses read it when they refresh the views.
   */
  @Bindable
  protected CommonPopupWindow.CommonPopupWindowModel mModel;

  protected CommonPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVStateButton cancel, RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setModel(@Nullable CommonPopupWindow.CommonPopupWindowModel model);

  @Nullable
  public CommonPopupWindow.CommonPopupWindowModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the popup content to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonPopupWindowBinding)ViewDataBinding.<CommonPopupWindowBinding>inflateInternal(inflater, R.layout.common_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root unattached and without parent layout
    // parameters, which suits content handed to a popup window.
    return (CommonPopupWindowBinding)ViewDataBinding.<CommonPopupWindowBinding>inflateInternal(inflater, R.layout.common_popup_window, null, false, component);
  }

  /**
   * Wraps a view already inflated from common_popup_window rather than inflating a new one.
   */
  public static CommonPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from this layout; component may be null, as the annotation
    // allows.
    return (CommonPopupWindowBinding)bind(component, view, R.layout.common_popup_window);
  }
}
