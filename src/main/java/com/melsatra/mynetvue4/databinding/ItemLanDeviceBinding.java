/*
 * Gives typed access to the views of the item_lan_device layout: two image buttons, a brief
 * container, text views for the device id and status, and the item RelativeLayout. It also holds
 * the layout's two variables, a QuickAddDeviceActivity.LanDeviceModel and a String selection. The
 * getters read the protected fields, while the setters are abstract, so the concrete binding can
 * record the change and schedule a rebind. Static inflate and bind overloads inflate
 * item_lan_device or bind to a view already inflated from it, and use DataBindingUtil's default
 * component when none is given.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity;

public abstract class ItemLanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAdd;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final LinearLayoutCompat deviceBrief;

  @NonNull
  public final AppCompatTextView deviceId;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final AppCompatTextView status;

  /**
   * Stored by the subclass's setModel; reading it through getModel does not trigger a rebind.
   */
  @Bindable
  protected QuickAddDeviceActivity.LanDeviceModel mModel;

  /**
   * A nullable String held alongside the model, with the same set-through-subclass rule; its
   * effect on the views lives in the concrete binding.
   */
  @Bindable
  protected String mSelection;

  /**
   * The six views arrive by position from the subclass's bindings array, so their order must match
   * the parameter list.
   */
  protected ItemLanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAdd, AppCompatImageView btnPlay, LinearLayoutCompat deviceBrief,
      AppCompatTextView deviceId, RelativeLayout item, AppCompatTextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnPlay = btnPlay;
    this.deviceBrief = deviceBrief;
    this.deviceId = deviceId;
    this.item = item;
    this.status = status;
  }

  /**
   * Implementations are expected to store the value in mSelection and request a rebind, rather
   * than callers writing the field.
   */
  public abstract void setSelection(@Nullable String selection);

  @Nullable
  public String getSelection() {
    return mSelection;
  }

  /**
   * Same contract as setSelection, with the value stored in mModel.
   */
  public abstract void setModel(@Nullable QuickAddDeviceActivity.LanDeviceModel model);

  @Nullable
  public QuickAddDeviceActivity.LanDeviceModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and passes it to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<ItemLanDeviceBinding>inflateInternal(inflater, R.layout.item_lan_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the row comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemLanDeviceBinding>inflateInternal(inflater, R.layout.item_lan_device, null, false, component);
  }

  @NonNull
  public static ItemLanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from item_lan_device, because the binding is resolved by that
    // layout id and cast to this type.
    return (ItemLanDeviceBinding)bind(component, view, R.layout.item_lan_device);
  }
}
