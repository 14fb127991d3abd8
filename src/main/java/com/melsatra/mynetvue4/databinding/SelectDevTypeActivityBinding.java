/*
 * Gives typed access to the GridView of the select_dev_type_activity layout, plus static helpers
 * that inflate or bind that layout as this type. It declares no bindable variables, so the binding
 * only holds the view reference and any content has to be set on gridView directly.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melsatra.mynetvue4.R;

public abstract class SelectDevTypeActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.GridView gridView;

    protected SelectDevTypeActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        GridView gridView) {
            // Passes the observable field count to the base class, which sizes its listener table
            // from it.
            super(bindingComponent, root, localFieldCount);
            this.gridView = gridView;
    }

    @NonNull
    public static SelectDevTypeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectDevTypeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on R.layout.select_dev_type_activity producing a binding of this type.
        return (SelectDevTypeActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.select_dev_type_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SelectDevTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectDevTypeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent; the caller must place the root view.
        return (SelectDevTypeActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.select_dev_type_activity, null, false, bindingComponent);
    }
    public static SelectDevTypeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SelectDevTypeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (SelectDevTypeActivityBinding)bind(bindingComponent, view, R.layout.select_dev_type_activity);
    }
}
