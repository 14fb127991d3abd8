/*
 * Declares the binding type for the motion time list screen. It exposes the editable list and
 * title bar views, holds the bindable model and presenter, and leaves their setters to a subclass.
 * The static inflate and bind helpers all resolve to layout activity_motion_time_2 and cast
 * whatever binding the runtime returns for that layout to this type.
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

public abstract class ActivityMotionTime2Binding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.mynetvue4.view.listview.EditableListView editableListView;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;
    /**
     * Written only through the abstract setters, so the getters below return whatever was last
     * set, possibly null.
     */
    @Bindable
    protected com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Model mModel;
    @Bindable
    protected com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Presenter mPresenter;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields
     * the subclass may register.
     */
    protected ActivityMotionTime2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.mynetvue4.view.listview.EditableListView editableListView
        , com.melsatra.mynetvue4.view.NVTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editableListView = editableListView;
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Model Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Model getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Presenter Presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityMotionTime2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMotionTime2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMotionTime2Binding)inflateInternal(inflater, R.layout.activity_motion_time_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMotionTime2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMotionTime2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Unlike the overload above, this one inflates with a null parent and never attaches the
        // result.
        return (ActivityMotionTime2Binding)inflateInternal(inflater, R.layout.activity_motion_time_2, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMotionTime2Binding bind(@NonNull View view) {
        // Wraps a view that is already inflated, which is expected to come from
        // activity_motion_time_2.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMotionTime2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMotionTime2Binding)bind(bindingComponent, view, R.layout.activity_motion_time_2);
    }
}
