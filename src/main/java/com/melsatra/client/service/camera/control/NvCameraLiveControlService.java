/*
 * Carries out camera control by writing or reading plugin info over a direct connection to the
 * node's camera service center. Each supported command first rejects a null or offline node, wraps
 * a parameter object in NvCameraPluginInfo and writes it. If the center is not yet connected, the
 * write waits for config's ready callback and the connection is stopped afterwards; a connection
 * that is already up is left open. Some commands return false, while sysUpgrade, extFormat and
 * reboot throw UnsupportedOperationException. The Wi-Fi list is read over the same connection and
 * reported through a Callback.
 */
package com.melsatra.client.service.camera.control;

import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamDynamicExposure;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLight;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLock;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamPTZ;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.NvCameraServiceCenter;
import com.melsatra.client.utils.Throwables;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Camera service is only opened between camera and phone when need to do something control
 */
class NvCameraLiveControlService implements NvCameraControlService {
    private final static Logger LOG = LoggerFactory.getLogger(NvCameraLiveControlService.class.getSimpleName());

    private NVLocalDeviceNode node;

    NvCameraLiveControlService(NVLocalDeviceNode node) {
        this.node = node;
    }

    private boolean isDeviceOffline() {
        // Being online is the only gate here; unlike the IoT service, IoT support is not checked.
        return this.node == null || !this.node.isOnline();
    }

    @Override
    public boolean unlock() {
        if (isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            return false;
        }
        NvCameraPluginParamLock lock = new NvCameraPluginParamLock(true);
        NvCameraPluginInfo<NvCameraPluginParamLock> info = new NvCameraPluginInfo<>(0, lock);
        return writePluginInfo(this.node, info);
    }

    @Override
    public boolean light(boolean enable) {
        if (isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            return false;
        }
        NvCameraPluginParamLight light = new NvCameraPluginParamLight(enable);
        NvCameraPluginInfo<NvCameraPluginParamLight> info = new NvCameraPluginInfo<>(0, light);
        return writePluginInfo(this.node, info);
    }

    @Override
    public boolean sleep(boolean on) {
        // Like switchOn, controlSmartLight, controlBuzzer and switchCountDown, this is not
        // available on the live connection: it returns false at once without touching the node.
        return false;
    }

    @Override
    public boolean switchOn(boolean on) {
        return false;
    }

    @Override
    public boolean controlSmartLight(NvIotSmartLight smartLight) {
        return false;
    }

    @Override
    public boolean controlBuzzer(Boolean buzzerOn, Integer buzzerType) {
        return false;
    }

    @Override
    public boolean ptz(boolean isVerticalForward, int verticalSpeed, boolean isHorizontalReverse, int horizontalSpeed) {
        if (isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            return false;
        }
        // Speeds are doubled here, whereas the IoT service sends them unscaled, and direction goes
        // as flags rather than signs. Example: horizontalSpeed 5 is sent as 10.
        NvCameraPluginParamPTZ ptz = NvCameraPluginParamPTZ
                .horizontal(isHorizontalReverse, horizontalSpeed*2)
                .vertical(isVerticalForward, verticalSpeed*2);
        NvCameraPluginInfo<NvCameraPluginParamPTZ> pluginInfo = new NvCameraPluginInfo<>(0, ptz);
        return writePluginInfo(this.node, pluginInfo);
    }

    @Override
    public boolean exposure(double exposure, double gain) {
        if (isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            return false;
        }
        NvCameraPluginParamDynamicExposure exp = new NvCameraPluginParamDynamicExposure(exposure, gain);
        NvCameraPluginInfo<NvCameraPluginParamDynamicExposure> pluginInfo = new NvCameraPluginInfo<>(0, exp);
        return writePluginInfo(this.node, pluginInfo);
    }

    @Override
    public boolean setWiFi(String user, String password) {
        if (isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            return false;
        }
        // Only the two strings vary; the crypt type and the remaining two arguments are the same
        // on every call.
        NvCameraPluginParamWiFi wiFi = new NvCameraPluginParamWiFi(ENvCameraWiFiCryptType.AUTO, user, password, 100, false);
        NvCameraPluginInfo<NvCameraPluginParamWiFi> pluginInfo = new NvCameraPluginInfo<>(0, wiFi);
        return writePluginInfo(this.node, pluginInfo);
    }

    @Override
    public void getWiFiList(final Callback callback) {
        if (callback == null) {
            LOG.warn("camera control with null callback!");
            return ;
        }
        if (this.isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            return;
        }
        // A null list from the read maps to FAILED; anything else maps to SUCCESS with the list as
        // the single extra, which CallbackResult expands into its elements. An empty list
        // therefore gives SUCCESS with no extras.
        readPluginInfo(this.node, ENvCameraPluginType.WIFILIST, wiFiList ->
                callback.onControlResult(wiFiList == null ? new CallbackResult(Callback.CONTROL_RESULT_FAILED):new CallbackResult(Callback.CONTROL_RESULT_SUCCESS, wiFiList)));
    }

    @Override
    public void sysUpgrade(Callback callback) {
        // Throws rather than calling back with FAILED, so a caller holding only the interface must
        // catch the exception or know which implementation it has.
        throw new UnsupportedOperationException("Only for IoT device!");
    }

    @Override
    public void extFormat(Callback callback) {
        throw new UnsupportedOperationException("Only for IoT device!");
    }

    @Override
    public boolean reboot() {
        // Unlike the unsupported boolean methods above, which return false, this one throws.
        throw new UnsupportedOperationException("Only for IoT device!");
    }

    @Override
    public boolean switchCountDown(boolean on, long afterHours) {
        return false;
    }

    /**
     * True means the write was performed or scheduled, not that it succeeded. The inner result is
     * ignored, and when a new connection is needed the write may run only once config's ready
     * callback fires.
     */
    private boolean writePluginInfo(NVLocalDeviceNode node, NvCameraPluginInfo<?> pluginInfo) {
        try {
            final NvCameraServiceCenter cameraService = node.getCameraService();
            if (cameraService.isNotConnected()) {
                LOG.info("create new connection: {}", node.getSerialNumber());
                cameraService.config(() -> {
                    LOG.info("new camera service ready, write plugin");
                    // needStop is true, so the connection opened for this single write is closed
                    // after it.
                    writePluginInfo(cameraService, node, pluginInfo, true);
                });
            } else {
                // needStop is false: a connection that was already up is left running.
                writePluginInfo(cameraService, node, pluginInfo, false);
                LOG.info("{} write plugin done.", node.getSerialNumber());
            }
            return true;
        } catch (Exception e) {
            LOG.error("camera control write err:{}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    /**
     * Writes on a given center. stop runs only after a successful write, because an exception
     * jumps straight to the catch and skips it.
     */
    private static boolean writePluginInfo(final NvCameraServiceCenter center,
                                           final NVLocalDeviceNode node,
                                           final NvCameraPluginInfo<?> pluginInfo,
                                           final boolean needStop) {
        try {
            center.writePluginInfo(pluginInfo);
            LOG.info("camera control done: {}, write:{}, stop:{}", node.getSerialNumber(), pluginInfo.type, needStop);
            if (needStop) {
                center.stop();
            }
            return true;
        } catch (Exception e) {
            LOG.error("camera control write err:{}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    /**
     * Mirrors writePluginInfo for reads: it connects first if needed and closes only a connection
     * it opened. Any exception here reports null to the callback, which getWiFiList turns into
     * FAILED.
     */
    private static void readPluginInfo(NVLocalDeviceNode node, ENvCameraPluginType type, WifiListCallback callback) {
        try {
            final NvCameraServiceCenter cameraService = node.getCameraService();
            if (cameraService.isNotConnected()) {
                LOG.info("create new connection: {}", node.getSerialNumber());
                cameraService.config(() -> {
                    readPluginInfo(cameraService, node, type, callback, true);
                });
            } else {
                readPluginInfo(cameraService, node, type, callback, false);
                LOG.info("{} read plugin {} done.", node.getSerialNumber(), type);
            }
        } catch (Exception e) {
            LOG.error("camera control read err:{}", Throwables.getStackTraceAsString(e));
            callback.onWifiListAvailable(null);
        }
    }

    private static void readPluginInfo(final NvCameraServiceCenter center,
                                       final NVLocalDeviceNode node,
                                       final ENvCameraPluginType type,
                                       final WifiListCallback callback,
                                       final boolean needStop) {
        try {
            // The result arrives through this lambda; the log after the call only confirms that
            // the request was issued.
            center.readPluginInfo(type, info -> {
                LOG.info("camera control get resp: {}, read:{}, stop:{}", node.getSerialNumber(), type, needStop);
                // With no reply, the outcome depends on the requested type: WIFI is answered with
                // an empty list, and any other type is only logged.
                if (info == null) {
                    switch (type) {
                        case WIFI:
                            callback.onWifiListAvailable(Collections.emptyList());
                            break;
                        default:
                            LOG.warn("not supported for {}", type);
                            break;
                    }
                } else {
                    // A reply is dispatched on its own type, not on the requested one; only
                    // WIFILIST is cast and forwarded.
                    switch (info.type) {
                        case WIFILIST:
                            callback.onWifiListAvailable(((NvCameraPluginParamWiFiList) info.param).wifiList);
                            break;
                        default:
                            LOG.warn("not supported for {}", info.type);
                            break;
                    }
                }

                // Stopping inside the reply handler keeps a connection opened for this read alive
                // until the answer has been handled.
                if (needStop) {
                    center.stop();
                }
            });
            LOG.info("camera control done: {}, read:{}, stop:{}", node.getSerialNumber(), type, needStop);
        } catch (Exception e) {
            LOG.error("camera control read err:{}", Throwables.getStackTraceAsString(e));
            callback.onWifiListAvailable(null);
        }
    }
}
