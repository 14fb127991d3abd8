/*
 * Typed base for the view_calender_item layout: it holds one bindable CalendarView.Model and
 * offers static factories that inflate the layout or bind an existing view. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. Subclasses supply
 * setModel, while getModel simply returns the protected mModel field.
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
import com.melsatra.mynetvue4.view.CalendarView;

public abstract class ViewCalenderItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected CalendarView.Model mModel;

protected ViewCalenderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ViewCalenderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must place the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return (ViewCalenderItemBinding)ViewDataBinding.<ViewCalenderItemBinding>inflateInternal(inflater,
            com.melsatra.mynetvue4.R.layout.view_calender_item, null, false, component);
    }
    @NonNull
    public static ViewCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToParent) {
        // root only supplies layout parameters unless attachToParent is true, in which case the
        // view is also added to it.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (ViewCalenderItemBinding)ViewDataBinding.<ViewCalenderItemBinding>inflateInternal(inflater,
            com.melsatra.mynetvue4.R.layout.view_calender_item, root, attachToParent, component);
    }
    @NonNull
    public static ViewCalenderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalenderItemBinding bind(@NonNull View view,
                                               @Nullable Object component) {


        return (ViewCalenderItemBinding)bind(component, view, R.layout.view_calender_item);

    }
    /**
     * getModel returns mModel directly, so an implementation must assign mModel here for getModel
     * to see the new model.
     */
    public abstract void setModel(@Nullable CalendarView.Model Model);
    @Nullable
    public CalendarView.Model getModel() {
        // Returns null until a model has been assigned to mModel.
        return mModel;
    }
}
