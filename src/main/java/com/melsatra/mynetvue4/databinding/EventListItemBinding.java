/*
 * Declares the binding for one row of the event list, built from the event_list_item layout. It
 * exposes the row's ImageView as item. It also holds the row's NVLocalDeviceAlarmEvent and the
 * EventListPresenterInterface that handles clicks; the concrete subclass sets both, and the
 * getters return them. The static inflate and bind methods create or attach a binding for that
 * layout, with the shorter overloads passing the default binding component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.ii.EventListPresenterInterface;

public abstract class EventListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView item;

  @Bindable
  protected EventListPresenterInterface mPresenter;

  @Bindable
  protected NVLocalDeviceAlarmEvent mEvent;

  protected EventListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * The subclass implementation stores the presenter, which the item's click handler reads at
   * click time.
   */
  public abstract void setPresenter(@Nullable EventListPresenterInterface presenter);

  @Nullable
  public EventListPresenterInterface getPresenter() {
    return mPresenter;
  }

  /**
   * The subclass implementation stores the event that is handed to the presenter when the item is
   * clicked. It does not change what the row shows.
   */
  public abstract void setEvent(@Nullable NVLocalDeviceAlarmEvent event);

  @Nullable
  public NVLocalDeviceAlarmEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent supplies layout params but the view is not
    // added to it.
    return ViewDataBinding.<EventListItemBinding>inflateInternal(inflater, R.layout.event_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventListItemBinding>inflateInternal(inflater, R.layout.event_list_item, null, false, component);
  }

  public static EventListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventListItemBinding)bind(component, view, R.layout.event_list_item);
  }
}
