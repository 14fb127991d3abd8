/*
 * Sends camera control commands to a device as short messages through the REST service. Unlock,
 * light, PTZ, exposure and Wi-Fi each wrap their parameter object in an NvCameraPluginInfo with
 * first argument 0 and pass it to postShortMessage. postShortMessage turns it into a message
 * request for the node's device ID using NvMasterHelper.writePluginInfo, then posts it to the
 * node's web endpoint. The node given to the constructor is the only state, and every call reads
 * it. Buzzer, smart light, switch and sleep return false without sending anything; reboot, Wi-Fi
 * scan, upgrade and format throw UnsupportedOperationException.
 */
package com.melsatra.client.service.camera.control;

import com.google.common.base.Throwables;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamDynamicExposure;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLight;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLock;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamPTZ;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateMessageToDeviceRequest;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.master.NvMasterHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCameraShortMessageControlService implements NvCameraControlService {

    private static final Logger LOG = LoggerFactory.getLogger(NvCameraShortMessageControlService.class.getSimpleName());

    /**
     * Target device: its deviceID addresses the message and its webEndpoint chooses where the
     * request is posted.
     */
    private NVLocalDeviceNode node;

    public NvCameraShortMessageControlService(NVLocalDeviceNode node) {
        this.node = node;
    }


    @Override
    public boolean unlock() {
        // The lock parameter is always built with true, so this path only ever sends an unlock
        // request, never a lock.
        NvCameraPluginParamLock lock = new NvCameraPluginParamLock(true);
        NvCameraPluginInfo info = new NvCameraPluginInfo<>(0, lock);
        return postShortMessage(node, info);
    }

    @Override
    public boolean light(boolean on) {
        NvCameraPluginParamLight light = new NvCameraPluginParamLight(on);
        NvCameraPluginInfo info = new NvCameraPluginInfo<>(0, light);
        return postShortMessage(node, info);
    }

    @Override
    public boolean ptz(boolean vertical, int verticalSpeed, boolean horizontal, int horizontalSpeed) {
        // Both speeds are doubled before sending, so a verticalSpeed of 3 reaches the device as 6.
        // The direction flags pass through unchanged.
        NvCameraPluginParamPTZ ptz = NvCameraPluginParamPTZ
                .horizontal(horizontal, horizontalSpeed * 2)
                .vertical(vertical, verticalSpeed * 2);
        NvCameraPluginInfo info = new NvCameraPluginInfo<>(0, ptz);
        return postShortMessage(node, info);
    }

    @Override
    public boolean exposure(double targetExposureTime, double maxExposureTime) {
        NvCameraPluginParamDynamicExposure exposure = new NvCameraPluginParamDynamicExposure(targetExposureTime, maxExposureTime);
        NvCameraPluginInfo info = new NvCameraPluginInfo<>(0, exposure);
        return postShortMessage(node, info);
    }


    @Override
    public boolean setWiFi(String ssid, String password) {
        // The crypt type is always AUTO, whatever the network uses; ssid and password are passed
        // as given.
        final NvCameraPluginParamWiFi wFi = new NvCameraPluginParamWiFi(
                ENvCameraWiFiCryptType.AUTO,
                ssid,
                password,
                100,
                false);
        NvCameraPluginInfo plugInfo = new NvCameraPluginInfo<>(0, wFi);
        return postShortMessage(node, plugInfo);
    }

    @Override
    public boolean controlBuzzer(Boolean enable, Integer level) {
        // No message is sent here; the method returns false, so callers see the same result as a
        // failed post.
        return false;
    }

    @Override
    public boolean controlSmartLight(NvIotSmartLight light) {
        return false;
    }

    @Override
    public boolean switchOn(boolean on) {
        return false;
    }

    @Override
    public boolean switchCountDown(boolean on, long countDown) {
        return false;
    }

    @Override
    public boolean sleep(boolean asleep) {
        return false;
    }

    @Override
    public boolean reboot() {
        // Unlike the false-returning commands above, these throw, so callers must not invoke them
        // on a node handled by this class.
        throw new UnsupportedOperationException("Only for IoT device!");
    }

    @Override
    public void getWiFiList(Callback callback) {
        throw new UnsupportedOperationException("Only for III/IV/... devices!");
    }

    @Override
    public void sysUpgrade(Callback callback) {
        throw new UnsupportedOperationException("Only for IoT device!");
    }

    @Override
    public void extFormat(Callback callback) {
        throw new UnsupportedOperationException("Only for IoT device!");
    }

    /**
     * Returns true as soon as the request is posted without an exception; the call's result is not
     * checked and no device reply is awaited. Any exception from building or posting the request
     * is logged with the plugin type, serial number and full stack trace, then turned into false,
     * so no error reaches the caller.
     */
    private boolean postShortMessage(NVLocalDeviceNode node, NvCameraPluginInfo<?> info) {
        try{
            final NVRestAPICreateMessageToDeviceRequest request = NvMasterHelper.writePluginInfo(node.deviceID, info);
            NvManagers.SERVICE.rest().createMessageToDevice(node.webEndpoint, request);
            return true;
        } catch (Exception e) {
            LOG.warn("camera control failed to set {} for {}, err:{} ", info.type, node.getSerialNumber(), Throwables.getStackTraceAsString(e));
        }
        return false;
    }

}
