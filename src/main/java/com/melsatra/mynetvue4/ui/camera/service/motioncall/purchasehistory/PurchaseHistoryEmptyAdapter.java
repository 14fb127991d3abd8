/*
 * Adapter that always reports one item: a placeholder row inflated from item_emty. The presenter
 * switches to it when a load returns no services. The row is inflated against the parent without
 * being attached, and binding does nothing because the row shows no data.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;

public class PurchaseHistoryEmptyAdapter extends RecyclerView.Adapter<PurchaseHistoryEmptyAdapter.Holder> {
    @Override
    public PurchaseHistoryEmptyAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emty, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
