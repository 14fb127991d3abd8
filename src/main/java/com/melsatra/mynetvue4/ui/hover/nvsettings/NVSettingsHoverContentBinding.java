/*
 * Binding base for the hover_view_nvsettings layout, carrying one bindable presenter of type
 * NVSettingsHoverContent.Presenter. The static inflate and bind overloads differ only in whether a
 * component is supplied. Those without a component take DataBindingUtil's default one and delegate
 * to the deprecated overloads, which pass the fixed layout id to inflateInternal or bind. Storing
 * and returning the presenter is all the base does; the subclass's setPresenter decides what a
 * change triggers.
 */
package com.melsatra.mynetvue4.ui.hover.nvsettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class NVSettingsHoverContentBinding extends ViewDataBinding {
    /**
     * The subclass's setPresenter writes this field, and click handling reads it at the moment of
     * each click.
     */
    @Bindable
    protected NVSettingsHoverContent.Presenter mPresenter;

    protected NVSettingsHoverContentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public NVSettingsHoverContent.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Implemented by NVSettingsHoverContentBindingImpl, which also flags the change and requests a
     * rebind.
     */
    public abstract void setPresenter(@Nullable NVSettingsHoverContent.Presenter presenter);

    @NonNull
    public static NVSettingsHoverContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NVSettingsHoverContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. Otherwise root can still
        // supply layout parameters.
        return ViewDataBinding.<NVSettingsHoverContentBinding>inflateInternal(inflater, R.layout.hover_view_nvsettings, root, attachToRoot, component);
    }

    @NonNull
    public static NVSettingsHoverContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NVSettingsHoverContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the returned binding's root view is not yet part of any
        // hierarchy.
        return ViewDataBinding.<NVSettingsHoverContentBinding>inflateInternal(inflater, R.layout.hover_view_nvsettings, null, false, component);
    }

    public static NVSettingsHoverContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NVSettingsHoverContentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when view was inflated from hover_view_nvsettings, since that id
        // selects the binding class.
        return (NVSettingsHoverContentBinding)bind(component, view, R.layout.hover_view_nvsettings);
    }
}
