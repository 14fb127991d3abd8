/*
 * Declares the data-binding type for the new-schedule layout. Its final fields expose the layout's
 * date picker, name field, form container, time picker and title bar. Two bindable variables carry
 * the screen's Model and Presenter; getters read them, and the setters are left to concrete
 * subclasses. The static inflate and bind methods create instances for the
 * activity_netvuex_new_schedule layout. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.DatePicker;
import com.melsatra.android.view.PlayerTimePicker;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class NewScheduleActivityBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final PlayerTimePicker timePicker;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * getModel returns this field, which stays null until a subclass's setModel assigns it.
   */
  @Bindable
  protected NewScheduleActivity.Model mModel;

  @Bindable
  protected NewScheduleActivity.Presenter mPresenter;

  protected NewScheduleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, AppCompatEditText editName, LinearLayout form,
      PlayerTimePicker timePicker, NVTitleBar titleBar) {
    // The component, root view and local field count go unchanged to ViewDataBinding before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.editName = editName;
    this.form = form;
    this.timePicker = timePicker;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable NewScheduleActivity.Model model);

  @Nullable
  public NewScheduleActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable NewScheduleActivity.Presenter presenter);

  @Nullable
  public NewScheduleActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static NewScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater.inflate: the root supplies layout parameters
    // and, when attachToRoot is true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewScheduleActivityBinding>inflateInternal(inflater, R.layout.activity_netvuex_new_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static NewScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<NewScheduleActivityBinding>inflateInternal(inflater, R.layout.activity_netvuex_new_schedule, null, false, component);
  }

  @NonNull
  public static NewScheduleActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewScheduleActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which layout the given view was inflated from.
    return (NewScheduleActivityBinding)bind(component, view, R.layout.activity_netvuex_new_schedule);
  }
}
