/*
 * Exposes the RecyclerView and the NvPtrFrameLayout of schedule_list_activity as final fields.
 * Static factories inflate that layout or wrap a view already built from it. All inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.schedule_list_activity. Both bind overloads
 * cast the base bind result, and overloads without a component use DataBindingUtil's default one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the schedule_list_activity layout: its views scheduleList, schedulePtrLayout.
 */
public abstract class ScheduleListActivityBinding extends ViewDataBinding {
  /**
   * The list view itself; the pull-to-refresh container below is a separate field.
   */
  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final NvPtrFrameLayout schedulePtrLayout;

  /**
   * The subclass passes the list first and the refresh layout second; both have distinct types, so
   * a swap fails to compile.
   */
  protected ScheduleListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView scheduleList, NvPtrFrameLayout schedulePtrLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleList = scheduleList;
    this.schedulePtrLayout = schedulePtrLayout;
  }

  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<ScheduleListActivityBinding>inflateInternal(inflater, R.layout.schedule_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the caller attaches getRoot() itself, as an
    // activity does through setContentView.
    return ViewDataBinding.<ScheduleListActivityBinding>inflateInternal(inflater, R.layout.schedule_list_activity, null, false, component);
  }

  public static ScheduleListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's hierarchy came from schedule_list_activity.
    return (ScheduleListActivityBinding)bind(component, view, R.layout.schedule_list_activity);
  }
}
