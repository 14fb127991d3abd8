/*
 * Exposes the date picker of the schedule date layout. Static factories inflate
 * R.layout.schedule_date_picker, or bind an existing view of it, and return the binding. The
 * layout declares no variables, so the binding only gives typed access to the picker.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ScheduleDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  /**
   * The subclass passes in the picker it found in the layout.
   */
  protected ScheduleDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
  }

  @NonNull
  public static ScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot decides whether the new view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleDatePickerBinding>inflateInternal(inflater, R.layout.schedule_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached and no parent layout parameters
    // apply.
    return ViewDataBinding.<ScheduleDatePickerBinding>inflateInternal(inflater, R.layout.schedule_date_picker, null, false, component);
  }

  public static ScheduleDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of schedule_date_picker.
    return (ScheduleDatePickerBinding)bind(component, view, R.layout.schedule_date_picker);
  }
}
