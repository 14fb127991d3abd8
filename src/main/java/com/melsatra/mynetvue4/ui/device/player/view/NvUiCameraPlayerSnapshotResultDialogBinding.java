/*
 * Declares the typed binding for the snapshot-result dialog layout. Its only member is the image
 * view, and it has no bindable variables. The static inflate and bind overloads all resolve to the
 * same layout resource; the shorter ones pass the default binding component.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.fitratio.FitRatioImageView;
import com.melsatra.mynetvue4.R;

/**
 * Instances come from inflate or bind, which return the concrete subclass.
 */
public abstract class NvUiCameraPlayerSnapshotResultDialogBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped for the image id, so it is non-null for the
   * binding's lifetime.
   */
  @NonNull
  public final FitRatioImageView imageView;

  protected NvUiCameraPlayerSnapshotResultDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitRatioImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // Supplies the default binding component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object bindingComponent) {
    // Inflates the snapshot layout. The view is added to root only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<NvUiCameraPlayerSnapshotResultDialogBinding>inflateInternal(inflater, R.layout.dialog_camera_player_snapshot_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
    // Inflates without a parent. The returned binding's root is not attached anywhere.
    return ViewDataBinding.<NvUiCameraPlayerSnapshotResultDialogBinding>inflateInternal(inflater, R.layout.dialog_camera_player_snapshot_result, null, false, bindingComponent);
  }

  public static NvUiCameraPlayerSnapshotResultDialogBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraPlayerSnapshotResultDialogBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // Binds an existing view, which must come from the snapshot-result layout for the cast to
    // hold.
    return (NvUiCameraPlayerSnapshotResultDialogBinding)bind(bindingComponent, view, R.layout.dialog_camera_player_snapshot_result);
  }
}
