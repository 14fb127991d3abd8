/*
 * Backs the motion-zone grid with an observable map from cell index to enabled flag.
 * notifyDataChanged rebuilds the map from a set of enabled indices. Each cell binding receives the
 * same map plus its own index. getEnableList collects the indices whose flag is true, and each
 * cell's height is the grid view's measured height divided by the row count.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableMap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionZoneGridItemBinding;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionZoneAdapter extends RecyclerView.Adapter<MotionZoneAdapter.MotionZoneHolder> {

    public static final Logger LOG = LoggerFactory.getLogger(MotionZoneAdapter.class.getSimpleName());

    /**
     * Keys run from 0 to mGridNumber - 1 once notifyDataChanged has run, and getEnableList needs
     * every one of those keys present.
     */
    private ObservableMap<Integer, Boolean> mGridStatusList;
    private int mRow;
    private int mGridNumber;

    MotionZoneAdapter(int row, int grid) {
        mGridStatusList = new ObservableArrayMap<>();
        // The row count divides the parent height in onCreateViewHolder, so zero is refused.
        if (row == 0) {
            throw new IllegalArgumentException("row is 0");
        }
        mRow = row;
        mGridNumber = grid;
    }

    public void notifyDataChanged(Set<Integer> list) throws IllegalArgumentException {
        ArgumentUtils.checkObjNotNull(list, "zone list");
        // A set of {0, 5} with 12 cells gives true at 0 and 5 and false at every other index;
        // values of 12 and above are never read.
        mGridStatusList.clear();
        for (int i = 0; i < mGridNumber; i++) {
            mGridStatusList.put(i, list.contains(i));
        }
    }

    @Override
    public MotionZoneAdapter.MotionZoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MotionZoneGridItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.motion_zone_grid_item, parent, false);
        // With a grid 600 pixels tall and 3 rows, each cell is 200 pixels tall.
        binding.zoneBox.setHeight(parent.getMeasuredHeight() / mRow);
        binding.getRoot().setMinimumHeight(parent.getMeasuredHeight() / mRow);
        MotionZoneHolder holder = new MotionZoneHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public Set<Integer> getEnableList() {
        Set<Integer> currGrid = new HashSet<>();
        for (int i = 0; i < mGridNumber; i++) {
            if (mGridStatusList.get(i)) {
                currGrid.add(i);
            }
        }
        return currGrid;
    }

    @Override
    public void onBindViewHolder(MotionZoneAdapter.MotionZoneHolder holder, int position) {
        // All holders share the one map, and the index tells the item layout which entry belongs
        // to this cell.
        holder.getBinding().setDataMap(mGridStatusList);
        holder.getBinding().setIndex(position);
    }

    @Override
    public int getItemCount() {
        return mGridNumber;
    }

    public static class MotionZoneHolder extends RecyclerView.ViewHolder {
        private MotionZoneGridItemBinding mBinding;

        public MotionZoneHolder(View view) {
            super(view);
        }

        public MotionZoneGridItemBinding getBinding() {
            return mBinding;
        }

        public void setBinding(MotionZoneGridItemBinding binding) {
            mBinding = binding;
        }
    }

}
