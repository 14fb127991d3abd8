/*
 * Abstract binding for the nv_radio_button_panel layout: it exposes the title TextView, the
 * description container and a RecyclerView, and holds a bindable NvRadioButtonPanelModel. The
 * subclass implements setModel and binds the title text and the container's visibility from the
 * model. The RecyclerView is only exposed as a field here. The static factories resolve
 * R.layout.nv_radio_button_panel and use the default component when the caller gives none.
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

public abstract class NvRadioButtonPanelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.LinearLayout descriptionContainer;
    /**
     * Neither this class nor its Impl sets data on this view, so an adapter has to be set on it
     * elsewhere.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Set only through setModel, and read by executeBindings each pass; null leaves the title
     * empty and the description hidden.
     */
    @Bindable
    protected com.melsatra.android.view.radio.NvRadioButtonPanelModel mModel;

    /**
     * The Impl passes 2 for the model's title and descriptionVisible observables, and views in the
     * order they are mapped to indices 1 to 3.
     */
    protected NvRadioButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.LinearLayout descriptionContainer
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.descriptionContainer = descriptionContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation stores the model, sets a dirty bit, notifies BR.model and requests a
     * rebind.
     */
    public abstract void setModel(@Nullable com.melsatra.android.view.radio.NvRadioButtonPanelModel model);

    @Nullable
    public com.melsatra.android.view.radio.NvRadioButtonPanelModel getModel() {
        // Returns the last model set, or null if none was.
        return mModel;
    }

    @NonNull
    public static NvRadioButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, and honors attachToRoot for the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvRadioButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.nv_radio_button_panel and returns its binding.
        return ViewDataBinding.<NvRadioButtonPanelBinding>inflateInternal(inflater, R.layout.nv_radio_button_panel, root, attachToRoot, component);
    }
    @NonNull
    public static NvRadioButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached; the caller places getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvRadioButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is null and attachToRoot false, whatever the caller wants.
        return ViewDataBinding.<NvRadioButtonPanelBinding>inflateInternal(inflater, R.layout.nv_radio_button_panel, null, false, component);
    }
    public static NvRadioButtonPanelBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NvRadioButtonPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id must match the view for the result to be this binding type.
        return (NvRadioButtonPanelBinding)bind(component, view, R.layout.nv_radio_button_panel);
    }
}
