/*
 * Shows a device's history events as a cover flow of thumbnails, each with its date and time. The
 * adapter holds a list of HistoryItem that callers replace through notifyDataSetChanged(List).
 * getCoverFlowItem reuses each item view through a Holder kept in the view's tag. On every call it
 * reloads the picture and date for that position. The picture is fetched for whatever node
 * HomeModel currently holds, using the shared AmazonClientManager.
 */
package com.melsatra.mynetvue4.ui.home.vuebell;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ItemListEventBinding;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.view.coverflow.FancyCoverFlow;
import com.melsatra.mynetvue4.view.coverflow.FancyCoverFlowAdapter;
import com.melsatra.mynetvue4.view.loadImage.LoadHelper;
import com.melsatra.mynetvue4.view.loadImage.LoadImage;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeEventAdapter extends FancyCoverFlowAdapter {
    private static final Logger        LOG  = LoggerFactory.getLogger(HomeEventAdapter.class.getSimpleName());

    /**
     * Replaced as a whole by notifyDataSetChanged(List); a null list empties it instead.
     */
    private List<HistoryItem>         data = new ArrayList<>();
    private final NVUserCredential    nvuc;
    private final HomeModel           model;
    private final AmazonClientManager clientManager;
    /**
     * Fixed cell size in pixels, computed once in the constructor and applied to every item view.
     */
    private       double              w, h;

    public List<HistoryItem> getData() {
        return data;
    }

    public void stop() {
        // Delegates to the LoadHelper singleton, so it affects that helper as a whole and not only
        // this adapter's pending loads.
        LoadHelper.getInstance().stop();
    }

    public void notifyDataSetChanged(List<HistoryItem> list) {
        synchronized (data) {
            if (list == null) {
                data.clear();
            } else {
                // The caller's list object becomes the backing list, so later changes the caller
                // makes to it show up here.
                data = list;
            }
            notifyDataSetChanged();
        }
    }

    public HomeEventAdapter(Context c, HomeModel model, AmazonClientManager clientManager) {
        this.model = model;
        this.nvuc = NVRestFactory.getKeyManager().getUserCredential();
        this.clientManager = clientManager;
        // Half the screen width, with a 4:3 height below; for a 1080-pixel screen w is 540 and h
        // is 405.
        w = (float) (NVUtils.getScreenWidth(c) / 2.);
        h = w * 0.75;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public HistoryItem getItem(int position) {
        // Positions past the end give null rather than throwing.
        return position < getCount() ? data.get(position) : null;
    }

    @Override
    public View getCoverFlowItem(int position, View v, ViewGroup parent) {
        Holder holder;
        if (v == null) {
            // A new view is bound to its item once at inflation; recycled views skip this and rely
            // on loadData below.
            holder = new Holder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_list_event, parent, false));
            if (position < data.size()) {
                holder.getBinding().setItem(data.get(position));
            }
            v = holder.getBinding().getRoot();
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // Runs for both new and recycled views, so a reused view always shows the item at its new
        // position.
        if (position < data.size()) holder.loadData(data.get(position), position);

        // Layout params are reset on every call so each cell keeps the w by h size whatever the
        // parent set before.
        FancyCoverFlow.LayoutParams layoutParams = new FancyCoverFlow.LayoutParams((int) w, (int) h);
        v.setLayoutParams(layoutParams);
        return v;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class Holder {
        private ItemListEventBinding mBinding;

        public Holder(ItemListEventBinding binding) {
            mBinding = binding;
        }

        public ItemListEventBinding getBinding() {
            return mBinding;
        }

        public void setBinding(ItemListEventBinding mBinding) {
            this.mBinding = mBinding;
        }

        public void loadData(HistoryItem item, int position) {
            // Picture first, then the date text from the item.
            setImageUrl(item, position);
            mBinding.dateTime.setText(item.getDateTimeString());
        }

        public void setImageUrl(HistoryItem item, int pos) {
            Context c = mBinding.getRoot().getContext();
            LoadImage loadImage = mBinding.itemImageId;
            // The node comes from the shared model at bind time, so it reflects the device
            // selected when the view is bound.
            NVLocalDeviceNode node = model.getCurrNode();
            HistoryUtils.displayVueBellHomeEventCoverPicture(c, loadImage, clientManager, node, item);
        }
    }
}
