/*
 * Declares the typed handles to the views of the local media player layout, together with the
 * static entry points that inflate that layout or attach to an existing view tree. Each entry
 * point names R.layout.activity_local_media_player, so whatever it returns has its eight view
 * fields set.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ActivityLocalMediaPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView fullScreen;

  @NonNull
  public final AppCompatImageView playIm;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatImageView volumeSwitch;

  /**
   * Each view handle is final and is set once here; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected ActivityLocalMediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, AppCompatImageView btnClose, AppCompatImageView fullScreen,
      AppCompatImageView playIm, AppCompatSeekBar seekBar, LinearLayout videoContainer,
      VideoView videoView, AppCompatImageView volumeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnClose = btnClose;
    this.fullScreen = fullScreen;
    this.playIm = playIm;
    this.seekBar = seekBar;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.volumeSwitch = volumeSwitch;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added under
   * root.
   */
  @NonNull
  public static ActivityLocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_local_media_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view to a
   * hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivityLocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_local_media_player, null, false, component);
  }

  /**
   * The view must be the root of activity_local_media_player; the result is cast to this binding
   * type.
   */
  public static ActivityLocalMediaPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalMediaPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLocalMediaPlayerBinding)bind(component, view, R.layout.activity_local_media_player);
  }
}
