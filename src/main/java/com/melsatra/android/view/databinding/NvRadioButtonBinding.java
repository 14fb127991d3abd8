/*
 * Abstract binding for the nv_radio_button layout: it holds one NVStateButton and a bindable
 * NvRadioButtonModel. The subclass implements setModel and applies the model's name and selected
 * state to the button, and getModel returns the last model stored. The static factories all
 * resolve R.layout.nv_radio_button, falling back to the default component.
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

public abstract class NvRadioButtonBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.android.view.NVStateButton nvRadioButton;

    /**
     * Written only through setModel, and read on each binding pass; may be null.
     */
    @Bindable
    protected com.melsatra.android.view.radio.NvRadioButtonModel mModel;

    /**
     * The Impl passes 2 here, one local field each for the model's name and selected observables.
     */
    protected NvRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.NVStateButton nvRadioButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nvRadioButton = nvRadioButton;
    }

    /**
     * The implementation sets a dirty bit, notifies BR.model and requests a rebind after storing
     * the model.
     */
    public abstract void setModel(@Nullable com.melsatra.android.view.radio.NvRadioButtonModel model);

    @Nullable
    public com.melsatra.android.view.radio.NvRadioButtonModel getModel() {
        // null until setModel has been called with a model.
        return mModel;
    }

    @NonNull
    public static NvRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; attachToRoot true adds the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.nv_radio_button and returns its binding.
        return ViewDataBinding.<NvRadioButtonBinding>inflateInternal(inflater, R.layout.nv_radio_button, root, attachToRoot, component);
    }
    @NonNull
    public static NvRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller adds getRoot() where needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NvRadioButtonBinding>inflateInternal(inflater, R.layout.nv_radio_button, null, false, component);
    }
    public static NvRadioButtonBinding bind(@NonNull View view) {
        // For a view already inflated from nv_radio_button.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NvRadioButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base bind result to this type.
        return (NvRadioButtonBinding)bind(component, view, R.layout.nv_radio_button);
    }
}
