/*
 * Gives typed access to the checkbox, icon and title of the checkable item layout, plus two
 * boolean binding variables, dialogStyleEnabled and itemEnabled. The view fields are fixed once by
 * the constructor. The two flags are read back through getters from protected fields, while their
 * setters are abstract and left to a concrete subclass. Inflating and binding an existing view
 * both go through ViewDataBinding with this layout's resource id and a binding component.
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

public abstract class ViewCheckableItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;

    @Bindable
    protected boolean mDialogStyleEnabled;

    @Bindable
    protected boolean mItemEnabled;

    /**
     * Subclasses pass checkbox, icon and title in that order; the differing types make a wrong
     * order fail to compile.
     */
    protected ViewCheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkbox
        , android.widget.ImageView icon
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Abstract, so every concrete binding must supply how the new value is stored and applied.
     */
    public abstract void setDialogStyleEnabled(boolean dialogStyleEnabled);

    @Nullable
    public boolean getDialogStyleEnabled() {
        // Reads the protected field directly, so it returns whatever a subclass last put there.
        return mDialogStyleEnabled;
    }

    public abstract void setItemEnabled(boolean itemEnabled);

    @Nullable
    public boolean getItemEnabled() {
        return mItemEnabled;
    }

    @NonNull
    public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned view.
        return ViewDataBinding.<ViewCheckableItemBinding>inflateInternal(inflater, R.layout.view_checkable_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root still has to be placed in a view tree.
        return ViewDataBinding.<ViewCheckableItemBinding>inflateInternal(inflater, R.layout.view_checkable_item, null, false, component);
    }
    public static ViewCheckableItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCheckableItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base lookup returns this binding type for the checkable item layout
        // id.
        return (ViewCheckableItemBinding)bind(component, view, R.layout.view_checkable_item);
    }
}
