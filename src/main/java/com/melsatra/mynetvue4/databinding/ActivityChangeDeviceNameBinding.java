/*
 * Holds the views and two bindable variables, a DeviceNameChangeModel and a
 * DeviceNameChangePresenter, for the device rename screen built from activity_change_device_name.
 * The static inflate and bind methods create or attach a binding for that layout through
 * ViewDataBinding. Subclasses implement the two setters that store the variables.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeModel;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.tagvue.TagListView;

public abstract class ActivityChangeDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView completeNameEt;

  @NonNull
  public final LinearLayout completeNameEtLl;

  @NonNull
  public final TextView deleteTextIm;

  @NonNull
  public final TagListView tagview;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * These are protected so subclass setters can store them. The getters return whatever was last
   * stored, which may be null.
   */
  @Bindable
  protected DeviceNameChangeModel mModel;

  @Bindable
  protected DeviceNameChangePresenter mPresenter;

  /**
   * The view arguments arrive already found in the inflated layout. _localFieldCount tells the
   * base class how many observable slots to track.
   */
  protected ActivityChangeDeviceNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView completeNameEt, LinearLayout completeNameEtLl,
      TextView deleteTextIm, TagListView tagview, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeNameEt = completeNameEt;
    this.completeNameEtLl = completeNameEtLl;
    this.deleteTextIm = deleteTextIm;
    this.tagview = tagview;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable DeviceNameChangeModel model);

  @Nullable
  public DeviceNameChangeModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable DeviceNameChangePresenter presenter);

  @Nullable
  public DeviceNameChangePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new root is added to root.
   */
  @NonNull
  public static ActivityChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeDeviceNameBinding>inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.activity_change_device_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityChangeDeviceNameBinding>inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.activity_change_device_name, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_change_device_name layout. The result of the
   * base bind is cast to this type.
   */
  public static ActivityChangeDeviceNameBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeDeviceNameBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.activity_change_device_name);
  }
}
