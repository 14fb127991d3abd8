/*
 * Screen that registers a new device, either from a serial number or by searching for a device
 * that is joining the network. Three start methods fill the intent: one with a QR key id and
 * secret, one with a serial for a wired device, and smarLinkStart, which adds Wi-Fi credentials
 * and draws a fresh random key pair. onCreate builds the model from saved state or the intent,
 * binds the layout to it and a presenter, then either registers the serial or starts the search.
 * onSaveInstanceState writes the same fields back so a recreated screen restores the model, and
 * onDestroy stops the presenter's running task.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.AddDevFindDevActivityBinding;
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

import java.security.SecureRandom;

import javax.inject.Inject;

public class RegisterDeviceActivity extends NvDeviceBindingActivityTplV1 {

    /**
     * One shared generator draws the random values behind every key pair made in smarLinkStart.
     */
    private static final SecureRandom QRCODE_KEY_RANDOM = new SecureRandom();

    private AddDevFindDevActivityBinding mBinding;
    private RegisterDeviceModel      mModel;
    private RegisterDevicePresenter  mPresenter;

    /**
     * Filled by deviceBindingComponent.inject; initBinding passes it to the presenter, so it has
     * to be set by then.
     */
    @Inject
    DeviceManager    deviceManager;

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent deviceBindingComponent, ExtrasParser extrasParser) throws Exception {
        deviceBindingComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initBinding, because the binding and the presenter both take mModel,
        // which is created here.
        loadIntentData(savedInstanceState);
        initBinding();
        String serialNumber = null;
        try {
            // The serial is read from the launching intent only, and only the wired start overload
            // puts one there.
            serialNumber = new ExtrasParser(null, getIntent()).serialNum();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if( serialNumber != null ) {
            mPresenter.registSerialNumber(getIntent());
        }
        else {
            // With no serial, the presenter searches for the device instead.
            findDevice();
        }
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
        // Writes the same keys loadIntentData reads back, so a restored screen keeps its type,
        // Wi-Fi data, key pair, status, connect type and action. The serial is not saved here.
        saver.deviceType(DeviceType.toProductType(mModel.mType))
                .wifiSSID(mModel.ssid)
                .wifiPasswd(mModel.wifiPasss)
                .qrcodeKeyId(mModel.mKeyId)
                .qrcodeKeySecret(mModel.mKeySecret)
                .findDeviceState(mModel.mStatus.get())
                .connectType(mModel.mConnectType)
                .actionType(mModel.getActionTyp());
    }

    /**
     * Saved state, when present, is read together with the intent. If the parser throws partway
     * through, fields read before the failure keep their parsed values and the rest keep the
     * defaults above. For example, a failure at connectType still keeps the parsed device type and
     * key pair, but leaves WIRELESS and ADD_DEV.
     */
    private void loadIntentData(@Nullable Bundle savedInstanceState) {
        DeviceType deviceType = DeviceType.UNKNOWN;
        String  wifiSSID      = "";
        String  wifiPasswd    = "";
        String  qrcodeKeyId   = "";
        String  qrcodeKeySecret = "";
        ConnectType connectType = ConnectType.WIRELESS;
        ActionType  actionType = ActionType.ADD_DEV;
        RegisterDeviceStatus status = null;
        try {
            ExtrasParser extrasParser = new ExtrasParser(savedInstanceState, getIntent());
            deviceType = DeviceType.of(extrasParser.deviceType());
            wifiSSID = extrasParser.wifiSSID();
            wifiPasswd = extrasParser.wifiPasswd();
            qrcodeKeyId = extrasParser.qrcodeKeyId();
            qrcodeKeySecret = extrasParser.qrcodeKeySecret();
            status = extrasParser.findDeviceState();
            connectType = extrasParser.connectType();
            actionType = extrasParser.actionType();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        //when device is register by serialnumber , so pass status will be null.
        // then status is default assign to REGISTERING
        if(status == null || RegisterDeviceStatus.UNKNOWN == status) { status = RegisterDeviceStatus.REGISTERING; }
        mModel = new RegisterDeviceModel(qrcodeKeyId, qrcodeKeySecret, status, deviceType, connectType, actionType);
        // Wi-Fi credentials are set apart from the constructor, with "" for each one that was
        // never parsed.
        mModel.setSmartLinkParm(wifiSSID, wifiPasswd);
    }

    private void initBinding() {
        mBinding = (AddDevFindDevActivityBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.add_dev_find_dev_activity);
        // The presenter is created after the content view is set and after mModel exists.
        mPresenter = new RegisterDevicePresenter(this, mModel, deviceManager);

        mBinding.setModel(mModel);
        mBinding.setPresenter(mPresenter);
        // The device picture follows the model's type, so UNKNOWN gets whatever DeviceType maps it
        // to.
        mBinding.deviceTypeImage.setImageResource(DeviceType.getDeviceDrawable(mModel.mType));
        mBinding.bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBottomBtnClick(view);
            }
        });
    }

    private void findDevice() {
        mPresenter.findDevice();
    }

    /**
     * The bottom button and cancel both close through the presenter, so both follow the same exit
     * path.
     */
    public void onBottomBtnClick(View v) {
        mPresenter.closeAndBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is given to registSerialNumber with its data intent, in the same way
        // onCreate gives the launching intent.
        mPresenter.registSerialNumber(data);
    }

    /**
     * QR key path: always wireless with an add-device action, and no serial, so onCreate starts a
     * search.
     */
    public static void start(Context starter, DeviceType deviceType, String qrcodeKeyId, String qrcodeKeySecret) {
        new IntentBuilder(starter, RegisterDeviceActivity.class)
                .deviceType(DeviceType.toProductType(deviceType))
                .qrcodeKeyId(qrcodeKeyId)
                .qrcodeKeySecret(qrcodeKeySecret)
                .connectType(ConnectType.WIRELESS)
                .actionType(ActionType.ADD_DEV)
                .start(starter);
    }

    /**
     * Serial path: marked wired, and onCreate registers the serial at once.
     */
    public static void start(Context starter, DeviceType deviceType, String serialnumber) {
        new IntentBuilder(starter, RegisterDeviceActivity.class)
                .deviceType(DeviceType.toProductType(deviceType))
                .serialNum(serialnumber)
                .connectType(ConnectType.WIRED)
                .actionType(ActionType.ADD_DEV)
                .start(starter);
    }

    public static void smarLinkStart(Context starter, DeviceType deviceType, String wifiSSID,
                                     String wifiPswd, ActionType actionType) {
        // The key id is the first 2 characters of the MD5 string of a random long, and the secret
        // is the first 4 characters of another; each call makes a new pair.
        String qrcodeKeyId = MD5Utils.getMD5(Long.toString(QRCODE_KEY_RANDOM.nextLong())).substring(0, 2);
        String qrcodeKeySecret = MD5Utils.getMD5(Long.toString(QRCODE_KEY_RANDOM.nextLong())).substring(0, 4);
        new IntentBuilder(starter, RegisterDeviceActivity.class)
                .deviceType(DeviceType.toProductType(deviceType))
                .wifiSSID(wifiSSID)
                .wifiPasswd(wifiPswd)
                .qrcodeKeyId(qrcodeKeyId)
                .qrcodeKeySecret(qrcodeKeySecret)
                .connectType(ConnectType.WIRELESS)
                .actionType(actionType)
                .start(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's running task so it does not outlive this screen.
        mPresenter.stopRunningTask();
    }

    @Override
    public void onCancelClick(View v) {
        mPresenter.closeAndBack();
    }

}
