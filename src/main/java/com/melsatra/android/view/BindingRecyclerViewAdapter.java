/*
 * Base RecyclerView adapter that inflates a data-binding layout for each view type, wraps it in a
 * BindingViewHolder and hands the binding, holder and position to a subclass to fill. The subclass
 * supplies the backing list, the layout ids and the bind step. The adapter owns the list, reports
 * its size as the item count and replaces its contents on update.
 */
package com.melsatra.android.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

public abstract class BindingRecyclerViewAdapter<T extends ViewDataBinding, D> extends RecyclerView.Adapter<BindingViewHolder<T>> {
    /**
     * This runs during field initialization, before any subclass constructor body, so
     * onCreateDataSet must not rely on subclass fields. A null result makes the item count 0.
     */
    private final List<D>   mDataSet = onCreateDataSet();
    private WeakReference<ViewGroup> parentRef;

    public BindingRecyclerViewAdapter() {
        super();
    }

    public BindingRecyclerViewAdapter(List<D> dataSet) {
        this();
        if (dataSet != null && !dataSet.isEmpty() && mDataSet != null) {
            mDataSet.addAll(dataSet);
        }
    }

    public List<D> getDataSet() {
        return mDataSet;
    }

    protected abstract List<D> onCreateDataSet();

    @Override
    public BindingViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The latest parent is kept weakly so it can be passed to the bind step without keeping a
        // detached RecyclerView alive. The reference is replaced only when a different parent
        // arrives.
        if (parentRef == null || parentRef.get() != parent) {
            parentRef = new WeakReference<>(parent);
        }
        final T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return onCreateViewHolder(binding, viewType);
    }

    protected BindingViewHolder<T> onCreateViewHolder(T binding, int viewType) {
        return new BindingViewHolder<>(binding, viewType);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<T> holder, int position) {
        final T binding = holder != null ? holder.getBinding() : null;
        // The parent passed here is null if the weakly held parent has been collected.
        onBindViewHolder(parentRef != null ? parentRef.get() : null, binding, holder, position);
        if (binding != null) {
            // Applies the values set in the bind step now rather than on the next frame, so the
            // row is measured with its final content.
            binding.executePendingBindings();
        }
    }

    protected abstract void onBindViewHolder(ViewGroup parent, T binding, BindingViewHolder<T> viewHolder, int position);

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public BindingRecyclerViewAdapter<T, D> update(Collection<D> data) {
        if (data == null) {
            return this;
        }

        // A null collection leaves the list unchanged, while an empty one clears it. Otherwise the
        // whole list is replaced and every row is redrawn.
        synchronized (mDataSet) {
            mDataSet.clear();
            mDataSet.addAll(data);
            notifyDataSetChanged();
        }
        return this;
    }

    protected abstract int getLayoutId(int viewType);
}
