/*
 * Holds the schedule rows for the list and binds each one to a data-binding row layout. The
 * activity feeds it through setItemList, which replaces the items on a first page and appends them
 * on load-more, and then calls notifyDataSetChanged itself. The presenter is bound once when a row
 * view is created, while the item, model and position are bound again on every bind.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.schedule;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.databinding.ScheduleItemBinding;
import com.melsatra.mynetvue4.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger LOG = LoggerFactory.getLogger(ScheduleListAdapter.class.getSimpleName());
    /**
     * Owned by the adapter: setItemList copies elements into it, so later changes to the caller's
     * list don't show here.
     */
    private List <ScheduleListItem>  mItemList;
    private ScheduleListModel           mModel;
    private ScheduleListPresenter       mPresenter;

    public ScheduleListAdapter(ScheduleListPresenter presenter, ScheduleListModel model) {
        mItemList   = new ArrayList<>();
        mModel      = model;
        mPresenter  = presenter;
    }

    public void setItemList(List<ScheduleListItem> itemList, boolean loadMore) {
        if (!loadMore) {
            mItemList.clear();
        }
        mItemList.addAll(itemList);
    }

    public List<ScheduleListItem> getItemList() {
        return mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScheduleItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.schedule_item, parent, false);
        // Set once per row view, so rows created before setPresenter keep the earlier presenter.
        binding.setVariable(BR.presenter, mPresenter);
        TextViewUtils.setTextViewEllipsize(binding.visitorName);
        BindingHolder bindingHolder = new BindingHolder(binding.getRoot());
        bindingHolder.setBinding(binding);
        return bindingHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        bindingHolder.getBinding().setItem(mItemList.get(position));
        bindingHolder.getBinding().setVariable(BR.model, mModel);
        bindingHolder.getBinding().setPosition(position);
        // Applies the bindings at once rather than on the next frame, so a recycled row never
        // shows the previous item's values.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public void setPresenter(ScheduleListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class BindingHolder extends RecyclerView.ViewHolder {
        private ScheduleItemBinding mBinding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public ScheduleItemBinding getBinding() {
            return mBinding;
        }

        public void setBinding(ScheduleItemBinding mBinding) {
            this.mBinding = mBinding;
        }
    }
}
