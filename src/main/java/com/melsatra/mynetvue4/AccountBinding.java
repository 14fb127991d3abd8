/*
 * Exposes the views of the activity_acount layout as typed final fields and holds the
 * AccountPresenter variable that the layout binds against. Instances come from the static inflate
 * and bind factories, which pass that layout id to DataBindingUtil or ViewDataBinding.bind and
 * cast the result. A concrete subclass supplies setPresenter and decides when the views are
 * refreshed.
 */
package com.melsatra.mynetvue4;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class AccountBinding extends android.databinding.ViewDataBinding {

    /**
     * Last presenter handed to setPresenter; it stays null until one is set, and getPresenter
     * returns it as is.
     */
    @Bindable
    protected AccountPresenter mPresenter;
    @NonNull
    public final TextView cardBtn;
    @NonNull
    public final TextView logoutTv;
    @NonNull
    public final TextView nameBtn;
    @NonNull
    public final TextView orderDetails;
    @NonNull
    public final TextView passBtn;
    @NonNull
    public final NVTitleBar titleBar;
    @NonNull
    public final TextView userNameBtn;

    /**
     * The subclass resolves each view from the inflated root and passes it in; localFieldCount
     * goes to the base class as the number of observable fields it watches.
     */
    protected AccountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                                       TextView cardBtn,
                                                                       TextView logoutTv,
                                                                       TextView nameBtn,
                                                                       TextView orderDetails,
                                                                       TextView passBtn,
                                                                       NVTitleBar titleBar,
                                                                       TextView userNameBtn) {
        super(bindingComponent, root, localFieldCount);
        this.cardBtn = cardBtn;
        this.logoutTv = logoutTv;
        this.nameBtn = nameBtn;
        this.orderDetails = orderDetails;
        this.passBtn = passBtn;
        this.titleBar = titleBar;
        this.userNameBtn = userNameBtn;
    }
    /**
     * AccountBindingImpl stores the value in mPresenter, marks it dirty and schedules a rebind;
     * null is accepted.
     */
    public abstract void setPresenter(@Nullable AccountPresenter pre);
    @Nullable
    public AccountPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Supplies the default DataBindingComponent; as with LayoutInflater, attachToRoot true adds
     * the inflated tree to root.
     */
    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the binding created for activity_acount is not an
        // AccountBinding.
        return (AccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_acount, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (AccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_acount, null, false, bindingComponent);
    }
    public static AccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_acount instead of inflating a new one.
        return (AccountBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_acount);
    }
}
