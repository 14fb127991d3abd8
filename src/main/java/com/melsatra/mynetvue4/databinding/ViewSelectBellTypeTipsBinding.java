/*
 * Declares the typed handle for the bell type tips layout: a ProgressBar and two tip TextViews,
 * exposed as public final fields assigned once in the constructor. There are no bindable
 * variables. The inflate overloads create the view_select_bell_type_tips layout and bind wraps an
 * existing one, each filling in the default DataBindingComponent when none is passed.
 * ViewSelectBellTypeTipsBindingImpl provides the concrete views.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ViewSelectBellTypeTipsBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ProgressBar changePb;
    @NonNull
    public final TextView tipsTitleTv;
    @NonNull
    public final TextView tipsTv;

    protected ViewSelectBellTypeTipsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ProgressBar changePb, TextView tipsTitleTv, TextView tipsTv) {
        // localFieldCount counts the fields the subclass observes;
        // ViewSelectBellTypeTipsBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.changePb = changePb;
        this.tipsTitleTv = tipsTitleTv;
        this.tipsTv = tipsTv;
    }
    @NonNull
    public static ViewSelectBellTypeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSelectBellTypeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewSelectBellTypeTipsBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.view_select_bell_type_tips, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSelectBellTypeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSelectBellTypeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach to any container.
        return android.databinding.DataBindingUtil.<ViewSelectBellTypeTipsBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.view_select_bell_type_tips, null, false, bindingComponent);
    }
    public static ViewSelectBellTypeTipsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewSelectBellTypeTipsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the binding for a view already inflated from this layout.
        return (ViewSelectBellTypeTipsBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.view_select_bell_type_tips);
    }
}
