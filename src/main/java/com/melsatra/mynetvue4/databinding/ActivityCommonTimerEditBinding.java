/*
 * Declares the binding type for the timer edit layout. It holds the title bar view and the
 * bindable model and presenter, and offers static inflate and bind entry points that return an
 * instance for R.layout.activity_common_timer_edit. The overloads without a component pass
 * DataBindingUtil's default component and delegate to the ones that take it. All of them end in
 * inflateInternal or bind with the same layout id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimerModel;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCommonTimerEditBinding extends ViewDataBinding {
    @NonNull
    public final NVTitleBar titleBar;
    @Bindable
    protected CommonTimerModel mModel;
    @Bindable
    protected CommonTimerPresenter mPresenter;
    /**
     * _localFieldCount is the number of observable fields the subclass watches; the implementation
     * passes 3.
     */
    protected ActivityCommonTimerEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NVTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
    /**
     * Left abstract because setting a variable must also mark flags dirty and request a rebind,
     * which the implementation does.
     */
    public abstract void setModel(@Nullable CommonTimerModel Model);
    @Nullable
    public CommonTimerModel getModel() {
        return mModel;
    }
    /**
     * Same pattern as setModel, for the presenter that receives the clicks.
     */
    public abstract void setPresenter(@Nullable CommonTimerPresenter Presenter);
    @Nullable
    public CommonTimerPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ActivityCommonTimerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityCommonTimerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id produces a binding of this type.
        return (ActivityCommonTimerEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_timer_edit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommonTimerEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityCommonTimerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached, so the caller
        // must add it to a hierarchy.
        return (ActivityCommonTimerEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_timer_edit, null, false, component);
    }
    @NonNull
    public static ActivityCommonTimerEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityCommonTimerEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout, instead of inflating a new one.
        return (ActivityCommonTimerEditBinding)bind(component, view, R.layout.activity_common_timer_edit);
    }
}
