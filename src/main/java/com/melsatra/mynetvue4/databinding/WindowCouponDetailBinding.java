/*
 * Typed access to the window_coupon_detail layout: a close button, a navigate button, a
 * descriptions list and a link text. It also holds the bindable CouponDetailModel. Subclasses
 * implement setModel to store the model and schedule a rebind. The static inflate and bind methods
 * pass the layout id to ViewDataBinding and DataBindingUtil and cast the result to this type,
 * using the default binding component unless one is given.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.window.CouponDetailModel;

public abstract class WindowCouponDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnClose;
    @NonNull
    public final com.melsatra.android.view.NVStateButton btnNavigate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView descriptionsList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLink;
    /**
     * Holds the last model passed to setModel and is read during binding. getModel returns it as
     * is, and it may be null.
     */
    @Bindable
    protected CouponDetailModel mModel;
    /**
     * Stores views the subclass has already located. _localFieldCount is the number of observable
     * slots the subclass tracks.
     */
    protected WindowCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView btnClose
        , com.melsatra.android.view.NVStateButton btnNavigate
        , androidx.recyclerview.widget.RecyclerView descriptionsList
        , androidx.appcompat.widget.AppCompatTextView txtLink
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnNavigate = btnNavigate;
        this.descriptionsList = descriptionsList;
        this.txtLink = txtLink;
    }
    /**
     * Implementations must store the model and schedule a rebind so the views reflect it.
     */
    public abstract void setModel(@Nullable CouponDetailModel Model);
    @Nullable
    public CouponDetailModel getModel() {
        return mModel;
    }

    @NonNull
    public static WindowCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static WindowCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WindowCouponDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.window_coupon_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WindowCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which gives a detached view tree.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static WindowCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (WindowCouponDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.window_coupon_detail, null, false, bindingComponent);
    }
    @NonNull
    public static WindowCouponDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static WindowCouponDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (WindowCouponDetailBinding)bind(bindingComponent, view, R.layout.window_coupon_detail);
    }
}
