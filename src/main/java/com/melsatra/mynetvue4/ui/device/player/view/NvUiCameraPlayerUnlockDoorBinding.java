/*
 * Declares the typed binding for the door-unlock dialog layout. It has no view fields and no
 * variables, so it only provides the inflate and bind entry points. Every overload resolves to the
 * same layout resource, and the shorter ones pass the default binding component.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * The constructor passes zero observed local fields up, because the layout observes nothing.
 */
public abstract class NvUiCameraPlayerUnlockDoorBinding extends ViewDataBinding {
  protected NvUiCameraPlayerUnlockDoorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Supplies the default binding component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // Inflates the door-unlock layout. The view is attached to root only when attachToRoot is true
    // and root is non-null.
    return ViewDataBinding.<NvUiCameraPlayerUnlockDoorBinding>inflateInternal(inflater, R.layout.dialog_doorbell_unlock_the_door, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull final LayoutInflater inflater) {
    // Routes through the two-argument overload, inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // The caller must add the returned binding's root view to a parent itself.
    return ViewDataBinding.<NvUiCameraPlayerUnlockDoorBinding>inflateInternal(inflater, R.layout.dialog_doorbell_unlock_the_door, null, false, bindingComponent);
  }

  public static NvUiCameraPlayerUnlockDoorBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraPlayerUnlockDoorBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The view passed in must have been inflated from the door-unlock layout, or the cast fails.
    return (NvUiCameraPlayerUnlockDoorBinding)bind(bindingComponent, view, R.layout.dialog_doorbell_unlock_the_door);
  }
}
