/*
 * Runs two RxJava tasks for the reconnect screen and writes their results into ReconnectWifiModel:
 * a poll every 3 seconds asking whether the device's Wi-Fi setup succeeded, and a one-second
 * countdown of 300 seconds. A positive poll sets SUCCESS and stops both tasks, while countdown
 * completion sets FAILED and stops the poll. The activity calls startListenToWifiStatus once after
 * construction and stopAllRunningTask on destroy; getStatusDrawable maps a status to its image.
 */
package com.melsatra.mynetvue4.ui.camera.control.wifi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.utils.LiveInfoUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ReconnectWifiActivityBinding;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.camera.control.wifi.pojo.ReconnectWifiStatus;
import com.melsatra.mynetvue4.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.droidsonroids.gif.GifDrawable;

public class ReconnectWifiPresenter {
    private final static Logger LOG = LoggerFactory.getLogger(ReconnectWifiPresenter.class.getSimpleName());
    /**
     * Countdown length in seconds; the poll period below is also in seconds.
     */
    private final int COUNT_DOWN_SECOND = 300;
    private final int INTERVAL = 3;
    private ReconnectWifiActivity activity;
    private ReconnectWifiModel model;
    private Disposable countDownTask;

    private Disposable getLiveInfoTask;
    private DeviceManager mDeviceManager;

    public ReconnectWifiPresenter(ReconnectWifiActivity activity, ReconnectWifiModel model, ReconnectWifiActivityBinding binding, DeviceManager deviceManager) {
        this.mDeviceManager = deviceManager;
        this.activity = activity;
        this.model = model;
        // Reads devNode.serialNumber at once, so the model's device node must be non-null when the
        // presenter is built.
        binding.deviceTypeImage.setImageResource(DeviceType.getDeviceType(this.model.devNode.serialNumber).ICON);
    }

    public void onBackClick(View v) {
        activity.finish();
    }

    protected void startListenToWifiStatus() {
        startCountDownTask();
        startGetLiveInfoTask();
    }

    protected void startGetLiveInfoTask(){
        // The initial delay of 0 makes the first check run at once, then every 3 seconds on the io
        // scheduler.
        getLiveInfoTask = Observable.interval(0, INTERVAL, TimeUnit.SECONDS)
                .map(l -> {
                    try{
                        // Any exception from the check turns into false, so one failed request
                        // neither ends the stream nor reaches the error callback.
                        return LiveInfoUtils.checkIfWiFiConfigSuccessCompat(model.devNode.serialNumber, model.devNode.webEndpoint, model.mSsid, model.devNode.deviceID);
                    }catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ret -> {
                            // A false result changes nothing; polling goes on until success or
                            // until the countdown completes.
                            if (ret) {
                                LOG.info("config wifi success");
                                model.mTips.set(activity.getString(R.string.devsettings_wifi_config_success));
                                model.mStatus.set(ReconnectWifiStatus.SUCCESS);
                                // Disposing from inside onNext also ends this poll's own
                                // subscription, so no later result can overwrite SUCCESS.
                                stopAllRunningTask();
                            }
                        }, e -> {
                            LOG.error("get live info fail: {}", e.getMessage());
                        }
                );
    }

    private void startCountDownTask() {
        // interval emits 0, 1, 2 and so on; take(301) passes values 0 through 300 and then
        // completes, about 300 seconds after starting.
        countDownTask = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Shows the full count, "300", before the first tick arrives.
                    model.mTips.set(Integer.toString(COUNT_DOWN_SECOND));
                })
                .take(COUNT_DOWN_SECOND + 1)
                .observeOn(Schedulers.computation())
                .subscribe(
                        sec -> {
                            // Remaining seconds: tick 0 shows 299 and tick 299 shows 0.
                            model.mTips.set(Long.toString(COUNT_DOWN_SECOND - 1 - sec));
                        }, t -> {

                        }, () -> {
                            LOG.info("count down task complete");
                            model.mStatus.set(ReconnectWifiStatus.FAILED);
                            model.mTips.set(activity.getString(R.string.devsettings_wifi_config_fail));
                            // Only the poll needs stopping, because the countdown itself has just
                            // completed.
                            stopGetLiveInfoTask();
                        }
                );
    }

    protected void stopAllRunningTask() {
        stopGetLiveInfoTask();
        stopCountDownTask();
    }

    private void stopCountDownTask() {
        RxJavaUtils.unsubscribe(countDownTask);
    }

    private void stopGetLiveInfoTask() {
        RxJavaUtils.unsubscribe(getLiveInfoTask);
    }

    public Drawable getStatusDrawable(Context context, ReconnectWifiStatus status) {
        // FAILED and SUCCESS get fixed images. Any other status, CONNECTING or UNKNOWN, gets the
        // animated connecting GIF.
        if (status == ReconnectWifiStatus.FAILED) {
            return ContextCompat.getDrawable(context, R.drawable.add_dev_connect_fail);
        } else if (status == ReconnectWifiStatus.SUCCESS) {
            return ContextCompat.getDrawable(context, R.drawable.add_dev_connect_success);
        } else {
            GifDrawable gifDrawable = null;
            try {
                gifDrawable = new GifDrawable(context.getResources(), R.drawable.add_dev_connecting);
                gifDrawable.setLoopCount(1000);
            } catch (IOException e) {
                // If the GIF cannot be loaded, the method returns null.
                e.printStackTrace();
            }
            return gifDrawable;
        }
    }
}
