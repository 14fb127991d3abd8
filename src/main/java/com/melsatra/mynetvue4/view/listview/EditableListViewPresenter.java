/*
 * Runs an editable list. setAdapter wraps an EditableListViewAdapter in a RecyclerView adapter on
 * binding.list, which keeps one EditableListViewItemModel per row and passes the inner adapter's
 * change reports on to RecyclerView. Rows whose view type is in the inner adapter's editable set
 * are placed inside an item layout bound to the shared model and that row's item model. Other rows
 * use the inner holder's view directly. edit and cancelEdit switch inEditMode and reset the
 * selection count. delete sends the checked positions to the OnEditListener, deleteAll sends an
 * empty list, and both then leave edit mode.
 */
package com.melsatra.mynetvue4.view.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewEditableListviewBinding;
import com.melsatra.mynetvue4.databinding.ViewEditableListviewItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditableListViewPresenter {
    private EditableListViewModel model;
    private Context context;
    private OnEditListener onEditListener;
    private WrappedAdapter wrappedAdapter;
    private ViewEditableListviewBinding binding;

    public EditableListViewPresenter(EditableListViewModel model, Context context, ViewEditableListviewBinding view) {
        this.model = model;
        this.context = context;
        this.binding = view;
    }

    /**
     * Each call builds a new wrapper and registers a new listener on the given adapter, which
     * replaces any listener it held before.
     */
    public void setAdapter(EditableListViewAdapter adapter) {
        wrappedAdapter = new WrappedAdapter(adapter);
        binding.list.setAdapter(wrappedAdapter);
    }

    public void setOnEditListener(OnEditListener listener) {
        onEditListener = listener;
    }

    public void add() {
        if (onEditListener != null) {
            onEditListener.onAdd();
        }
    }

    public void delete() {
        if (onEditListener != null) {
            // Sends 0 here and 1 in deleteAll, so the listener can tell the two apart. Before any
            // adapter is set, it sends an empty position list.
            onEditListener.onDelete(wrappedAdapter == null ? Collections.<Integer> emptyList() : wrappedAdapter.getCheckedPositions(), 0);
        }
        // Runs even when no listener is set, so edit mode always ends.
        cancelEdit();
    }

    public void deleteAll() {
        if (onEditListener != null) {
            onEditListener.onDelete(Collections.<Integer>emptyList(), 1);
        }
        cancelEdit();
    }

    public void edit() {
        model.inEditMode.set(true);
        model.resetSelections();
        if (wrappedAdapter != null) {
            // Checked flags are cleared only here and not in cancelEdit, so each new edit session
            // starts with no row checked.
            wrappedAdapter.resetCheckState();
        }
    }

    public void cancelEdit() {
        model.inEditMode.set(false);
        model.resetSelections();
    }

    private class WrappedAdapter extends RecyclerView.Adapter<WrappedAdapter.ViewHolder> {
        private final EditableListViewAdapter<RecyclerView.ViewHolder> innerAdapter;
        private List<EditableListViewItemModel> itemModels = new ArrayList<>();

        public WrappedAdapter(EditableListViewAdapter<RecyclerView.ViewHolder> adapter) {
            innerAdapter = adapter;
            model.emptyList.set(innerAdapter.getCount() <= 0);
            syncItemModel();
            // The inner adapter must call its notify methods after changing its data, because
            // these handlers read getCount for the new state.
            adapter.setListener(new EditableListViewAdapter.OnDataChangedListener() {
                @Override
                public void onDataChanged() {
                    syncItemModel();
                    notifyDataSetChanged();
                    model.emptyList.set(innerAdapter.getCount() <= 0);
                }

                @Override
                public void onItemRemoved(int position) {
                    itemModels.remove(position);
                    WrappedAdapter.this.notifyItemRemoved(position);
                    // Rebinds the rows from the removed position to the end, so they pick up the
                    // shifted item models. Example: with 5 rows, removing position 1 leaves 4
                    // models and marks positions 1 to 3 as changed.
                    WrappedAdapter.this.notifyItemRangeChanged(position, itemModels.size() - position);
                    model.emptyList.set(innerAdapter.getCount() <= 0);
                }

                @Override
                public void onItemInserted(int position) {
                    // The new row gets its own unchecked item model at the same index, so later
                    // rows keep their checked state.
                    itemModels.add(position, new EditableListViewItemModel(model));
                    WrappedAdapter.this.notifyItemInserted(position);
                    model.emptyList.set(innerAdapter.getCount() <= 0);
                }

                @Override
                public void onItemChanged(int position) {
                    WrappedAdapter.this.notifyItemChanged(position);
                }
            });
        }

        /**
         * Trims or pads itemModels to match the inner count, keeping the models that remain with
         * their checked state. Example: count 3 with 5 models keeps the first 3; count 7 with 5
         * models adds 2 new ones.
         */
        private void syncItemModel() {
            if (innerAdapter.getCount() < itemModels.size()) {
                itemModels = itemModels.subList(0, innerAdapter.getCount());
            } else if (innerAdapter.getCount() > itemModels.size()) {
                int delta = innerAdapter.getCount() - itemModels.size();
                for (int i = 0; i < delta; i++) {
                    itemModels.add(new EditableListViewItemModel(model));
                }
            }
        }

        public void resetCheckState() {
            for(EditableListViewItemModel item: itemModels) {
                item.checked.set(false);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return innerAdapter.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewEditableListviewItemBinding binding = null;
            RecyclerView.ViewHolder viewHolder;
            // Editable types get the inner holder built with the item layout's container as
            // parent. The container is then emptied so it holds only the inner row view.
            if (innerAdapter.getEditableItemTypes().contains(viewType)) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_editable_listview_item, parent, false);
                viewHolder = innerAdapter.onCreateViewHolder(binding.container, viewType);
                binding.container.removeAllViews();
                binding.container.addView(viewHolder.itemView);
            } else {
                viewHolder = innerAdapter.onCreateViewHolder(parent, viewType);
            }
            // binding stays null for rows that are not editable, and the ViewHolder then uses the
            // inner holder's own view as its root.
            return new ViewHolder(binding, viewHolder);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only wrapped rows bind the shared list model and the item model for their position.
            // Inner binding follows for every row at the same position.
            if (holder.binding != null) {
                ViewEditableListviewItemBinding binding = holder.binding;
                binding.setList(model);
                binding.setItem(itemModels.get(position));
            }
            innerAdapter.onBindViewHolder(holder.subHolder, position);
        }

        @Override
        public long getItemId(int position) {
            return innerAdapter.getItemId(position);
        }

        @Override
        public int getItemCount() {
            return innerAdapter.getCount();
        }

        /**
         * Returns checked indices in ascending order, as positions into itemModels.
         */
        public List<Integer> getCheckedPositions() {
            List<Integer> result = new ArrayList<>();
            for (int i = 0; i < itemModels.size(); i++) {
                if (itemModels.get(i).checked.get()) {
                    result.add(i);
                }
            }
            return result;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewEditableListviewItemBinding binding;
            public RecyclerView.ViewHolder subHolder;

            public ViewHolder(ViewEditableListviewItemBinding binding, RecyclerView.ViewHolder viewHolder) {
                super(binding == null? viewHolder.itemView: binding.getRoot());
                this.binding = binding;
                this.subHolder = viewHolder;
            }
        }
    }

}
