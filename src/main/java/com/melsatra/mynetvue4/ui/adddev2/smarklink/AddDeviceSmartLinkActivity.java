/*
 * Runs the SmartLink step of adding a device. It sends the Wi-Fi name, the password and a JSON key
 * payload through SmartLinkManager while the presenter searches for the device on the local
 * network. onCreate fills the shared model with the tip text and two buttons. onResume restarts
 * both the search and the sending, and onPause stops the sending. A found device takes the same
 * path as the top button: the title is recorded in the shared AddDeviceInfo and the connect router
 * screen opens. The bottom button records the same title and routes to the SmartLink error screen.
 */
package com.melsatra.mynetvue4.ui.adddev2.smarklink;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.client.api.SmartLinkManager;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectActivity;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectPresenter;
import com.melsatra.mynetvue4.ui.adddev2.connect.AddDeviceConnectRouterActivity;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Route(path = "/addDevice/smarklink")
public class AddDeviceSmartLinkActivity
        extends BaseDeviceConnectActivity
        implements BaseDeviceConnectPresenter.UIFindDeviceCallback {
    private static final Logger LOG = LoggerFactory.getLogger(AddDeviceSmartLinkActivity.class.getSimpleName());

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser)  throws Exception {
        component.inject(this);
    }

    @Override
    protected BaseDeviceConnectPresenter createPresenter(AddDeviceInfo info) {
        // The activity registers itself as the find-device callback, so the presenter's search
        // result comes back through findDeviceScuess or findDeviceFailed below.
        BaseDeviceConnectPresenter presenter = new BaseDeviceConnectPresenter(this, info);
        presenter.setFindDeviceCallback(this);
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whether leaving shows a cancel prompt is decided by the AddDeviceInfo shared across the
        // add-device flow.
        setNeedCancelTips(info.isShowCancelTips());
        try {
            // A JSON failure while building the payload is only logged, so the screen still shows
            // its tips and buttons without sending anything.
            smartLinkConfig();
        } catch (JSONException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        mModel.mTips.set(getString(R.string.add_dev_v2_smartlink_connect));
        mModel.mBottomButtonText.set(getString(R.string.add_dev_v2_smartlink_help_btn));
        mModel.mTopButtonText.set(getString(R.string.add_dev_v2_fish_eye_power_wired_2_ok));
        mModel.needTopButton.set(true);
        mModel.needBottomButton.set(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume resets the status to CONNECTING and restarts the local device search.
        // SmartLink sending starts again too, as onPause stops it on every pause.
        mModel.mStatus.set(DeviceConnectStaus.CONNECTING);
        mPresenter.findLocalDevice(0);
        try {
            smartLinkConfig();
        } catch (JSONException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public void onViewConnecting() {
    }

    @Override
    public void onViewSuccess(String thumbUrl) {
        topButtonClick(null);
    }

    @Override
    protected void onPause() {
        // Sending stops before the base pause handling, so nothing is sent while the screen is
        // hidden until onResume starts it again.
        SmartLinkManager.stopConnecting();
        super.onPause();
    }

    @Override
    public void onViewFailed(DeviceConnectStaus status, String msg) {

    }

    @Override
    public void onViewRegistering() {

    }

    /**
     * Null values become empty strings, so startConnection never gets a null SSID or password. For
     * example, an unset password is sent as "" along with the SSID. The key payload comes from
     * info on each call, so a restart after resume sends the current values.
     */
    private void smartLinkConfig() throws JSONException {
        String ssid = info.getSsid().get();
        String psa = info.getWifiPwd().get();
        if(ssid == null) {
            ssid = "";
        }
        if(psa == null) {
            psa = "";
        }

        String keySecretBase64 = info.getKeySecret();
        LOG.info("smark link start: SSID:" + ssid);

        String data = makeSmrarkLinkString(info.getKeyId(), keySecretBase64);
        SmartLinkManager.startConnection(ssid, psa, data,
                SmartLinkManager.AuthMode.OPEN);
    }

    /**
     * Builds the payload sent with the credentials. For example, keyId "k1" and keyAndSecret "s1"
     * give {"keyid":"k1","keysecret":"s1"}. With org.json, a null value removes the key, so a null
     * keyId leaves "keyid" out of the string.
     */
    private String makeSmrarkLinkString(String keyId, String keyAndSecret) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("keyid", keyId);
        object.put("keysecret", keyAndSecret);
        return object.toString();
    }

    @Override
    public String getLeftTitleString() {
        return info.getLastTitle();
    }

    @Override
    public String getTitleString() {
        // The title has the current guide step number filled into a format string. The error
        // screen builds its left title in the same way.
        return getString(R.string.add_dev_v2_smartlink_title, info.getSmarkLinkGuideStep());
    }

    @Override
    public void topButtonClick(View view) {
        // The title is stored in info before leaving, so the next screen can read it back, as
        // getLeftTitleString here reads getLastTitle.
        info.setLastTitleAndCount(getTitleString());
        AddDeviceConnectRouterActivity.start();
    }

    @Override
    public void onBottomBtnClick(View view) {
        info.setLastTitleAndCount(getTitleString());
        Router.with("/addDevice/smarklink.error").navigation();
    }

    public static void start() {
        Router.with("/addDevice/smarklink").navigation();
    }

    @Override
    public void findDeviceFailed() {
        onViewFailed(DeviceConnectStaus.FAILED, "");
    }

    @Override
    public void findDeviceScuess(String thumbUrl) {
        onViewSuccess(thumbUrl);
    }
}
