/*
 * Gives typed ways to create or attach the binding for the v6_view_account_item_footer layout. The
 * inflate overloads build the view tree through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that already exists. The overloads without a component fill it in with
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads that take one.
 * Every path therefore ends in the same two library calls, both keyed to the same layout id. The
 * layout exposes no named child views and no variables.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class V6ViewAccountItemFooterBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable fields a subclass tracks.
     */
    protected V6ViewAccountItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static V6ViewAccountItemFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewAccountItemFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot false, the parent only supplies layout params, and the returned root
        // is not added to it.
        return androidx.databinding.ViewDataBinding.<V6ViewAccountItemFooterBinding>inflateInternal(inflater, R.layout.v6_view_account_item_footer, root, attachToRoot, component);
    }
    @NonNull
    public static V6ViewAccountItemFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewAccountItemFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent with false means the root gets no parent layout params until it is added
        // somewhere.
        return androidx.databinding.ViewDataBinding.<V6ViewAccountItemFooterBinding>inflateInternal(inflater, R.layout.v6_view_account_item_footer, null, false, component);
    }
    public static V6ViewAccountItemFooterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6ViewAccountItemFooterBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from this same layout id.
        return (V6ViewAccountItemFooterBinding)bind(component, view, R.layout.v6_view_account_item_footer);
    }
}
