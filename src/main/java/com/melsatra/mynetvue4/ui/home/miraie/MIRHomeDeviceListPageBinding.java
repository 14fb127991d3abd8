/*
 * Declares the data-binding type for the mir_home_device_list_page layout and exposes its
 * pull-to-refresh frame, recycler view and title text as fields. The static inflate methods create
 * new views from that layout, while bind wraps views already inflated from it. The overloads
 * without a component argument pass DataBindingUtil's default component.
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
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;

public abstract class MIRHomeDeviceListPageBinding extends ViewDataBinding {
  @NonNull
  public final NvPtrFrameLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTextView titleText;

  /**
   * The three views arrive already looked up by the subclass; this constructor stores them after
   * the base binding is set up.
   */
  protected MIRHomeDeviceListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NvPtrFrameLayout ptrLayout, RecyclerView recyclerView, NVTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Inflates against root. When attachToRoot is false, root only supplies layout parameters and
   * the caller must add the view itself.
   */
  @NonNull
  public static MIRHomeDeviceListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeDeviceListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MIRHomeDeviceListPageBinding>inflateInternal(inflater, R.layout.mir_home_device_list_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static MIRHomeDeviceListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeDeviceListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MIRHomeDeviceListPageBinding>inflateInternal(inflater, R.layout.mir_home_device_list_page, null, false, component);
  }

  /**
   * The view must be the root of a mir_home_device_list_page layout; the result is cast to this
   * type.
   */
  public static MIRHomeDeviceListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeDeviceListPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MIRHomeDeviceListPageBinding)bind(component, view, R.layout.mir_home_device_list_page);
  }
}
