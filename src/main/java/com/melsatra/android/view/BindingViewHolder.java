/*
 * Lets a RecyclerView row carry its data binding and the view type it was created for, with the
 * binding's root view as the row view. Constructors that take a parent inflate the layout against
 * it, unattached by default, and use view type 0 when none is given. Every constructor ends in the
 * one that takes a binding.
 */
package com.melsatra.android.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T binding;
    private final int viewType;

    public BindingViewHolder(ViewGroup parent, int layoutId) {
        this(parent, layoutId, 0);
    }

    public BindingViewHolder(ViewGroup parent, int layoutId, int viewType) {
        this(parent, layoutId, false, viewType);
    }

    public BindingViewHolder(ViewGroup parent, int layoutId, boolean attachToParent, int viewType) {
        this(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, attachToParent), viewType);
    }

    public BindingViewHolder(T binding) {
        this(binding, 0);
    }

    public BindingViewHolder(T binding, int viewType) {
        super(binding.getRoot());
        setBinding(binding);
        this.viewType = viewType;
    }

    /**
     * Replaces only the stored binding; the row view stays the root of the binding given at
     * construction.
     */
    public BindingViewHolder<T> setBinding(T binding) {
        this.binding = binding;
        return this;
    }

    public T getBinding() {
        return binding;
    }

    public int getViewType() {
        return viewType;
    }
}
