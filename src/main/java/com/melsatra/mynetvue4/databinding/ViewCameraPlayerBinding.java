/*
 * Holds typed references to the camera player layout's views and its two bound variables, a
 * CameraPlayerModel and a CameraPlayerPresenter. Static factories either inflate
 * R.layout.view_camera_player or bind a view that is already inflated. The overloads that take no
 * component pass DataBindingUtil's default component. The setters are abstract, so a concrete
 * subclass must store the value and schedule the view update. The getters here only return the
 * stored field.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.client.player.VideoView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel;
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView;

public abstract class ViewCameraPlayerBinding extends ViewDataBinding {
  /**
   * Root of the layout; the concrete binding fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final VideoViewContainer container;

  @NonNull
  public final OSDView osdView;

  @NonNull
  public final RecordingView recordingView;

  @NonNull
  public final LinearLayout retryView;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final VideoLoadingView videoLoading;

  @NonNull
  public final VideoView videoView;

  /**
   * Null until setModel is called; it is written only through the abstract setter so the subclass
   * can mark the model as changed.
   */
  @Bindable
  protected CameraPlayerModel mModel;

  @Bindable
  protected CameraPlayerPresenter mPresenter;

  /**
   * _localFieldCount is the number of observables the subclass watches; all view arguments must
   * already be resolved from the inflated hierarchy, since they are stored as final fields.
   */
  protected ViewCameraPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoViewContainer container, OSDView osdView, RecordingView recordingView,
      LinearLayout retryView, AppCompatTextView txtMessage, VideoLoadingView videoLoading,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.osdView = osdView;
    this.recordingView = recordingView;
    this.retryView = retryView;
    this.txtMessage = txtMessage;
    this.videoLoading = videoLoading;
    this.videoView = videoView;
  }

  public abstract void setModel(@Nullable CameraPlayerModel model);

  @Nullable
  public CameraPlayerModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable CameraPlayerPresenter presenter);

  @Nullable
  public CameraPlayerPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null, in which case
    // nothing is attached.
    return ViewDataBinding.<ViewCameraPlayerBinding>inflateInternal(inflater, R.layout.view_camera_player, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and any parent layout params are not
    // applied.
    return ViewDataBinding.<ViewCameraPlayerBinding>inflateInternal(inflater, R.layout.view_camera_player, null, false, component);
  }

  public static ViewCameraPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast; the view must be the root
    // of view_camera_player.
    return (ViewCameraPlayerBinding)bind(component, view, R.layout.view_camera_player);
  }
}
