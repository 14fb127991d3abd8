/*
 * Sets up the name adapter in the bound RecyclerView and enables the top button only while a name
 * with text is selected. It sends the chosen name through the inherited sendRenameRequest using
 * the device's endpoint and id. After success it moves on to the route given in AddDeviceInfo, or
 * to the home screen.
 */
package com.melsatra.mynetvue4.ui.adddev2.devicename;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityAddDeviceNameSetBinding;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.camera.preference.generic.BaseNameChangePresenter;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

public class AddDeviceNamePresenter extends BaseNameChangePresenter {
    private static final int MAS_NAME_COUNT = 3;
    private Context context;
    private ActivityAddDeviceNameSetBinding binding;
    private AddDeviceNameListAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private AddDeviceNameListModel model;
    private AddDeviceInfo info;
    private NvDataSet dataSet;

    public AddDeviceNamePresenter(AddDeviceInfo info
            , DeviceManager manager
            , final NvDataSet dataSet
            , BaseActivity activity
            , AddDeviceNameListModel model
            , ActivityAddDeviceNameSetBinding binding) {
        super(activity, manager);
        this.binding = binding;
        this.context = activity;
        this.dataSet = dataSet;
        this.model = model;
        this.info = info;
        init();
    }

    private void init() {
        adapter = new AddDeviceNameListAdapter(context);
        mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        // Allows up to 10 recycled predefined-name rows in the pool.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(adapter.getNormalType(), 10);
        // The footer is set before the list loads, so the last row becomes the input row. The
        // listener is attached after loading, so the selection reset during loading reports
        // nothing to it.
        adapter.setFooterView();
        adapter.notifyDataSetChanged(this.model.getNameList());
        adapter.setNameSelectedListener(model -> {
            boolean enable = false;
            // A null model (selection cleared) or an empty name disables the top button.
            if(model != null && !TextUtils.isEmpty(model.getName())) enable = true;
            binding.topBtn.setEnabled(enable);
        });
    }
    public void updateDeviceNameToServer(String name) {
        sendRenameRequest(info.getWebEndpoint(), info.getDeviceId(), name);
    }
    public void updateDeviceNameToServer() {
        // When nothing is chosen or typed, the adapter supplies the default name resource.
        updateDeviceNameToServer(adapter.getSelectName());
    }

    @Override
    public void updateNameScuess() {
        // Navigates to the configured next route when one is present; otherwise it opens home with
        // a list refresh.
        if(info.getAddDeviceNameGuideNextRouterPath() != null) {
            Router.with(info.getAddDeviceNameGuideNextRouterPath()).navigation();
        } else {
            HomeActivity.startWithListRefresh(context);
        }
    }
}
