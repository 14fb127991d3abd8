/*
 * Gives typed ways to create or attach the binding for the v6_view_account_item_group layout, and
 * exposes its RecyclerView as itemsList. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The overloads
 * without a component use DataBindingUtil.getDefaultComponent and forward to the deprecated ones.
 * Each path passes the same layout id, so the returned object is always a binding for this one
 * layout.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class V6ViewAccountItemGroupBinding extends ViewDataBinding {
    /**
     * itemsList is the layout's RecyclerView. This binding sets neither its adapter nor its layout
     * manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    /**
     * The subclass supplies the RecyclerView it found while mapping the layout.
     */
    protected V6ViewAccountItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView itemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsList = itemsList;
    }
    @NonNull
    public static V6ViewAccountItemGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewAccountItemGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot false, the parent only supplies layout params, and the root is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<V6ViewAccountItemGroupBinding>inflateInternal(inflater, R.layout.v6_view_account_item_group, root, attachToRoot, component);
    }
    @NonNull
    public static V6ViewAccountItemGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewAccountItemGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent with false leaves the root detached, with no parent layout params.
        return androidx.databinding.ViewDataBinding.<V6ViewAccountItemGroupBinding>inflateInternal(inflater, R.layout.v6_view_account_item_group, null, false, component);
    }
    public static V6ViewAccountItemGroupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6ViewAccountItemGroupBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on the view having been inflated from v6_view_account_item_group.
        return (V6ViewAccountItemGroupBinding)bind(component, view, R.layout.v6_view_account_item_group);
    }
}
