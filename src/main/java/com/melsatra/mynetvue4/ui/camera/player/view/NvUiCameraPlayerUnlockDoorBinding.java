/*
 * Data-binding class for the dialog_doorbell_unlock_the_door layout. It exposes no views and no
 * variables, so callers only get the root through the binding. The inflate overloads create it
 * through DataBindingUtil, and the bind overloads wrap a view that is already inflated. Each
 * overload without a DataBindingComponent forwards with DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;

public abstract class NvUiCameraPlayerUnlockDoorBinding extends ViewDataBinding {
  /**
   * Only the base fields are passed on; the count of observable local fields is decided by the
   * subclass.
   */
  protected NvUiCameraPlayerUnlockDoorBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a parent with attachToRoot false still lets the parent supply layout params without
    // adding the view to it.
    return DataBindingUtil.<NvUiCameraPlayerUnlockDoorBinding>inflate(inflater, R.layout.dialog_doorbell_unlock_the_door, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root is created detached and its layout params from the file are not
    // applied against a parent.
    return DataBindingUtil.<NvUiCameraPlayerUnlockDoorBinding>inflate(inflater, R.layout.dialog_doorbell_unlock_the_door, null, false, bindingComponent);
  }

  public static NvUiCameraPlayerUnlockDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NvUiCameraPlayerUnlockDoorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind with the unlock dialog's layout id returns that layout's binding, which
    // is cast to this type.
    return (NvUiCameraPlayerUnlockDoorBinding)bind(bindingComponent, view, R.layout.dialog_doorbell_unlock_the_door);
  }
}
