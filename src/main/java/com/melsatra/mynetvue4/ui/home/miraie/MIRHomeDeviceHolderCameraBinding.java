/*
 * Declares the binding type for a camera entry in the home device list. It holds seven final view
 * fields and four bindable values: cover visibility, the device node, debug-UI visibility and a
 * MIRHomeRouter. The getters read the protected fields directly, while the setters are abstract.
 * Writing a value therefore goes through the concrete subclass, which stores it, marks it dirty
 * and schedules a rebind. Instances are created by inflating the camera list-item layout or by
 * binding an existing view, and overloads without a component argument forward DataBindingUtil's
 * default component.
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

public abstract class MIRHomeDeviceHolderCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final NVTextView deviceName;

  @NonNull
  public final AppCompatTextView deviceSerialNumber;

  @NonNull
  public final LinearLayout deviceState;

  @NonNull
  public final AppCompatImageView deviceType;

  @NonNull
  public final AppCompatTextView sharedFrom;

  @NonNull
  public final ImageView snapshot;

  /**
   * Each bindable field below backs a getter in this class, and only the subclass setters change
   * it. A rebind reads these fields to decide what the views show.
   */
  @Bindable
  protected boolean mCoverVisible;

  /**
   * May be null; the subclass reads the name and owner only after a null check, and the click
   * actions pass the device on as it is.
   */
  @Bindable
  protected NVLocalDeviceNode mDevice;

  @Bindable
  protected boolean mDebugUIVisible;

  /**
   * Receives the row's click actions; while it is null, a tap does nothing.
   */
  @Bindable
  protected MIRHomeRouter mRouter;

  /**
   * The views arrive already cast from the subclass's bindings array, and each is stored once in a
   * final field.
   */
  protected MIRHomeDeviceHolderCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, NVTextView deviceName,
      AppCompatTextView deviceSerialNumber, LinearLayout deviceState, AppCompatImageView deviceType,
      AppCompatTextView sharedFrom, ImageView snapshot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.deviceName = deviceName;
    this.deviceSerialNumber = deviceSerialNumber;
    this.deviceState = deviceState;
    this.deviceType = deviceType;
    this.sharedFrom = sharedFrom;
    this.snapshot = snapshot;
  }

  /**
   * The subclass stores the value, flags it dirty and requests a rebind. Assigning mCoverVisible
   * directly would skip those steps and leave the views unchanged.
   */
  public abstract void setCoverVisible(boolean coverVisible);

  public boolean getCoverVisible() {
    return mCoverVisible;
  }

  public abstract void setDevice(@Nullable NVLocalDeviceNode device);

  @Nullable
  public NVLocalDeviceNode getDevice() {
    return mDevice;
  }

  public abstract void setDebugUIVisible(boolean debugUIVisible);

  public boolean getDebugUIVisible() {
    return mDebugUIVisible;
  }

  public abstract void setRouter(@Nullable MIRHomeRouter router);

  @Nullable
  public MIRHomeRouter getRouter() {
    return mRouter;
  }

  @NonNull
  public static MIRHomeDeviceHolderCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeDeviceHolderCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the camera list-item layout id, and attachToRoot decides whether the new view joins
    // root.
    return ViewDataBinding.<MIRHomeDeviceHolderCameraBinding>inflateInternal(inflater, R.layout.mir_home_page_device_list_camera_item, root, attachToRoot, component);
  }

  @NonNull
  public static MIRHomeDeviceHolderCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeDeviceHolderCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MIRHomeDeviceHolderCameraBinding>inflateInternal(inflater, R.layout.mir_home_page_device_list_camera_item, null, false, component);
  }

  public static MIRHomeDeviceHolderCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeDeviceHolderCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MIRHomeDeviceHolderCameraBinding)bind(component, view, R.layout.mir_home_page_device_list_camera_item);
  }
}
