/*
 * Declares the typed binding for the recording-result dialog layout. It exposes the image view and
 * a bindable duration string, which the concrete subclass pushes into the layout when bindings
 * run. The static inflate and bind overloads all resolve to the same layout resource; the shorter
 * ones pass the default binding component.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.fitratio.FitRatioImageView;
import com.melsatra.mynetvue4.R;

/**
 * Callers get instances only through inflate or bind, which return the concrete subclass that
 * implements setDuration.
 */
public abstract class NvUiCameraPlayerRecordingResultDialogBinding extends ViewDataBinding {
  @NonNull
  public final FitRatioImageView imageView;

  /**
   * Holds the last value passed to setDuration, and getDuration reads it back. It is null until a
   * duration is set.
   */
  @Bindable
  protected String mDuration;

  protected NvUiCameraPlayerRecordingResultDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitRatioImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind. The text is
   * therefore updated on the next binding pass, not during this call.
   */
  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  @NonNull
  public static NvUiCameraPlayerRecordingResultDialogBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // Supplies the default binding component, so this overload behaves like the four-argument one
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraPlayerRecordingResultDialogBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object bindingComponent) {
    // Inflates the dialog layout. When attachToRoot is true and root is non-null, the inflated
    // view is added to root.
    return ViewDataBinding.<NvUiCameraPlayerRecordingResultDialogBinding>inflateInternal(inflater, R.layout.dialog_camera_player_recording_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraPlayerRecordingResultDialogBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraPlayerRecordingResultDialogBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<NvUiCameraPlayerRecordingResultDialogBinding>inflateInternal(inflater, R.layout.dialog_camera_player_recording_result, null, false, bindingComponent);
  }

  public static NvUiCameraPlayerRecordingResultDialogBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraPlayerRecordingResultDialogBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // Wraps a view already inflated from this layout. The cast assumes the view belongs to the
    // recording-result layout.
    return (NvUiCameraPlayerRecordingResultDialogBinding)bind(bindingComponent, view, R.layout.dialog_camera_player_recording_result);
  }
}
