/*
 * Presenter behind a camera's device-settings menu, holding the device node in the model and the
 * owner flags in the binding. Most public start methods log a "setting" click event and then open
 * one settings screen for that node, passing its serial number and, for several screens, whether
 * the node is reachable. Motion call and device removal do network work on an io thread behind a
 * shared progress dialog and handle results on the main thread. Wi-Fi setup branches three ways on
 * the player's online state and an app property flag. The visibility getters combine the binding's
 * owner flags with model and property state to show or hide menu rows.
 */
package com.melsatra.mynetvue4.ui.camera.preference.menu;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.business.enums.PAY_SERVICE;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallServiceStatus;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.LiveInfoUtils;
import com.melsatra.mynetvue4.DeviceSettingsBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.BasePresenter;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.ui.adddev.ResetGuideActivity;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListActivity;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.ai.RenvizaXSettingActivity;
import com.melsatra.mynetvue4.ui.camera.preference.chime.NvUiCameraChimeDurationPreferenceActivity;
import com.melsatra.mynetvue4.ui.camera.preference.generic.DeviceInfoActivity;
import com.melsatra.mynetvue4.ui.camera.preference.light.NvUiCameraLightTimerManualActivity;
import com.melsatra.mynetvue4.ui.camera.preference.motion.MotionSetActivity;
import com.melsatra.mynetvue4.ui.camera.preference.pns.NotifySetActivity;
import com.melsatra.mynetvue4.ui.camera.preference.speaker.NvUiCameraSpeakerVolumePreferenceActivity;
import com.melsatra.mynetvue4.ui.camera.preference.time.NvUiCameraTimePreferenceActivity;
import com.melsatra.mynetvue4.ui.camera.preference.video.NvUiCameraVideoFlipPreferenceActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MotionCallSettingActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.pay.MotionCallUtils;
import com.melsatra.mynetvue4.ui.pay.SelectServiceTypeActivity;
import com.melsatra.mynetvue4.ui.pay.ThirdPartyPayActivity;
import com.melsatra.mynetvue4.ui.share.SharedUsersActivity;
import com.melsatra.mynetvue4.utils.ConfigUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.FirebaseLogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every Context, Activity and BaseActivity cast below assumes the presenter's context is the
 * settings activity itself; another context type would throw ClassCastException when a dialog or
 * navigation is attempted.
 */
public class DeviceSettingsMainPresenter extends BasePresenter<Context, DeviceSettingsMainModel, DeviceSettingsBinding> {
    private static final Logger LOG = LoggerFactory.getLogger(DeviceSettingsMainPresenter.class.getSimpleName());
    private NvDataSet dataSet;
    private DeviceManager mDeviceNodeManager;
    private AccountManager mAccountManager;
    private NVKeyManager manager;
    private MediaPlayerParam mediaPlayerParam;
    /**
     * Holds only the most recently shown progress dialog; hideProgress dismisses whatever this
     * field points to at that moment.
     */
    private NVDialogFragment mProgress;
    /**
     * Set after construction through the setter rather than the constructor; offlineWifiConfigV2
     * stops before navigating while it is still null.
     */
    private DeviceBindingModule deviceBindingModule;

    public DeviceSettingsMainPresenter(Context context, DeviceSettingsMainModel model, DeviceSettingsBinding binding,
                                       NvDataSet dataSet, NVKeyManager manager,
                                       DeviceManager mDeviceNodeManager,
                                       AccountManager mAccountManager, MediaPlayerParam mediaPlayerParam) {
        super(context, model, binding);
        this.dataSet = dataSet;
        this.manager = manager;
        this.mediaPlayerParam = mediaPlayerParam;
        this.mAccountManager = mAccountManager;
        this.mDeviceNodeManager = mDeviceNodeManager;
        // Starts a client-config refresh with no callback, so construction does not wait for it;
        // the motion-call price lookups later read whatever config is cached by then.
        ConfigUtils.updateClientConfig(getContext(), dataSet, mAccountManager, null);
    }

    public void setDeviceBindingModule(DeviceBindingModule deviceBindingModule) {
        this.deviceBindingModule = deviceBindingModule;
    }

    public void startShareAty () {
        SharedUsersActivity.start(getContext(), model.getSerialNumber());
    }

    public void startDevInfoAty () {
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "device_info", "device_info", "setting");
        DeviceInfoActivity.start(getContext(), model.getNode().getSerialNumber());
    }
    public void startMotionDetectionAty () {
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "motion_setting", "motion_setting", "setting");
        MotionSetActivity.start(getContext(), model.getSerialNumber());
    }

    public void startRenvizaXAty () {
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "renviza_x_setting", "renviza_x_setting", "setting");
        RenvizaXSettingActivity.start(getContext(), model.getSerialNumber());
    }

    
    /**
     * Queries the node's motion-call service status, then routes by status and region: trial or
     * purchase states go to the private overload, other states open the settings screen when the
     * region has prices, and otherwise show a not-supported dialog.
     */
    public void startMotionCallAty() {

        MotionCallUtils.getMotionCallStatusObservable(model.getNode(), mDeviceNodeManager)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((d) -> {
                    showProgress();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    List<ServicePrice> motionCallPrices = MotionCallUtils.getMotionCallPrices(getContext(), dataSet, response.serviceRegion);
                    // A region counts as supported only with exactly two price entries; a null
                    // list or one of any other size, for example one price, gives false.
                    boolean regionSupport = motionCallPrices != null && motionCallPrices.size() == 2;
                    if (MotionCallServiceStatus.canTrial(response.serviceStatus) || MotionCallServiceStatus.needPurchase(response.serviceStatus)) {
                        startMotionCallAty(response, motionCallPrices, regionSupport);
                    } else if (regionSupport) {
                        MotionCallSettingActivity.start(getContext(), model.getNode(), response);
                    } else {
                        LOG.info("current region not support motion call");
                        NVDialogFragment dialogFragment = NVDialogFragment.newInstance((Activity) getContext(), R.string.motion_call_no_support).setNeutralButton(R.string.dialog_got_it);
                        DialogUtils.showDialogFragment((BaseActivity) getContext(), dialogFragment);
                    }
                }, e -> {
                    hideProgress();
                    ExceptionUtils.handleException((BaseActivity) getContext(), e);
                });

    }

    /**
     * Chooses the screen for the trial or purchase states; when the cached prices do not qualify
     * it re-checks the region against a freshly fetched config instead of reusing the cached
     * result.
     */
    private void startMotionCallAty(NVLocalWebGetMotionCallServiceResponse response, List<ServicePrice> price, boolean regionSupport) {
        if (regionSupport) {
            // Only the trial-init state goes to the payment screen, passing canTrial so that
            // screen knows whether a trial may be offered; every other trial or purchase state
            // opens the settings screen instead.
            if (MotionCallServiceStatus.trialInit(response.serviceStatus)) {
                ThirdPartyPayActivity.start(getContext(), model.getNode(), PAY_SERVICE.MOTION_CALL, price, MotionCallServiceStatus.canTrial(response.serviceStatus));
            } else {
                MotionCallSettingActivity.start(getContext(), model.getNode(), response);
            }
        } else {
            // Prices may be missing from the cached config, so refresh it before deciding.
            ConfigUtils.updateClientConfig(getContext(), dataSet, mAccountManager, new ConfigUtils.UpdateClientConfigCallback() {
                @Override
                public void onSuccess(NVLocalWebGetClientConfigurationResponseV2 v2) {
                    // Prices are recomputed from the fresh configuration v2 and the response's
                    // region, using the same two-entry rule as the caller.
                    List<ServicePrice> motionCallPrices = MotionCallUtils.getMotionCallPrices(response.serviceRegion, v2);
                    boolean regionSupport = motionCallPrices != null && motionCallPrices.size() == 2;
                    if (regionSupport) {
                        ThirdPartyPayActivity.start(getContext(), model.getNode(),
                                PAY_SERVICE.MOTION_CALL,
                                MotionCallUtils.getMotionCallPrices(response.serviceRegion, v2), MotionCallServiceStatus.canTrial(response.serviceStatus));
                    } else {
                        LOG.info("current region not support motion call");
                        NVDialogFragment dialogFragment = NVDialogFragment.newInstance((Activity) getContext(), R.string.motion_call_no_support).setNeutralButton(R.string.dialog_got_it);
                        DialogUtils.showDialogFragment((BaseActivity) getContext(), dialogFragment);
                    }


                }

                @Override
                public void onFail(Throwable e) {
                    // No progress dialog is open on this path, so the failure is only passed to
                    // the shared exception handler.
                    ExceptionUtils.handleException((BaseActivity) getContext(), e);
                }
            });

        }
    }
    public void startCloudServiceAty () {
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "cloud_service", "cloud_service", "setting");
        // Opens the service-type screen, but only for a node that already has a nonzero deviceID.
        getServiceInfo();
    }
    public void startNotificationAty () {
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "push_setting", "push_setting", "setting");
        NotifySetActivity.start(getContext(), model.getSerialNumber());
    }
    /**
     * Uses the node's own state, which counts a node reachable on the local network as online too.
     */
    private boolean isOnline() {return isOnline(model.getNode());}
    public void startWifiConfigAty () {
        // This branch reads the player parameter's online flag, not the node-based isOnline used
        // by the other settings screens.
        if (mediaPlayerParam.isOnline()) {
            onlineWifiConfig();
        } else {
           if ((Boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_GIF_SUPPORT)){
               offlineWifiConfigV2();
           }else {
               offlineWifiConfig();
           }
        }
    }
    /**
     * Sets up the shared binding module for the Wi-Fi reconfiguration flow: device type from the
     * serial number, Wi-Fi config logic, then the serial number, before routing to a guide.
     */
    private void offlineWifiConfigV2(){
        DeviceType deviceType = DeviceType.getDeviceType(model.getNode().getSerialNumber());
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "wifi_config_offline", "wifi_config_offline", "setting");

        // The click event is already logged at this point, so a missing module still records the
        // tap but navigates nowhere.
        if (deviceBindingModule == null) return;
        deviceBindingModule.setDeviceType(deviceType);
        deviceBindingModule.getAddDeviceInfo().initWifiConfigLogic();
        deviceBindingModule.getAddDeviceInfo().serialNumber.set(model.getNode().getSerialNumber());
        // Uses the device-specific offline guide route when the add-device info provides one,
        // otherwise falls back to the generic reset-guide route.
        if (null != deviceBindingModule.getAddDeviceInfo().getWifiOfflineGuidePath()) {
            Router.with(deviceBindingModule.getAddDeviceInfo().getWifiOfflineGuidePath())
            .navigation();
        } else {
            Router.with("/addDevice/Guide_Reset")
                    .navigation();
        }

    }
    /**
     * Offline setup for the case without the property flag: SmartLink is chosen when the node
     * reports support for it, otherwise the wireless connect type, and the reset guide starts in
     * CONFIG_WIFI mode.
     */
    private void offlineWifiConfig() {
        NVLocalDeviceNode node = model.getNode();
        DeviceType deviceType = DeviceType.getDeviceType(node.getSerialNumber());
        ConnectType connectType;
        if (node.supportSmartLink()) {
            connectType = ConnectType.SMARTLINK;
        } else {
            connectType = ConnectType.WIRELESS;
        }
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "wifi_config_offline", "wifi_config_offline", "setting");

        ResetGuideActivity.start(getContext(),
                deviceType, ActionType.CONFIG_WIFI,
                connectType, model.getNode().getSerialNumber());
    }

    /**
     * With the device online, Wi-Fi can be changed from a network list screen instead of a reset
     * guide.
     */
    private void onlineWifiConfig() {
        DeviceType deviceType = DeviceType.getDeviceType(model.getNode().getSerialNumber());
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "wifi_config_online", "wifi_config_online", "setting");
        WifiListActivity.start(getContext(), deviceType, true, model.getNode().getSerialNumber());
    }

    public void startTimeSettingAty () {
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "timezone_setting", "timezone_setting", "setting");
        IntentBuilder builder;
        builder = new IntentBuilder(getContext(), NvUiCameraTimePreferenceActivity.class);
        // The time screen receives the serial number and reachability through IntentBuilder
        // extras.
        builder.serialNum(model.getSerialNumber())
                .online(isOnline())
                .start(getContext());

    }

    public void startBellVolumeSettingAty () {
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "volume_setting", "volume_setting", "setting");

        IntentBuilder builder = new IntentBuilder(getContext(), NvUiCameraSpeakerVolumePreferenceActivity.class);
        // Bell and IPC volume open the same speaker-volume screen with identical extras; only the
        // logged event name differs between the two entry points.
        builder.serialNum(model.getSerialNumber())
                .online(isOnline())
                .start(getContext());
    }

    public void startIPCVolumeSettingAty () {
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "ipc_volume_setting", "ipc_volume_setting", "setting");

        IntentBuilder builder = new IntentBuilder(getContext(), NvUiCameraSpeakerVolumePreferenceActivity.class);
        builder.serialNum(model.getSerialNumber())
                .online(isOnline())
                .start(getContext());
    }

    public void startChimeSettingAty () {
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "chime_setting", "chime_setting", "setting");

        IntentBuilder builder = new IntentBuilder(getContext(), NvUiCameraChimeDurationPreferenceActivity.class);
        builder.serialNum(model.getSerialNumber())
                .online(isOnline())
                .start(getContext());
    }

    public void startLightSettingAty () {
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "light_setting", "light_setting", "setting");
        // Unlike the IntentBuilder screens, the light timer screen is given only the serial
        // number, without the online flag.
        NvUiCameraLightTimerManualActivity.start(getContext(), model.getSerialNumber());

    }

    public void startFlipSettingAty () {
        FirebaseLogUtils.logEventClick(getContext(), "setting",
                "flip_setting", "flip_setting", "setting");
        IntentBuilder builder = new IntentBuilder(getContext(), NvUiCameraVideoFlipPreferenceActivity.class);
        builder.serialNum(model.getSerialNumber())
                .online(isOnline())
                .start(getContext());
    }

    public void removeDeviceClick () {
        showRemoveDeviceDialog();
    }

    /**
     * Removal happens only after the user confirms; the positive button logs the event and then
     * sends the request, and cancel passes no action.
     */
    private void showRemoveDeviceDialog () {
        NVDialogFragment fragment = NVDialogFragment.newInstance((Activity) getContext(), getContext().getResources().getString(R.string.devsettings_remove_tips), R.drawable.popup_delete)
                .setPositiveBtn(R.string.devsettings_remove_confirm, R.color.nvRed, () -> {
                    FirebaseLogUtils.logEventClick(getContext(), "setting",
                            "remove_device", "remove_device", "setting");
                    sendRemoveRequest();
                })
                .setNegativeBtn(R.string.dialog_cancel, null);
        DialogUtils.showDialogFragment((BaseActivity) getContext(), fragment);
    }
    
    public void onTitleBackPressed(View view) {
        ((DeviceSettingsMainActivity) getContext()).onBackPressed();
    }

    private void getServiceInfo () {
        // A deviceID of zero means the node has no server id yet, so the tap does nothing here.
        if (model.getNode().deviceID == 0) return;

        SelectServiceTypeActivity.start(getContext(), model.getSerialNumber());
    }
    
    private void showProgress() {
        // Creates a new dialog on every call and overwrites the stored reference used by
        // hideProgress.
        mProgress = NVDialogFragment.newProgressDialog((Activity) getContext());
        DialogUtils.showDialogFragment((BaseActivity) getContext(), mProgress);
    }
    
    private void hideProgress() {
        DialogUtils.dismissDialog((BaseActivity) getContext(), mProgress);
    }

    
    /**
     * Refreshes the node's live information on an io thread and hands the result to the model on
     * the main thread; errors go to the shared exception handler.
     */
    public void updateDeviceNodeState() {
        if (model.getNode().deviceID == 0) {
            LOG.warn("Cannot update device state without deviceID");
            return;
        }

        Observable.fromCallable(() -> {
            // The lookup needs the serial number, the node's web endpoint and its deviceID, which
            // is why a zero deviceID is rejected above.
            return LiveInfoUtils.getLiveInfoCompat(model.getNode().getSerialNumber(), model.getNode().webEndpoint, model.getNode().deviceID);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(node -> {
            model.update(node);
        }, e -> {
            ExceptionUtils.handleException((BaseActivity) getContext(), e);
        });
    }
    
    /**
     * A null node is never online; otherwise the node's own online flag or LOCAL reachability is
     * enough.
     */
    private static boolean isOnline (NVLocalDeviceNode node) {
        return node != null && (node.isOnline() || ENvNodeReachable.LOCAL == node.reachable);
    }

    /**
     * With no user id only the owner flag decides; with one the model can also hide the row, e.g.
     * owner true and needGoneView true gives GONE.
     */
    public int getCommonVisibility () {
        Long userId = binding.getUserId();
        if (userId == null) {
            return (binding.getIsOwner()) ? View.VISIBLE : View.GONE;
        } else {
            return (binding.getIsOwner() && !model.needGoneView()) ? View.VISIBLE : View.GONE;
        }
    }
    public int getMotionCallVisibility () {
        // The property is read and unboxed before the null check on mediaPlayerParam, so the read
        // always happens.
        boolean body = NVPropertyManager.get(NVPropertyKey.APP_CFG_MOTION_CALL_SUPPORT);
        if (mediaPlayerParam == null) return View.GONE;
        // Shown only when the player reports the current user as device owner and the app property
        // enables motion call.
        return mediaPlayerParam.isDeviceOwner && body ? View.VISIBLE : View.GONE;
    }

    public int getRenvizaXVisibility () {
        // Visible only for the owner and only while the model's canSmartGuardSet observable holds
        // true.
        return binding.getIsOwner() && model.canSmartGuardSet.get() ? View.VISIBLE : View.GONE;
    }

    /**
     * Deletes the device on the server off the main thread, then returns to the home screen with
     * the removed node; failures hide the progress dialog and go to the shared exception handler.
     */
    private void sendRemoveRequest() {

        if (model.getNode().deviceID == 0) {
            LOG.warn("Cannot remove device without deviceID.");
            return;
        }
        
        Observable.fromCallable(() -> {
            LOG.info("send remove device request");
            // The delete call type depends on ownership: owned when the node's ownerID matches the
            // signed-in user's userID, shared otherwise.
            NVGetDevicesCallType callType = (model.getNode().ownerID == manager.getUserCredential().userID ?
                    NVGetDevicesCallType.owned: NVGetDevicesCallType.shared);
            mDeviceNodeManager.delete(model.getNode().deviceID, model.getNode().webEndpoint, callType);
            // The constant true only gives the observable an item to emit; any exception thrown by
            // delete reaches the error consumer instead.
            return true;
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(d -> {
            showProgress();
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(r-> {
            LOG.info("remove device success");
            hideProgress();
            // The deleted node is passed to the home screen so it can handle the node's removal.
            HomeActivity.startWithNodeDeleted(getContext(), model.getNode());
        }, e -> {
            LOG.info("remove device fail");
            hideProgress();
            ExceptionUtils.handleException((BaseActivity) getContext(), e);
        });
    }
}
