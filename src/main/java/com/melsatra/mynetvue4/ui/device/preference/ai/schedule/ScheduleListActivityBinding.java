/*
 * Data-binding class for the schedule list layout: it exposes each view with an id as a final
 * field and holds the Model and Presenter that the layout's expressions read. A concrete subclass
 * implements setModel and setPresenter, which store those two objects for the getters. The static
 * inflate and bind methods all work with R.layout.activity_netvuex_schedule_list, and the
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.listview.EditableListView;

public abstract class ScheduleListActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView calendarLabel;

  @NonNull
  public final LinearLayout deviceSettings;

  @NonNull
  public final EditableListView editableListView;

  @NonNull
  public final FrameLayout leftMenuContentViewHolder;

  @NonNull
  public final LinearLayout menuBar;

  @NonNull
  public final RelativeLayout nextLabelWrap;

  @NonNull
  public final View separator;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final AppCompatTextView typeLabel;

  @NonNull
  public final RelativeLayout typeLabelWrap;

  @NonNull
  public final ListView typeSelector;

  /**
   * Stays null until setModel is called; getModel returns this field as it is.
   */
  @Bindable
  protected ScheduleListActivity.Model mModel;

  /**
   * The activity reads this back through getPresenter() in onResume and onDestroy, so setPresenter
   * must have run in onCreate before either one.
   */
  @Bindable
  protected ScheduleListActivity.Presenter mPresenter;

  /**
   * The implementation finds the views and passes them in; each is stored once in its final field.
   */
  protected ScheduleListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView calendarLabel, LinearLayout deviceSettings,
      EditableListView editableListView, FrameLayout leftMenuContentViewHolder, LinearLayout menuBar,
      RelativeLayout nextLabelWrap, View separator, NVTitleBar titleBar,
      AppCompatTextView typeLabel, RelativeLayout typeLabelWrap, ListView typeSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLabel = calendarLabel;
    this.deviceSettings = deviceSettings;
    this.editableListView = editableListView;
    this.leftMenuContentViewHolder = leftMenuContentViewHolder;
    this.menuBar = menuBar;
    this.nextLabelWrap = nextLabelWrap;
    this.separator = separator;
    this.titleBar = titleBar;
    this.typeLabel = typeLabel;
    this.typeLabelWrap = typeLabelWrap;
    this.typeSelector = typeSelector;
  }

  public abstract void setModel(@Nullable ScheduleListActivity.Model model);

  @Nullable
  public ScheduleListActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable ScheduleListActivity.Presenter presenter);

  @Nullable
  public ScheduleListActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * The root and attachToRoot arguments decide whether the inflated layout is attached to the
   * given parent.
   */
  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleListActivityBinding>inflateInternal(inflater, R.layout.activity_netvuex_schedule_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, as the four-argument form with a null root
   * and false would.
   */
  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleListActivityBinding>inflateInternal(inflater, R.layout.activity_netvuex_schedule_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ScheduleListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from this layout.
    return (ScheduleListActivityBinding)bind(component, view, R.layout.activity_netvuex_schedule_list);
  }
}
