/*
 * Feeds SimpleClickableListItem entries to a RecyclerView through BindingRecyclerViewAdapter,
 * using one layout for every position. Binding sets the entry on the row's binding, which then
 * shows its name and routes clicks to it.
 */
package com.melsatra.mynetvue4.view.item;

import android.view.ViewGroup;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleClickableListItemAdapter<T, Item extends SimpleClickableListItem<T>>
        extends BindingRecyclerViewAdapter<SimpleClickableListItemBinding, Item> {

    @Override
    protected List<Item> onCreateDataSet() {
        return new ArrayList<>();
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.simple_clickable_item;
    }

    @Override
    protected void onBindViewHolder(ViewGroup viewGroup, SimpleClickableListItemBinding binding, BindingViewHolder<SimpleClickableListItemBinding> bindingViewHolder, int i) {
        // Index i must lie within the list returned by getDataSet.
        binding.setItem(getDataSet().get(i));
    }
}
