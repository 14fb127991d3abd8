/*
 * Handles the device info screen's bound actions: it hides views based on reachability and
 * ownership, opens the rename screen for the current node, and closes the activity.
 */
package com.melsatra.mynetvue4.ui.camera.preference.generic;

import android.view.View;

import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceInfoPresenter {
    private final static Logger LOG = LoggerFactory.getLogger(DeviceInfoPresenter.class.getSimpleName());
    private DeviceInfoModel mModel;
    private DeviceInfoActivity mActivity;

    public DeviceInfoPresenter(DeviceInfoActivity activity,DeviceInfoModel model){
        mActivity = activity;
        mModel = model;
        // Reads the node immediately, so the model must already hold a node when the presenter is
        // built.
        LOG.info("netStatus:{}",mModel.mNode.get().getNetStatus());
    }


    /**
     * For example, a node reachable as LOCAL hides the view even for its owner, and a non-owner
     * never sees it.
     */
    public boolean  needGoneView(NVLocalDeviceNode node){
        return node.reachable == ENvNodeReachable.LOCAL || !mModel.mIsOwner;
    }

    /**
     * 点击编辑设备名称，跳转到 DeviceNameChangeActivity
     */
    public void onEditDeviceNameClick(View view){
        NVLocalDeviceNode node = mModel.mNode.get();
        DeviceNameChangeActivity.start(mActivity,node.getSerialNumber());
    }

    public void onBackBtnClick(){
        mActivity.finish();
    }
}
