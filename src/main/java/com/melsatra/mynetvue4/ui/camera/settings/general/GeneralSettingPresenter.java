/*
 * Presenter for a camera's general settings screen. It copies the camera's general preference
 * (image flip and speaker volume) and its push-notification setting into a GeneralSettingModel,
 * and sends user changes back to the camera or server. Flip and volume changes go through the
 * inherited setPreference path, and onPreferenceSent either commits the sent copy or rolls the UI
 * fields back. The notification setting is fetched once, from the constructor, on an io thread.
 * After that, each doorbell or motion toggle posts the whole setting, takes the other flag from
 * the model, and reverts its own toggle on error. It also opens related screens, picks an online
 * or offline Wi-Fi setup flow, and deletes the device after a confirmation dialog.
 */
package com.melsatra.mynetvue4.ui.camera.settings.general;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.preference.NvCameraGeneralPreference;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev.ResetGuideActivity;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListActivity;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.camera.preference.generic.DeviceInfoActivity;
import com.melsatra.mynetvue4.ui.camera.preference.light.NvUiCameraLightTimerManualActivity;
import com.melsatra.mynetvue4.ui.camera.preference.time.NvUiCameraTimePreferenceActivity;
import com.melsatra.mynetvue4.ui.camera.settings.general.doorbell.NvUiCameraDoorbellPreferenceActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.FirebaseLogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GeneralSettingPresenter extends NvUiCameraPreferencePresenterTpl<NvCameraGeneralPreference> {

    /**
     * Last notification setting read from or confirmed by the server. It is null until the fetch
     * succeeds, and while null both notification toggles are ignored. Its bell and motion flags
     * change only after a successful write, so they hold the value to restore when a write fails.
     */
    private NVLocalDevicePNSSetting pnsSetting;
    private DeviceBindingModule deviceBindingModule;
    private DeviceManager deviceManager;

    GeneralSettingPresenter(GeneralSettingActivity activity, GeneralSettingModel settingModel, AccountManager accountManager,DeviceBindingModule deviceBindingModule, DeviceManager deviceManager) {
        super(activity, settingModel, accountManager);
        this.deviceBindingModule = deviceBindingModule;
        this.deviceManager = deviceManager;
        // The fetch is asynchronous, so its result reaches the model later on the main thread.
        // Until then pnsSetting is null and the notification toggles do nothing.
        fetchPnsSetting();
    }

    @Override
    protected NvCameraGeneralPreference getNewPreference(NvCameraGeneralPreference preference) throws CloneNotSupportedException {
        // Works on a clone so the stored preference keeps its old values until onPreferenceSent
        // reports success. The failure branch there restores the UI from that untouched stored
        // copy.
        NvCameraGeneralPreference generalPreference = (NvCameraGeneralPreference) preference.clone();
        generalPreference.speakerVolume = getModel().speakerVolumn.get();
        generalPreference.flip = getModel().flip.get();
        return generalPreference;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraGeneralPreference preference) {
        // A failed read falls back to a default-constructed preference, so the model fields below
        // still get values instead of reading from the failed result.
        if (result == ENvPreferenceServiceResult.FAILED) {
            preference = new NvCameraGeneralPreference();
        }
        getModel().setPreference(preference);
        getModel().flip.set(preference.flip);
        getModel().speakerVolumn.set(preference.speakerVolume);
        // The SSID comes from the device node, not from the preference.
        getModel().wifiSsid.set(getModel().mDevNode.wifiSSID);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraGeneralPreference preference) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            // The sent clone becomes the new baseline for later rollbacks.
            getModel().setPreference(preference);
        } else {
            // Roll the UI back to the last stored preference
            getModel().flip.set(((NvCameraGeneralPreference) getModel().getPreference()).flip);
            getModel().speakerVolumn.set(((NvCameraGeneralPreference) getModel().getPreference()).speakerVolume);
        }
    }

    private void fetchPnsSetting() {
        // The node is read on the calling thread before the callable runs on the io pool. A
        // failure is only logged, which leaves pnsSetting null.
        final NVLocalDeviceNode node = getModel().mDevNode;
        Observable.fromCallable(() -> deviceManager.getPNSSetting(node.deviceID, node.webEndpoint))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNotificationSettingReceived,
                        e -> LOG.error("get pns setting failed. {}", e.getMessage())
                );
    }

    public void onNotificationSettingReceived(NVLocalDevicePNSSetting setting) {
        // A null setting also resets pnsSetting to null, but the model's notification flags keep
        // their current values.
        pnsSetting = setting;
        if (setting != null) {
            getModel().doorbellNotificationOn.set(setting.bellEvent);
            getModel().motionNotificationOn.set(setting.motionEvent);
        }
    }

    private GeneralSettingModel getModel() {
        return (GeneralSettingModel) mModel;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Flip and volume are sent as soon as they change, so nothing is left pending when the
        // user leaves the screen.
        return false;
    }

    public void saveFlip(boolean isOn) {
        // Sends only when the value differs. For example, switching flip from false to true
        // updates the model and sends the preference, while a second call with true sends nothing.
        if (getModel().flip.get() != isOn) {
            getModel().flip.set(isOn);
            setPreference(false);
        }
    }

    public void saveSpeakerVolume(int volume) {
        if (getModel().speakerVolumn.get()!= volume) {
            getModel().speakerVolumn.set(volume);
            setPreference(false);
        }
    }

    public void saveDoorbellNotification(boolean on) {
        // The model flag changes before the request, so the switch responds at once. Example:
        // doorbell and motion both on, and the user turns doorbell off. The model bell flag
        // becomes false and the request carries motion=true and bell=false. On success
        // pnsSetting.bellEvent becomes false. On error the model is set back to
        // pnsSetting.bellEvent, which is still true.
        if (pnsSetting != null && getModel().doorbellNotificationOn.get() != on) {
            getModel().doorbellNotificationOn.set(on);
            final NVLocalDeviceNode node = getModel().mDevNode;
            NVDialogFragment dialog = NVDialogFragment.newProgressDialogBlack(getContext());

            Observable.fromCallable(() -> {
                // Here the endpoint comes before the deviceID, the reverse of the getPNSSetting
                // call. The motion flag is read from the model when the callable runs on the io
                // thread.
                deviceManager.setPNSSetting(node.webEndpoint, node.deviceID, pnsSetting.mobileOn, getModel().motionNotificationOn.get(), on, pnsSetting.motionCall, pnsSetting.motionCallPeriod);
                return true;
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> DialogUtils.showDialogFragment(getContext(), dialog))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> DialogUtils.dismissDialog(getContext(), dialog))
                    .subscribe(
                            b -> pnsSetting.bellEvent = on,
                            e -> {
                                getModel().doorbellNotificationOn.set(pnsSetting.bellEvent);
                                LOG.error("set doorbell pns setting failed. {}", e.getMessage());
                            }
            );
        }
    }

    public void saveMotionNotification(boolean on) {
        // Mirrors saveDoorbellNotification with the roles reversed: the doorbell flag comes from
        // the model, and only motionEvent is committed or restored.
        if (pnsSetting != null && getModel().motionNotificationOn.get() != on) {
            getModel().motionNotificationOn.set(on);
            final NVLocalDeviceNode node = getModel().mDevNode;
            NVDialogFragment dialog = NVDialogFragment.newProgressDialogBlack(getContext());

            Observable.fromCallable(() -> {
                deviceManager.setPNSSetting(node.webEndpoint, node.deviceID, pnsSetting.mobileOn, on, getModel().doorbellNotificationOn.get(), pnsSetting.motionCall, pnsSetting.motionCallPeriod);
                return true;
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> DialogUtils.showDialogFragment(getContext(), dialog))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> DialogUtils.dismissDialog(getContext(), dialog))
                    .subscribe(
                            b -> pnsSetting.motionEvent = on,
                            e -> {
                                // Restores the switch from the last confirmed motion flag.
                                getModel().motionNotificationOn.set(pnsSetting.motionEvent);
                                LOG.error("set motion pns setting failed. {}", e.getMessage());
                            }
                    );
        }
    }

    public void gotoDeviceInfo() {
        DeviceInfoActivity.start(getContext(), mModel.getSerialNumber());
    }

    public void gotoTimeSetting() {
        new IntentBuilder(getContext(), NvUiCameraTimePreferenceActivity.class)
                .serialNum(mModel.getSerialNumber())
                .start(getContext());
    }

    public void gotoWifiSetting() {
        // An online camera goes straight to the Wi-Fi list. An offline camera uses the guide-based
        // flow when the APP_CFG_WELCOME_GIF_SUPPORT property is true, and otherwise the reset
        // guide screen.
        if(mModel.isOnline) {
            onlineWifiConfig();
        } else if((boolean)NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_GIF_SUPPORT)) {
            offlineWifiConfigV2();
        } else {
            offlineWifiConfig();
        }
    }

    private void onlineWifiConfig() {
        // The device type is derived from the serial number and passed on with it, so the Wi-Fi
        // list can handle this specific camera.
        DeviceType deviceType = DeviceType.getDeviceType(mModel.getSerialNumber());
        WifiListActivity.start(getContext(), deviceType, true, mModel.getSerialNumber());
    }

    private void offlineWifiConfigV2() {
        DeviceType deviceType = DeviceType.getDeviceType(mModel.getSerialNumber());
        // Without a binding module this flow returns silently and nothing is opened.
        if(null == deviceBindingModule){
            return;
        }
        deviceBindingModule.setDeviceType(deviceType);
        // The add-device info is initialised for Wi-Fi config before the serial number is set on
        // it. Navigation then uses that info's offline guide path when one exists, and the fixed
        // reset-guide route otherwise.
        deviceBindingModule.getAddDeviceInfo().initWifiConfigLogic();
        deviceBindingModule.getAddDeviceInfo().serialNumber.set(mModel.getSerialNumber());
        if(null != deviceBindingModule.getAddDeviceInfo().getWifiOfflineGuidePath()){
            Router.with(deviceBindingModule.getAddDeviceInfo().getWifiOfflineGuidePath()).navigation();
        } else {
            Router.with("/addDevice/Guide_Reset").navigation();
        }
    }

    private void offlineWifiConfig() {
        NVLocalDeviceNode node = getModel().mDevNode;
        DeviceType deviceType = DeviceType.getDeviceType(node.getSerialNumber());
        // SmartLink is used when the node supports it, and plain wireless setup otherwise.
        ConnectType connectType = node.supportSmartLink() ? ConnectType.SMARTLINK : ConnectType.WIRELESS;
        ResetGuideActivity.start(getContext(), deviceType, ActionType.CONFIG_WIFI, connectType, node.serialNumber);
    }

    public void gotoLightTimerSetting() {
        NvUiCameraLightTimerManualActivity.start(getContext(), mModel.getSerialNumber());
    }

    public void gotoDoorbellPreference() {
        new IntentBuilder(getContext(), NvUiCameraDoorbellPreferenceActivity.class)
                .serialNum(mModel.getSerialNumber())
                .start(getContext());
    }

    public void deleteDevice() {
        showRemoveDeviceDialog();
    }

    private void showRemoveDeviceDialog() {
        // The positive button logs an analytics click and then sends the removal. The negative
        // button has no action beyond closing the dialog.
        NVDialogFragment dlg = NVDialogFragment.newInstance(getContext(),
                getContext().getResources().getString(R.string.GeneralSetting_Dialog_DeleteDevice_Content),
                R.drawable.popup_delete)
                .setPositiveBtn(R.string.GeneralSetting_Dialog_DeleteDevice_Positive, () -> {
                    FirebaseLogUtils.logEventClick(getContext(), "setting", "remove_device", "remove_device", "setting");
                    sendRemoveRequest();
                }).setNegativeBtn(R.string.GeneralSetting_Dialog_DeleteDevice_Negative, null);
        DialogUtils.showDialogFragment(getContext(), dlg);
    }

    private void sendRemoveRequest() {
        // A deviceID of 0 means the device has no server id, so nothing is sent and only a warning
        // is logged.
        if (mModel.mDevNode.deviceID == 0) {
            LOG.warn("Cannot remove device without deviceID.");
            return;
        }
        // The false argument is passed when creating this progress dialog, unlike the notification
        // toggles, which use the one-argument form.
        NVDialogFragment dialog = NVDialogFragment.newProgressDialogBlack(getContext(), false);
        Observable.fromCallable(() -> {
            LOG.info("send remove device request");
            // The delete call type depends on whether the user owns the device or it is shared
            // with them.
            NVGetDevicesCallType type = getModel().mPlayerParam.isDeviceOwner ? NVGetDevicesCallType.owned : NVGetDevicesCallType.shared;
            deviceManager.delete(mModel.mDevNode.deviceID, mModel.mDevNode.webEndpoint, type);
            return true;
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> DialogUtils.showDialogFragment(getContext(), dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> DialogUtils.dismissDialog(getContext(), dialog))
                .subscribe(
                        b -> {
                            LOG.info("remove device success");
                            // On success the home screen opens with the deleted node. On failure
                            // the error goes to ExceptionUtils, which receives the context.
                            HomeActivity.startWithNodeDeleted(getContext(), mModel.mDevNode);
                        },
                        e -> {
                            LOG.info("remove device fail");
                            ExceptionUtils.handleException(getContext(), e);
                        }
                );
    }
}
