/*
 * Binds the RecyclerView and NVTitleBar of R.layout.activity_select_service_type and carries a
 * bindable ServiceListModel. inflate loads the layout through ViewDataBinding.inflateInternal, and
 * bind attaches to a root that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The model is written only through the abstract setModel,
 * which a subclass implements, and getModel returns the stored field.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivitySelectServiceTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected ServiceListModel mModel;

  /**
   * The subclass supplies both views. _localFieldCount tells the base class how many
   * observed-field slots to allocate.
   */
  protected ActivitySelectServiceTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * An implementation must store the model in mModel and request a rebind. Null is permitted.
   */
  public abstract void setModel(@Nullable ServiceListModel model);

  @Nullable
  public ServiceListModel getModel() {
    // Returns the last model given to setModel, or null before the first call.
    return mModel;
  }

  @NonNull
  public static ActivitySelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new layout to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySelectServiceTypeBinding>inflateInternal(inflater, R.layout.activity_select_service_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached.
    return ViewDataBinding.<ActivitySelectServiceTypeBinding>inflateInternal(inflater, R.layout.activity_select_service_type, null, false, component);
  }

  public static ActivitySelectServiceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectServiceTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the base bind with this layout id and narrows the result to this type.
    return (ActivitySelectServiceTypeBinding)bind(component, view, R.layout.activity_select_service_type);
  }
}
