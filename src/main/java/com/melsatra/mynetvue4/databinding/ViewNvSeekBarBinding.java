/*
 * Declares the binding for the view_nv_seek_bar layout and exposes its SeekBar. Every inflate
 * overload ends in inflateInternal with this layout id, and the overloads that take no component
 * use DataBindingUtil's default component. bind wraps a view that is already inflated.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the view_nv_seek_bar layout: its views seekBar.
 */
public abstract class ViewNvSeekBarBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the inflated tree and never reassigned.
   */
  @NonNull
  public final SeekBar seekBar;

  protected ViewNvSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }

  @NonNull
  public static ViewNvSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNvSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNvSeekBarBinding>inflateInternal(inflater, R.layout.view_nv_seek_bar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller adds the returned root to a container.
   */
  @NonNull
  public static ViewNvSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNvSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means parent layout params are not applied.
    return ViewDataBinding.<ViewNvSeekBarBinding>inflateInternal(inflater, R.layout.view_nv_seek_bar, null, false, component);
  }

  /**
   * The view must be the root of a view_nv_seek_bar layout, since bind looks it up by that layout
   * id.
   */
  public static ViewNvSeekBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNvSeekBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNvSeekBarBinding)bind(component, view, R.layout.view_nv_seek_bar);
  }
}
