/*
 * Exposes the TimePicker of the schedule_time_picker layout as a typed field. Instances come
 * either from inflate, which inflates that layout, or from bind, which attaches to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the ones that take one, so each path ends at the same layout resource.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the schedule_time_picker layout: its views timePicker.
 */
public abstract class ScheduleTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final TimePicker timePicker;

  /**
   * The subclass passes in the picker it located, and the final field keeps that one view for the
   * binding's lifetime.
   */
  protected ScheduleTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timePicker = timePicker;
  }

  @NonNull
  public static ScheduleTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // inflated view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleTimePickerBinding>inflateInternal(inflater, R.layout.schedule_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without a parent's layout
    // parameters.
    return ViewDataBinding.<ScheduleTimePickerBinding>inflateInternal(inflater, R.layout.schedule_time_picker, null, false, component);
  }

  public static ScheduleTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from schedule_time_picker; the library lookup is keyed by
    // that layout id and its result is cast to this type.
    return (ScheduleTimePickerBinding)bind(component, view, R.layout.schedule_time_picker);
  }
}
