/*
 * Abstract binding for the nv_pull_to_refresh_header layout: it holds a LottieAnimationView and a
 * bindable NVHeader.Model. The subclass must implement setModel to store the model and schedule a
 * rebind, and getModel returns whatever was last stored. The static inflate and bind overloads
 * resolve R.layout.nv_pull_to_refresh_header, with the default component when none is given.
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

public abstract class NvPullToRefreshHeaderBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottie;

    /**
     * Written only by the subclass's setModel, and read by executeBindings on each pass; null is
     * allowed.
     */
    @Bindable
    protected com.melsatra.android.view.pulltorefresh.NVHeader.Model mModel;

    /**
     * The Impl passes 1 as _localFieldCount, one slot for the model's visible flag.
     */
    protected NvPullToRefreshHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView lottie
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottie = lottie;
    }

    /**
     * Implementations store the model, set a dirty bit and notify BR.model; a null model gives the
     * no-model view state.
     */
    public abstract void setModel(@Nullable com.melsatra.android.view.pulltorefresh.NVHeader.Model model);

    @Nullable
    public com.melsatra.android.view.pulltorefresh.NVHeader.Model getModel() {
        // Returns the last value given to setModel, or null before any call.
        return mModel;
    }

    @NonNull
    public static NvPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides if the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.nv_pull_to_refresh_header and returns its binding.
        return ViewDataBinding.<NvPullToRefreshHeaderBinding>inflateInternal(inflater, R.layout.nv_pull_to_refresh_header, root, attachToRoot, component);
    }
    @NonNull
    public static NvPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent; the caller attaches getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NvPullToRefreshHeaderBinding>inflateInternal(inflater, R.layout.nv_pull_to_refresh_header, null, false, component);
    }
    public static NvPullToRefreshHeaderBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NvPullToRefreshHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the generic bind result to this binding type.
        return (NvPullToRefreshHeaderBinding)bind(component, view, R.layout.nv_pull_to_refresh_header);
    }
}
