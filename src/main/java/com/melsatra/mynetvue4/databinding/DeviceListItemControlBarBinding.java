/*
 * Abstract binding for the device list item control bar layout, holding a Presenter and a Model as
 * bindable fields that a concrete subclass fills through its setters. The static inflate and bind
 * methods create the concrete binding from R.layout.device_list_item_control_bar through
 * ViewDataBinding.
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar;

public abstract class DeviceListItemControlBarBinding extends ViewDataBinding {

    @Bindable
      protected DeviceListItemControlBar.Presenter mPresenter;
    @Bindable
      protected DeviceListItemControlBar.Model mModel;
  /**
   * _localFieldCount is the number of observable slots the subclass will register, passed on to
   * ViewDataBinding.
   */
  protected DeviceListItemControlBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    }

        public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Presenter Presenter);
            @Nullable
    public com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Presenter getPresenter() {
        return mPresenter;
    }
        public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Model Model);
            @Nullable
    public com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Model getModel() {
        return mModel;
    }


    @NonNull
    public static DeviceListItemControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceListItemControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for layout parameters; attachToRoot decides whether the new view is
        // added to it.
        return ViewDataBinding.<DeviceListItemControlBarBinding>inflateInternal(inflater, R.layout.device_list_item_control_bar, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceListItemControlBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceListItemControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must add the returned root view to a
        // hierarchy.
        return ViewDataBinding.<DeviceListItemControlBarBinding>inflateInternal(inflater, R.layout.device_list_item_control_bar, null, false, component);
    }

    public static DeviceListItemControlBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceListItemControlBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of device_list_item_control_bar; the result is cast to this
        // type.
        return (DeviceListItemControlBarBinding)bind(component, view, R.layout.device_list_item_control_bar);
    }

}
