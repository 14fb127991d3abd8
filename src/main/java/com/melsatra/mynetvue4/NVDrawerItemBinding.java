/*
 * Declares the layout binding for a drawer row. It provides public handles to the row's container,
 * text and text-container views, a bindable NVDrawerItemModel, and static factories that inflate
 * or bind R.layout.nv_drawer_item. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and every path goes through ViewDataBinding.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.view.drawer.item.NVDrawerItemModel;

public abstract class NVDrawerItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    public final LinearLayout textContainer;

    /**
     * Holds the current model that getModel returns; the concrete subclass assigns it in setModel
     * and decides how it reaches the views.
     */
    @Bindable
    protected NVDrawerItemModel mModel;

    protected NVDrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , AppCompatTextView text
        , LinearLayout textContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.text = text;
        this.textContainer = textContainer;
    }
    /**
     * NVDrawerItemBindingImpl implements this by storing the model, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setModel(@Nullable NVDrawerItemModel model);
    @Nullable
    public NVDrawerItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static NVDrawerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NVDrawerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NVDrawerItemBinding>inflateInternal(inflater, R.layout.nv_drawer_item, root, attachToRoot, component);
    }
    @NonNull
    public static NVDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NVDrawerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the row comes back detached, and the root's
        // layout params from the XML are not applied until the caller adds it to a parent.
        return ViewDataBinding.<NVDrawerItemBinding>inflateInternal(inflater, R.layout.nv_drawer_item, null, false, component);
    }
    @NonNull
    public static NVDrawerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NVDrawerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an nv_drawer_item layout, because bind resolves
        // the binding from that layout id.
        return (NVDrawerItemBinding)bind(component, view, R.layout.nv_drawer_item);
    }
}
