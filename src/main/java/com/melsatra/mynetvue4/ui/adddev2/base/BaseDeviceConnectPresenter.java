/*
 * Finds a device on the local network by repeatedly starting short searches for the serial number
 * held in info. It reports the result through UIFindDeviceCallback. findLocalDevice starts a timed
 * interval stream, and each tick calls search, which starts a new NvCameraFinder. A match writes
 * the device's IP and SSID back into info, fires the success callback once and disposes the
 * stream. If the last tick passes with no match, the failure callback runs. The presenter also
 * plays one sound at a time and picks the status image for the layout.
 */
package com.melsatra.mynetvue4.ui.adddev2.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import com.google.common.base.Throwables;
import com.melsatra.client.discover.camera.INvCameraFinderCallback;
import com.melsatra.client.discover.camera.NvCameraFinder;
import com.melsatra.client.discover.camera.NvCameraWifiConfig;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseDeviceConnectPresenter {
    private static Logger LOG = LoggerFactory.getLogger(BaseDeviceConnectPresenter.class.getSimpleName());
    /**
     * Passed as the timeout of each NvCameraFinder search; every broadcast tick starts its own
     * finder.
     */
    private static final int LOCAL_FINDER_TIMEOUT = 2;

    protected BaseDeviceConnectActivity mActivity;
    private MediaPlayer player;
    private final int SEND_BROADCAST_INTERVAL = 2;
    /**
     * With the 2-second interval, the default gives 120 / 2 = 60 searches.
     */
    private final int COUNT_DOWN_DEVICE_FIND_SECOND = 2 * 60;
    private Disposable sendBroadcastTask;
    private NvCameraWifiConfig config;
    public UIFindDeviceCallback findDeviceCallback;
    /**
     * Set on the first matching device and never cleared. So findDeviceScuess fires at most once
     * per presenter, even if later searches still report the device.
     */
    private boolean hasFound = false;
    protected AddDeviceInfo info;

    public BaseDeviceConnectPresenter(BaseDeviceConnectActivity activity, AddDeviceInfo info) {
        mActivity = activity;
        this.info = info;
        initBroadcastWiFiQRCodeConfigV4();
    }

    public void setFindDeviceCallback (UIFindDeviceCallback findDeviceCallback) {
        this.findDeviceCallback = findDeviceCallback;
    }

    private void initBroadcastWiFiQRCodeConfigV4() {
        if(config == null) {
            config = new NvCameraWifiConfig();
            LOG.info("init BroadcastWiFiQRCodeConfigV4");
        }
    }

    /**
     * Zero selects the 120-second default; any other value is used as the countdown in seconds.
     */
    public void findLocalDevice(int customCountdown) {
        int countdown = customCountdown == 0? COUNT_DOWN_DEVICE_FIND_SECOND : customCountdown;
        startSendBroadcastTask(SEND_BROADCAST_INTERVAL, countdown);
    }

    private void startSendBroadcastTask(final int second, final int maxTimeOfSecond) {
        // Integer division: a countdown of 30 at interval 2 gives 15 sends.
        int maxTimesOfSend = maxTimeOfSecond / second;
        // Ticks are numbered 0, 1, 2 and so on, and the first one comes after one interval. Each
        // search runs off the main thread. The subscriber runs on the main thread, so the
        // callbacks can touch views.
        sendBroadcastTask = Observable.interval(second, TimeUnit.SECONDS)
                .take(maxTimesOfSend)
                .map(aLong -> {
                    LOG.info("send broadcast to find device:{}", info.serialNumber.get());
                    search();
                    return aLong;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The check uses the tick index. With 60 sends at 2 seconds, tick 59 gives
                    // (59+1)*2 = 120 >= 120, so failure is reported on the last tick.
                    if ((aLong + 1) * second >= maxTimeOfSecond) {
                        if (findDeviceCallback != null) {
                            findDeviceCallback.findDeviceFailed();
                        }
                        LOG.info("find device {} time out...", info.serialNumber.get());
                        RxJavaUtils.unsubscribe(sendBroadcastTask);
                    }
                }, throwable -> {
                    LOG.error("send broadcast error:{}", throwable.getMessage());
                }, () -> {
                    LOG.info("send broadcast complete");
                });
    }

    private void search() {
        // A new finder is created per tick. Searches can overlap, and all of them report to this
        // callback.
        new NvCameraFinder(new INvCameraFinderCallback() {
            @Override
            public void onSearchStart() {

            }

            @Override
            public void onDeviceFound(final NVLocalDeviceNode node) {
                // Only the device whose serial matches info counts; other devices found are
                // ignored.
                if (node.getSerialNumber().equals(info.serialNumber.get())) {
                    if (!hasFound) {
                        LOG.info("find device scuess {}", node.getSerialNumber());
                        info.setIp(node.address);
                        info.getSsid().set(node.wifiSSID);
                        if (findDeviceCallback != null) {
                            findDeviceCallback.findDeviceScuess(node.getSerialNumber());
                        }
                        hasFound = true;
                    }
                    // Disposes on every match, not only the first one, so the broadcast loop
                    // stops.
                    RxJavaUtils.unsubscribe(sendBroadcastTask);
                }
            }

            @Override
            public void onConfigSucc(String deviceSN, String deviceIP) {
            }

            @Override
            public void onSearchEnd() {
                LOG.info("search local devices finished.");
            }
        }).startSearch(LOCAL_FINDER_TIMEOUT, null);
    }

    public void stopAll() {
        // Only the broadcast task is disposed; a playing sound plays to its end and is then
        // released.
        RxJavaUtils.unsubscribe(sendBroadcastTask);
    }

    /**
     * Replaces any sound already playing. Nothing plays if the activity reference is null.
     */
    public void playMusic(int resourceId) {
        if (mActivity == null) {
            return;
        }
        cancelPlayer();
        player = MediaPlayer.create(mActivity, resourceId);
        player.setOnCompletionListener(mp -> {
            // Compares against the current player, so a completion from a player that has already
            // been replaced does not release the newer one.
            if (mp == player) cancelPlayer();
        });
        player.start();
    }

    private void cancelPlayer() {
        // MediaPlayer.stop throws IllegalStateException in some player states. The exception is
        // logged as a warning and not passed on.
        try {
            if(player != null) {
                player.stop();
                player.release();
                player = null;
            }
        }catch (IllegalStateException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }


    /**
     * SUCCESS gets the completion image. Any other status, including null, gets the progress
     * image.
     */
    public Drawable getStatusDrawable(Context context, DeviceConnectStaus staus) {
        Drawable drawable;
        if (staus == DeviceConnectStaus.SUCCESS) {
            drawable = NVUtils.getStatusDrawable(context, R.drawable.complete, 1);
        }
        else {
            drawable = NVUtils.getStatusDrawable(context, R.drawable.nv_ued_progress_green, 10000);
        }
        return drawable;
    }


    /**
     * The presenter checks for a null callback before each call, so having no listener set is
     * allowed.
     */
    public interface UIFindDeviceCallback {
        void findDeviceScuess(String serialNumber);
        void findDeviceFailed();
    }
}
