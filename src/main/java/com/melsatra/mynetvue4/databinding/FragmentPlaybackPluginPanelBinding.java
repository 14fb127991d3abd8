/*
 * Gives typed access to the views of the bottom playback panel (its buttons, time seek bar and
 * group, cursor, events mark and timestamp text) and to the PlaybackPluginModel bound to them.
 * Static inflate and bind factories resolve the fragment_playback_plugin_panel layout through
 * ViewDataBinding, and the ones without a component argument use DataBindingUtil's default
 * component. How model changes reach the views depends on the subclass that implements setModel;
 * getModel only returns the stored value.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.PlayerTimeSeekBar;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackPluginModel;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public abstract class FragmentPlaybackPluginPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnDownload;

  @NonNull
  public final AppCompatImageView btnPickTime;

  @NonNull
  public final AppCompatImageView btnShowFilters;

  @NonNull
  public final MediaRelativeLayout cameraPlayerBottomBarPlayback;

  /**
   * Typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View cursor;

  @NonNull
  public final RelativeLayout eventsMark;

  @NonNull
  public final PlayerTimeSeekBar playerTimeSeekBar;

  @NonNull
  public final LinearLayout seekBarGroup;

  @NonNull
  public final AppCompatTextView txtTimestamp;

  @Bindable
  protected PlaybackPluginModel mModel;

  /**
   * _localFieldCount tells the base class how many observable model fields the subclass tracks.
   * Each view is passed in already mapped and kept final for the life of this binding.
   */
  protected FragmentPlaybackPluginPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnDownload, AppCompatImageView btnPickTime,
      AppCompatImageView btnShowFilters, MediaRelativeLayout cameraPlayerBottomBarPlayback,
      View cursor, RelativeLayout eventsMark, PlayerTimeSeekBar playerTimeSeekBar,
      LinearLayout seekBarGroup, AppCompatTextView txtTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnPickTime = btnPickTime;
    this.btnShowFilters = btnShowFilters;
    this.cameraPlayerBottomBarPlayback = cameraPlayerBottomBarPlayback;
    this.cursor = cursor;
    this.eventsMark = eventsMark;
    this.playerTimeSeekBar = playerTimeSeekBar;
    this.seekBarGroup = seekBarGroup;
    this.txtTimestamp = txtTimestamp;
  }

  public abstract void setModel(@Nullable PlaybackPluginModel model);

  @Nullable
  public PlaybackPluginModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPlaybackPluginPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackPluginPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackPluginPanelBinding>inflateInternal(inflater, R.layout.fragment_playback_plugin_panel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackPluginPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackPluginPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view is detached and gets no parent
    // layout params.
    return ViewDataBinding.<FragmentPlaybackPluginPanelBinding>inflateInternal(inflater, R.layout.fragment_playback_plugin_panel, null, false, component);
  }

  public static FragmentPlaybackPluginPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackPluginPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this panel's layout, whose id is passed here.
    return (FragmentPlaybackPluginPanelBinding)bind(component, view, R.layout.fragment_playback_plugin_panel);
  }
}
