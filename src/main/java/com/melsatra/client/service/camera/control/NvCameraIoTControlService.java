/*
 * Carries out camera control commands for one device node over the IoT client, acting as the user
 * named in the stored credential. Most setters build a fresh NvIoTControl through
 * obtainIoTControl, fill one field and hand it to sendIoTControl. sendIoTControl fetches the
 * node's client and reports true once sendControl returns without throwing. Every boolean method
 * logs any exception and turns it into false, including the UnsupportedOperationException raised
 * for a null or non-IoT node. The callback methods instead ask the client for a reply and map its
 * failed, success and timeout notifications onto CallbackResult codes.
 */
package com.melsatra.client.service.camera.control;

import com.melsatra.client.amazon.iot.INvIoTCameraCallback;
import com.melsatra.client.amazon.iot.NvIoTClient;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.control.NvIoTControl;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitBuzzer;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitExposure;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitLight;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitLock;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitPTZ;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitSwitchCountDown;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitWiFi;
import com.melsatra.client.packet.iot.control.NvIoTOwnerControl;
import com.melsatra.client.packet.iot.message.NvIoTExtFormatResponse;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;
import com.melsatra.client.packet.iot.message.NvIoTSysUpgradeResponse;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCameraIoTControlService implements NvCameraControlService {
    private final static Logger LOG = LoggerFactory.getLogger(NvCameraIoTControlService.class.getSimpleName());

    private final NVLocalDeviceNode node;
    /**
     * The user name is captured once at construction and sent with every NvIoTControl this
     * instance builds.
     */
    private final String user;

    NvCameraIoTControlService(final NVLocalDeviceNode node) {
        // The credential must be non-null here, or construction fails before any field is set.
        final NVUserCredential credential = NvManagers.SERVICE.key().getUserCredential();
        this.node = node;
        this.user = credential.getUserName();
    }

    @Override
    public boolean unlock() {
        try {
            // obtainIoTControl throws for a null or non-IoT node; the catch below turns that into
            // a logged false.
            NvIoTControl ioTControl = obtainIoTControl();
            ioTControl.setUnlock(new NvIoTControlUnitLock(true));
            return sendIoTControl(ioTControl);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean light(boolean enable) {
        try {
            NvIoTControl ioTControl = obtainIoTControl();
            ioTControl.setLight(new NvIoTControlUnitLight(enable));
            return sendIoTControl(ioTControl);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean sleep(boolean on) {
        try {
            NvIoTControl ioTControl = obtainIoTControl();
            ioTControl.setSleep(on);
            return sendIoTControl(ioTControl);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean switchOn(boolean on) {
        try {
            NvIoTControl ioTControl = obtainIoTControl();
            ioTControl.setSwitchOn(on);
            return sendIoTControl(ioTControl);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean ptz(boolean isVerticalForward, int verticalSpeed, boolean isHorizontalReverse, int horizontalSpeed) {
        try {
            // Speeds become signed values: a reverse horizontal move negates horizontalSpeed,
            // while verticalSpeed is negated unless isVerticalForward is set. Example:
            // forward=false, verticalSpeed=3, reverse=true, horizontalSpeed=5 gives horizontal -5
            // and vertical -3.
            horizontalSpeed = isHorizontalReverse? -horizontalSpeed:horizontalSpeed;
            verticalSpeed = isVerticalForward? verticalSpeed : -verticalSpeed;
            NvIoTControl ioTControl = obtainIoTControl();
            // The unit takes horizontal first, the reverse of this method's parameter order.
            ioTControl.setPtz(new NvIoTControlUnitPTZ(horizontalSpeed, verticalSpeed));
            return sendIoTControl(ioTControl);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean exposure(double exposure, double gain) {
        try {
            NvIoTControl ioTControl = obtainIoTControl();
            ioTControl.setExposure(new NvIoTControlUnitExposure(exposure, gain));
            return sendIoTControl(ioTControl);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean setWiFi(String user, String password) {
        try {
            NvIoTControl ioTControl = obtainIoTControl();
            // The first argument becomes the Wi-Fi unit's first field; the interface's wifi()
            // method passes an SSID here.
            ioTControl.setWifi(new NvIoTControlUnitWiFi(user, password));
            return sendIoTControl(ioTControl);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public void getWiFiList(final Callback callback) {
        // With no callback there is nowhere to report a result, so the request is dropped without
        // contacting the device.
        if (callback == null) {
            LOG.warn("get wifi list without callback!");
            return ;
        }
        // A null or non-IoT node is reported as FAILED through the callback instead of being
        // thrown, unlike the boolean methods.
        if (this.isNotIoTDevice()) {
            LOG.warn("camera control with the wrong service!");
            callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            return;
        }

        // The outcome reaches the caller only through one of the three listener methods below,
        // each mapped to a distinct CallbackResult code.
        NvIoTClient client = NvManagers.SERVICE.iot().getClient(node);
        client.getWiFiList(node.getSerialNumber(), new INvIoTCameraCallback<NvCameraPluginParamWiFiList>() {
            @Override
            public void onIoTCameraCallbackFailed(NvIoTReturnResult result) {
                LOG.warn("camera get wifi list result:{}", result);
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            }

            @Override
            public void onIoTCameraCallbackSuccess(NvCameraPluginParamWiFiList wiFiList) {
                // Passing the list as the only extra makes CallbackResult copy its elements, so
                // extras holds the Wi-Fi entries themselves; a null list would instead give a
                // single null extra.
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_SUCCESS, wiFiList.wifiList));
            }

            @Override
            public void onIoTCameraCallbackTimeout() {
                LOG.warn("camera get wifi list timeout");
                // Timeout maps to -1, which callers can tell apart from FAILED's 0.
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_TIMEOUT));
            }
        });
    }

    @Override
    public void sysUpgrade(final Callback callback) {
        if (callback == null) {
            LOG.warn("get wifi list without callback!");
            return ;
        }
        if (this.isNotIoTDevice()) {
            LOG.warn("camera control with the wrong service!");
            callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            return;
        }

        NvIoTClient client = NvManagers.SERVICE.iot().getClient(node);
        // Follows the same guard-then-callback shape as getWiFiList. On success the response
        // object is the only extra and, unless it is a Collection, becomes a one-element list.
        client.upgradeSystem(node.getSerialNumber(), new INvIoTCameraCallback<NvIoTSysUpgradeResponse>() {
            @Override
            public void onIoTCameraCallbackFailed(NvIoTReturnResult result) {
                LOG.warn("camera get wifi list result:{}", result);
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            }

            @Override
            public void onIoTCameraCallbackSuccess(NvIoTSysUpgradeResponse sysUpgradeResponse) {
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_SUCCESS, sysUpgradeResponse));
            }

            @Override
            public void onIoTCameraCallbackTimeout() {
                LOG.warn("camera sysUpgrade timeout");
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_TIMEOUT));
            }
        });
    }

    @Override
    public void extFormat(final Callback callback) {
        if (callback == null) {
            LOG.warn("extFormat without callback!");
            return ;
        }
        if (this.isNotIoTDevice()) {
            LOG.warn("camera control with the wrong service!");
            callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            return;
        }

        NvIoTClient client = NvManagers.SERVICE.iot().getClient(node);
        // Follows the same shape again; on success the format response is passed whole as the
        // single extra.
        client.extFormat(node.getSerialNumber(), new INvIoTCameraCallback<NvIoTExtFormatResponse>() {
            @Override
            public void onIoTCameraCallbackFailed(NvIoTReturnResult result) {
                LOG.warn("camera get result:{}", result);
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            }

            @Override
            public void onIoTCameraCallbackSuccess(NvIoTExtFormatResponse iotMessage) {
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_SUCCESS, iotMessage));
            }

            @Override
            public void onIoTCameraCallbackTimeout() {
                LOG.warn("camera extFormat timeout");
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_TIMEOUT));
            }
        });

    }

    @Override
    public boolean reboot() {
        try {
            // Reboot needs an owner control rather than the plain user control. Its builder
            // rejects a node that is not owned or has no owner name, and that rejection becomes
            // false.
            return sendIoTControl(obtainIoTOwnerControl(ENvIoTAction.REBOOT, node));
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean switchCountDown(boolean on, long afterHours) {
        try {
            NvIoTControl ioTControl = obtainIoTControl();
            // afterHours is passed through unchanged; no range check is made here.
            ioTControl.setSwitchCountDown(new NvIoTControlUnitSwitchCountDown(on, afterHours));
            return sendIoTControl(ioTControl);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean controlSmartLight(NvIotSmartLight smartLight) {
        try {
            NvIoTControl ioTControl = obtainIoTControl();
            // The smart light object is attached as given, without being wrapped in a control unit
            // as the other setters do.
            ioTControl.setSmartLight(smartLight);
            return sendIoTControl(ioTControl);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean controlBuzzer(Boolean buzzerOn, Integer buzzerType) {
        try {
            NvIoTControl ioTControl = obtainIoTControl();
            // The boxed arguments are passed as they are, so null values reach the buzzer unit.
            ioTControl.setBuzzer(new NvIoTControlUnitBuzzer(buzzerOn, buzzerType));
            return sendIoTControl(ioTControl);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    private boolean isNotIoTDevice() {
        // True when there is no node or the node does not report IoT support. Every path that
        // reaches an IoT client checks this first, either directly or through obtainIoTControl and
        // obtainIoTOwnerControl.
        return this.node == null || !this.node.supportVersionIoT();
    }

    private NvIoTControl obtainIoTControl() {
        if (isNotIoTDevice()) {
            throw new UnsupportedOperationException("camera control with the wrong service!");
        }

        // A new control is built for each call, so commands share no packet state.
        return new NvIoTControl(this.user, this.node);
    }

    /**
     * The IoT check uses the field while the ownership checks use the parameter; reboot passes the
     * field, so both refer to the same node.
     */
    private NvIoTOwnerControl obtainIoTOwnerControl(ENvIoTAction action, NVLocalDeviceNode node) {
        if (isNotIoTDevice()) {
            throw new UnsupportedOperationException(action + " with the wrong service!");
        }

        final String ownerName = node.getOwnerName();
        // Both conditions are needed: the node must be owned and the owner name non-empty, because
        // that name goes into the owner control.
        if (!node.isOwned() || StringUtils.isNullOrEmpty(ownerName)) {
            throw new UnsupportedOperationException(String.format("%s failed: isOwner:%s, ownerName:%s", action, node.isOwned(), ownerName));
        }

        return new NvIoTOwnerControl(action, ownerName, node);
    }

    /**
     * Accepts any packet type, so it serves both plain and owner controls. True means sendControl
     * returned without throwing, not that the camera confirmed the command. A missing client
     * returns false without logging.
     */
    private boolean sendIoTControl(NvIoTMessagePacket packet) {
        try {
            NvIoTClient client = NvManagers.SERVICE.iot().getClient(node);
            if (client == null) {
                return false;
            }
            client.sendControl(packet);
            LOG.info("success for {}", node.getSerialNumber());
            return true;
        } catch (Exception e) {
            LOG.error("failed for {}, err: {}", node.getSerialNumber(), Throwables.getStackTraceAsString(e));
            return false;
        }
    }
}
