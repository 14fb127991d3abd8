/*
 * RecyclerView adapter that shows ScheduleListItem rows through ScheduleItemBinding. setItemList
 * replaces or extends the backing list, and each holder is created with its binding and the
 * presenter. Binding a position pushes the item, the shared model and the position into that
 * binding and applies them at once.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ScheduleItemBinding;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ScheduleListPresenter     mPresenter;
    private ScheduleListModel         mModel;
    private List<ScheduleListItem>    mItemList = new ArrayList<>();

    public ScheduleListAdapter(ScheduleListPresenter presenter, ScheduleListModel model) {
        mModel = model;
        mPresenter = presenter;
    }

    public void setItemList(List<ScheduleListItem> itemList, boolean append) {
        // Without append the old rows are dropped first. In either case no notify call is made
        // here, so the RecyclerView shows the change only after the caller notifies it.
        if (!append)
            mItemList.clear();
        mItemList.addAll(itemList);
    }

    public List<ScheduleListItem> getItemList() {
        // Returns the live backing list, not a copy, so edits to it change what the adapter shows.
        return mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScheduleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.schedule_item, parent, false);
        // The presenter is attached once per holder, so a later setPresenter reaches only holders
        // created afterwards.
        binding.setPresenter(mPresenter);
        TextViewUtils.setTextViewEllipsize(binding.visitorName);
        BindingHolder bindingHolder = new BindingHolder(binding.getRoot());
        bindingHolder.setBinding(binding);
        return bindingHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        bindingHolder.getBinding().setItem(mItemList.get(position));
        bindingHolder.getBinding().setModel(mModel);
        bindingHolder.getBinding().setPosition(position);
        // Applies the bindings now rather than on the next frame, so a recycled row does not show
        // its previous item's data.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public void setPresenter(ScheduleListPresenter presenter) {
        mPresenter = presenter;
    }

    public class BindingHolder extends RecyclerView.ViewHolder {
        private ScheduleItemBinding mBinding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public ScheduleItemBinding getBinding() {
            return mBinding;
        }

        public void setBinding(ScheduleItemBinding binding) {
            mBinding = binding;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when rows are inserted or removed.
        return position;
    }
}
