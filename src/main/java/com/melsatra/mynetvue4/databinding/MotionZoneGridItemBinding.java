/*
 * Declares typed view handles and bindable state for one motion-zone grid cell: a root
 * RelativeLayout, a zone CheckBox, an enable flag, the cell's index and a map from index to
 * checked state. A subclass implements the three setters. The static inflate and bind methods
 * create an instance from the motion_zone_grid_item layout or from an already inflated view. The
 * shorter overloads supply DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class MotionZoneGridItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CheckBox zoneBox;

  /**
   * Set through setEnable. In the implementation the setter stores the value without scheduling a
   * rebind.
   */
  @Bindable
  protected boolean mEnable;

  /**
   * The key this cell reads from and writes to in mDataMap.
   */
  @Bindable
  protected Integer mIndex;

  /**
   * The implementation reads the entry at mIndex to show the cell's state and writes checkbox
   * changes back to that same entry.
   */
  @Bindable
  protected ObservableMap<Integer, Boolean> mDataMap;

  /**
   * _localFieldCount is how many observables the subclass may register. The two views are stored
   * as-is, in this order.
   */
  protected MotionZoneGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, CheckBox zoneBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.zoneBox = zoneBox;
  }

  public abstract void setEnable(boolean enable);

  public boolean getEnable() {
    return mEnable;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setDataMap(@Nullable ObservableMap<Integer, Boolean> dataMap);

  @Nullable
  public ObservableMap<Integer, Boolean> getDataMap() {
    return mDataMap;
  }

  @NonNull
  public static MotionZoneGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MotionZoneGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates motion_zone_grid_item under the given parent and returns the
    // binding made for it.
    return ViewDataBinding.<MotionZoneGridItemBinding>inflateInternal(inflater, R.layout.motion_zone_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static MotionZoneGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MotionZoneGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<MotionZoneGridItemBinding>inflateInternal(inflater, R.layout.motion_zone_grid_item, null, false, component);
  }

  @NonNull
  public static MotionZoneGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MotionZoneGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that must come from motion_zone_grid_item, then
    // casts it to this type.
    return (MotionZoneGridItemBinding)bind(component, view, R.layout.motion_zone_grid_item);
  }
}
