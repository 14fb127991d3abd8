/*
 * Declares the three text views and the two bindable variables, a coupon and a presenter, for the
 * coupon_list_item layout, and offers static factories that either inflate that layout or attach
 * to a view already inflated from it. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.coupon_list_item, using DataBindingUtil's default
 * component when the caller gives none. Subclasses must implement setCoupon and setPresenter so
 * that storing a variable also schedules a rebind, while the getters here only return the stored
 * fields.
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

import com.melsatra.client.packet.rest.local.pojo.OldCoupon;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponPresenter;

public abstract class CouponListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView couponDescription;

    @NonNull
    public final TextView couponStatusImage;

    @NonNull
    public final TextView couponValidTime;

    /**
     * Written only through the subclass setter; the getter returns it unchanged, so it is null
     * until setCoupon runs.
     */
    @Bindable
    protected OldCoupon mCoupon;

    @Bindable
    protected MyCouponPresenter mPresenter;

    @NonNull
    public final TextView servicePeriod;

    /**
     * The subclass finds the views and passes them in, and the count tells the base class how many
     * observable fields the subclass will watch.
     */
    protected CouponListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView couponDescription, TextView couponStatusImage, TextView couponValidTime,
            TextView servicePeriod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponDescription = couponDescription;
        this.couponStatusImage = couponStatusImage;
        this.couponValidTime = couponValidTime;
        this.servicePeriod = servicePeriod;
    }

    public abstract void setCoupon(@Nullable OldCoupon Coupon);

    @Nullable
    public OldCoupon getCoupon() {
        return mCoupon;
    }

    public abstract void setPresenter(@Nullable MyCouponPresenter Presenter);

    @Nullable
    public MyCouponPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's process-wide default component, which stays null unless one
        // has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params for the row.
        return ViewDataBinding.<CouponListItemBinding>inflateInternal(inflater, R.layout.coupon_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so nothing is attached and the layout's own root params are
        // used as they are.
        return ViewDataBinding.<CouponListItemBinding>inflateInternal(inflater, R.layout.coupon_list_item, null, false, component);
    }

    @NonNull
    public static CouponListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from coupon_list_item, because the binding
        // class is picked from that layout id.
        return (CouponListItemBinding)bind(component, view, R.layout.coupon_list_item);
    }
}
