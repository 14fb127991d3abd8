/*
 * Declares the binding type for the add-device page layout. It exposes the page's recycler view
 * and title text as final fields that the constructor fills once. Callers get an instance by
 * inflating the layout through an inflate overload, or by wrapping an already inflated view
 * through bind. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to its deprecated counterpart, which hands the layout id to
 * ViewDataBinding.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public abstract class MIRHomeAddDevicePageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTextView titleText;

  protected MIRHomeAddDevicePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, NVTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static MIRHomeAddDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, and the deprecated overload below performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeAddDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MIRHomeAddDevicePageBinding>inflateInternal(inflater, R.layout.mir_home_add_device_page, root, attachToRoot, component);
  }

  @NonNull
  public static MIRHomeAddDevicePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeAddDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot return a detached view, which the caller then adds
    // to a hierarchy itself.
    return ViewDataBinding.<MIRHomeAddDevicePageBinding>inflateInternal(inflater, R.layout.mir_home_add_device_page, null, false, component);
  }

  public static MIRHomeAddDevicePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeAddDevicePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding is built, and the cast holds only when the view
    // comes from this layout.
    return (MIRHomeAddDevicePageBinding)bind(component, view, R.layout.mir_home_add_device_page);
  }
}
