/*
 * Recycler adapter for the message list. Each row binding gets the shared presenter, its position
 * and the adapter itself, and getItem returns the message at a given position. The constructor
 * passes the list to update, and the data set starts as a fresh ArrayList from onCreateDataSet.
 */
package com.melsatra.mynetvue4.ui.camera.player.v1;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.player.v1.ItemSelectMessageOnHangUpBinding;
import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Deprecated
public class HangUpFeedbackAdapter extends BindingRecyclerViewAdapter<ItemSelectMessageOnHangUpBinding, String> {

    private final HangUpFeedbackPresenter mPresenter;

    HangUpFeedbackAdapter(final HangUpFeedbackPresenter presenter, final List<String> data) {
        mPresenter = presenter;
        update(data);
    }

    @Override
    protected Collection<String> onCreateDataSet() {
        return new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_message_on_hangup;
    }

    @Override
    public BindingViewHolder<ItemSelectMessageOnHangUpBinding> onCreateViewHolder(ItemSelectMessageOnHangUpBinding binding, int viewType) {
        binding.setPresenter(mPresenter);
        return new BindingViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(ItemSelectMessageOnHangUpBinding binding, BindingViewHolder<ItemSelectMessageOnHangUpBinding> viewHolder, int position) {
        binding.setIndex(position);
        binding.setAdapter(this);
    }

    public String getItem(final int position) {
        if (getDataSet() == null) {
            return null;
        }

        // The cast expects the data set to be an ArrayList, which is the type onCreateDataSet
        // creates. Positions outside 0 to size - 1 return null instead of throwing; for example,
        // position 3 in a three-item list gives null.
        ArrayList<String> ds = (ArrayList<String>)getDataSet();
        return position >= 0 && position < ds.size() ? ds.get(position) : null;
    }
}
