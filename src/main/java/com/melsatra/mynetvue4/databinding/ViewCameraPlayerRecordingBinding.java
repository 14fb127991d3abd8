/*
 * Declares the typed handle for the camera player's recording overlay layout. Public final fields
 * give direct access to its stop button, root layout, indicator panel and indicator image, and a
 * bindable recording model drives what they show. Every static inflate and bind overload targets
 * the same layout resource, so callers either inflate a fresh view tree or wrap one that was
 * already inflated from it. The concrete subclass implements setModel and the refresh logic.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel;

public abstract class ViewCameraPlayerRecordingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnStop;

  @NonNull
  public final MediaRelativeLayout cameraPlayerRecordingRoot;

  @NonNull
  public final LinearLayout indicatorPanel;

  @NonNull
  public final AppCompatImageView recordingIndicator;

  /**
   * Holds the model read by the refresh pass and is written through setModel; assigning the field
   * directly would not flag a change or schedule a rebind.
   */
  @Bindable
  protected RecordingViewModel mModel;

  protected ViewCameraPlayerRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnStop, MediaRelativeLayout cameraPlayerRecordingRoot,
      LinearLayout indicatorPanel, AppCompatImageView recordingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStop = btnStop;
    this.cameraPlayerRecordingRoot = cameraPlayerRecordingRoot;
    this.indicatorPanel = indicatorPanel;
    this.recordingIndicator = recordingIndicator;
  }

  public RecordingViewModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable RecordingViewModel model);

  /**
   * Inflates with the app-wide default binding component; as with LayoutInflater, root supplies
   * layout parameters and receives the new tree only when attachToRoot is true.
   */
  @NonNull
  public static ViewCameraPlayerRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerRecordingBinding>inflateInternal(inflater, R.layout.view_camera_player_recording, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static ViewCameraPlayerRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerRecordingBinding>inflateInternal(inflater, R.layout.view_camera_player_recording, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ViewCameraPlayerRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCameraPlayerRecordingBinding)bind(component, view, R.layout.view_camera_player_recording);
  }
}
