/*
 * Typed access to the window_playback_filters layout: a title bar and two radio button panels for
 * time and type. It also holds the bindable FiltersWindowModel. Subclasses implement setModel to
 * store the model and schedule a rebind, and getModel returns whatever was stored last. The static
 * inflate and bind methods pass the layout id to ViewDataBinding and DataBindingUtil and cast the
 * result to this type, using the default binding component unless one is given.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.windows.FiltersWindowModel;

public abstract class WindowPlaybackFiltersBinding extends ViewDataBinding {

    @NonNull
    public final com.melsatra.android.view.radio.NvRadioButtonPanel timePanel;
    @NonNull
    public final com.melsatra.android.window.NvWindowTitleBar titleBar;
    @NonNull
    public final com.melsatra.android.view.radio.NvRadioButtonPanel typePanel;
    /**
     * Set through setModel and read while binding. It stays null until a model is supplied.
     */
    @Bindable
    protected FiltersWindowModel mModel;
    /**
     * Keeps views the subclass has already located. _localFieldCount is the number of observable
     * slots the subclass tracks.
     */
    protected WindowPlaybackFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.radio.NvRadioButtonPanel timePanel
        , com.melsatra.android.window.NvWindowTitleBar titleBar
        , com.melsatra.android.view.radio.NvRadioButtonPanel typePanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timePanel = timePanel;
        this.titleBar = titleBar;
        this.typePanel = typePanel;
    }
    /**
     * Implementations must store the model and schedule a rebind so the panels reflect it.
     */
    public abstract void setModel(@Nullable FiltersWindowModel Model);
    @Nullable
    public FiltersWindowModel getModel() {
        return mModel;
    }

    @NonNull
    public static WindowPlaybackFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static WindowPlaybackFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WindowPlaybackFiltersBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.window_playback_filters, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WindowPlaybackFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static WindowPlaybackFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (WindowPlaybackFiltersBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.window_playback_filters, null, false, bindingComponent);
    }
    @NonNull
    public static WindowPlaybackFiltersBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static WindowPlaybackFiltersBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (WindowPlaybackFiltersBinding)bind(bindingComponent, view, R.layout.window_playback_filters);
    }
}
