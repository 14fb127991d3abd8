/*
 * Abstract binding for the view_pay_list_item layout, exposing its brand ImageView and name
 * TextView as final fields. The static inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads then inflate
 * the layout or bind an existing view through ViewDataBinding. The binding declares no bindable
 * variables.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewPayListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView brand;
    @NonNull
    public final android.widget.TextView name;
    /**
     * The views come from the subclass, which picks them out of the mapped bindings array;
     * _localFieldCount is the number of observable slots the subclass needs.
     */
    protected ViewPayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView brand
        , android.widget.TextView name
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brand = brand;
        this.name = name;
    }

    @NonNull
    public static ViewPayListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPayListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ViewPayListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewPayListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because R.layout.view_pay_list_item is bound to this binding type.
        return (ViewPayListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_pay_list_item, root, attachToRoot, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewPayListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is not attached, so the caller must
        // add it to a parent itself.
        return (ViewPayListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_pay_list_item, null, false, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @Nullable
    public static ViewPayListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // May return null, as the annotation allows, so callers should check the result.
        return (ViewPayListItemBinding)bind(component, view, R.layout.view_pay_list_item);
    }
}
