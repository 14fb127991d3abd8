/*
 * Backs the motion-zone grid, with one cell per zone index from 0 to itemCount - 1. An observable
 * index-to-boolean map holds each cell's on/off state, and it is handed to every cell's binding.
 * Toggles made through the binding therefore update the map in place. update rebuilds the map from
 * a zone collection, and getEnabledList turns it back into a set of selected indexes.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.view.ViewGroup;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableMap;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ViewUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionZoneGridItemBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionZoneAdapter extends BindingRecyclerViewAdapter<MotionZoneGridItemBinding, Integer> {
    public static final Logger LOG = LoggerFactory.getLogger("MotionZoneAdapter");
    /**
     * This map is shared by every cell binding and is the only record of which zones are selected.
     */
    private final ObservableMap<Integer, Boolean> gridStatusList = new ObservableArrayMap<>();
    private int row;
    private int itemCount;

    MotionZoneAdapter(int row, int itemCount) {
        // A row count of 0 is rejected here because resize divides by it.
        if(row == 0) {
            throw new IllegalArgumentException("row is 0");
        }
        this.row = row;
        this.itemCount = itemCount;
    }

    @Override
    public BindingRecyclerViewAdapter<MotionZoneGridItemBinding, Integer> update(Collection<Integer> zoneList) {
        // Every index from 0 to itemCount - 1 gets an explicit entry, so a zone list of {1, 5}
        // marks cells 1 and 5 true and the others false. Indexes outside that range are ignored.
        gridStatusList.clear();
        for (int i = 0; i < itemCount; ++i) {
            gridStatusList.put(i, zoneList.contains(i));
        }
        return super.update(zoneList);
    }

    @Override
    protected List<Integer> onCreateDataSet() {
        return new ArrayList<>();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.motion_zone_grid_item;
    }

    @Override
    protected void onBindViewHolder(
            ViewGroup parent,
            MotionZoneGridItemBinding binding,
            BindingViewHolder<MotionZoneGridItemBinding> holder,
            int index
    ) {
        resize(parent, binding);
        // Every cell binds to the same map and differs only by its index, so the item layout reads
        // and writes the state at that key.
        binding.setDataMap(gridStatusList);
        binding.setIndex(index);
    }

    private void resize(ViewGroup parent, MotionZoneGridItemBinding binding) {
        if (parent == null) {
            return;
        }
        // For example, 12 items over 3 rows give 4 columns. A 400x300 parent then gives cells 100
        // wide and 100 high.
        int col = itemCount / row;
        int pw = parent.getMeasuredWidth();
        int ph = parent.getMeasuredHeight();
        int width = pw / col;
        int height = ph / row;
        ViewUtils.resetSize(binding.root, width, height);
    }

    public Set<Integer> getEnabledList() {
        Set<Integer> areaList = new HashSet<>();
        for (int i = 0; i < itemCount; ++i) {
            Boolean selected = gridStatusList.get(i);
            // A missing or false entry counts as not selected, so before the first update the
            // result is an empty set.
            if (selected != null && selected) {
                areaList.add(i);
            }
        }
        return areaList;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
