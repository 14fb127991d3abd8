/*
 * Base data-binding class for the snapshot result dialog layout. It exposes only its
 * FitRatioImageView and has no bound variables, so nothing in the binding sets the image; that
 * must be done on imageView directly. The inflate overloads build the binding from
 * dialog_camera_player_snapshot_result through DataBindingUtil, and the bind overloads wrap a view
 * that is already inflated. Each overload without a DataBindingComponent forwards with the default
 * component.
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
import com.melsatra.mynetvue4.view.FitRatioImageView;

public abstract class NvUiCameraPlayerSnapshotResultDialogBinding extends ViewDataBinding {
  @NonNull
  public final FitRatioImageView imageView;

  /**
   * The subclass passes 0 local fields, since this layout observes nothing.
   */
  protected NvUiCameraPlayerSnapshotResultDialogBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, FitRatioImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is mapped by the subclass from the inflated root.
    this.imageView = imageView;
  }

  @NonNull
  public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<NvUiCameraPlayerSnapshotResultDialogBinding>inflate(inflater, R.layout.dialog_camera_player_snapshot_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // place it, for example as a dialog's content.
    return DataBindingUtil.<NvUiCameraPlayerSnapshotResultDialogBinding>inflate(inflater, R.layout.dialog_camera_player_snapshot_result, null, false, bindingComponent);
  }

  public static NvUiCameraPlayerSnapshotResultDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NvUiCameraPlayerSnapshotResultDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind with this dialog's layout id returns the binding for that layout, which
    // is cast to this type.
    return (NvUiCameraPlayerSnapshotResultDialogBinding)bind(bindingComponent, view, R.layout.dialog_camera_player_snapshot_result);
  }
}
