/*
 * Static helpers that each send one control command to a camera device. Each helper builds a fresh
 * NvCameraControlService from the node, runs the command on the IO scheduler, and handles the
 * outcome on the main thread. Commands that return a Boolean go through control, which only shows
 * a failure toast. Commands that report a CallbackResult go through controlWithCallback, which
 * toasts on failure codes and always passes a result to the caller's callback. Only getWiFiList,
 * upgradeSystem and formatExternalStorage return the Disposable, so only those can be cancelled by
 * the caller.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;
import android.widget.Toast;

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.control.NvCameraControlService;
import com.melsatra.client.service.camera.control.NvCameraControlServiceFactory;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleCameraControl {
    private final static Logger LOG = LoggerFactory.getLogger(SimpleCameraControl.class.getSimpleName());

    public static void unlock(Context context, NVLocalDeviceNode node) {
        control(context, () -> NvCameraControlServiceFactory.createService(node).unlock());
    }

    public static void lightControl(Context context, NVLocalDeviceNode node, boolean on, NvCameraControlService.Callback callback) {
        controlWithCallback(context, emitter -> {
            // The boolean result is mapped to code 1 or 0, so a false reply lands in the failure
            // branch of controlWithCallback as code 0.
            final int result = NvCameraControlServiceFactory.createService(node).light(on) ? 1 : 0;
            emitter.onNext(new NvCameraControlService.CallbackResult(result));
            emitter.onComplete();
        }, callback);
    }

    public static void sleepControl(Context context, NVLocalDeviceNode node, boolean isSleep) {
        control(context, () -> NvCameraControlServiceFactory.createService(node).sleep(isSleep));
    }

    public static void switchControl(Context context, NVLocalDeviceNode node, boolean isOpen) {
        control(context, () -> NvCameraControlServiceFactory.createService(node).switchOn(isOpen));
    }

    public static void ptzControl(Context context, NVLocalDeviceNode node, boolean start, int direction, boolean isLong, int step) {
        control(context, () -> NvCameraControlServiceFactory.createService(node).ptz(start, direction, isLong, step));
    }

    public static void controlSmartLight(Context context, NVLocalDeviceNode node, NvIotSmartLight smartLight) {
        control(context, () -> NvCameraControlServiceFactory.createService(node).controlSmartLight(smartLight));
    }

    public static void controlBuzzer(Context context, NVLocalDeviceNode node, Boolean isOn, Integer duration) {
        control(context, () -> NvCameraControlServiceFactory.createService(node).controlBuzzer(isOn, duration));
    }

    public static void exposureControl(Context context, NVLocalDeviceNode node, double exposure, double whiteBalance) {
        control(context, () -> NvCameraControlServiceFactory.createService(node).exposure(exposure, whiteBalance));
    }

    public static Disposable getWiFiList(Context context, NVLocalDeviceNode node, NvCameraControlService.Callback callback) {
        // Bridges the service's asynchronous callback into the emitter. If the service never calls
        // back, nothing is emitted and the caller's callback is never invoked.
        return controlWithCallback(context, emitter ->
                NvCameraControlServiceFactory.createService(node).getWiFiList(result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                }), callback);
    }

    public static void wifiControl(Context context, NVLocalDeviceNode node, String ssid, String password) {
        control(context, () -> NvCameraControlServiceFactory.createService(node).setWiFi(ssid, password));
    }

    public static Disposable upgradeSystem(Context context, NVLocalDeviceNode node, NvCameraControlService.Callback callback) {
        return controlWithCallback(context, emitter ->
                NvCameraControlServiceFactory.createService(node).sysUpgrade(result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                }), callback);
    }

    public static Disposable formatExternalStorage(Context context, NVLocalDeviceNode node, NvCameraControlService.Callback callback) {
        return controlWithCallback(context, emitter ->
                NvCameraControlServiceFactory.createService(node).extFormat(result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                }), callback);
    }

    public static void rebootSystem(Context context, NVLocalDeviceNode node) {
        control(context, () -> NvCameraControlServiceFactory.createService(node).reboot());
    }

    /**
     * Success is silent. A false result shows the failure toast, and an exception shows the same
     * toast and also logs the stack trace. The toast uses the given context on the main thread.
     */
    private static Disposable control(Context context, Callable<Boolean> callable) {
        return Observable.fromCallable(callable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (!result) {
                        Toast.makeText(context, R.string.Common_Text_OperationFail, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    Toast.makeText(context, R.string.Common_Text_OperationFail, Toast.LENGTH_SHORT).show();
                    LOG.error("err:{}", Throwables.getStackTraceAsString(e));
                });
    }

    /**
     * The caller's callback is invoked for every emitted result and for errors. An exception is
     * turned into CallbackResult(0), so the callback sees code 0 both for a failed command and for
     * a thrown error.
     */
    private static Disposable controlWithCallback(Context context, ObservableOnSubscribe<NvCameraControlService.CallbackResult> operation,
                                                  NvCameraControlService.Callback callback) {
        return Observable.create(operation).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    // codes -1 and 0 are treated as failures
                    if (result.code == -1 || result.code == 0) {
                        LOG.error("controlWithCallback-inte: code={}", result.code);
                        Toast.makeText(context, R.string.Common_Text_OperationFail, Toast.LENGTH_SHORT).show();
                    }
                    // Runs even after a failure toast, so callbacks must handle failure codes
                    // themselves. The callback must not be null.
                    callback.onControlResult(result);
                }, e -> {
                    LOG.error("controlWithCallback-err: {}", Throwables.getStackTraceAsString(e));
                    Toast.makeText(context, R.string.Common_Text_OperationFail, Toast.LENGTH_SHORT).show();
                    callback.onControlResult(new NvCameraControlService.CallbackResult(0));
                });
    }
}
