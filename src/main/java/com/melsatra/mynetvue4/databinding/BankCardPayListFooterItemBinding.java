/*
 * Declares the typed binding for the bank card pay list footer layout: one checkbox view and a
 * bindable presenter. The subclass supplies setPresenter and the rebinding logic. All of the
 * static inflate and bind overloads end in DataBindingUtil or the base bind call with the footer
 * layout id, and each casts the result to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter;

public abstract class BankCardPayListFooterItemBinding extends ViewDataBinding {
  /**
   * The subclass constructor takes this view from the inflated layout and passes it in; the
   * subclass then attaches the add-card click listener to it.
   */
  @NonNull
  public final CheckBox addCard;
  /**
   * Current presenter, written by setPresenter in the subclass and read both by getPresenter and
   * at the moment of a click.
   */
  @Bindable
  protected BankCardPayPresenter mPresenter;

  protected BankCardPayListFooterItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox addCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCard = addCard;
  }

  public abstract void setPresenter(@Nullable BankCardPayPresenter presenter);

  @Nullable
  public BankCardPayPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is false, the root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static BankCardPayListFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BankCardPayListFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (BankCardPayListFooterItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.bank_card_pay_list_footer_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BankCardPayListFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static BankCardPayListFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (BankCardPayListFooterItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.bank_card_pay_list_footer_item, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated footer view instead of inflating a new one, using the default
   * component.
   */
  public static BankCardPayListFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BankCardPayListFooterItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (BankCardPayListFooterItemBinding)bind(bindingComponent, view, R.layout.bank_card_pay_list_footer_item);
  }
}
