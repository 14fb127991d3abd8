/*
 * Backs the Wi-Fi picker list, filled either from the phone's own scan (offline) or from the list
 * the camera reports (online). Each row is inflated through data binding and given the presenter,
 * its index and this adapter, so row clicks go back to WifiListPresenter. mCurrentSelectedIndex
 * tracks the highlighted row, with -1 meaning none. The online path also sorts rows by signal
 * strength and preselects the row whose SSID matches the device node's current Wi-Fi. Every list
 * replacement ends with notifyDataSetChanged.
 */
package com.melsatra.mynetvue4.ui.camera.control.wifi;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.net.wifi.ScanResult;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.WifiListItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.BindingHolder> {
    private static final Logger LOGGER = LoggerFactory.getLogger(WifiListAdapter.class.getSimpleName());

    private WifiListPresenter mPresenter;
    private WifiListModel mModel;
    private final List<WifiListItem> mItemList = new ArrayList<WifiListItem>();
    /**
     * Observable so that bound row layouts can react when the selection changes. It starts at 0
     * but is reset to -1 each time a list is loaded.
     */
    public final ObservableInt mCurrentSelectedIndex = new ObservableInt(0);

    public WifiListAdapter(WifiListPresenter presenter, WifiListModel wifiListModel) {
        mPresenter = presenter;
        mModel = wifiListModel;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WifiListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.wifi_list_item, parent, false);
        itemBinding.setPresenter(mPresenter);
        BindingHolder holder = new BindingHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    /**
     * Any index at or past the end of the list returns an empty string instead of throwing.
     */
    protected String getSsidInPosition(int index) {
        return (index < mItemList.size()) ? mItemList.get(index).SSID : "";
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        try {
            // Any exception while binding a row is logged and swallowed, so one bad row does not
            // crash the list.
            WifiListItem wifiItem = mItemList.get(position);
            holder.getBinding().setIndex(position);
            holder.getBinding().setAdapter(this);
            holder.getBinding().setSsid(wifiItem.SSID);
            int signalLevel = wifiItem.level;

            // wifi signal bitmap
            int resId = wifiItem.isOpen ? R.drawable.wifi_signal_open : R.drawable.wifi_signal;
            holder.getBinding().signalLevel.setImageResource(resId);
            holder.getBinding().signalLevel.setImageLevel(signalLevel);

        } catch (Exception e) {
            LOGGER.error("{}", Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    protected static class BindingHolder extends RecyclerView.ViewHolder {
        private WifiListItemBinding mBinding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(WifiListItemBinding binding) {
            mBinding = binding;
        }

        public WifiListItemBinding getBinding() {
            return mBinding;
        }
    }

    protected void setPresenter(WifiListPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Keeps the phone's scan order with no sorting and no preselected row.
     */
    protected void setOfflineWifiList(List<ScanResult> wifiList) {
        mItemList.clear();
        mCurrentSelectedIndex.set(-1);
        for(ScanResult scanResult : wifiList) {
            mItemList.add(new WifiListItem(scanResult));
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the list's lock while rebuilding it, sorting it and finding the selection, so the list
     * is never seen half built inside this block.
     */
    protected void setOnlineWifiList(List<NvCameraPluginParamWiFi> wifiList) {
        synchronized (mItemList) {
            mItemList.clear();
            for (NvCameraPluginParamWiFi wiFi : wifiList) {
                mItemList.add(new WifiListItem(wiFi));
            }
            // sort wifi list
            Collections.sort(mItemList, (lItem, rItem) -> {
                if (lItem == null) {
                    return 1;
                }
                else if (rItem == null) {
                    return -1;
                }
                return Integer.compare(rItem.level, lItem.level);
            });

            // wifi currently selected, online:
            mCurrentSelectedIndex.set(-1);
            for(int i = 0; i < mItemList.size(); ++i) {
                WifiListItem item = mItemList.get(i);
                if(mModel.devNode != null && mModel.devNode.wifiSSID != null) {
                    if(mModel.devNode.wifiSSID.equals(item.SSID)) {
                        mCurrentSelectedIndex.set(i);
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Throws for an out-of-range index. Callers such as onBottomBtnClick check the range first.
     */
    protected WifiListItem getItemOfIndex(int index) {
    	return mItemList.get(index);
    }

    protected void setCurrentSelectedIndex(int index) {
        mCurrentSelectedIndex.set(index);
    }
}
