/*
 * Abstract binding for the dialog_final_button layout: it holds the layout's NVStateButton and
 * provides static factories for it. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_final_button. When
 * the caller gives no component, DataBindingUtil.getDefaultComponent() is used.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

public abstract class DialogFinalButtonBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.android.view.NVStateButton button;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register;
     * the Impl passes 0.
     */
    protected DialogFinalButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.NVStateButton button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    @NonNull
    public static DialogFinalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. With attachToRoot true the inflated view is also added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFinalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFinalButtonBinding>inflateInternal(inflater, R.layout.dialog_final_button, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFinalButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFinalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFinalButtonBinding>inflateInternal(inflater, R.layout.dialog_final_button, null, false, component);
    }
    public static DialogFinalButtonBinding bind(@NonNull View view) {
        // Use this for a view already inflated from dialog_final_button; it relies on the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFinalButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base-class result of ViewDataBinding.bind to this binding type.
        return (DialogFinalButtonBinding)bind(component, view, R.layout.dialog_final_button);
    }
}
