/*
 * Abstract binding for the activity_pay_list layout that holds a settings container, an
 * EditableListView and an NVTitleBar. It also holds two bindable variables, a PayListModel and a
 * PayListPresenter. Static inflate and bind methods without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which inflate or bind the layout
 * and cast the result to this type. A subclass implements both setters and applies the values to
 * the views. The getters here just return the stored values, which are null until set.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melsatra.mynetvue4.ui.pay.PayListModel;
import com.melsatra.mynetvue4.ui.pay.PayListPresenter;

@SuppressWarnings("unchecked")
public abstract class PayListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout deviceSettings;
    @NonNull
    public final com.melsatra.mynetvue4.view.listview.EditableListView editableListView;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;
    @Bindable
    protected PayListModel mModel;
    @Bindable
    protected PayListPresenter mPresenter;

    /**
     * The subclass supplies the three views in this order, and the local field count goes to
     * ViewDataBinding unchanged.
     */
    protected PayListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout deviceSettings
        , com.melsatra.mynetvue4.view.listview.EditableListView editableListView
        , com.melsatra.mynetvue4.view.NVTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceSettings = deviceSettings;
        this.editableListView = editableListView;
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable PayListModel Model);
    @Nullable
    public PayListModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable PayListPresenter Presenter);
    @Nullable
    public PayListPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static PayListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the returned view is not added to root.
        return (PayListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PayListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_list, null, false, bindingComponent);
    }
    @NonNull
    public static PayListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must come from activity_pay_list for the cast to hold.
        return (PayListBinding)bind(bindingComponent, view, R.layout.activity_pay_list);
    }
}
