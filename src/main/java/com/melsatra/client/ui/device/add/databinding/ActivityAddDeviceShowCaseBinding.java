/*
 * Exposes the views of the show-case layout (play button container, cover, image, media container,
 * link text, tips and video view) as typed final fields. It also holds a bindable
 * ShowCaseActivity.Model whose setter is left to a concrete subclass, which uses the model to
 * drive view state. Static inflate and bind factories return instances of this type. The
 * non-deprecated overloads pick DataBindingUtil's default component and forward to the deprecated
 * ones, which hand activity_add_device_show_case to ViewDataBinding.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;
import com.melsatra.client.ui.device.add.ShowCaseActivity;

public abstract class ActivityAddDeviceShowCaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnPlay;

  @NonNull
  public final View cover;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout mediaContainer;

  @NonNull
  public final AppCompatTextView textLink;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final VideoView videoView;

  /**
   * Read through getModel and written only by the subclass's setModel, which also marks the model
   * dirty and schedules a rebind; null until a model is set.
   */
  @Bindable
  protected ShowCaseActivity.Model mModel;

  /**
   * Views arrive in the order the subclass pulls them from its slot array; _localFieldCount is 4
   * in the subclass in this package, one slot per observed model field.
   */
  protected ActivityAddDeviceShowCaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnPlay, View cover, AppCompatImageView image,
      RelativeLayout mediaContainer, AppCompatTextView textLink, AppCompatTextView tips,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.cover = cover;
    this.image = image;
    this.mediaContainer = mediaContainer;
    this.textLink = textLink;
    this.tips = tips;
    this.videoView = videoView;
  }

  /**
   * The implementation in this package stores the model, sets its dirty bit, notifies BR.model
   * listeners and requests a rebind; null is accepted and makes bound views use their default
   * state.
   */
  public abstract void setModel(@Nullable ShowCaseActivity.Model model);

  @Nullable
  public ShowCaseActivity.Model getModel() {
    // Returns null until setModel has been called.
    return mModel;
  }

  @NonNull
  public static ActivityAddDeviceShowCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceShowCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // added to root.
    return ViewDataBinding.<ActivityAddDeviceShowCaseBinding>inflateInternal(inflater, R.layout.activity_add_device_show_case, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceShowCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceShowCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no container layout params until it is attached.
    return ViewDataBinding.<ActivityAddDeviceShowCaseBinding>inflateInternal(inflater, R.layout.activity_add_device_show_case, null, false, component);
  }

  public static ActivityAddDeviceShowCaseBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceShowCaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of the activity_add_device_show_case layout.
    return (ActivityAddDeviceShowCaseBinding)bind(component, view, R.layout.activity_add_device_show_case);
  }
}
