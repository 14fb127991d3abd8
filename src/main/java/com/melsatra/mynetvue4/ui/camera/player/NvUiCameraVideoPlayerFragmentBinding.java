/*
 * Abstract data binding for the fragment_camera_media_player layout, which exposes that layout's
 * VideoView as a final field. The inflate overloads either inflate the layout into an optional
 * parent or inflate it detached. The bind overloads wrap a view that is already inflated. The
 * overloads that take no DataBindingComponent pass DataBindingUtil's default component. Every
 * overload casts the library result to this type, so it depends on the subclass that the binding
 * library registers for this layout id.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.client.player.VideoView;
import com.melsatra.mynetvue4.R;

public abstract class NvUiCameraVideoPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final VideoView videoView;

  protected NvUiCameraVideoPlayerFragmentBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the bindings array that the concrete subclass maps; it is never reassigned.
    this.videoView = videoView;
  }

  @NonNull
  public static NvUiCameraVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraVideoPlayerFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_camera_media_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller must add the returned
    // root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraVideoPlayerFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_camera_media_player, null, false, bindingComponent);
  }

  public static NvUiCameraVideoPlayerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NvUiCameraVideoPlayerFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding.bind with this layout id, so the view must come from
    // fragment_camera_media_player or the cast will not match.
    return (NvUiCameraVideoPlayerFragmentBinding)bind(bindingComponent, view, R.layout.fragment_camera_media_player);
  }
}
