package com.melsatra.mynetvue4.ui.home.vuebell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ItemListEventBinding;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.utils.NVUtils;

import android.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel adapter for the home screen's events of the current node. Cells are half the screen
 * wide with a 4:3 aspect; a click goes to the presenter with the item and its position.
 */
public class VuebellHomeEventAdapter extends RecyclerView.Adapter<VuebellHomeEventAdapter.Holder> {

    private final List<HistoryItem>   itemList = new ArrayList<>();
    private final HomeModel           model;
    private final AmazonClientManager clientManager;
    private final HomePresenter       presenter;
    private final int                 w, h;

    public VuebellHomeEventAdapter(Context c, HomeModel model, AmazonClientManager clientManager, HomePresenter presenter) {
        this.model = model;
        this.clientManager = clientManager;
        this.presenter = presenter;
        w = NVUtils.getScreenWidth(c) / 2;
        h = w * 3 / 4;
    }

    /**
     * The backing list itself: callers clear it in place and then notify.
     */
    public List<HistoryItem> getItemList() {
        return itemList;
    }

    /**
     * A page from loading more is appended; a fresh load replaces the items.
     */
    public void setItemList(List<HistoryItem> list, boolean loadMore) {
        if (!loadMore) {
            itemList.clear();
        }
        if (list != null) {
            itemList.addAll(list);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemListEventBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_list_event, parent, false);
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(w, h));
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HistoryItem item = itemList.get(position);
        ItemListEventBinding binding = holder.binding;
        binding.setItem(item);
        binding.setPosition(position);
        binding.setPresenter(presenter);
        binding.executePendingBindings();
        // The cover picture is resolved against the model's current node.
        HistoryUtils.displayVueBellHomeEventCoverPicture(binding.getRoot().getContext(), binding.itemImageId,
                clientManager, model.getCurrNode(), item);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemListEventBinding binding;

        Holder(ItemListEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
