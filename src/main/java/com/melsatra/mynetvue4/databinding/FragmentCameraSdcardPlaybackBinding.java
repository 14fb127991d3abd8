/*
 * Holds typed references to the views of the SD-card playback fragment layout and to the playback
 * model bound to them. Its static factories either inflate that layout or bind a view that is
 * already inflated. Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component, and that twin hands the layout id to ViewDataBinding.
 * setModel is abstract, so a subclass decides how a new model becomes view updates, while getModel
 * only returns the last model stored.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.SDCardPlaybackModel;
import com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.SdcardStatusView;

public abstract class FragmentCameraSdcardPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final MediaRelativeLayout cameraPlayerActivityContentView;

  @NonNull
  public final FrameLayout fragmentCameraPlayer;

  @NonNull
  public final MediaInfoView mediaInfoPanel;

  @NonNull
  public final FrameLayout pluginHolder;

  @NonNull
  public final SdcardStatusView sdcardStatusView;

  @Bindable
  protected SDCardPlaybackModel mModel;

  /**
   * _localFieldCount is how many observable model fields the subclass tracks. The views come
   * already mapped from the root and are kept final, so they stay the same for the life of this
   * binding.
   */
  protected FragmentCameraSdcardPlaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaRelativeLayout cameraPlayerActivityContentView,
      FrameLayout fragmentCameraPlayer, MediaInfoView mediaInfoPanel, FrameLayout pluginHolder,
      SdcardStatusView sdcardStatusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPlayerActivityContentView = cameraPlayerActivityContentView;
    this.fragmentCameraPlayer = fragmentCameraPlayer;
    this.mediaInfoPanel = mediaInfoPanel;
    this.pluginHolder = pluginHolder;
    this.sdcardStatusView = sdcardStatusView;
  }

  public abstract void setModel(@Nullable SDCardPlaybackModel model);

  @Nullable
  public SDCardPlaybackModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCameraSdcardPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraSdcardPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraSdcardPlaybackBinding>inflateInternal(inflater, R.layout.fragment_camera_sdcard_playback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraSdcardPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraSdcardPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the new root view is detached and gets no parent
    // layout params.
    return ViewDataBinding.<FragmentCameraSdcardPlaybackBinding>inflateInternal(inflater, R.layout.fragment_camera_sdcard_playback, null, false, component);
  }

  public static FragmentCameraSdcardPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraSdcardPlaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast and the layout id assume the view was inflated from this same layout.
    return (FragmentCameraSdcardPlaybackBinding)bind(component, view, R.layout.fragment_camera_sdcard_playback);
  }
}
