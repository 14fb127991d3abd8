/*
 * Gives typed access to the ImageView item of the item_event_detail_view layout and holds the
 * layout's two variables, an NVLocalDeviceAlarmEvent and an EventListPresenterInterface. The
 * getters read the protected fields directly. The setters are abstract, so the concrete binding
 * can mark which variable changed and schedule a rebind. Static inflate and bind overloads without
 * a component fetch DataBindingUtil's default component and pass it, with the fixed layout id, to
 * ViewDataBinding.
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

public abstract class ItemEventDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView item;

  /**
   * Written only by the subclass's setEvent; assigning the field directly would skip the dirty
   * flag and the property notification.
   */
  @Bindable
  protected NVLocalDeviceAlarmEvent mEvent;

  /**
   * Read by the subclass at click time, so replacing it through setPresenter changes which
   * presenter handles the next click.
   */
  @Bindable
  protected EventListPresenterInterface mPresenter;

  protected ItemEventDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * Implementations store the value, set its dirty bit, notify the property change and request a
   * rebind.
   */
  public abstract void setPresenter(@Nullable EventListPresenterInterface presenter);

  @Nullable
  public EventListPresenterInterface getPresenter() {
    return mPresenter;
  }

  /**
   * Same contract as setPresenter, with the value stored in mEvent.
   */
  public abstract void setEvent(@Nullable NVLocalDeviceAlarmEvent event);

  @Nullable
  public NVLocalDeviceAlarmEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ItemEventDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemEventDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; the returned item view is not
    // added to it.
    return ViewDataBinding.<ItemEventDetailViewBinding>inflateInternal(inflater, R.layout.item_event_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemEventDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item view is returned detached.
    return ViewDataBinding.<ItemEventDetailViewBinding>inflateInternal(inflater, R.layout.item_event_detail_view, null, false, component);
  }

  @NonNull
  public static ItemEventDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemEventDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_event_detail_view, because the binding is looked up by that
    // layout id and cast to this type.
    return (ItemEventDetailViewBinding)bind(component, view, R.layout.item_event_detail_view);
  }
}
