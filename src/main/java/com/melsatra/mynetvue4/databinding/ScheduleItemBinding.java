/*
 * Exposes the schedule_item layout's TextView and declares four bindable variables: a presenter,
 * an item, a model and an int position. The concrete subclass implements the four abstract setters
 * and the dispatch by BR id. Only the presenter has a getter. Inflation funnels into
 * ViewDataBinding.inflateInternal with R.layout.schedule_item, and bind casts the base bind result
 * for that layout.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListModel;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListPresenter;

/**
 * Binding of the schedule_item layout: its views visitorName; variables presenter, item, model, position.
 */
public abstract class ScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView visitorName;

  @Bindable
  protected ScheduleListPresenter mPresenter;

  /**
   * Receives the visitorName TextView from the concrete subclass after the base constructor has
   * stored the root and field count.
   */
  protected ScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView visitorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.visitorName = visitorName;
  }

  @Bindable
  protected ScheduleListItem mItem;

  @Bindable
  protected ScheduleListModel mModel;

  /**
   * An int, so it reads 0 until setPosition runs and can never be null, unlike the other three
   * variables.
   */
  @Bindable
  protected int mPosition;

  public abstract void setPresenter(@Nullable ScheduleListPresenter presenter);

  public abstract void setItem(@Nullable ScheduleListItem item);

  public abstract void setModel(@Nullable ScheduleListModel model);

  /**
   * Takes a primitive int, so a boxed null cannot reach this setter directly.
   */
  public abstract void setPosition(int position);

  @Nullable
  public ScheduleListPresenter getPresenter() {
    // Returns the stored presenter, null if setPresenter has not been called.
    return mPresenter;
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes the inflated view a child of root; false uses root only for layout
    // params.
    return ViewDataBinding.<ScheduleItemBinding>inflateInternal(inflater, R.layout.schedule_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached hierarchy, as list item views need before being
    // handed to a container.
    return ViewDataBinding.<ScheduleItemBinding>inflateInternal(inflater, R.layout.schedule_item, null, false, component);
  }

  public static ScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view's hierarchy to come from schedule_item.
    return (ScheduleItemBinding)bind(component, view, R.layout.schedule_item);
  }
}
