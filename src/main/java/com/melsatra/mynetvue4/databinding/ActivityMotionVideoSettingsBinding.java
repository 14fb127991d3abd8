/*
 * Gives final access to the layout's Switch and holds videoClipEnabled, a nullable Boolean
 * variable. The inflate and bind overloads without a component fetch DataBindingUtil's default one
 * and delegate to the deprecated overloads that take it. Those overloads create the concrete
 * binding registered for the layout id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the activity_motion_video_settings layout: its views motionClip; variables videoClipEnabled.
 */
public abstract class ActivityMotionVideoSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Switch motionClip;

  @Bindable
  protected Boolean mVideoClipEnabled;

  /**
   * _localFieldCount sizes the parent's observable-listener table; the subclass in this package
   * passes 0 because it observes nothing.
   */
  protected ActivityMotionVideoSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch motionClip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motionClip = motionClip;
  }

  /**
   * The subclass stores the value, raises BR.videoClipEnabled and requests a rebind.
   */
  public abstract void setVideoClipEnabled(@Nullable Boolean videoClipEnabled);

  @Nullable
  public Boolean getVideoClipEnabled() {
    // Null until a value is set, and null can also be set on purpose since the type is Boolean.
    return mVideoClipEnabled;
  }

  @NonNull
  public static ActivityMotionVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding class mapped to its layout id.
    return ViewDataBinding.<ActivityMotionVideoSettingsBinding>inflateInternal(inflater, R.layout.activity_motion_video_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMotionVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityMotionVideoSettingsBinding>inflateInternal(inflater, R.layout.activity_motion_video_settings, null, false, component);
  }

  public static ActivityMotionVideoSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionVideoSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_motion_video_settings for the cast to this type to hold.
    return (ActivityMotionVideoSettingsBinding)bind(component, view, R.layout.activity_motion_video_settings);
  }
}
