/*
 * Runs a smart-link Wi-Fi configuration for a device being added, and keeps it going while the
 * screen is open. smarLinkStart looks up a QR-code key id and secret and puts them in an intent,
 * together with the device type, Wi-Fi credentials and action. onCreate restores these fields from
 * saved state or that intent, then calls SmartLinkManager.startConnection with the SSID, the
 * password and a JSON payload of key id and secret. onSaveInstanceState writes the same fields
 * back so a recreated screen starts again with them. onDestroy stops the connection.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.api.SmartLinkManager;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.base.NvDeviceBindingActivityTplV1;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev.pojo.RegisterDeviceStatus;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.NVUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartLinkConfigActivity extends NvDeviceBindingActivityTplV1 {
    /**
     * These defaults remain for any field whose read in loadIntentData is never reached because of
     * an exception.
     */
    String                  keyId       = "";
    String                  keySecret   = "";
    DeviceType              type        = DeviceType.UNKNOWN;
    RegisterDeviceStatus    status      = null;
    String                  ssid        = "";
    String                  pass        = "";
    ConnectType             mConnectType = ConnectType.SMARTLINK;
    ActionType              actionType  = ActionType.ADD_DEV;

    public SmartLinkConfigActivity() {
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentViewWithoutBinding(this, R.layout.activity_smartlink_config);
        findViewById(R.id.bottom_btn).setOnClickListener((view) -> onBottomBtnClick(view) );

        // This must run before smartLinkConfig, which reads ssid, pass, keyId and keySecret.
        loadIntentData(savedInstanceState);
        try {
            smartLinkConfig();
        } catch (JSONException e) {
            // A JSON failure is only logged; the screen stays open without starting a connection.
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
        saver
                .deviceType(DeviceType.toProductType(type))
                .wifiSSID(ssid)
                .wifiPasswd(pass)
                .qrcodeKeyId(keyId)
                .qrcodeKeySecret(keySecret)
                .findDeviceState(status)
                .connectType(mConnectType)
        .actionType(actionType);
    }

    private void loadIntentData(Bundle savedInstanceState) {
        // Fields are assigned in order, so an exception stops at the failing read. For example, if
        // connectType throws, actionType keeps ADD_DEV.
        try {
            ExtrasParser parser = new ExtrasParser(savedInstanceState, getIntent());
            type = DeviceType.of(parser.deviceType());
            ssid = parser.wifiSSID();
            pass = parser.wifiPasswd();
            keyId = parser.qrcodeKeyId();
            keySecret = parser.qrcodeKeySecret();
            status = parser.findDeviceState();
            mConnectType = parser.connectType();
            actionType = parser.actionType();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing or UNKNOWN state becomes REGISTERING. smarLinkStart sets no device state in
        // its intent.
        if(status == null || RegisterDeviceStatus.UNKNOWN == status) {
            status = RegisterDeviceStatus.REGISTERING;
        }
    }

    public void onBottomBtnClick(View view) {
        // The help screen gets the same type, key, action and Wi-Fi values that drive the
        // connection.
        AddDeviceHelpActivity.start(this, type, keyId, keySecret, actionType, ssid, pass);
    }

    private void smartLinkConfig() throws JSONException {
        LOG.info("smark link start: SSID:" + ssid);
        // AuthMode.OPEN is passed for every network.
        SmartLinkManager.startConnection(ssid, pass, makeSmrarkLinkString(), SmartLinkManager.AuthMode.OPEN);
    }

    /**
     * Builds a payload such as {"keyid":"A","keysecret":"B"} from the current key id and secret.
     */
    private String makeSmrarkLinkString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyid", keyId);
        jsonObject.put("keysecret", keySecret);
        return jsonObject.toString();
    }

    private void stopSmartLink() {
        SmartLinkManager.stopConnecting();
    }

    public static void smarLinkStart(Context context, DeviceType type, String ssid, String pass, ActionType actionType) {
        final String keyId = NVUtils.getQrcodeKeyID();
        // The secret is looked up for the key id returned by NVUtils.getQrcodeKeyID.
        final String keySecret = NVUtils.getQrcodeSecret(NVUtils.getQrcodeKeyID());
        new IntentBuilder(context, SmartLinkConfigActivity.class)
                .deviceType(DeviceType.toProductType(type))
                .wifiSSID(ssid)
                .wifiPasswd(pass)
                .qrcodeKeyId(keyId)
                .qrcodeKeySecret(keySecret)
                .connectType(ConnectType.SMARTLINK)
                .actionType(actionType)
                .start(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the smart-link connection started in onCreate once the screen goes away.
        stopSmartLink();
    }

    @Override
    public void onCancelClick(View view) {
        // Cancel only closes this screen and returns to whatever screen is below it.
        finish();
    }
}
