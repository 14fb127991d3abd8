/*
 * Screen that waits for a device to report success on a given Wi-Fi network. onCreate builds a
 * ReconnectWifiModel from saved state or intent extras, then binds it and a ReconnectWifiPresenter
 * to the layout, then starts the presenter's countdown and polling. The type, SSID and status are
 * saved so a recreated screen restores them, and onDestroy stops both tasks.
 */
package com.melsatra.mynetvue4.ui.camera.control.wifi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ReconnectWifiActivityBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.camera.control.wifi.pojo.ReconnectWifiStatus;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import javax.inject.Inject;

public class ReconnectWifiActivity extends BaseMediaActivity {
    private ReconnectWifiModel mModel;
    private ReconnectWifiPresenter mPresenter;
    @Inject
    DeviceManager deviceConfigManager;

    private ReconnectWifiActivityBinding mBinding;

    @Override
    public void onInstanceStateReadable(ExtrasParser extrasParser) throws Exception {
        super.onInstanceStateReadable(extrasParser);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the model must exist before initBinding builds the presenter, whose
        // constructor reads the model's device node.
        initIntentData(savedInstanceState);
        initBinding();
        startListenToWifiStatus();
    }

    private void initIntentData(Bundle savedInstanceState){
        ExtrasParser extrasParser;
        // Defaults that stand if the extras cannot be read.
        DeviceType deviceType = DeviceType.UNKNOWN;
        String ssid = "";
        ReconnectWifiStatus status = null;
        try {
            extrasParser = new ExtrasParser(savedInstanceState, getIntent());
            // The parser's device type is mapped to this package's DeviceType by ordinal, so both
            // enums must list their constants in the same order.
            deviceType = DeviceType.values()[extrasParser.deviceType().ordinal()];
            ssid = extrasParser.wifiSSID();
            status = extrasParser.reconnWifiState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh launch carries no status, so it starts as CONNECTING; a saved SUCCESS or FAILED
        // is kept as it was.
        if (null == status || ReconnectWifiStatus.UNKNOWN == status) {
            status = ReconnectWifiStatus.CONNECTING;
        }

        // deviceNode comes from the base media activity.
        mModel = new ReconnectWifiModel(deviceNode, ssid, status, deviceType);
    }

    private void initBinding(){
        mBinding = android.databinding.DataBindingUtil.setContentView(this, R.layout.reconnect_wifi_activity);
        mPresenter = new ReconnectWifiPresenter(this, mModel, mBinding, deviceConfigManager);

        mBinding.setPresenter(mPresenter);
        mBinding.setModel(mModel);
    }

    private void startListenToWifiStatus() {
        mPresenter.startListenToWifiStatus();
    }

    public static void start(
            Context context,
            String ssid,
            DeviceType deviceType,
            String serialNumber
    ) {
        // Maps DeviceType back to the client enum by ordinal, the reverse of the mapping in
        // initIntentData.
        new IntentBuilder(context, ReconnectWifiActivity.class)
                .deviceType(com.melsatra.client.ui.device.add.DeviceType.values()[deviceType.ordinal()])
                .wifiSSID(ssid)
                .serialNum(serialNumber)
                .start(context);
    }

    @Override
    protected void onMediaComponentBuilt(MediaComponent mediaComponent, ExtrasParser extrasParser) throws Exception {
        mediaComponent.inject(this);
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver instanceStateSaver) {
        super.onSaveInstanceState(instanceStateSaver);
        // Saves the three values initIntentData reads back, including the status at this moment.
        instanceStateSaver.deviceType(com.melsatra.client.ui.device.add.DeviceType.values()[mModel.mType.ordinal()])
                .wifiSSID(mModel.mSsid)
                .reconnWifiState(mModel.mStatus.get());
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's tasks before the base teardown, so they no longer write into the
        // model.
        mPresenter.stopAllRunningTask();
        super.onDestroy();
    }
}
