/*
 * Exposes the hour and minute EditTexts of the view_light_time_input layout. The static inflate
 * and bind methods create or attach a binding for that layout and cast the result to this type.
 * Each overload without a component argument passes the default component from DataBindingUtil to
 * its deprecated counterpart.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewLightTimeInputBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText hourInputEt;
    @NonNull
    public final android.widget.EditText minInputEt;
    /**
     * Stores the views in parameter order, hourInputEt then minInputEt, so a subclass must pass
     * them that way.
     */
    protected ViewLightTimeInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText hourInputEt
        , android.widget.EditText minInputEt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hourInputEt = hourInputEt;
        this.minInputEt = minInputEt;
    }
    /**
     * Attaches the inflated root to root only when attachToRoot is true.
     */
    @NonNull
    public static ViewLightTimeInputBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewLightTimeInputBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (ViewLightTimeInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_light_time_input, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    public static ViewLightTimeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewLightTimeInputBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ViewLightTimeInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_light_time_input, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated. The view must come from this layout for the cast to
     * this type to hold.
     */
    public static ViewLightTimeInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLightTimeInputBinding bind(@NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ViewLightTimeInputBinding)bind(bindingComponent, view, R.layout.view_light_time_input);
    }
}
