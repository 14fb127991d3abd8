/*
 * Binding base for the hover_view_applauncher layout. It holds a single bindable presenter field
 * and provides static factories that either inflate that layout or attach to a view already
 * inflated from it. Each factory without a component argument forwards to its deprecated
 * counterpart, passing DataBindingUtil's default component. The inflating overloads end in
 * ViewDataBinding.inflateInternal with the fixed layout id. A concrete subclass must implement
 * setPresenter, because the base only stores and returns the field.
 */
package com.melsatra.mynetvue4.ui.hover.applaunch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class AppLauncherContentBinding extends ViewDataBinding {
    /**
     * Only getPresenter reads this field, and only a subclass's setPresenter writes it, so any
     * rebinding has to be started there.
     */
    @Bindable
    protected AppLauncherContent.Presenter mPresenter;

    protected AppLauncherContentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public AppLauncherContent.Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable AppLauncherContent.Presenter presenter);

    @NonNull
    public static AppLauncherContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppLauncherContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the root, attach flag and component are the only things a
        // caller can vary.
        return ViewDataBinding.<AppLauncherContentBinding>inflateInternal(inflater, R.layout.hover_view_applauncher, root, attachToRoot, component);
    }

    @NonNull
    public static AppLauncherContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppLauncherContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return ViewDataBinding.<AppLauncherContentBinding>inflateInternal(inflater, R.layout.hover_view_applauncher, null, false, component);
    }

    public static AppLauncherContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppLauncherContentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a hover_view_applauncher layout, because that layout id decides
        // which binding is built before the cast.
        return (AppLauncherContentBinding)bind(component, view, R.layout.hover_view_applauncher);
    }
}
