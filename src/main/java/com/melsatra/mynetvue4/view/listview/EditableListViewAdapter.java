/*
 * An abstract list adapter that sits apart from RecyclerView.Adapter: subclasses create and bind
 * view holders, give the count, ids and view types, and call the notify methods after changing
 * their data. Each notify call is passed to the one registered OnDataChangedListener, or does
 * nothing when none is set.
 */
package com.melsatra.mynetvue4.view.listview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public abstract class EditableListViewAdapter<T extends RecyclerView.ViewHolder> {
    public static final int NORMAL = 0;
    public static final int FOOTER = 1;
    public static final int HEADER = 2;
    /**
     * The initializer calls the overridable createEditableItemTypes while the object is being
     * built, before any subclass fields are set, so an override must not read its own fields.
     */
    private final Set<Integer> editableItemTypes = createEditableItemTypes();
    private OnDataChangedListener listener;

    public abstract T onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(T holder, int position);

    public abstract int getCount();

    public abstract long getItemId(int position);

    /**
     * Returns 0, which equals NORMAL, so unless overridden every row is in the default editable
     * set.
     */
    public int getItemViewType(int position){ return 0;}

    public Set<Integer> getEditableItemTypes() {
        return editableItemTypes;
    }

    public Set<Integer> createEditableItemTypes() {
        final Set<Integer> set = new HashSet<>();
        set.add(NORMAL);
        return set;
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    public void notifyItemInserted(int position) {
        if (listener != null) {
            listener.onItemInserted(position);
        }
    }

    public void notifyItemRemoved(int position) {
        if (listener != null) {
            listener.onItemRemoved(position);
        }
    }

    public void notifyItemChanged(int position) {
        if (listener != null) {
            listener.onItemChanged(position);
        }
    }

    interface OnDataChangedListener {
        void onDataChanged();
        void onItemRemoved(int position);
        void onItemInserted(int position);
        void onItemChanged(int position);
    }
}
