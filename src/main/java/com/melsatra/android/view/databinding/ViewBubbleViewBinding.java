/*
 * Binding for the bubble view layout, with no child view fields and no variables, so callers reach
 * the layout only through getRoot. It is created by inflating that layout or by binding a view
 * already inflated from it. Each overload passes this layout's resource id and a binding component
 * to ViewDataBinding.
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

public abstract class ViewBubbleViewBinding extends ViewDataBinding {

    /**
     * Only subclasses call this; no view arguments follow the base ones because the layout exposes
     * no child views.
     */
    protected ViewBubbleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewBubbleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBubbleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned view.
        return ViewDataBinding.<ViewBubbleViewBinding>inflateInternal(inflater, R.layout.view_bubble_view, root, attachToRoot, component);
    }
    @NonNull
    public static ViewBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBubbleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attaching, so the returned root is detached until the caller
        // adds it.
        return ViewDataBinding.<ViewBubbleViewBinding>inflateInternal(inflater, R.layout.view_bubble_view, null, false, component);
    }
    public static ViewBubbleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewBubbleViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base lookup returns this binding type for the bubble view layout
        // id.
        return (ViewBubbleViewBinding)bind(component, view, R.layout.view_bubble_view);
    }
}
