/*
 * Declares the binding for the view_motion_video_advertisement_item layout, which exposes one
 * TextView. It has only one inflate overload and one bind, and both use DataBindingUtil's default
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
import android.widget.TextView;

/**
 * Holds the views of the view_motion_video_advertisement_item layout; it binds no variables.
 */
public abstract class ViewMotionVideoAdvertisementItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the mapped views.
   */
  @NonNull
  public final TextView ignore;

  protected ViewMotionVideoAdvertisementItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ignore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ignore = ignore;
  }

  /**
   * The root is added to the given parent only when attachToRoot is true.
   */
  @NonNull
  public static ViewMotionVideoAdvertisementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewMotionVideoAdvertisementItemBinding>inflateInternal(inflater, R.layout.view_motion_video_advertisement_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, since bind checks it against this layout id.
   */
  public static ViewMotionVideoAdvertisementItemBinding bind(@NonNull View view) {
    return (ViewMotionVideoAdvertisementItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_motion_video_advertisement_item);
  }
}
