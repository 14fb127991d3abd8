/*
 * Declares the binding for the lab features screen. It exposes the list view and the title bar,
 * and stores a model and a presenter whose setters the concrete subclass implements. Every static
 * inflate and bind overload targets the activity_device_lab_features_preferences layout. Overloads
 * without a component argument use DataBindingUtil's default component; the deprecated ones take
 * one explicitly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * This class will be used by the Data Binding Library to bind the @{link View}
 */
public abstract class LabFeaturesActivityBinding extends ViewDataBinding {

    /**
     * Has no binding expressions; LabFeaturesPresenter sets its layout manager and adapter
     * directly.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The subclass wires its left button to the presenter's back handling.
     */
    @NonNull
    public final NVTitleBar titleBar;

    /**
     * Stored for the layout but read by no binding in the subclass; setting it triggers no rebind.
     */
    @Bindable
    protected LabFeaturesModel mModel;

    /**
     * Read when the title bar's left button is clicked, so it may still be null then.
     */
    @Bindable
    protected LabFeaturesPresenter mPresenter;

    protected LabFeaturesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setModel(@Nullable LabFeaturesModel model);

    @Nullable
    public LabFeaturesModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(@Nullable LabFeaturesPresenter presenter);

    @Nullable
    public LabFeaturesPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static LabFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LabFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LabFeaturesActivityBinding>inflateInternal(inflater, R.layout.activity_device_lab_features_preferences, root, attachToRoot, component);
    }
    @NonNull
    public static LabFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LabFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the root view detached.
        return ViewDataBinding.<LabFeaturesActivityBinding>inflateInternal(inflater, R.layout.activity_device_lab_features_preferences, null, false, component);
    }
    /**
     * Binds to a view already inflated from this layout.
     */
    public static LabFeaturesActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LabFeaturesActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (LabFeaturesActivityBinding)bind(component, view, R.layout.activity_device_lab_features_preferences);
    }
}
