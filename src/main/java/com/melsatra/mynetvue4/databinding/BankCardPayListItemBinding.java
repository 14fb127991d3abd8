/*
 * Declares the typed binding for one row of the bank card pay list. It exposes the card icon, card
 * number text and delete icon views, plus four bindable variables: adapter, row index, card info
 * and presenter. The subclass implements the setters and the rebinding, while the getters here
 * just return the stored fields. All of the static inflate and bind overloads route to
 * DataBindingUtil or the base bind call with the row layout id, and each casts the result to this
 * type.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.BankCardPayAdapter;
import com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter;

public abstract class BankCardPayListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardIcon;
  @NonNull
  public final TextView cardNumber;
  @NonNull
  public final ImageView deleteCb;
  /**
   * Supplies the edit-mode and selected-index observables that drive the row's icon visibility,
   * and receives select clicks.
   */
  @Bindable
  protected BankCardPayAdapter mAdapter;

  /**
   * Position of this row. It is compared with the adapter's selected index to decide whether the
   * selection icon shows, and it is passed back on select clicks. It stays 0 until setIndex is
   * called.
   */
  @Bindable
  protected int mIndex;

  /**
   * Card handed to the presenter's deleteCard when the delete icon is tapped; no view shows it
   * through the binding.
   */
  @Bindable
  protected BankCardInfo mCardInfo;

  /**
   * Receives delete clicks and is read at click time, so it may be set after the row is bound.
   */
  @Bindable
  protected BankCardPayPresenter mPresenter;

  protected BankCardPayListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView cardIcon, TextView cardNumber, ImageView deleteCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcon = cardIcon;
    this.cardNumber = cardNumber;
    this.deleteCb = deleteCb;
  }

  public abstract void setAdapter(@Nullable BankCardPayAdapter adapter);

  public abstract void setIndex(int index);

  public abstract void setCardInfo(@Nullable BankCardInfo cardInfo);

  public abstract void setPresenter(@Nullable BankCardPayPresenter presenter);

  public int getIndex() {
    return mIndex;
  }

  @Nullable
  public BankCardInfo getCardInfo() {
    return mCardInfo;
  }

  @Nullable
  public BankCardPayAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public BankCardPayPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BankCardPayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BankCardPayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (BankCardPayListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.bank_card_pay_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BankCardPayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static BankCardPayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (BankCardPayListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.bank_card_pay_list_item, null, false, bindingComponent);
  }

  public static BankCardPayListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing row view with the given component instead of inflating a new one.
   */
  public static BankCardPayListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (BankCardPayListItemBinding)bind(bindingComponent, view, R.layout.bank_card_pay_list_item);
  }
}
