/*
 * Declares the camera control operations an implementation provides, in two styles. Most methods
 * return a boolean at once. getWiFiList, sysUpgrade and extFormat instead report later through a
 * Callback with a CallbackResult. CallbackResult carries an int code from Callback's constants and
 * normalizes any extra payload into a list.
 */
package com.melsatra.client.service.camera.control;

import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public interface NvCameraControlService {
    boolean unlock();
    boolean light(boolean on);
    boolean sleep(boolean on);
    boolean switchOn(boolean on);
    boolean controlSmartLight(NvIotSmartLight smartLight);
    boolean controlBuzzer(Boolean buzzerOn, Integer buzzerType);
    boolean switchCountDown(boolean on, long afterHours);
    boolean ptz(boolean isVerticalForward, int verticalSpeed, boolean isHorizontalReverse, int horizontalSpeed);

    boolean exposure(double exposure, double gain);

    /**
     * set camera wifi credentials
     */
    boolean setWiFi(String user, String password);

    /**
     * The older name of setWiFi.
     */
    default boolean wifi(String ssid, String password) {
        return setWiFi(ssid, password);
    }
    boolean reboot();

    interface Callback {
        /**
         * FAILED is 0 and TIMEOUT is -1, so SUCCESS is the only positive code and any code below 1
         * means the operation did not succeed.
         */
        int CONTROL_RESULT_FAILED = 0;
        int CONTROL_RESULT_SUCCESS = 0x01;
        int CONTROL_RESULT_TIMEOUT = -1;

        /**
         * This annotation has source retention only: it marks which ints belong in code but is
         * discarded at compile time, so nothing checks it at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface ResultCode {}

        void onControlResult(CallbackResult result);
    }

    class CallbackResult {
        public int code;
        public List<Object> extras;

        /**
         * Extras are normalized in three ways. No extras, or a null array, give an immutable empty
         * list. A single Collection is copied into a new ArrayList, so its elements become the
         * extras themselves. Anything else wraps the varargs array. Example: (SUCCESS,
         * listOfThree) yields three extras, (SUCCESS, a, b) yields [a, b], and (SUCCESS, (Object)
         * null) yields one null extra.
         */
        public CallbackResult(@Callback.ResultCode int code, Object... extras) {
            this.code = code;
            if (extras == null || extras.length == 0) {
                this.extras = Collections.emptyList();
            } else if (extras.length == 1) {
                Object obj = extras[0];
                if (obj instanceof Collection) {
                    this.extras = new ArrayList<>((Collection) obj);
                } else {
                    // Arrays.asList returns a fixed-size view over the array, so adding to or
                    // removing from these extras throws, unlike the copied Collection case.
                    this.extras = Arrays.asList(extras);
                }
            } else {
                this.extras = Arrays.asList(extras);
            }
        }
    }

    /**
     * 获取当前WiFi列表
     */
    void getWiFiList(Callback callback);

    interface WifiListCallback {
        void onWifiListAvailable(List<NvCameraPluginParamWiFi> wifiList);
    }

    /**
     * 设备系统升级
     */
    void sysUpgrade(Callback callback);

    void extFormat(Callback callback);
}
