/*
 * Gives typed access to the views of the view_select_support_related_device layout: two
 * AppCompatTextViews and a RecyclerView. The binding declares no bindable variables and sets no
 * values on these views, so text and list contents are left to the caller. The inflate overloads
 * route to ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap a view
 * that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.ui.device.add.R;

public abstract class ViewSelectSupportRelatedDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView contentTitle;

  /**
   * Holds only the reference; no adapter is set on the list here.
   */
  @NonNull
  public final RecyclerView deviceList;

  /**
   * _localFieldCount arrives as 0 from the concrete binding; the three views are assigned as
   * given, with no checks.
   */
  protected ViewSelectSupportRelatedDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView content, AppCompatTextView contentTitle,
      RecyclerView deviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentTitle = contentTitle;
    this.deviceList = deviceList;
  }

  @NonNull
  public static ViewSelectSupportRelatedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectSupportRelatedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ViewSelectSupportRelatedDeviceBinding>inflateInternal(inflater, R.layout.view_select_support_related_device, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectSupportRelatedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectSupportRelatedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view.
    return ViewDataBinding.<ViewSelectSupportRelatedDeviceBinding>inflateInternal(inflater, R.layout.view_select_support_related_device, null, false, component);
  }

  public static ViewSelectSupportRelatedDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectSupportRelatedDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of view_select_support_related_device.
    return (ViewSelectSupportRelatedDeviceBinding)bind(component, view, R.layout.view_select_support_related_device);
  }
}
