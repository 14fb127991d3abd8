/*
 * Declares the binding for the activity_common_time_period_edit layout, exposing its title bar
 * view plus two bindable variables, a CommonTimePeriodModel and a CommonTimePeriodPresenter.
 * Subclasses store the variables through the abstract setters, and callers read them back through
 * the plain getters. Static inflate and bind factories pass the layout id and a data binding
 * component, defaulting to DataBindingUtil's default, and cast the result to this type.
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
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCommonTimePeriodEditBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor from the view the subclass passes in.
     */
    @NonNull
    public final NVTitleBar titleBar;

    // variables
    @Bindable
    protected CommonTimePeriodModel mModel;
    /**
     * Both variables are protected so a subclass's setters can assign them; each stays null until
     * its setter is called.
     */
    @Bindable
    protected CommonTimePeriodPresenter mPresenter;

    /**
     * _localFieldCount is the number of observable listener slots the base class reserves for this
     * layout.
     */
    protected ActivityCommonTimePeriodEditBinding(Object _bindingComponent, View _root, int _localFieldCount, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleBar = titleBar;
    }
    /**
     * Abstract so the subclass decides how storing the model marks its own dirty state; getModel
     * only returns the stored field.
     */
    public abstract void setModel(@Nullable CommonTimePeriodModel mModel);
    public CommonTimePeriodModel getModel() {
        return mModel;
    }

    /**
     * Same arrangement as the model: the subclass stores the presenter and getPresenter returns it
     * unchanged.
     */
    public abstract void setPresenter(@Nullable CommonTimePeriodPresenter mPresenter);
    public CommonTimePeriodPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityCommonTimePeriodEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommonTimePeriodEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonTimePeriodEditBinding>inflateInternal(inflater, R.layout.activity_common_time_period_edit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommonTimePeriodEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommonTimePeriodEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonTimePeriodEditBinding>inflateInternal(inflater, R.layout.activity_common_time_period_edit, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_common_time_period_edit instead of creating new
     * views.
     */
    public static ActivityCommonTimePeriodEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommonTimePeriodEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view from this layout, since the base bind call is tied to its
        // id.
        return (ActivityCommonTimePeriodEditBinding)bind(component, view, R.layout.activity_common_time_period_edit);
    }
}
