/*
 * Data-binding base class for a drawer account row made of an icon and a text view. Besides those
 * two views it declares two bindable variables: the drawer item type and a new-message flag. Each
 * variable has a getter here and an abstract setter for the generated subclass to store it and
 * schedule a rebind. Static factories inflate the account-item layout through ViewDataBinding, or
 * bind an existing view of it. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType;

public abstract class V6ViewAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatTextView itemText;

  /**
   * Set only through setItem; may be null, as its getter allows.
   */
  @Bindable
  protected ENvDrawerItemType mItem;

  /**
   * A primitive, so it reads false until setHasNewMessage is called.
   */
  @Bindable
  protected boolean mHasNewMessage;

  protected V6ViewAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemIcon, AppCompatTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  /**
   * Left to the generated subclass, which is expected to store the value and request a rebind so
   * the row's views are refreshed.
   */
  public abstract void setItem(@Nullable ENvDrawerItemType item);

  @Nullable
  public ENvDrawerItemType getItem() {
    return mItem;
  }

  /**
   * Like setItem, implemented by the generated subclass; a bindable boolean, so no null case
   * exists.
   */
  public abstract void setHasNewMessage(boolean hasNewMessage);

  public boolean getHasNewMessage() {
    return mHasNewMessage;
  }

  @NonNull
  public static V6ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false only takes root's layout parameters, as list
    // adapters usually need.
    return ViewDataBinding.<V6ViewAccountItemBinding>inflateInternal(inflater, R.layout.v6_view_account_item, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller adds the returned row.
    return ViewDataBinding.<V6ViewAccountItemBinding>inflateInternal(inflater, R.layout.v6_view_account_item, null, false, component);
  }

  public static V6ViewAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ViewAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The account-item layout id selects this binding, so view should be that layout's root.
    return (V6ViewAccountItemBinding)bind(component, view, R.layout.v6_view_account_item);
  }
}
