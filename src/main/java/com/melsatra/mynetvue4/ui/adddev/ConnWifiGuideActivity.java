/*
 * Guide step in the add-device flow that asks the user to connect the phone to Wi-Fi. The base
 * class drives the screen; this subclass supplies the device-specific image, a tip chosen by
 * whether the phone is on Wi-Fi, and a fixed hint string above it. The bottom button moves to SSID
 * and password entry with the current SSID, or shows a dialog when Wi-Fi is not connected. The
 * Wi-Fi state permission is checked on creation.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.utils.NetworkUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.base.AddDevImageGuideBaseActivity;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission;
import com.melsatra.mynetvue4.utils.Permission.NvAppPermissionCallback;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

public class ConnWifiGuideActivity extends AddDevImageGuideBaseActivity {

    /**
     * Puts the device type, converted to a product type, and the connect type into the intent
     * extras.
     */
    public static void start(Context context, DeviceType deviceType,
                      ConnectType connectType) {
        new IntentBuilder(context, ConnWifiGuideActivity.class)
                .deviceType(DeviceType.toProductType(deviceType))
                .connectType(connectType)
                .start(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback only logs the result; no step in this class waits for it.
        checkPermissionGranted(ENvAppPermission.WIFI_STATE, new NvAppPermissionCallback() {
            @Override
            public void onAppPermissionGrantedResult(ENvAppPermission permission, boolean isGranted) {
                LOG.info("WIFI_STATE permission is {}", isGranted);
            }
        });
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent deviceBindingComponent, ExtrasParser extrasParser) throws Exception {
        deviceBindingComponent.inject(this);
    }

    @Override
    @DrawableRes
    protected int getGuideImage(DeviceType deviceType) {
        return DeviceType.getConnWiFiGuideImage(deviceType);
    }

    @Override
    protected String getTipsText(DeviceType deviceType) {
        // tips holds two string ids: index 0 for the connected case, formatted with the current
        // SSID and the device name, and index 1 for the not-connected case. The connection is
        // re-checked on every call.
        int[] tips = DeviceType.getConnWiFiGuideTips(deviceType);
        String result;
        if (NetworkUtils.isAndroidOSNetworkConnectedWithWiFi(this)) {
            result = getString(tips[0], NetworkUtils.getWifiSsid(this), getString(deviceType.NAME));
        } else {
            result = getString(tips[1]);
        }
        return result;
    }

    @Override
    protected String getTipsAboveText(DeviceType deviceType) {
        return getResources().getString(R.string.add_dev_no_5g_hint);
    }

    @Override
    public void onBottomBtnClick(View view) {
        // Connection is checked again at click time rather than taken from when the tips were
        // built.
        if(NetworkUtils.isAndroidOSNetworkConnectedWithWiFi(this)) {
            // The action is always ADD_DEV here; the device type and connect type come from the
            // base class.
            SsidPwdActivity.start(this,
                    getDeviceType(),
                    NetworkUtils.getWifiSsid(this),
                    ActionType.ADD_DEV,
                    getConnectType());
        } else {
            DialogUtils.showDialogFragment(this, NVDialogFragment
                    .newInstance(this, R.string.add_dev_wifi_not_connect_tips)
                    .setNeutralButton(R.string.dialog_got_it));
        }
    }

}
