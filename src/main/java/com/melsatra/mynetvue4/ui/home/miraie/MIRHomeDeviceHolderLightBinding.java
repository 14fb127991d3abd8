/*
 * Declares the binding for the light device list item: it holds five views from that layout and
 * three bindable variables, namely a device node, a debug-UI visibility flag and a router.
 * Subclasses implement the setters and fill the variables, and the getters here only read the
 * variables back. Each static inflate or bind method ends in ViewDataBinding's inflateInternal or
 * bind with the layout id mir_home_page_device_list_light_item, so the object that comes back is
 * always tied to that one layout.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;

public abstract class MIRHomeDeviceHolderLightBinding extends ViewDataBinding {
  @NonNull
  public final NVTextView deviceName;

  @NonNull
  public final AppCompatTextView deviceSerialNumber;

  @NonNull
  public final LinearLayout deviceState;

  @NonNull
  public final AppCompatImageView deviceType;

  @NonNull
  public final ImageView snapshot;

  /**
   * The subclass setters write these fields, and they also mark the fields dirty and schedule a
   * rebind. Nothing else here assigns them.
   */
  @Bindable
  protected NVLocalDeviceNode mDevice;

  @Bindable
  protected boolean mDebugUIVisible;

  @Bindable
  protected MIRHomeRouter mRouter;

  /**
   * Takes views the subclass has already located in the inflated layout and keeps them as public
   * handles. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected MIRHomeDeviceHolderLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVTextView deviceName, AppCompatTextView deviceSerialNumber, LinearLayout deviceState,
      AppCompatImageView deviceType, ImageView snapshot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.deviceSerialNumber = deviceSerialNumber;
    this.deviceState = deviceState;
    this.deviceType = deviceType;
    this.snapshot = snapshot;
  }

  public abstract void setDevice(@Nullable NVLocalDeviceNode device);

  public abstract void setDebugUIVisible(boolean debugUIVisible);

  public abstract void setRouter(@Nullable MIRHomeRouter router);

  @Nullable
  public MIRHomeRouter getRouter() {
    return mRouter;
  }

  @Nullable
  public NVLocalDeviceNode getDevice() {
    return mDevice;
  }

  public boolean getDebugUIVisible() {
    return mDebugUIVisible;
  }

  @NonNull
  public static MIRHomeDeviceHolderLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default binding component from DataBindingUtil and then takes the
    // same inflateInternal path as the overload that accepts a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeDeviceHolderLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MIRHomeDeviceHolderLightBinding>inflateInternal(inflater, R.layout.mir_home_page_device_list_light_item, root, attachToRoot, component);
  }

  @NonNull
  public static MIRHomeDeviceHolderLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeDeviceHolderLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view comes back detached and takes no layout
    // params from a parent.
    return ViewDataBinding.<MIRHomeDeviceHolderLightBinding>inflateInternal(inflater, R.layout.mir_home_page_device_list_light_item, null, false, component);
  }

  public static MIRHomeDeviceHolderLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeDeviceHolderLightBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, and the cast assumes that view came from the light
    // item layout.
    return (MIRHomeDeviceHolderLightBinding)bind(component, view, R.layout.mir_home_page_device_list_light_item);
  }
}
