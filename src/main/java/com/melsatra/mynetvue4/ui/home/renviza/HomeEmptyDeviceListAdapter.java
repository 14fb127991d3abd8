/*
 * Supplies a one-row RecyclerView placeholder for an empty home device list: it binds an offline
 * flag into the layout and passes image taps to the caller's listener only while that flag is
 * false. The flag is read at bind time, so after calling setOfflineView the row must be rebound
 * before the layout shows the new state.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.HomeEmptyDeviceListBinding;

import java.util.Collections;
import java.util.List;

public final class HomeEmptyDeviceListAdapter extends BindingRecyclerViewAdapter<HomeEmptyDeviceListBinding, Void> {

    private boolean isShowOfflineView;
    private final View.OnClickListener onClickListener;

    public HomeEmptyDeviceListAdapter(View.OnClickListener onClickListener) {
        // Wraps the given listener so taps are dropped while the offline view is on; the flag is
        // checked on each click, not captured here.
        this.onClickListener = v -> {
            if (!isShowOfflineView && onClickListener != null) {
                onClickListener.onClick(v);
            }
        };
    }

    @Override
    protected List<Void> onCreateDataSet() {
        return Collections.emptyList();
    }

    @Override
    protected void onBindViewHolder(ViewGroup parent, HomeEmptyDeviceListBinding binding, BindingViewHolder<HomeEmptyDeviceListBinding> holder, int position) {

        binding.setOffline(isShowOfflineView);
        binding.image.setOnClickListener(onClickListener);
    }

    public void setOfflineView(boolean showOfflineView) {
        isShowOfflineView = showOfflineView;
    }

    @Override
    public int getItemCount() {
        // Always one row even though the data set is empty, so the placeholder is drawn.
        return 1;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.mynetvue_home_empty_list;
    }
}
