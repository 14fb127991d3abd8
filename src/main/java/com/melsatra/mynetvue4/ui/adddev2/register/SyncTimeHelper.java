/*
 * Pushes the phone's standard time zone to a device as one background task, with the result
 * delivered on the main thread to the caller's callbacks. The device's live info decides the
 * method: an IoT time zone request, a function-setting write for firmware that is not Camera II,
 * or nothing for Camera II. Only one task is kept; a new call or stopSyncTimeTask disposes the
 * previous one.
 */
package com.melsatra.mynetvue4.ui.adddev2.register;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceTimeZoneRequest;
import com.melsatra.mynetvue4.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncTimeHelper {
    private final static Logger LOG = LoggerFactory.getLogger(SyncTimeHelper.class.getSimpleName());
    private Disposable mSyncTimeTask;

    public void syncDeviceTimeSetting(final DeviceManager manager, final String webEndpoint, final long deviceId, final String currentFirmware,
                                            Consumer<Boolean> onSuccess, Consumer<Throwable> onError) {
        stopSyncTimeTask();

        mSyncTimeTask = Observable.fromCallable(() -> {
            NVLocalDeviceNode node = NvManagers.SERVICE.rest().getDeviceLiveInfo(webEndpoint, deviceId).deviceNode;
            final int def = TimeZone.getDefault().getRawOffset();
            // getRawOffset excludes daylight saving, and integer division drops the minutes. For
            // example, UTC+5:30 gives 19800000 / 3600000 = 5, which is sent as 500; UTC-5 gives
            // -500.
            final int timeZoneHours = def / (1000 * 3600);
            if (node.supportVersionIoT()) {
                NVLocalWebUpdateDeviceTimeZoneRequest request = new NVLocalWebUpdateDeviceTimeZoneRequest(
                        node.webEndpoint, node.getSerialNumber(), null, timeZoneHours * 100, false);
                NvManagers.SERVICE.rest().updateDeviceTimeZone(request);
            } else if (!NvCameraFirmwareUtils.isCameraII(currentFirmware)) {
                NVLocalDeviceFunctionSetting functionSetting = manager.getFunctionSetting(deviceId, webEndpoint);
                // Summer time is turned off to match the raw offset, which ignores daylight
                // saving.
                functionSetting.isSummerTime = false;
                functionSetting.timeZone = timeZoneHours * 100;
                manager.setFunctionSetting(functionSetting, deviceId, webEndpoint);
            } else {
                LOG.warn("ignore time setting for Camera II.");
            }

            // The Camera II case also returns true, so the caller's success callback runs even
            // though nothing was sent.
            return true;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError);
    }

    public void stopSyncTimeTask() {
        RxJavaUtils.unsubscribe(mSyncTimeTask);
    }
}
