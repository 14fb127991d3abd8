/*
 * Gives final access to the layout's RecyclerView. With no variables there are no setters. The
 * entry points are an inflate that takes a parent and an attach flag, and a bind for a view
 * already inflated from activity_multi_cameras_player. Both use DataBindingUtil's default
 * component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the activity_multi_cameras_player layout; it binds no variables.
 */
public abstract class ActivityMultiCamerasPlayerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount sizes the parent's observable-listener table; the subclass in this package
   * passes 0.
   */
  protected ActivityMultiCamerasPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMultiCamerasPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMultiCamerasPlayerBinding>inflateInternal(inflater, R.layout.activity_multi_cameras_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMultiCamerasPlayerBinding bind(@NonNull View view) {
    return (ActivityMultiCamerasPlayerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_multi_cameras_player);
  }
}
