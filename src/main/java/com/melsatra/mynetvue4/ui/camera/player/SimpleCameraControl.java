/*
 * Runs one-shot camera commands such as unlock, light, PTZ, exposure and Wi-Fi join against a
 * device. It builds a control service per call through NvCameraControlServiceFactory. Each command
 * except the Wi-Fi list query is wrapped in a Callable and passed to control. control runs the
 * command on the RxJava io scheduler and reports SUCCESS or FAILED to the callback on the Android
 * main thread. Each command's log message is built up front.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.control.NvCameraControlService;
import com.melsatra.client.service.camera.control.NvCameraControlServiceFactory;
import com.melsatra.client.utils.Throwables;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleCameraControl {
    private static final Logger LOG = LoggerFactory.getLogger(SimpleCameraControl.class.getSimpleName());

    public static void unlock(NVLocalDeviceNode device, SimpleCameraControlCallback cb) {
        // A null device only changes the log text to "---". The lambda still hands the null device
        // to createService when it runs.
        final String expected = String.format("unlock %s success!", device == null ? "---" : device.serialNumber);
        control(
            () -> { NvCameraControlServiceFactory.createService(device).unlock(); return true; }
            , expected, cb);
    }

    public static void lightControl(NVLocalDeviceNode device, final boolean open, SimpleCameraControlCallback cb) {
        final String serial = device == null ? "---" : device.serialNumber;
        final String expected = String.format("light(%s) turn %s success!", serial, open ? "on" : "off");
        control(
            () -> { NvCameraControlServiceFactory.createService(device).light(open); return true; }
            , expected, cb);
    }

    public static void ptzControl(NVLocalDeviceNode device, final boolean xPositive, final int xAbsValue, final boolean yPositive, final int yAbsValue, SimpleCameraControlCallback cb) {
        final String serial = device == null ? "---" : device.serialNumber;
        // Turns the direction flag and the magnitude into a signed speed for logging only. For
        // example, xPositive false with xAbsValue 5 gives -5. The service call still gets the four
        // raw arguments.
        final int xSpeed = xPositive ? xAbsValue : -xAbsValue;
        final int ySpeed = yPositive ? yAbsValue : -yAbsValue;
        final String expected = String.format("ptz(x:%d, y:%d) sent to %s success!", ySpeed, xSpeed, serial);
        control(
            () -> { NvCameraControlServiceFactory.createService(device).ptz(xPositive, xAbsValue, yPositive, yAbsValue); return true; }
            , expected, cb);
    }

    public static void exposureControl(NVLocalDeviceNode device,
                                       final double shiftVale, final double offset, SimpleCameraControlCallback cb) {
        final String serial = device == null ? "---" : device.serialNumber;
        final String expected = String.format("exposure(%f,%f) sent to %s success!", shiftVale, offset, serial);
        control(
            () -> { NvCameraControlServiceFactory.createService(device).exposure(shiftVale, offset); return true; }
            , expected, cb);
    }

    public static void getWiFiList(NVLocalDeviceNode device, final NvCameraControlService.WifiListCallback cb) {
        // Bypasses control, so the service is created and called on the caller's thread. The
        // callback receives result.extras as a raw List only when the code equals
        // CONTROL_RESULT_SUCCESS, and null otherwise.
        NvCameraControlServiceFactory.createService(device).getWiFiList(result -> cb.onWifiListAvailable(
                result.code == NvCameraControlService.Callback.CONTROL_RESULT_SUCCESS ? (List) result.extras : null));
    }

    public static void wifiControl(NVLocalDeviceNode device, final String SSID, final String password, SimpleCameraControlCallback cb) {
        final String serial = device == null ? "---" : device.serialNumber;
        final String expected = String.format("notify camera(%s) to connect wifi(%s) success!", serial, SSID);
        control(
            () -> { NvCameraControlServiceFactory.createService(device).wifi(SSID, password); return true; }
            , expected, cb);
    }

    /**
     * Every Callable here returns true, so onNext fires once on success. Any exception from
     * createService or from the command reaches the error branch instead. The subscription is not
     * kept, so callers cannot cancel a request. The callback may be null; in that case the outcome
     * is only logged.
     */
    private static void control(final Callable<Boolean> function, final String expected, SimpleCameraControlCallback cb){
        Observable.fromCallable(function)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(f -> {
                // The callback runs before the log line, on the main thread because of observeOn.
                if(cb != null) cb.onCameraPlayerSimpleRequest(SimpleCameraControlCallback.SUCCESS);
                LOG.info(expected);
            }, err -> {
                if(cb != null)cb.onCameraPlayerSimpleRequest(SimpleCameraControlCallback.FAILED);
                LOG.error("expected:{}, err:{}", expected, Throwables.getStackTraceAsString(err));
            });
    }
}
