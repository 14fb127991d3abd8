/*
 * Lets the user pick filter conditions: pet, people and car toggles, unread and marked toggles,
 * and any number of devices from a three-column grid. Each toggle's on/off state lives only in its
 * row view's selected flag, which the is/set methods read and write. Device choices are kept in
 * selectedDevices and mirrored onto the item views. onCreateView must have run before any getter
 * or setter is called, because each one dereferences a view looked up there.
 */
package com.ai.addxsettings.ui.playback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SizeUtils;
import com.ai.addxbase.DeviceManager;
import com.ai.addxbase.LocalDevice;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.view.SpacesItemDecoration;
import com.ai.addxsettings.R;

import java.util.ArrayList;

/**
 * @title 筛选条件选择fragment
 */
public class FilterChooseFragment extends Fragment implements View.OnClickListener {
    private View contentView;
    private RelativeLayout rlPet, rlPeople, rlCar, rlUnread, rlMarked;
    private RecyclerView rvFilterDevices;
    //所有设备
    private ArrayList<LocalDevice> allDevices;
    //已选中设备
    private ArrayList<LocalDevice> selectedDevices;
    /**
     * Raw-typed adapter over allDevices. Both its click handler and convert consult
     * selectedDevices, so that list decides which cells appear selected.
     */
    private BaseQuickAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        initView();
        addListeners();
        return contentView;
    }

    private void addListeners() {
        rlPet.setOnClickListener(this);
        rlCar.setOnClickListener(this);
        rlPeople.setOnClickListener(this);
        rlMarked.setOnClickListener(this);
        rlUnread.setOnClickListener(this);
        // Toggles the tapped device. If selectedDevices contains it, the device is removed and the
        // cell's selected flag cleared; otherwise it is added and the flag set. position indexes
        // allDevices directly. contains and remove rely on LocalDevice equality.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedDevices.contains(allDevices.get(position))) {
                    selectedDevices.remove(allDevices.get(position));
                    view.setSelected(false);
                } else {
                    view.setSelected(true);
                    selectedDevices.add(allDevices.get(position));
                }
            }
        });
    }

    private void initView() {
        allDevices = new ArrayList<>();
        selectedDevices = new ArrayList<>();
        rlPet = contentView.findViewById(R.id.rl_pet);
        rlPeople = contentView.findViewById(R.id.rl_people);
        rlCar = contentView.findViewById(R.id.rl_car);
        rlUnread = contentView.findViewById(R.id.rl_unread);
        rlMarked = contentView.findViewById(R.id.rl_marked);

        // Takes a snapshot of the devices once, when the view is created. Devices added to
        // DeviceManager later do not appear until the view is rebuilt.
        allDevices.addAll(DeviceManager.getInstance().getAll());
        LogUtils.e("allDevice", "" + allDevices.size());
        rvFilterDevices = contentView.findViewById(R.id.rv_filter_devices);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The spacing decoration is sized for the same three columns as the grid manager, so keep
        // the two counts in step.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(3, SizeUtils.sp2px(2.5f), false, false, false, false);
        rvFilterDevices.addItemDecoration(itemDecoration);
        rvFilterDevices.setLayoutManager(gridLayoutManager);
        adapter = new BaseQuickAdapter<LocalDevice, BaseViewHolder>(R.layout.item_filter_for_fragment, allDevices) {
            @Override
            protected void convert(BaseViewHolder helper, LocalDevice item) {
                helper.setText(R.id.tv_device_name, item.getDeviceName());
                // Selected state is reapplied from selectedDevices on every bind, so a recycled
                // cell never keeps the highlight of the device it showed before.
                helper.itemView.setSelected(selectedDevices.contains(item));
            }
        };
        rvFilterDevices.setAdapter(adapter);
    }

    private int getLayoutId() {
        return R.layout.fragment_filter_choose;
    }

    public boolean isMarkedChecked() {
        return rlMarked.isSelected();
    }

    public void setMarkedChecked(boolean markedChecked) {
        rlMarked.setSelected(markedChecked);
    }

    public boolean isUnreadChecked() {
        return rlUnread.isSelected();
    }

    public void setUnreadChecked(boolean unreadChecked) {
        rlUnread.setSelected(unreadChecked);
    }

    public boolean isPetChecked() {
        return rlPet.isSelected();
    }

    public void setPetChecked(boolean petChecked) {
        rlPet.setSelected(petChecked);
    }

    public boolean isCarChecked() {
        return rlCar.isSelected();
    }

    public void setCarChecked(boolean carChecked) {
        rlCar.setSelected(carChecked);
    }

    public boolean isPeopleChecked() {
        return rlPeople.isSelected();
    }

    public void setPeopleChecked(boolean peopleChecked) {
        rlPeople.setSelected(peopleChecked);
    }

    /**
     * Sets both non-tag toggles at once. For example, setOtherGroup(true, false) selects unread
     * and clears marked.
     */
    public void setOtherGroup(boolean unread, boolean marked) {
        setUnreadChecked(unread);
        setMarkedChecked(marked);
    }

    /**
     * Arguments come in the order car, pet, people. For example, setAiTagGroup(false, true, false)
     * selects only pet.
     */
    public void setAiTagGroup(boolean car, boolean pet, boolean people) {
        setCarChecked(car);
        setPetChecked(pet);
        setPeopleChecked(people);
    }

    /**
     * Returns the fragment's own list rather than a copy. Later taps change what a caller already
     * holds, and a caller's edits change the selection without updating the cell highlights.
     */
    public ArrayList<LocalDevice> getSelectedDevices() {
        return selectedDevices;
    }

    /**
     * Each row flips its own selected flag. Any other id falls through with no effect.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_pet) {
            setPetChecked(!rlPet.isSelected());
        } else if (id == R.id.rl_car) {
            setCarChecked(!rlCar.isSelected());
        } else if (id == R.id.rl_people) {
            setPeopleChecked(!rlPeople.isSelected());
        } else if (id == R.id.rl_unread) {
            setUnreadChecked(!rlUnread.isSelected());
        } else if (id == R.id.rl_marked) {
            setMarkedChecked(!rlMarked.isSelected());
        }
    }
}
