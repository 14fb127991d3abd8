/*
 * RecyclerView adapter for the device list that keeps its own copy of the nodes and an observable
 * selected index. Each row's binding receives its position and this adapter, which gives the row
 * layout access to getDeviceInfoStr and the selected index. The activity calls getSelectedNode
 * when launching settings. setSelectedItem changes the index without calling any notify method, so
 * only observers of mCurrentSelectNodeIndex see the change.
 */
package com.melsatra.mynetvue4.ui.tests.funcsetting;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.TestFuncSettingDeviceListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class TestFuncSettingDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled by copying in setNodeList, so later changes to the caller's list do not reach the
     * adapter.
     */
    private List<NVLocalDeviceNode>  mItemList = new ArrayList<>();
    /**
     * Observable, so bound rows can react to selection changes without a full rebind; it starts at
     * 0, the first row.
     */
    public ObservableInt             mCurrentSelectNodeIndex = new ObservableInt(0);
    private TestFuncSettingDeviceListPresenter     mPresenter;
    private TestFuncSettingDeviceListActivity mActivity;

    public TestFuncSettingDeviceListAdapter(TestFuncSettingDeviceListActivity activity, TestFuncSettingDeviceListPresenter presenter) {
        mActivity = activity;
        mPresenter = presenter;
    }

    public void setNodeList(List<NVLocalDeviceNode> nodes) {
        mItemList.clear();
        mItemList.addAll(nodes);
        // Reset to 0 because the old index may point past the new list. With an empty list, index
        // 0 still makes getSelectedNode return null.
        mCurrentSelectNodeIndex.set(0);
        notifyDataSetChanged();
    }

    /**
     * Stores the position as given; getSelectedNode compares it with the list size before reading.
     */
    public void setSelectedItem(int position) {
        mCurrentSelectNodeIndex.set(position);
    }

    @Nullable
    public NVLocalDeviceNode getSelectedNode() {
        // An index equal to or beyond the size yields null; for example, index 2 with two nodes
        // returns null.
        if (mCurrentSelectNodeIndex.get() < mItemList.size()) {
            return mItemList.get(mCurrentSelectNodeIndex.get());
        } else {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TestFuncSettingDeviceListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.test_func_setting_device_list_item, parent, false);
        BindingHolder holder = new BindingHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        TestFuncSettingDeviceListItemBinding binding = bindingHolder.getBinding();
        binding.setIndex(position);
        binding.setAdapter(this);
        // Applies the binding immediately, so a recycled row does not show the previous position's
        // content during layout.
        bindingHolder.getBinding().executePendingBindings();
    }
    /**
     * Builds the name followed by the masked serial in parentheses. A null node gives an empty
     * string, a null name becomes empty, and a null or empty serial leaves out the parentheses.
     * Example: the name Porch and the serial ABCD12345678 (length 12, so the tail is substring(7))
     * give Porch(ABCD****45678).
     */
    public String getDeviceInfoStr(int position) {
        NVLocalDeviceNode deviceNode = mItemList.get(position);
        if(deviceNode == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();

        builder.append(deviceNode.deviceName == null ? "" : deviceNode.deviceName);

        // Masked serial: first 4 and last 5 characters
        if(!TextUtils.isEmpty(deviceNode.getSerialNumber())) {
            builder.append("(").append(deviceNode.getSerialNumber().substring(0,4)).append("*")
                    .append("*").append("*").append("*").append(deviceNode.getSerialNumber().substring(deviceNode.getSerialNumber().length()-5)).append(")");
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Holds the row binding so that onBindViewHolder can reuse it instead of looking up views
     * again.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        private TestFuncSettingDeviceListItemBinding mBinding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public TestFuncSettingDeviceListItemBinding getBinding() {
            return mBinding;
        }

        public void setBinding(TestFuncSettingDeviceListItemBinding binding) {
            mBinding = binding;
        }
    }
}
