package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the view_motion_video_advertisement_item layout: its views ignore.
 */
public abstract class ViewMotionVideoAdvertisementItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView ignore;

  protected ViewMotionVideoAdvertisementItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ignore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ignore = ignore;
  }

  @NonNull
  public static ViewMotionVideoAdvertisementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMotionVideoAdvertisementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMotionVideoAdvertisementItemBinding>inflateInternal(inflater, R.layout.view_motion_video_advertisement_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMotionVideoAdvertisementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMotionVideoAdvertisementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMotionVideoAdvertisementItemBinding>inflateInternal(inflater, R.layout.view_motion_video_advertisement_item, null, false, component);
  }

  public static ViewMotionVideoAdvertisementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMotionVideoAdvertisementItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMotionVideoAdvertisementItemBinding)bind(component, view, R.layout.view_motion_video_advertisement_item);
  }
}
