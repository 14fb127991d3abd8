/*
 * Declares typed handles for the views of the bank card payment layout and the bindable presenter
 * variable, and offers static factories that inflate or bind that layout. Each inflate overload
 * without a component passes DataBindingUtil's default component to the matching overload that has
 * one, which inflates R.layout.activity_bank_card_pay. The bind overloads follow the same pattern
 * for a view that already exists. A concrete subclass must implement setPresenter and store the
 * presenter in mPresenter, which getPresenter only reads back.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public abstract class ActivityBankCardPayBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView cardList;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVStateButton confirmPay;
    @NonNull
    public final android.widget.RelativeLayout deviceSettings;
    @NonNull
    public final com.melsatra.mynetvue4.view.NvPtrFrameLayout payPtrLayout;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;
    // variables
    @Bindable
    protected com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter mPresenter;

    protected ActivityBankCardPayBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView cardList
        , com.melsatra.mynetvue4.view.NVStateButton confirmPay
        , android.widget.RelativeLayout deviceSettings
        , com.melsatra.mynetvue4.view.NvPtrFrameLayout payPtrLayout
        , com.melsatra.mynetvue4.view.NVTitleBar titleBar
        ) {
        // localFieldCount is the number of observable fields the subclass tracks, and it is passed
        // to the base class before the view handles are assigned.
        super(bindingComponent, root, localFieldCount);
        this.cardList = cardList;
        this.confirmPay = confirmPay;
        this.deviceSettings = deviceSettings;
        this.payPtrLayout = payPtrLayout;
        this.titleBar = titleBar;
    }
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter Presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter getPresenter() {
        // Returns null until setPresenter stores a presenter, and again after it is called with
        // null.
        return mPresenter;
    }

    @NonNull
    public static ActivityBankCardPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankCardPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root is attached to root only when attachToRoot is true; the returned
        // binding is typed to this layout.
        return android.databinding.DataBindingUtil.<ActivityBankCardPayBinding>inflate(inflater, R.layout.activity_bank_card_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBankCardPayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankCardPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root view is not attached to any container and the
        // caller must add it.
        return android.databinding.DataBindingUtil.<ActivityBankCardPayBinding>inflate(inflater, R.layout.activity_bank_card_pay, null, false, bindingComponent);
    }
    public static ActivityBankCardPayBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankCardPayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of a view tree inflated from this layout, and the result of
        // the base bind call is cast to this type.
        return (ActivityBankCardPayBinding)bind(bindingComponent, view, R.layout.activity_bank_card_pay);
    }
}
