/*
 * Adds a camera to the account by broadcasting the key id over UDP to find it, then waiting for it
 * to come online and registering it with the server. findDevice opens the socket and runs a send
 * task alongside a receive task. A matching ack, or a serial number from the manual-entry screen
 * through registSerialNumber, leads to deviceTransforCheck or deviceOnlineCheck. Those run
 * waitOnlineOrRegister on an IO thread, which polls device open info every 3 s, may register the
 * device, and ends in onViewSuccess or viewFailed. Progress reaches the screen only through the
 * shared RegisterDeviceModel observables. The isWait flag is how the countdown, failure, success
 * and stopRunningTask end a polling loop.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.discover.camera.NvCameraWifiConfig;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastWiFiConfigAck;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceOpenInfoResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.RegisterDeviceStatus;
import com.melsatra.mynetvue4.ui.adddev2.register.SyncTimeHelper;
import com.melsatra.mynetvue4.ui.adddev2.support.NVSupportAddDeviceActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.transfer.DeviceTransferDialog;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterDevicePresenter {
    private static final Logger LOG = LoggerFactory.getLogger(RegisterDevicePresenter.class.getSimpleName());
    private RegisterDeviceActivity mActivity;
    RegisterDeviceModel mModel;
    private DeviceManager mDeviceManager;
    /**
     * Online wait in seconds; waitDeviceOnline turns it into 60 / 3 = 20 polls.
     */
    private final int WAIT_DEVICE_ONLINE_SECOND = 60;
    /**
     * Extended wait of 180 s, used when a firmware update is expected; this gives 60 polls and a
     * 181-tick countdown.
     */
    private final int WAIT_DEVICE_UPADTE_SECOND = 60 * 3;
    /**
     * Seconds between broadcasts. Together with the 10 s find window below, this gives 10 / 2 = 5
     * sends.
     */
    private final int SEND_BROADCAST_INTERVAL = 2;
    private final int COUNT_DOWN_DEVICE_FIND_SECOND = 10;
    /**
     * Filled in by deviceTransforCheck and later passed to the time sync, so that check must run
     * first.
     */
    private long deviceId = 0;
    NvCameraWifiConfig config;
    private Disposable sendBroadcastTask;

    private Disposable receiveBroadcastTask;
    private Disposable countDownTask;
    /**
     * Shared stop flag for the polling loop in waitDeviceOnline. Success, failure, the countdown's
     * end and stopRunningTask clear it from other threads.
     */
    boolean isWait = true;
    /**
     * Latest open-info response from polling. It supplies the endpoint and firmware strings to
     * later steps, so those steps depend on a poll having run.
     */
    NVLocalWebGetDeviceOpenInfoResponse currOpenInfoResponse;
    private DeviceTransferDialog transferDialog;
    SyncTimeHelper syncTimeHelper;
    /**
     * True only when the device was found by broadcast. This blocks the extended update wait and
     * makes success go straight on to the home screen.
     */
    boolean isFromLocalDevice = false;


    public RegisterDevicePresenter(RegisterDeviceActivity activity, RegisterDeviceModel model, DeviceManager deviceManager) {
        this.mActivity = activity;
        this.mModel = model;
        this.mDeviceManager = deviceManager;
        syncTimeHelper = new SyncTimeHelper();
        // The UDP config object is created once here so later calls can open and close its socket.
        initBroadcastWiFiQRCodeConfigV4();
    }

    private void initBroadcastWiFiQRCodeConfigV4(){
        if(config == null){
            config = new NvCameraWifiConfig();
            LOG.info("init BroadcastWiFiQRCodeConfigV4");
        }
    }

    /**
     * Background tasks are stopped before leaving, so no callback touches the model after
     * navigation.
     */
    public void closeAndBack() {
        stopRunningTask();
        HomeActivity.startWithListRefresh(mActivity);
    }


    protected void findDevice() {
        mModel.mTips.set(mActivity.getString(R.string.add_dev_finding));
        mModel.mVisableDownTimeView.set(false);
        try {
            // On a socket failure configWifi falls back to manual entry itself. Only a
            // JSONException ends up here, and it is just printed.
            configWifi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the manual-entry result. If data is null, the status stays REGISTERING and nothing
     * further runs.
     */
    protected void registSerialNumber(Intent data) {
        mModel.mStatus.set(RegisterDeviceStatus.REGISTERING);
        mModel.mVisableDownTimeView.set(false);
        if (data != null) {
            mModel.mTips.set("");
            try {
                // If parsing throws, mSerialNumber keeps its earlier value, and the check below
                // still runs with it.
                mModel.mSerialNumber = new ExtrasParser(null, data).serialNum();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Marking this path as not local permits the extended firmware wait and keeps the
            // screen on success instead of jumping home.
            isFromLocalDevice = false;
            LOG.info("onActivityResult, mModel:{}", FastJSONUtils.toJSONString(mModel));
            deviceTransforCheck(mModel.mSerialNumber, true);
        }
    }

    private void configWifi() throws JSONException {
        try {
            config.initUdpSocket();
            startSendBroadcastTask(SEND_BROADCAST_INTERVAL, COUNT_DOWN_DEVICE_FIND_SECOND);
            startReceiveMsgTask();
        } catch (SocketException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
            // If the socket cannot be opened, discovery is skipped and the user is sent straight
            // to manual serial entry.
            EnterDeviceIdActivity.startForResult(mActivity);
        }
    }

    /**
     * An ack counts only if its keysecret matches the model's. Replies meant for another setup
     * keep the loop listening.
     */
    private boolean isCorrectAck(NvCameraCMDBroadcastWiFiConfigAck ack) {
        return ack != null && ack.keysecret.equals(mModel.mKeySecret);
    }

    private void startReceiveMsgTask() {
        RegisterDevicePresenter presenter = this;

        // Runs a blocking receive loop on an IO thread. It exits when the socket is closed, a
        // matching ack arrives, or the task has been disposed; it checks disposal after each
        // receive.
        receiveBroadcastTask = Observable.fromCallable(() -> {
            NvCameraCMDBroadcastWiFiConfigAck ack = null;
            while (!config.isSocketClosed() && !isCorrectAck(ack)) {
                try {
                    ack = config.receiveBroadcastMsg();
                    if (receiveBroadcastTask != null && receiveBroadcastTask.isDisposed())
                        break;
                } catch (IOException e) {
                    // A failed receive is only printed, and the loop tries again while the socket
                    // is open.
                    e.printStackTrace();
                }
                LOG.info("receive ack:{}", FastJSONUtils.toJSONString(ack));
            }
            return ack;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> {
                    config.closeUdpSocket();
                    stopSendBroadcastTask();
                    LOG.info("receive finish");
                }).doOnTerminate(() -> {
                    config.closeUdpSocket();
                    stopSendBroadcastTask();
                    LOG.info("receive finish");
                })
                .subscribe(ack -> {
                    if (ack != null) {
                        isFromLocalDevice = true;
                        LOG.info("start register device task");
                        // Adding a device goes through the transfer check and registration; any
                        // other action only waits for the device to come online.
                        if(presenter.mModel.getActionTyp() == ActionType.ADD_DEV){
                            deviceTransforCheck(ack.deviceID, true);
                        }else{
                            deviceOnlineCheck(ack.deviceID);
                        }
                        stopReceiveTask();
                        stopSendBroadcastTask();
                        mModel.mSerialNumber = ack.deviceID;
                    }
                }, e -> LOG.error("receive error, {}", e.getMessage()));

    }

    private void startSendBroadcastTask(int ReqInterval, int OverTime){
        // With interval 2 and window 10 this is 5, so take stops the stream after the fifth tick.
        int cycleNum = OverTime / ReqInterval;
        // interval emits its first tick after one full interval. Each tick sends one broadcast on
        // an IO thread before the result is handled on the main thread.
        sendBroadcastTask = Observable.interval(ReqInterval, TimeUnit.SECONDS)
                .take(cycleNum)
                .map(t -> {
                    try {
                        LOG.info("send broadcast call keyid:" + mModel.mKeyId);
                        config.sendBroadcastMsg("config.keyid", "equal", mModel.mKeyId);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return t;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    // Tick t stands for about (t + 1) * 2 seconds. t = 0..3 gives 2..8 and only
                    // refreshes the tip; t = 4 gives 10, which opens manual entry and stops
                    // listening.
                    if((t + 1) * 2 >= 10){
                        EnterDeviceIdActivity.startForResult(mActivity);
                        LOG.info("find device time out...");
                        stopReceiveTask();
                    }else{
                        mModel.mTips.set(mActivity.getString(R.string.add_dev_finding));
                    }
                }, e -> LOG.error("send broadcast error:{}", e.getMessage()), () -> LOG.info("send broadcast complete"));
    }

    /**
     * Ends discovery and any polling loop through isWait, then shows the FAILED state with the
     * bottom button hidden.
     */
    private void viewFailed(String tips) {
        stopReceiveTask();
        stopSendBroadcastTask();
        isWait = false;
        mModel.mStatus.set(RegisterDeviceStatus.FAILED);
        mModel.mVisableDownTimeView.set(false);
        mModel.mTips.set(tips);
        mModel.mTipsTitle.set(mActivity.getString(R.string.add_dev_fail_tips_title));
        mModel.setVisableBottomBtn(false);

    }

    private void waitRegisterDeviceToServer(String deviceSn, String localWebEndpoint){
        // The blocking wait and registration run off the main thread; the time sync and the error
        // handling run on it.
        Observable.fromCallable(() -> waitOnlineOrRegister(deviceSn, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(complete -> {
                    doSyncDeviceTimeSetting(localWebEndpoint, complete);
                }, e -> {
                    LOG.error("register to central server fail:{}" + e.getMessage());
                    ExceptionUtils.handleException(mActivity, e);
                    viewFailed(mActivity.getString(R.string.add_dev_fail_tips));
                });
    }

    private void doSyncDeviceTimeSetting(String localWebEndpoint, boolean complete){
        // False means the device stayed offline, since the offline dialog is already showing, or
        // the activity is finishing. In either case no sync or success follows.
        if(!complete){
            return;
        }
        // Success and failure of the time sync both lead to the success handling, so a failed sync
        // does not fail the registration.
        syncTimeHelper.syncDeviceTimeSetting(mDeviceManager, localWebEndpoint, deviceId, currOpenInfoResponse.currentFirmware, result -> {
            handleRegisterDeviceSuccess(localWebEndpoint);
        }, e -> {
          handleRegisterDeviceSuccess(localWebEndpoint);
        });
    }

    private void handleRegisterDeviceSuccess(String localWebEndpoint){
        LOG.info("register to server success");
        checkDeviceUpdateTipsDialog();
        onViewSuccess(mActivity.getString(R.string.add_dev_success_tips));
    }

    private void showOnUiThreadTips(String tips){
        RegisterDevicePresenter presenter = this;
        // waitOnlineOrRegister runs on an IO thread, so status and tip changes are posted to the
        // UI thread here.
        mActivity.runOnUiThread(() -> {
            presenter.mModel.mStatus.set(RegisterDeviceStatus.REGISTERING);
            mModel.mTips.set(tips);
        });
    }

    private void showOffLineDialogTips(){
        RegisterDevicePresenter presenter = this;
        mActivity.runOnUiThread(()->{
            // Marks the screen failed first, then offers Retry, which reruns deviceTransforCheck
            // with the current serial, or Close, which returns home.
            viewFailed(mActivity.getString(R.string.add_dev_fail_tips));
            NVDialogFragment fragment = NVDialogFragment.newInstance(mActivity, mActivity.getString(R.string.add_dev_device_offline))
                    .setPositiveBtn(R.string.add_dev_device_retry, new NVDialogFragment.PositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            deviceTransforCheck(presenter.mModel.mSerialNumber, true);
                        }
                    }).setNegativeBtn(R.string.add_dev_device_close, () ->{
                        closeAndBack();
                    }).setCanceledOnTouchOutside(false);
            Boolean isZendask = (Boolean)NVPropertyManager.get(NVPropertyKey.APP_CFG_ZENDSK_SUPPORT);
            // A help button that opens the support flow is added only when the app property is
            // true.
            if(isZendask){
                fragment .setNeutralButton(R.string.add_dev_device_help , view -> {
                    NVSupportAddDeviceActivity.start(mActivity);
                }, false);
            }
            DialogUtils.showDialogFragment(mActivity, fragment);
        });
    }

    /**
     * Returns true only when the device came online and, if asked, was registered. It returns
     * false when the activity is finishing or the device stays offline, and any NVAPIException
     * goes to the subscriber's error path.
     */
    private boolean waitOnlineOrRegister(String deviceSn, boolean isNeedRegister) throws NVAPIException {
        showOnUiThreadTips(mActivity.getString(R.string.add_dev_has_find_device, deviceSn));
        // The local deviceId hides the field. The field set by deviceTransforCheck is not touched
        // here.
        long deviceId = mDeviceManager.getDeviceId(deviceSn);
        boolean onLine = waitDeviceOnline(deviceId, WAIT_DEVICE_ONLINE_SECOND);
        if(mActivity.isFinishing()){
            return false;
        }
        // The longer wait and countdown run only after a failed first wait, on the non-broadcast
        // path, while registering, and when needDeviceUpdateTips says a newer firmware is
        // expected.
        if((onLine == false) & (isFromLocalDevice == false) && (isNeedRegister == true) && needDeviceUpdateTips()){
            startCountDownTaskView();
            showOnUiThreadTips(mActivity.getString(R.string.add_dev_update_wait_tips));
            onLine = waitDeviceOnline(deviceId, WAIT_DEVICE_UPADTE_SECOND);
        }
        if (!onLine) {
            showOffLineDialogTips();
            return false;
        }

        if (isNeedRegister) {
            showOnUiThreadTips(mActivity.getString(R.string.add_dev_device_registing));
            LOG.info("online check complete......onLine:" + onLine);
            // The endpoint comes from the last poll inside waitDeviceOnline, which set
            // currOpenInfoResponse.
            String deviceEndpoint = currOpenInfoResponse.localWebEndpoint;
            String name = mActivity.getString(R.string.device_name_default);
            // If the default-name resource is empty, the serial number becomes the device name.
            if (TextUtils.isEmpty(name)) {
                name = deviceSn;
            }
            mDeviceManager.add(deviceEndpoint, deviceSn, name,
                    null, NVPushPlatform.GCM, null);
            LOG.info("register device: " + deviceSn + " success");
        }
        return true;
    }

    /**
     * Both firmware strings must be non-null and longer than 6 characters once trimmed. The part after the
     * first six characters of each is parsed as a number. A tip is due only when the current value
     * is below the newest and below 1013.
     */
    private boolean needDeviceUpdateTips(){
        if(currOpenInfoResponse.currentFirmware == null || currOpenInfoResponse.newestFirmware == null){
            return false;
        }
        if(currOpenInfoResponse.currentFirmware.trim().length() <= 6 || currOpenInfoResponse.newestFirmware.trim().length() <= 6){
            return false;
        }
        // Example: if the trimmed current and newest strings end in 1012 and 1020 after their
        // first six characters, then 1012 < 1020 and 1012 < 1013, so the result is true. A suffix
        // that is not a number makes parseLong throw NumberFormatException out of this method.
        long curVersion = Long.parseLong(currOpenInfoResponse.currentFirmware.trim().substring(6));
        long nextVersion = Long.parseLong(currOpenInfoResponse.newestFirmware.trim().substring(6));
        return  curVersion < nextVersion && curVersion < 1013;
    }

    /**
     * Acts only on the broadcast path. It shows the update notice and goes home on dismissal, or
     * goes home at once; a manually entered device stays on the success screen.
     */
    private void checkDeviceUpdateTipsDialog(){
        if(isFromLocalDevice){
            if(needDeviceUpdateTips()){
                RegisterDevicePresenter presenter = this;
                NVDialogFragment fragment = NVDialogFragment.newInstance(mActivity, R.string.add_dev_update_tips);
                fragment.setNeutralButton(R.string.dialog_got_it, view ->{
                            HomeActivity.startWithListRefresh(presenter.mActivity);
                        });
                DialogUtils.showDialogFragment(mActivity, fragment);
            }else{
                HomeActivity.startWithListRefresh(mActivity);
            }
        }
    }

    private boolean waitDeviceOnline(long deviceId, long waitSecondTime) throws NVAPIException {
        // Each poll first sleeps 3 s: 60 s gives 20 polls and 180 s gives 60. Any other code that
        // clears isWait ends the loop early with false.
        long cycleCount = waitSecondTime / 3;
        isWait = true;
        String localWebEndpoint = null;
        int retryCount = 0;
        while (isWait && (retryCount < cycleCount)) {
           try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // An interrupt does not stop waiting; the loop goes on to poll.
                e.printStackTrace();
            }
            // The first poll passes a null endpoint. Later polls reuse the last non-blank endpoint
            // the server reported, and a blank one does not replace it.
            currOpenInfoResponse = NVRestFactory.getRestClient().getDeviceOpenInfo(localWebEndpoint, deviceId);
            if (currOpenInfoResponse.localWebEndpoint != null && !currOpenInfoResponse.localWebEndpoint.trim().isEmpty()) {
                localWebEndpoint = currOpenInfoResponse.localWebEndpoint;
            }
            if (currOpenInfoResponse.online) {
                isWait = false;
                return true;
            }
            retryCount++;
            LOG.debug("check device online is:" + currOpenInfoResponse.online);
        }
        return false;
    }

    protected void  deviceTransforCheck(String deviceSn, boolean isNeedRegister){
            // The serial is resolved to a device id and open info is fetched off the main thread.
            // The deviceId field is set here for the later time sync.
            Observable<NVLocalWebGetDeviceOpenInfoResponse> observable = Observable.fromCallable(() -> {
                deviceId = mDeviceManager.getDeviceId(deviceSn);
                return NVRestFactory.getRestClient().getDeviceOpenInfo(null, deviceId);
            });
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A device already on the new server goes straight to registration. Otherwise
                    // the transfer dialog must finish first, and its callback starts the same
                    // registration.
                    if(resp.isNewServer == true){
                        waitRegisterDeviceToServer(deviceSn, resp.localWebEndpoint);
                    }else{
                        // The dialog is created once and reused on retry.
                        if (transferDialog == null) {
                            transferDialog = new DeviceTransferDialog(mActivity);
                        }
                        transferDialog.show(mActivity, deviceId, ()->{
                                waitRegisterDeviceToServer(deviceSn, resp.localWebEndpoint);
                        });
                    }
                }, e -> {
                    LOG.error("register to central server fail:{}" + e.getMessage());
                    ExceptionUtils.handleException(mActivity, e);
                    viewFailed(mActivity.getString(R.string.add_dev_fail_tips));
                });
    }

    protected void deviceOnlineCheck(String deviceSn) {
        Observable.fromCallable(() -> waitOnlineOrRegister(deviceSn, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(complete -> {
                    // A false result means the offline dialog is already showing or the activity
                    // is finishing, so nothing more is shown.
                    if(complete == true)
                        onViewSuccess(mActivity.getString(R.string.succ_str));
                }, e -> {
                    LOG.error("config wifi fail:{}" + e.getMessage());
                    ExceptionUtils.handleException(mActivity, e);
                    viewFailed(mActivity.getString(R.string.fail_str));
                });
    }

    private void startCountDownTaskView() {
        // Ticks once a second from 0 s. doOnSubscribe shows the waiting tip and reveals the
        // countdown view before the first tick.
        countDownTask = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(a -> {
                    mModel.mStatus.set(RegisterDeviceStatus.REGISTERING);
                    mModel.mTips.set(mActivity.getString(R.string.add_dev_update_wait_tips));
                    mModel.mDownTimeTips.set(String.format(mActivity.getString(R.string.find_device_tips), Integer.toString(WAIT_DEVICE_UPADTE_SECOND)));
                    mModel.mVisableDownTimeView.set(true);
                })
                .take(WAIT_DEVICE_UPADTE_SECOND + 1)
                .observeOn(Schedulers.computation())
                .subscribe(t -> {
                    // t = 0 shows 179 and t = 179 shows 0; t = 180 gives -1, which is clamped to
                    // 0.
                    long left = (WAIT_DEVICE_UPADTE_SECOND - 1) - t;
                    mModel.mDownTimeTips.set(String.format(mActivity.getString(R.string.find_device_tips), Long.toString(left<=0?0:left)));
                    mModel.mTipsTitle.set(mActivity.getString(R.string.find_device_tips_title));
                }, e -> {
                    // Whether the countdown fails or completes, isWait is cleared. This ends the
                    // extended polling in waitDeviceOnline, which then returns false and leads to
                    // the offline dialog.
                    isWait = false;
                    LOG.error("Count down task fail:{}" + e.getMessage());
                    stopDownTimeTask();
                }, () -> {
                    LOG.info("DCount down task complete");
                    isWait = false;
                    stopDownTimeTask();
                });
    }


    private void stopDownTimeTask() {
        if (countDownTask != null) {
            RxJavaUtils.unsubscribe(countDownTask);
        }
    }

    private void stopReceiveTask() {
        if (receiveBroadcastTask != null) {
            RxJavaUtils.unsubscribe(receiveBroadcastTask);
            LOG.info("stop receive Task");
        }
    }

    private void stopSendBroadcastTask(){
        if (sendBroadcastTask != null) {
            RxJavaUtils.unsubscribe(sendBroadcastTask);
            LOG.info("stop Broadcast WiFi QRCode");
        }
    }

    /**
     * Ends discovery, the polling loop and the countdown together. closeAndBack uses it before
     * leaving the screen.
     */
    protected void stopRunningTask() {
        stopReceiveTask();
        stopSendBroadcastTask();
        isWait = false;
        stopDownTimeTask();
    }

    /**
     * Clearing isWait stops any polling still running. The bottom button is shown only in this
     * state.
     */
    private void onViewSuccess(String tips) {
        mModel.mStatus.set(RegisterDeviceStatus.SUCCESS);
        mModel.mVisableDownTimeView.set(false);
        mModel.mTips.set(tips);
        isWait = false;
        mModel.setVisableBottomBtn(true);

    }

    /**
     * FAILED and SUCCESS map to fixed drawables; any other status uses NVUtils.getStatusDrawable.
     */
    public Drawable getStatusDrawable(Context context, RegisterDeviceStatus status) {
        if(status == RegisterDeviceStatus.FAILED){
            return ContextCompat.getDrawable(context, R.drawable.add_dev_connect_fail);
        }else if(status == RegisterDeviceStatus.SUCCESS){
            return ContextCompat.getDrawable(context, R.drawable.add_dev_connect_success);
        }
        return NVUtils.getStatusDrawable(context);
    }

}
