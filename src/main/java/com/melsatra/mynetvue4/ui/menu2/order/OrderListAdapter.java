/*
 * Shows a list of PayOrder in a RecyclerView, with each row a data-bound order_list_item layout.
 * onCreateViewHolder inflates the binding and stores it in the holder, so onBindViewHolder only
 * has to set the row's order. setOrderList swaps the backing list and redraws every row.
 */
package com.melsatra.mynetvue4.ui.menu2.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.OrderListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.BindingHolder>{

    /**
     * Starts empty, so getItemCount returns 0 before any list is set.
     */
    public List<PayOrder> mDataList = new ArrayList<>();

    public void setOrderList(List<PayOrder> mOrderList) {
        // Keeps the caller's list reference rather than a copy. The list must not be null, because
        // getItemCount calls size on it.
        this.mDataList = mOrderList;
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        OrderListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.order_list_item, parent, false);
        BindingHolder holder = new BindingHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        OrderListItemBinding binding = holder.getBinding();
        PayOrder itemData =mDataList.get(position);
        // Setting the order variable lets the layout's own expressions fill the row's views.
        binding.setOrder(itemData);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        private OrderListItemBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public OrderListItemBinding getBinding() {
            return binding;
        }

        public void setBinding(OrderListItemBinding binding) {
            this.binding = binding;
        }
    }
}
