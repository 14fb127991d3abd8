package com.melsatra.android.view;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Adapter whose rows may use different binding classes: each view type names its own layout, and
 * subclasses cast the binding by the holder's view type.
 */
public abstract class MultiBindingRecyclerViewAdapter<D> extends BindingRecyclerViewAdapter<ViewDataBinding, D> {

    public MultiBindingRecyclerViewAdapter() {
        super();
    }

    public MultiBindingRecyclerViewAdapter(List<D> dataSet) {
        super(dataSet);
    }

    @Override
    protected void onBindViewHolder(ViewGroup parent, ViewDataBinding binding, BindingViewHolder<ViewDataBinding> viewHolder, int position) {
        onBindViewHolder(binding, viewHolder, position);
    }

    protected abstract void onBindViewHolder(ViewDataBinding binding, BindingViewHolder<?> holder, int position);
}
