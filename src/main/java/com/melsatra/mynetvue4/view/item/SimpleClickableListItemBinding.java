/*
 * Abstract binding for the simple_clickable_item layout, exposing its NvClickableItem row view as
 * feature along with the bound SimpleClickableListItem. All static inflate and bind methods go
 * through ViewDataBinding with this layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent. Subclasses implement setItem and keep mItem current.
 */
package com.melsatra.mynetvue4.view.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.mynetvue4.R;

public abstract class SimpleClickableListItemBinding extends ViewDataBinding {
    /**
     * The row view that shows the item's name and receives clicks.
     */
    @NonNull
    public final NvClickableItem feature;

    @Bindable
    protected SimpleClickableListItem mItem;

    protected SimpleClickableListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NvClickableItem feature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feature = feature;
    }

    public abstract void setItem(@Nullable SimpleClickableListItem item);

    @Nullable
    public SimpleClickableListItem getItem() {
        return mItem;
    }

    @NonNull
    public static SimpleClickableListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root when attachToRoot is true; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SimpleClickableListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SimpleClickableListItemBinding)ViewDataBinding.<SimpleClickableListItemBinding>inflateInternal(inflater, R.layout.simple_clickable_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SimpleClickableListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SimpleClickableListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SimpleClickableListItemBinding)ViewDataBinding.<SimpleClickableListItemBinding>inflateInternal(inflater, R.layout.simple_clickable_item, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from simple_clickable_item.
     */
    public static SimpleClickableListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SimpleClickableListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SimpleClickableListItemBinding)bind(bindingComponent, view, R.layout.simple_clickable_item);
    }
}
