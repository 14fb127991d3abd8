/*
 * Holds the views and variables for the activity_reset_v2 layout: the NVEditText, title bar and
 * state button, plus a Reset2Model and Reset2Presenter that subclasses accept through the abstract
 * setters. The static inflate and bind methods create or attach a binding through ViewDataBinding,
 * using DataBindingUtil's default component when none is passed.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.reset2.Reset2Model;
import com.melsatra.mynetvue4.ui.reset2.Reset2Presenter;

public abstract class Reset2Binding extends ViewDataBinding {

    @NonNull
    public final com.melsatra.mynetvue4.view.NVEditText text;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;
    @NonNull
    public final com.melsatra.android.view.NVStateButton topBtn;
    /**
     * Returned by getModel. Nothing in this class assigns it, so it stays null until a subclass's
     * setModel writes it; mPresenter behaves the same way.
     */
    @Bindable
    protected Reset2Model mModel;
    @Bindable
    protected Reset2Presenter mPresenter;

    protected Reset2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.mynetvue4.view.NVEditText text
        , com.melsatra.mynetvue4.view.NVTitleBar titleBar
        , com.melsatra.android.view.NVStateButton topBtn
        ) {
        // _localFieldCount is the number of observables the concrete binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.titleBar = titleBar;
        this.topBtn = topBtn;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.reset2.Reset2Model Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.reset2.Reset2Model getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.reset2.Reset2Presenter Presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.reset2.Reset2Presenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static com.melsatra.mynetvue4.Reset2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument inflate with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.melsatra.mynetvue4.Reset2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching it to root only when attachToRoot is true, and returns
        // its binding.
        return ViewDataBinding.<Reset2Binding>inflateInternal(inflater, R.layout.activity_reset_v2, root, attachToRoot, component);
    }
    @NonNull
    public static com.melsatra.mynetvue4.Reset2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.melsatra.mynetvue4.Reset2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view is not attached to anything.
        return ViewDataBinding.<Reset2Binding>inflateInternal(inflater, R.layout.activity_reset_v2, null, false, component);
    }
    @NonNull
    public static com.melsatra.mynetvue4.Reset2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.melsatra.mynetvue4.Reset2Binding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from activity_reset_v2 and casts it to
        // this type.
        return (Reset2Binding)bind(component, view, R.layout.activity_reset_v2);
    }
}
