/*
 * Shows a single placeholder row when the device list is empty, and the row's image forwards
 * clicks to the given listener. An offline flag both switches the row to its offline look and
 * suppresses those clicks.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.HomeEmptyDeviceListBinding;

import java.util.Collections;
import java.util.List;

public final class MIRHomeEmptyDeviceListAdapter extends BindingRecyclerViewAdapter<HomeEmptyDeviceListBinding, Void> {

    private boolean isShowOfflineView;
    private final View.OnClickListener onClickListener;
    public MIRHomeEmptyDeviceListAdapter(View.OnClickListener clickListener) {
        // The wrapper reads isShowOfflineView at click time, so clicks stop as soon as
        // setOfflineView(true) is called. A null listener is tolerated.
        this.onClickListener = v -> {
            if (isShowOfflineView) {
                return;
            } else if (clickListener != null) {
                clickListener.onClick(v);
            }
        };
    }
    @Override
    protected List<Void> onCreateDataSet() {
        return Collections.emptyList();
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.mynetvue_home_empty_list;
    }

    /**
     * Always one row, regardless of the empty data set from onCreateDataSet.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    protected void onBindViewHolder(ViewGroup parent, HomeEmptyDeviceListBinding binding, BindingViewHolder<HomeEmptyDeviceListBinding> holder, int position) {
        binding.setOffline(isShowOfflineView);
        binding.image.setOnClickListener(onClickListener);
    }

    /**
     * Only stores the flag. The row's offline look changes on its next bind, while clicks follow
     * the new value immediately.
     */
    public void setOfflineView(boolean showOfflineView) {
        isShowOfflineView = showOfflineView;
    }
}
