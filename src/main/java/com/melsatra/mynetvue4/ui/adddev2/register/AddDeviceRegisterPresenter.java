/*
 * Drives the register step of adding a device: it may first search the local network, then
 * resolves the serial number to a device id, polls the server until the device reports online,
 * adds it to the account, syncs its time zone and reports the outcome to the activity. Blocking
 * network work runs on the io scheduler and results return on the main thread. The isWait flag and
 * currOpenInfoResponse are shared across these steps: the flag lets stopAll and the countdown end
 * polling early, and the last polled response feeds later decisions.
 */
package com.melsatra.mynetvue4.ui.adddev2.register;

import android.text.TextUtils;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceOpenInfoResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectActivity;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectPresenter;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddDeviceRegisterPresenter extends BaseDeviceConnectPresenter {
    private final static Logger LOG = LoggerFactory.getLogger(AddDeviceRegisterPresenter.class.getSimpleName());
    private Disposable mConnectingTask;
    private Disposable mRegisterTask;
    private Disposable mCountDownTask;
    private static final int WAIT_DEVICE_ONLINE_SECOND = 60; //Wait 1min for the devices coming online
    private static final int WAIT_FIND_DEVICE_SECOND = 20;
    /**
     * Length of the extra wait taken when the firmware update tip applies; it also sets how long
     * the countdown runs.
     */
    private static final int WAIT_DEVICE_UPDATE_SECOND = 180;
    private DeviceManager mDeviceManager;
    private long deviceId = 0;
    /**
     * Read by the polling loop on the io thread and written from main, io and computation threads;
     * clearing it ends polling at the next check.
     */
    private boolean isWait = true;
    private boolean isFromLocalDevice = false;
    /**
     * Last response seen by waitDeviceOnline; it is read by needDeviceUpdateTips, the time sync
     * and the final add call.
     */
    private NVLocalWebGetDeviceOpenInfoResponse currOpenInfoResponse;
    private SyncTimeHelper syncTimeHelper;

    AddDeviceRegisterPresenter(BaseDeviceConnectActivity Activity, DeviceManager mDeviceManager, AddDeviceInfo info) {
        super(Activity, info);
        this.mDeviceManager = mDeviceManager;
        this.info = info;
        syncTimeHelper = new SyncTimeHelper();
    }

    /**
     * Expects args[0] to be the serial number. Without a known IP it first searches the local
     * network for up to 20 seconds, but registration goes ahead whether or not a device is found.
     */
    public void doConnect(Object ... args) {
        if (TextUtils.isEmpty(info.getIp())) { // Search local devices at first
            setFindDeviceCallback(new UIFindDeviceCallback() {
                @Override
                public void findDeviceScuess(String ip) {
                    registerSerialNumber((String)args[0]);
                }

                @Override
                public void findDeviceFailed() {
                    registerSerialNumber((String)args[0]);
                }
            });

            findLocalDevice(WAIT_FIND_DEVICE_SECOND);
        } else {
            registerSerialNumber((String)args[0]);
        }
    }
    
    private void registerSerialNumber(final String serialNumber) {
        isWait = true;
        mActivity.onViewConnecting();
        // The device id lookup and the open-info request both block, so they run on the io
        // scheduler; the response's localWebEndpoint is passed on to the wait step.
        mConnectingTask = Observable.fromCallable(() -> {
            deviceId = mDeviceManager.getDeviceId(serialNumber);
            return NVRestFactory.getRestClient().getDeviceOpenInfo(null, deviceId);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
                    waitRegisterDeviceToServer(serialNumber, response.localWebEndpoint);
                }, e -> {
                    LOG.error("register to central server fail:{}" + e.getMessage());
                    isWait = false;
                    mActivity.onViewFailed(DeviceConnectStaus.FAILED, ExceptionUtils.handleExceptionTips(mActivity, e));
                });
    }

    private void waitRegisterDeviceToServer(final String serialNumber, final String webEndpoint) {
        // Disposes any earlier register task so that only one polling chain runs at a time.
        RxJavaUtils.unsubscribe(mRegisterTask);
        mRegisterTask = Observable.fromCallable(() -> waitOnlineOrRegister(serialNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(b -> {
                    doSyncDeviceTimeSetting(webEndpoint, b);
                }, e -> {
                    LOG.error("register to central server fail:{}" + e.getMessage());
                    isWait = false;
                    mActivity.onViewFailed(DeviceConnectStaus.FAILED, ExceptionUtils.handleExceptionTips(mActivity, e));
                });
    }

    private void doSyncDeviceTimeSetting(final String webEndpoint, final boolean isOk) {
        // False means the activity is finishing or the offline failure was already shown, so
        // nothing more is reported here.
        if(!isOk) return;

        // Both callbacks end in success: a failed time sync is only logged and does not fail
        // registration.
        syncTimeHelper.syncDeviceTimeSetting(mDeviceManager, webEndpoint, deviceId, currOpenInfoResponse.currentFirmware,
            b -> {
                LOG.info("sync device time and timezone success");
                handleRegisterDeviceSuccess(webEndpoint);
            },
            e -> {
                LOG.warn("sync device time and timezone failed:{} ", Throwables.getStackTraceAsString(e));
                handleRegisterDeviceSuccess(webEndpoint);
            }
        );
    }

    private void handleRegisterDeviceSuccess(final String webEndpoint) {
        LOG.info("register to server success");
        info.setWebEndpoint(webEndpoint);
        info.setDeviceId(deviceId);
        isWait = false;
        mActivity.onViewSuccess("");
    }

    /**
     * Runs on the io thread and blocks for up to 60 seconds, or up to 240 when the update wait
     * applies; UI calls are posted with runOnUiThread.
     */
    private boolean waitOnlineOrRegister(String serialNumber) throws NVAPIException {
        deviceId = mDeviceManager.getDeviceId(serialNumber);
        boolean onLine = waitDeviceOnline(deviceId, WAIT_DEVICE_ONLINE_SECOND);

        if(mActivity.isFinishing()) return false;

        // The longer wait is taken only when the first poll timed out, isFromLocalDevice is false
        // and the firmware qualifies for the update tip.
        if (!onLine & !isFromLocalDevice && needDeviceUpdateTips()) {
            startCountDownTaskView();
            onLine = waitDeviceOnline(deviceId, WAIT_DEVICE_UPDATE_SECOND);
        }

        if(!onLine) {
            showOffLineDialogTips();
            return false;
        }

        isWait = true;
        mActivity.runOnUiThread(() -> mActivity.onViewRegistering());//显示正在注册到服务器
        LOG.info("online check complete......onLine:{}, wifissid:{}, ip:{}", onLine, info.ssid.get(), info.ip);
        String deviceKey = null;
        // A device key is sent only when both the Wi-Fi SSID and the IP are known; otherwise null
        // is passed.
        if (info.ip != null && info.ssid.get() != null) {
            deviceKey = MD5Utils.getMD5(info.ssid.get() + info.ip);
            LOG.info("register device key:{}, wifissid:{}, ip:{}", deviceKey, info.ssid.get(), info.ip);
        }

        String deviceName = mActivity.getString(R.string.device_name_default);
        deviceName = TextUtils.isEmpty(deviceName) ? serialNumber : deviceName;
        // Uses the endpoint from the last poll, not the one from the first open-info request.
        mDeviceManager.add(currOpenInfoResponse.localWebEndpoint, serialNumber, deviceName, null, NVPushPlatform.GCM, deviceKey);
        LOG.info("register device: " + serialNumber + " success");

        return true;
    }

    /**
     * Polls every 3 seconds, timeout/3 times: 60 gives 20 polls and 180 gives 60. Returns true as
     * soon as a response reports online, and false on timeout or when isWait is cleared elsewhere,
     * such as by stopAll or the countdown completing.
     */
    private boolean waitDeviceOnline(final long deviceId, long timeout) throws NVAPIException {
        String lastEndpoint = null;
        long times = timeout / 3;
        int i = 0;
        isWait = true;
        while (isWait && i < times) {
            try {
                // An interrupted sleep is only logged, and polling continues.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
            currOpenInfoResponse = NVRestFactory.getRestClient().getDeviceOpenInfo(lastEndpoint, deviceId);
            // Once a non-blank endpoint is seen, later requests pass it on; a blank value keeps
            // the previous one.
            if (currOpenInfoResponse.localWebEndpoint != null && !currOpenInfoResponse.localWebEndpoint.trim().isEmpty()) {
                lastEndpoint = currOpenInfoResponse.localWebEndpoint;
            }
            if (currOpenInfoResponse.online) {
                isWait = false;
                return true;
            }
            LOG.debug("check device online is:" + currOpenInfoResponse.online);
            i++;
        }

        return false;
    }
    /**
     * 检查设备固件是否需要显示更新提示
     */
    private boolean needDeviceUpdateTips() {
        // A missing or short version string, or one that fails to parse, suppresses the tip.
        if(currOpenInfoResponse.currentFirmware == null || currOpenInfoResponse.newestFirmware == null)
            return false;

        if(currOpenInfoResponse.currentFirmware.length() < 6 || currOpenInfoResponse.newestFirmware.length() < 6)
            return false;

        final long currentFirmVer;
        final long newestFirmVer;
        try {
            // The characters from index 6 onward are compared as numbers. For example, a current
            // version whose suffix is 1012 and a newest version whose suffix is 1020 gives 1012 <
            // 1020 and 1012 < 1013, so the tip shows. Trimming after the length check can leave
            // fewer than six characters; substring then throws and the catch returns false.
            currentFirmVer = Long.parseLong(currOpenInfoResponse.currentFirmware.trim().substring(6));
            newestFirmVer = Long.parseLong(currOpenInfoResponse.newestFirmware.trim().substring(6));
        } catch (RuntimeException e) {
            return false;
        }

        final int boundaryFirmVer = 1013; // we want to trigger update hints to the user
        // if the current version lower than boundary one and is lower than the newest one from the server.
        if(currentFirmVer < newestFirmVer && currentFirmVer < boundaryFirmVer) {
            return true;
        }

        return false;
    }

    /*
     * Keeps the view in connecting state while waiting for the device update
     */
    private void startCountDownTaskView() {
        // Ticks are ignored. The 181st tick completes the stream after about 180 seconds, and
        // clearing isWait then ends the second waitDeviceOnline loop if it is still running.
        mCountDownTask = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> {
                    isWait = true;
                    mActivity.runOnUiThread(() -> mActivity.onViewConnecting());
                })
                .take(WAIT_DEVICE_UPDATE_SECOND + 1) // 180 seconds plus the initial tick
                .observeOn(Schedulers.computation())
                .subscribe(
                        next -> {},
                        error -> {
                            LOG.error("Count down task fail:{}" + error.getMessage());
                            isWait = false;
                            RxJavaUtils.unsubscribe(mCountDownTask);
                        },
                        () -> {
                            LOG.info("DCount down task complete");
                            isWait = false;
                            RxJavaUtils.unsubscribe(mCountDownTask);
                        });
    }

    /*
     * Show Diag Tips when the Device is offline
     */
    private void showOffLineDialogTips() {
        // isWait is cleared on the UI thread just before the offline failure view is shown.
        mActivity.runOnUiThread(() -> {
                isWait = false;
                mActivity.onViewFailed(DeviceConnectStaus.OFFLINE_FAILED, null);
        });
    }

    @Override
    public void stopAll() {
        super.stopAll();
        // Clearing the flag makes a running poll loop exit at its next check, alongside disposing
        // the three tasks and any pending time sync.
        isWait = false;
        RxJavaUtils.unsubscribe(mConnectingTask);
        RxJavaUtils.unsubscribe(mRegisterTask);
        RxJavaUtils.unsubscribe(mCountDownTask);
        if(syncTimeHelper != null) syncTimeHelper.stopSyncTimeTask();
    }
}
