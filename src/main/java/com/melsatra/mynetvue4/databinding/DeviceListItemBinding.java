/*
 * Abstract binding for the device_list_item layout: it keeps nine view references and two bindable
 * values, a RenviZaHomeItem and a DeviceListPagePresenter, that a concrete subclass stores through
 * setItem and setPresenter. The static inflate and bind helpers load or attach that layout and
 * return the binding the library builds for it, so callers work with this type rather than the
 * implementation. The getters return whatever a setter last stored, or null before any call.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter;
import com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem;

public abstract class DeviceListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgImage;
  @NonNull
  public final DeviceListItemControlBar controlBar;
  @NonNull
  public final AppCompatTextView description;
  @NonNull
  public final AppCompatImageView deviceType;
  @NonNull
  public final AppCompatImageView fgImage;
  @NonNull
  public final AppCompatTextView from;
  @NonNull
  public final ConstraintLayout itemRoot;
  @NonNull
  public final CardView mainTitleLayout;
  @NonNull
  public final LinearLayoutCompat namePanel;
  @Bindable
  protected RenviZaHomeItem mItem;

  @Bindable
  protected DeviceListPagePresenter mPresenter;

  /**
   * The views arrive already found and cast by the subclass, which must pass its slots in exactly
   * this parameter order.
   */
  protected DeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgImage, DeviceListItemControlBar controlBar,
      AppCompatTextView description, AppCompatImageView deviceType, AppCompatImageView fgImage,
      AppCompatTextView from, ConstraintLayout itemRoot, CardView mainTitleLayout,
      LinearLayoutCompat namePanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.controlBar = controlBar;
    this.description = description;
    this.deviceType = deviceType;
    this.fgImage = fgImage;
    this.from = from;
    this.itemRoot = itemRoot;
    this.mainTitleLayout = mainTitleLayout;
    this.namePanel = namePanel;
  }

  /**
   * Implemented by the concrete binding; getItem only returns mItem, so it shows a value only once
   * the setter has stored one.
   */
  public abstract void setItem(@Nullable RenviZaHomeItem item);

  @Nullable
  public RenviZaHomeItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable DeviceListPagePresenter presenter);

  @Nullable
  public DeviceListPagePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false the view only takes layout params from root; the default binding
   * component is taken from DataBindingUtil.
   */
  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.device_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is created with no parent layout params and is not attached.
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.device_list_item, null, false, component);
  }

  public static DeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from device_list_item; the cast relies on the view
    // belonging to that layout.
    return (DeviceListItemBinding)bind(component, view, R.layout.device_list_item);
  }
}
