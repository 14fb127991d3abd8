/*
 * Typed holder for the activity_sleep_timer layout. It exposes the layout's EditableListView and
 * NVTitleBar plus two bindable variables, a SleepTimerModel and a SleepTimerPresenter. A subclass
 * passes the views it found in the inflated tree to the protected constructor and implements the
 * abstract setters; the getters only return the stored fields. The static inflate and bind methods
 * build or attach a binding for this layout and return it cast to this type. The overloads that
 * lack a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerModel;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.listview.EditableListView;

/**
 * Binding of the activity_sleep_timer layout: its views editableListView and titleBar; variables model, presenter.
 */
public abstract class ActivitySleepTimerBinding extends ViewDataBinding {
  /**
   * Non-null and final: assigned once in the constructor from the inflated tree.
   */
  @NonNull
  public final EditableListView editableListView;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected SleepTimerModel mModel;

  @Bindable
  protected SleepTimerPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already found, in the order of the parameters.
   */
  protected ActivitySleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, EditableListView editableListView,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editableListView = editableListView;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the subclass; getModel only reads mModel and does no work of its own.
   */
  public abstract void setModel(@Nullable SleepTimerModel model);

  @Nullable
  public SleepTimerModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable SleepTimerPresenter presenter);

  @Nullable
  public SleepTimerPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sleep_timer through inflateInternal; with attachToRoot false, a non-null
    // root still supplies layout parameters.
    return ViewDataBinding.<ActivitySleepTimerBinding>inflateInternal(inflater, R.layout.activity_sleep_timer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepTimerBinding>inflateInternal(inflater, R.layout.activity_sleep_timer, null, false, component);
  }

  public static ActivitySleepTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySleepTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout's tree, since the result is cast to this type.
    return (ActivitySleepTimerBinding)bind(component, view, R.layout.activity_sleep_timer);
  }
}
