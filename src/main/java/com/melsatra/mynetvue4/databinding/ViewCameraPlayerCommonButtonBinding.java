/*
 * Gives typed access to the common player button's three views: a MediaRelativeLayout root, an
 * icon image and a label text. It also holds three bound values: an icon drawable, a label string
 * and a label-visibility flag. The static inflate and bind methods resolve to
 * R.layout.view_camera_player_common_button and use DataBindingUtil's default component unless one
 * is passed. The setters are abstract; the getters return the last value the subclass stored.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public abstract class ViewCameraPlayerCommonButtonBinding extends ViewDataBinding {
  /**
   * Root of the layout; the concrete binding fills it from slot 0.
   */
  @NonNull
  public final MediaRelativeLayout cameraPlayerCommonButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mLabel;

  /**
   * A primitive, so it reads false until setLabelVisible is called.
   */
  @Bindable
  protected boolean mLabelVisible;

  /**
   * The concrete binding passes 0 for _localFieldCount, because none of the three values is an
   * observable that needs a listener.
   */
  protected ViewCameraPlayerCommonButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaRelativeLayout cameraPlayerCommonButton,
      AppCompatImageView imageView, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPlayerCommonButton = cameraPlayerCommonButton;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setLabelVisible(boolean labelVisible);

  public boolean getLabelVisible() {
    return mLabelVisible;
  }

  @NonNull
  public static ViewCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null.
    return ViewDataBinding.<ViewCameraPlayerCommonButtonBinding>inflateInternal(inflater, R.layout.view_camera_player_common_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so no parent layout params are applied.
    return ViewDataBinding.<ViewCameraPlayerCommonButtonBinding>inflateInternal(inflater, R.layout.view_camera_player_common_button, null, false, component);
  }

  public static ViewCameraPlayerCommonButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerCommonButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result; the view must be the root of this button layout.
    return (ViewCameraPlayerCommonButtonBinding)bind(component, view, R.layout.view_camera_player_common_button);
  }
}
