/*
 * Declares handles for a seek row's decrease and increase image views and its SeekBar, plus one
 * bindable controllable flag. A subclass implements setControllable. The static inflate and bind
 * overloads create the binding from view_seek_item or from an existing view, and the shorter forms
 * use DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class NVSeekItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decrease;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Holds the value last passed to setControllable, which getControllable returns.
   */
  @Bindable
  protected boolean mControllable;

  /**
   * _localFieldCount is how many observables the subclass may register. The three views are stored
   * in the order given.
   */
  protected NVSeekItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView decrease, ImageView increase, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decrease = decrease;
    this.increase = increase;
    this.seekBar = seekBar;
  }

  public abstract void setControllable(boolean controllable);

  public boolean getControllable() {
    return mControllable;
  }

  @NonNull
  public static NVSeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVSeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_seek_item under the given parent and returns its binding.
    return ViewDataBinding.<NVSeekItemBinding>inflateInternal(inflater, R.layout.view_seek_item, root, attachToRoot, component);
  }

  @NonNull
  public static NVSeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVSeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<NVSeekItemBinding>inflateInternal(inflater, R.layout.view_seek_item, null, false, component);
  }

  @NonNull
  public static NVSeekItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVSeekItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from view_seek_item, then casts it to
    // this type.
    return (NVSeekItemBinding)bind(component, view, R.layout.view_seek_item);
  }
}
