/*
 * Sends a chosen Wi-Fi network's SSID and password to a camera, then confirms that the camera
 * switched networks before returning RESULT_OK to the caller. The network arrives as a JSON extra,
 * is parsed into wiFi, and drives the view state: signal level, whether the password field is
 * shown, and when the confirm button is enabled. configWiFi runs the set-Wi-Fi call on an io
 * thread, and on success starts two subscriptions that share the activity's disposables. One is a
 * three-minute countdown; the other polls the device every three seconds until its reported SSID
 * matches. Whichever side ends first, by match, timeout or error, stops every task through
 * stopAllRunningTask.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melsatra.android.dialog.DialogButtonConfig;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.service.camera.control.NvCameraControlServiceFactory;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceOnlineWiFiConfigActivity extends BaseMediaActivity {
    private static final Logger LOG = LoggerFactory.getLogger(DeviceOnlineWiFiConfigActivity.class.getSimpleName());

    /**
     * Seconds between device polls.
     */
    private static final int INTERVAL           = 3;
    /**
     * The countdown lasts 180 seconds (3 × 60) before the attempt is treated as timed out.
     */
    private static final int COUNT_DOWN_SECOND  = 3 * 60;

    /**
     * Request code that start uses, so the caller can recognise this screen's result in its
     * onActivityResult.
     */
    protected static final int REQUEST_WIFI_CONFIG = 1;

    /**
     * Network the user picked. A null value makes onCreate finish the screen at once.
     */
    private NvCameraPluginParamWiFi wiFi;
    /**
     * Each of these three handles is disposed by stopAllRunningTask, so a new attempt or onDestroy
     * cancels earlier work.
     */
    private Disposable              getLiveInfoTask;
    private Disposable              countDownTask;
    private Disposable              disposeWiFiConfig;
    private DeviceOnlineWiFiConfigActivityBinding binding;
    private NVDialogFragment        loadingDialog;

    @Override
    protected void onMediaComponentBuilt(MediaComponent mediaComponent, ExtrasParser params)
            throws Exception {
        mediaComponent.inject(this);

        final String wiFiJson = params.wifiSSID();
        LOG.info("wiFiInfo:{}", wiFiJson);
        // The extra carries the network as JSON, written by start through the same FastJSONUtils
        // helper.
        wiFi = FastJSONUtils.parseObject(wiFiJson, NvCameraPluginParamWiFi.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_device_online_wifi_config);
        // Without a parsed network there is nothing to configure, so the screen closes without
        // setting a result.
        if (wiFi == null) {
            finish();
            return;
        }

        // Any crypt type other than OPEN counts as protected and needs a password.
        final boolean encrypted = wiFi.cryptType != ENvCameraWiFiCryptType.OPEN;
        binding.setSignalLevel(wiFi.level);
        binding.setIsEncrypted(encrypted);
        binding.ssid.setText(wiFi.ssid);
        if (encrypted) {
            // The confirm button starts disabled for protected networks and is enabled only
            // through the watcher below. For open networks it keeps its default state and no
            // watcher is added.
            binding.titleBar.setRightTextViewEnable(false);
            binding.password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    /** Enable configuration button if password length >= 6 */
                    final boolean enable = s != null && s.length() >= 6;
                    binding.titleBar.setRightTextViewEnable(enable);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops polling and the countdown from running or showing dialogs after the
        // activity is gone.
        stopAllRunningTask();
    }

    public void onBackPressed(View view) {
        // The caller sees RESULT_CANCELED with REQUEST_WIFI_CONFIG when the user backs out.
        setResult(RESULT_CANCELED);
        onBackPressedSupport();
    }

    public void configWiFi(View view) {
        final String ssid = binding.ssid.getText().toString();
        final String password = binding.password.getText().toString();
        // Any previous loading dialog is dismissed first, so repeated taps never stack two
        // progress dialogs.
        DialogUtils.dismissDialog(this, loadingDialog);
        loadingDialog = NVDialogFragment
                .newProgressDialog(this)
                .canceledOnBackPressed(true)
                .canceledOnTouchOutside(true);
        loadingDialog.show(this, "loading");
        // Cancels a previous attempt's set call, countdown and polling before the new attempt
        // starts.
        stopAllRunningTask();
        // The blocking set call runs on an io thread, and its boolean result is handled on the
        // main thread. The loading dialog stays up while the status is polled afterwards.
        disposeWiFiConfig = Observable.fromCallable(() -> NvCameraControlServiceFactory.createService(deviceNode).setWiFi(ssid, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // The device accepting the settings is not enough. Success is only confirmed
                    // once polling sees the new SSID.
                    if (success) {
                        startListenToWifiStatus();
                    } else {
                        onSetWifiFailed();
                    }
                }, error -> {
                    LOG.error("Set wifi failed, {}", Throwables.getStackTraceAsString(error));
                    onSetWifiFailed();
                });
    }

    private void onSetWifiFailed() {
        // Only the loading dialog is dismissed here, and the failure dialog cannot be closed by
        // back or an outside touch.
        stopConfiguringWiFi();
        NVDialogFragment.create(this, R.string.error, R.string.add_dev_v2_wifi_state_fail_title)
                .canceledOnTouchOutside(false)
                .canceledOnBackPressed(false)
                .show(this, "SetWiFiFailed");
    }

    private void stopConfiguringWiFi() {
        // Posted to the UI thread because notifyWiFiConnectTimeout calls this from the countdown's
        // computation thread.
        runOnUiThread(() -> DialogUtils.dismissDialog(this, loadingDialog));
    }

    protected void startListenToWifiStatus() {
        // The countdown starts first, so the timeout bounds the polling from its first tick.
        startCountDownTask();
        startGetLiveInfoTask();
    }

    protected void startGetLiveInfoTask() {
        stopGetLiveInfoTask();
        // interval(0, 3 s) polls at once and then at 0, 3, 6 … seconds. Any earlier poller is
        // disposed first so only one runs.
        getLiveInfoTask = Observable.interval(0, INTERVAL, TimeUnit.SECONDS)
                .map(timeCount -> {
                    try {
                        deviceNode.refresh();
                        // The device counts as reconnected only when its refreshed SSID equals the
                        // chosen one exactly.
                        return wiFi.ssid.equals(deviceNode.wifiSSID);
                    } catch (Exception e) {
                        LOG.warn(Throwables.getStackTraceAsString(e));
                    }
                    // A failed refresh is logged and treated as "not yet", so polling continues
                    // until the countdown ends.
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connected -> {
                    if (connected) {
                        LOG.info("config wifi success");
                        // The first true result ends the attempt. False results are ignored while
                        // waiting for the next tick.
                        finishWithResultOK();
                    }
                }, error -> {
                    LOG.error("get live info fail: {}", error.getMessage());
                    final DialogButtonConfig buttonConfig = new DialogButtonConfig();
                    buttonConfig.setTextId(R.string.WiFiSetting_Dialog_ConfigFail_Positive);

                    NVDialogFragment.create(this, R.string.WiFiSetting_Dialog_ConfigFail_Title, R.string.WiFiSetting_Dialog_ConfigFail_Content)
                            .addButton(buttonConfig)
                            .show(this, "wifi-cfg-failed");
                    // An error that reaches the subscriber shows the failure dialog and cancels
                    // the countdown, so no timeout dialog follows.
                    stopAllRunningTask();
                });
    }

    private void finishWithResultOK() {
        // Result and finish go through runOnUiThread. The call then disposes every task, including
        // the poller that called it.
        runOnUiThread(() -> {
            setResult(RESULT_OK);
            finish();
        });
        stopAllRunningTask();
    }

    private void startCountDownTask() {
        stopCountDownTask();
        // The timer ticks every second on an io thread. Its values go to a computation thread, so
        // UI work below must be posted.
        countDownTask = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(dispose -> {})
                .take(COUNT_DOWN_SECOND +1)
                .observeOn(Schedulers.computation())
                .subscribe(passedTime -> {
                    LOG.debug("passedTime:{}", passedTime);

                    // Only tick 180 meets this test. It fires once, three minutes after listening
                    // started.
                    if (passedTime >= COUNT_DOWN_SECOND) {
                        // notifyWiFiConnectTimeout disposes this countdown from inside its own
                        // tick, so the completion handler below may never run in that case.
                        notifyWiFiConnectTimeout();
                    }
                }, error -> LOG.error(Throwables.getStackTraceAsString(error)),
                        () -> {
                            LOG.info("count down task complete");
                            // If the countdown completes, polling is cut off at the same point.
                            stopGetLiveInfoTask();
                        });
    }

    private void notifyWiFiConnectTimeout() {
        // The dialog is built on the UI thread because this method runs on the countdown's
        // computation thread.
        runOnUiThread(() -> {
            final DialogButtonConfig buttonConfig = new DialogButtonConfig();
            buttonConfig.setTextId(R.string.WiFiSetting_Dialog_ConfigFail_Positive);

            NVDialogFragment.create(this, R.string.WiFiSetting_Dialog_ConfigFail_Title, R.string.WiFiSetting_Dialog_ConfigFail_Content)
                    .addButton(buttonConfig)
                    .show(this, "config-failed");
        });

        stopConfiguringWiFi();
        stopAllRunningTask();
    }

    private void stopAllRunningTask() {
        stopGetLiveInfoTask();
        stopCountDownTask();
        // Also cancels a set call still in flight, so its result cannot start a new round of
        // listening.
        RxJavaUtils.unsubscribe(disposeWiFiConfig);
    }

    private void stopCountDownTask() {
        RxJavaUtils.unsubscribe(countDownTask);
    }

    private void stopGetLiveInfoTask() {
        RxJavaUtils.unsubscribe(getLiveInfoTask);
    }

    public static void start(BaseActivity activity, String addr, NvCameraPluginParamWiFi wiFi) {
        try {
            // A null network is sent as a null extra. The new screen then fails to parse it and
            // finishes in onCreate.
            final String wiFiJson = wiFi == null ? null : FastJSONUtils.toJSONString(wiFi);
            new IntentBuilder(activity, DeviceOnlineWiFiConfigActivity.class)
                    .serialNum(addr)
                    .wifiSSID(wiFiJson)
                    .startActivityForResult(activity, REQUEST_WIFI_CONFIG);
        } catch (Exception e) {
            // Serialisation or launch failures are only logged, and the caller gets no result.
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }
}
