/*
 * Declares the binding type for the history detail layout and the static ways to obtain one:
 * inflate a new instance of R.layout.history_detail_activity, with or without a parent, or bind a
 * view already inflated from it. Each short overload passes DataBindingUtil's default component to
 * a longer one, which casts what inflateInternal or bind returns.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class HistoryDetailActivityBinding extends ViewDataBinding {

    /**
     * Holds no named view fields and only forwards the component, the root and the count of
     * observed fields.
     */
    protected HistoryDetailActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    @NonNull
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload. attachToRoot decides whether
        // the new view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HistoryDetailActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.history_detail_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so no layout params are taken from a parent.
        return (HistoryDetailActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.history_detail_activity, null, false, bindingComponent);
    }
    public static HistoryDetailActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HistoryDetailActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so that the library picks the binding for this layout.
        return (HistoryDetailActivityBinding)bind(bindingComponent, view, R.layout.history_detail_activity);
    }

}
