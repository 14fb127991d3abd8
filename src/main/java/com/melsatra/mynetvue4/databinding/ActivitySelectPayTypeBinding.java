/*
 * Declares the binding for the pay-type selection screen: it exposes the title bar view and two
 * bindable variables, a SelectPayTypePresenter and a SelectPayTypeModel. Their setters are left to
 * the implementing class, so that class can mark its views dirty. The static inflate and bind
 * overloads fill in the default DataBindingUtil component when none is given. All of them use the
 * activity_select_pay_type layout and return the result cast to this type.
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

import com.melsatra.mynetvue4.ui.pay.SelectPayTypeModel;
import com.melsatra.mynetvue4.ui.pay.SelectPayTypePresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivitySelectPayTypeBinding extends ViewDataBinding {
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * Set through setPresenter, which the subclass implements to also flag a rebind; getPresenter
     * just returns the stored reference.
     */
    @Bindable
    protected SelectPayTypePresenter mPresenter;
    @Bindable
    protected SelectPayTypeModel mModel;
    protected ActivitySelectPayTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , NVTitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }
    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind; null is
     * accepted.
     */
    public abstract void setPresenter(@Nullable SelectPayTypePresenter presenter);
    @Nullable
    public SelectPayTypePresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setModel(@Nullable SelectPayTypeModel model);
    @Nullable
    public SelectPayTypeModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectPayTypeBinding)DataBindingUtil.<ActivitySelectPayTypeBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_select_pay_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the returned view is detached.
        return (ActivitySelectPayTypeBinding)DataBindingUtil.<ActivitySelectPayTypeBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_select_pay_type, null, false, bindingComponent);
    }
    public static ActivitySelectPayTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectPayTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return (ActivitySelectPayTypeBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_select_pay_type);
    }
}
