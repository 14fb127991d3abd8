/*
 * Base data-binding class for the camera player's recording overlay. It holds the stop button, the
 * root layout, the indicator panel and the recording indicator, plus the bound player model. A
 * subclass supplies setPlayerModel and the rebinding logic. The inflate overloads build the
 * binding from the view_camera_player_recording layout through DataBindingUtil, and the bind
 * overloads wrap a view that is already inflated. Each overload without a DataBindingComponent
 * forwards with DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public abstract class NvUiCameraPlayerRecordingViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnStop;

  @NonNull
  public final NvUiCameraRelativeLayout cameraPlayerRecordingRoot;

  @NonNull
  public final LinearLayout indicatorPanel;

  @NonNull
  public final AppCompatImageView recordingIndicator;

  /**
   * Only the subclass's setPlayerModel writes this field, so getPlayerModel returns null until a
   * model has been set.
   */
  @Bindable
  protected NvUiCameraPlayerModel mPlayerModel;

  /**
   * _localFieldCount is the number of observable slots the subclass listens to. The view arguments
   * come from the subclass's mapping of the root view.
   */
  protected NvUiCameraPlayerRecordingViewBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageButton btnStop,
      NvUiCameraRelativeLayout cameraPlayerRecordingRoot, LinearLayout indicatorPanel,
      AppCompatImageView recordingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStop = btnStop;
    this.cameraPlayerRecordingRoot = cameraPlayerRecordingRoot;
    this.indicatorPanel = indicatorPanel;
    this.recordingIndicator = recordingIndicator;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind, so the views
   * update on the next binding pass rather than inside this call.
   */
  public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel);

  @Nullable
  public NvUiCameraPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  @NonNull
  public static NvUiCameraPlayerRecordingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraPlayerRecordingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<NvUiCameraPlayerRecordingViewBinding>inflate(inflater, R.layout.view_camera_player_recording, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraPlayerRecordingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraPlayerRecordingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root stays detached, and the caller
    // must add it to a parent.
    return DataBindingUtil.<NvUiCameraPlayerRecordingViewBinding>inflate(inflater, R.layout.view_camera_player_recording, null, false, bindingComponent);
  }

  public static NvUiCameraPlayerRecordingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NvUiCameraPlayerRecordingViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind with this layout id returns the binding for that layout, which is then
    // cast to this type.
    return (NvUiCameraPlayerRecordingViewBinding)bind(bindingComponent, view, R.layout.view_camera_player_recording);
  }
}
