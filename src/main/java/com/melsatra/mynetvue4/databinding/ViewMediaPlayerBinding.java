/*
 * Declares the binding for the view_media_player layout and exposes its VideoView. Each inflate
 * overload ends in inflateInternal with that layout id, and the ones that take no component pass
 * DataBindingUtil's default component. bind wraps a view that is already inflated rather than
 * creating one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.client.player.VideoView;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the view_media_player layout: its views videoView.
 */
public abstract class ViewMediaPlayerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the inflated tree and never reassigned.
   */
  @NonNull
  public final VideoView videoView;

  protected ViewMediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMediaPlayerBinding>inflateInternal(inflater, R.layout.view_media_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means parent layout params are not applied to the
    // root.
    return ViewDataBinding.<ViewMediaPlayerBinding>inflateInternal(inflater, R.layout.view_media_player, null, false, component);
  }

  /**
   * The view must be the root of a view_media_player layout, since bind looks it up by that layout
   * id.
   */
  public static ViewMediaPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMediaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMediaPlayerBinding)bind(component, view, R.layout.view_media_player);
  }
}
