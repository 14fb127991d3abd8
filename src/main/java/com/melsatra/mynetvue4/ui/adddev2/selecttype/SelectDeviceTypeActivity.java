/*
 * Second step of the add-device flow: shows the device types configured for the category chosen on
 * the previous screen in a two-column grid. The category arrives as an int extra injected into
 * classifyInt and is turned back into a DeviceClassify. That classify picks which configuration
 * property AddDeviceUtils parses into the type list. The list and the activity's
 * deviceBindingModule go to SelectDeviceTypeAdapter, which handles a tap on a type.
 */
package com.melsatra.mynetvue4.ui.adddev2.selecttype;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.databinding.ActivitySelectDeviceTypeBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceClassify;
import com.melsatra.mynetvue4.utils.AddDeviceUtils;

import java.util.List;

@Route(path = "/addDevice/selectType")
public class SelectDeviceTypeActivity extends NvDeviceBindingActivityTplV2 {
    private List<DeviceType> deviceTypeList;
    /**
     * Stays 0 when the extra is absent, because injection falls back to the field's current value.
     */
    @Autowired(name = "device_classify_int")
    int classifyInt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedCancelTips(false);
        // Has to come before initDeviceList and initGridList, which both read classifyInt.
        ARouter.getInstance().inject(this);
        // The list is built first because the adapter created in initGridList keeps a reference to
        // deviceTypeList as it is then, so a later reassignment would not reach it.
        initDeviceList();
        initGridList();
    }

    private void initGridList() {
        final SelectDeviceTypeAdapter adapter =
                new SelectDeviceTypeAdapter(this, deviceTypeList, deviceBindingModule, DeviceClassify.getClassify(classifyInt));
        ActivitySelectDeviceTypeBinding binding = (ActivitySelectDeviceTypeBinding) getBinding();
        binding.deviceTypeList.setAdapter(adapter);
        // Two columns, so for example six types fill three rows.
        binding.deviceTypeList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.deviceTypeList.setItemAnimator(new DefaultItemAnimator());
        binding.titleBar.setTitleText(DeviceClassify.getClassify(classifyInt).NAME);
        adapter.notifyDataSetChanged();
    }

    private void initDeviceList() {
        // Each case reads the property that SelectDeviceClassifyActivity checks for that
        // category's visibility. If no case matches, deviceTypeList keeps its null default, which
        // the adapter counts as zero items.
        switch (DeviceClassify.getClassify(classifyInt)) {
            case DOORBELLS:
                deviceTypeList = AddDeviceUtils.getDeviceType((String) NVPropertyManager.get(NVPropertyKey.DEVICE_ADD_V2_SUPPORT_DOORBELLS));
                break;
            case INDOOR_CAMS:
                deviceTypeList = AddDeviceUtils.getDeviceType((String) NVPropertyManager.get(NVPropertyKey.DEVICE_ADD_V2_SUPPORT_INDOORCAMS));
                break;
            case OUTDOOR_CAMS:
                deviceTypeList = AddDeviceUtils.getDeviceType((String) NVPropertyManager.get(NVPropertyKey.DEVICE_ADD_V2_SUPPORT_OUTDOORCAMS));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean checkInfoOnCreate() {
        return false;
    }

    @LayoutRes
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_select_device_type;
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {

    }
}
