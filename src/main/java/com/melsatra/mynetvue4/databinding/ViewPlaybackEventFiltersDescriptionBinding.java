/*
 * Abstract binding for the view_playback_event_filters_description layout, with one bindable
 * EventsFilter variable. The subclass implements setFilter and turns the filter into the root text
 * view's text and icon. The static inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that take one, which go through
 * ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.windows.EventsFilter;

public abstract class ViewPlaybackEventFiltersDescriptionBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setFilter and read back through getFilter; null is
     * allowed.
     */
    @Nullable
    @Bindable
    protected EventsFilter mFilter;

    /**
     * No view fields are exposed, because the only bound view is the root, which the subclass
     * holds itself.
     */
    protected ViewPlaybackEventFiltersDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the filter, mark the binding dirty and request a rebind.
     */
    public abstract void setFilter(@Nullable EventsFilter filter);
    @Nullable
    public EventsFilter getFilter() {
        // Returns the last filter passed to setFilter, or null if none was set.
        return mFilter;
    }

    @NonNull
    public static ViewPlaybackEventFiltersDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the deprecated overload, which does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPlaybackEventFiltersDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ViewPlaybackEventFiltersDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewPlaybackEventFiltersDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because R.layout.view_playback_event_filters_description is bound to this
        // binding type.
        return (ViewPlaybackEventFiltersDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_playback_event_filters_description, root, attachToRoot, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewPlaybackEventFiltersDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is returned unattached, and the caller
        // adds it to a parent.
        return (ViewPlaybackEventFiltersDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_playback_event_filters_description, null, false, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @Nullable
    public static ViewPlaybackEventFiltersDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // May return null, as the annotation allows.
        return (ViewPlaybackEventFiltersDescriptionBinding)bind(component, view, R.layout.view_playback_event_filters_description);
    }
}
