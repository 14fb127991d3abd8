/*
 * Defines the binding type for the advertise layout, which has a title bar and a web view and no
 * bindable variables. The constructor stores both views as public final fields. Static factories
 * inflate the layout or wrap an existing view from it, and ActivityAdvertiseBindingImpl does the
 * view lookup.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ActivityAdvertiseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;
    @NonNull
    public final com.renviza.jsbridge.NvWebView webView;

    /**
     * Views are passed in already found. ActivityAdvertiseBindingImpl passes 0 for
     * _localFieldCount since nothing is observed.
     */
    protected ActivityAdvertiseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.melsatra.mynetvue4.view.NVTitleBar titleBar
            , com.renviza.jsbridge.NvWebView webView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }


    @NonNull
    public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityAdvertiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_advertise, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false supplies layout params without adding the views
        // to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAdvertiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_advertise, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAdvertiseBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static ActivityAdvertiseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from R.layout.activity_advertise.
        return (ActivityAdvertiseBinding)bind(bindingComponent, view, R.layout.activity_advertise);
    }
}
