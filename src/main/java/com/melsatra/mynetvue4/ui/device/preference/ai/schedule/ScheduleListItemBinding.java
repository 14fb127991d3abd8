/*
 * Abstract data-binding class for a schedule row built from item_netvuex_schedule_list_item. It
 * holds the root RelativeLayout and three bindable values: the visitor name, the scheduled
 * date-time text and the schedule type. The static inflate and bind methods build a concrete
 * instance through ViewDataBinding. The subclass supplies setters that store each value and
 * schedule a rebind.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleListItemBinding extends ViewDataBinding {
  /**
   * Root view of the row; the concrete subclass changes its background according to the schedule
   * type.
   */
  @NonNull
  public final RelativeLayout root;

  @Bindable
  protected String mVisitorName;

  @Bindable
  protected String mScheduledDateTime;

  @Bindable
  protected ScheduleType mScheduleType;

  protected ScheduleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * Each setter is implemented by the subclass, which stores the value in the matching protected
   * field and marks it for the next rebind.
   */
  public abstract void setVisitorName(@Nullable String visitorName);

  public abstract void setScheduledDateTime(@Nullable String scheduledDateTime);

  public abstract void setScheduleType(@Nullable ScheduleType scheduleType);

  /**
   * Each getter returns the value last stored by the matching setter, or null before any call.
   */
  @Nullable
  public String getVisitorName() {
    return mVisitorName;
  }

  @Nullable
  public String getScheduledDateTime() {
    return mScheduledDateTime;
  }

  @Nullable
  public ScheduleType getScheduleType() {
    return mScheduleType;
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleListItemBinding>inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.item_netvuex_schedule_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleListItemBinding>inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.item_netvuex_schedule_list_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one; the cast only
   * succeeds for a view built from that layout.
   */
  public static ScheduleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleListItemBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.item_netvuex_schedule_list_item);
  }
}
