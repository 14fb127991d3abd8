/*
 * Feeds a RecyclerView exactly one fixed row, inflated from the empty Wi-Fi list layout, and binds
 * no data to it.
 */
package com.melsatra.mynetvue4.ui.camera.control.wifi;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;

public class EmptyWifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.BindingHolder>{

    @Override
    public WifiListAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.empty_wifi_list_layout, parent, false);
        // Only the inflated view is kept; no binding is created.
        return new WifiListAdapter.BindingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WifiListAdapter.BindingHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, no matter what else is shown.
        return 1;
    }

    protected static class BindingHolder extends RecyclerView.ViewHolder {
        public BindingHolder(View itemView) {
            super(itemView);
        }
    }
}
