/*
 * Declares the binding for one lab feature row. It exposes the clickable row view as feature and
 * holds the bound LabFeature in mModel, leaving setModel to the concrete subclass, which reacts to
 * changes. Every static inflate and bind method resolves to the item_device_lab_feature layout.
 * The shorter overloads fill in DataBindingUtil's default component, and the deprecated ones take
 * it explicitly.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.mynetvue4.R;

/**
 * This class will be used by the Data Binding Library to bind the @{link View}
 */
public abstract class LabFeatureItemBinding extends ViewDataBinding {

    @NonNull
    public final NvClickableItem feature;

    /**
     * Written through setModel; getModel returns null before a model is bound.
     */
    @Bindable
    protected LabFeature mModel;

    protected LabFeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount, NvClickableItem feature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feature = feature;
    }

    public abstract void setModel(@Nullable LabFeature model);

    @Nullable
    public LabFeature getModel() {
        return mModel;
    }

    @NonNull
    public static LabFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot keep their usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LabFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LabFeatureItemBinding>inflateInternal(inflater, R.layout.item_device_lab_feature, root, attachToRoot, component);
    }
    @NonNull
    public static LabFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LabFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and the caller must add it to a
        // parent.
        return ViewDataBinding.<LabFeatureItemBinding>inflateInternal(inflater, R.layout.item_device_lab_feature, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static LabFeatureItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LabFeatureItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LabFeatureItemBinding)bind(component, view, R.layout.item_device_lab_feature);
    }
}
