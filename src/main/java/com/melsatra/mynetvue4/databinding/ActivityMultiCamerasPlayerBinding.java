package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the activity_multi_cameras_player layout: its views recyclerView.
 */
public abstract class ActivityMultiCamerasPlayerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityMultiCamerasPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMultiCamerasPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiCamerasPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiCamerasPlayerBinding>inflateInternal(inflater, R.layout.activity_multi_cameras_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiCamerasPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiCamerasPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiCamerasPlayerBinding>inflateInternal(inflater, R.layout.activity_multi_cameras_player, null, false, component);
  }

  public static ActivityMultiCamerasPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiCamerasPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMultiCamerasPlayerBinding)bind(component, view, R.layout.activity_multi_cameras_player);
  }
}
