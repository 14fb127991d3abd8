/*
 * A control message whose topic action is always CONTROL and whose payload carries optional units:
 * Wi-Fi, PTZ, exposure, lights, lock, sleep, switch, countdown and buzzer. Callers create one for
 * a device and then fill only the units they need through the setters. The constructor takes the
 * direction and target from the device's protocol version and ownership through NvIoTTopicUtils,
 * so encodeTopic can later build the topic from the packet itself. Each annotated field maps a
 * unit to a key and a group for serialisation.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTTopicUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.ENvIoTVersion;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class NvIoTControl extends NvIoTMessagePacket {

    /**
     * Most units sit in the PAYLOAD group, but light and unlock carry GROUP_OBJECT with the
     * default group instead.
     */
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.WIFI)
    private NvIoTControlUnitWiFi               wifi;

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.PTZ)
    private NvIoTControlUnitPTZ                ptz;

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SMART_LIGHT)
    private NvIotSmartLight                smartLight;

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.EXPOSURE)
    private NvIoTControlUnitExposure           exposure;

    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvIoTControlUnitLight              light;

    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvIoTControlUnitLock               unlock;

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SLEEP)
    private Boolean sleep;

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SWITCH_ON)
    private Boolean switchOn;

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SWITCH_COUNT_DOWN)
    private NvIoTControlUnitSwitchCountDown switchCountDown;

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.BUZZER_RING)
    private NvIoTControlUnitBuzzer buzzer;

    /**
     * Marked WRITE_ONLY, for which ENvIoTOperation.isReadable returns false; it is set once by the
     * constructor and has no setter.
     */
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.TOKEN, opt = ENvIoTOperation.WRITE_ONLY)
    private String                             token;

    /**
     * Takes the serial number, local key, protocol version and ownership from the device node, and
     * the local key becomes the token.
     */
    public NvIoTControl(String prefix, NVLocalDeviceNode device) {
        this(prefix, device.getSerialNumber(), device.getLocalKey(), device.getProtocolVersion(), device.isOwned());
    }

    /**
     * Example: a non-owner on a version with share control enabled gets direction "sc" and target
     * "prefix_serial". With share control disabled, the target is the serial alone and the
     * direction is "dc" whatever isOwner says. The packet version is fixed at V1, regardless of
     * the int version argument.
     */
    public NvIoTControl(String prefix, String serialNumber, String token, int version, boolean isOwner) {
        this.withAction(ENvIoTAction.CONTROL);
        this.withType(NvIoTTopicUtils.formatDirection(version, isOwner));
        this.withTarget(NvIoTTopicUtils.formatTarget(prefix, serialNumber, version));
        this.withVersion(ENvIoTVersion.V1);
        this.token = token;
    }

    public void setWifi(NvIoTControlUnitWiFi wifi) {
        this.wifi = wifi;
    }

    public void setPtz(NvIoTControlUnitPTZ ptz) {
        this.ptz = ptz;
    }

    public void setExposure(NvIoTControlUnitExposure exposure) {
        this.exposure = exposure;
    }

    public void setUnlock(NvIoTControlUnitLock unlock) {
        this.unlock = unlock;
    }

    public void setLight(NvIoTControlUnitLight light) {
        this.light = light;
    }

    public void setSleep(Boolean sleep) {
        this.sleep = sleep;
    }

    public void setSwitchOn(Boolean switchOn) {
        this.switchOn = switchOn;
    }

    public NvIoTControlUnitSwitchCountDown getSwitchCountDown() {
        return switchCountDown;
    }

    public void setSwitchCountDown(NvIoTControlUnitSwitchCountDown switchCountDown) {
        this.switchCountDown = switchCountDown;
    }

    public NvIotSmartLight getSmartLight() {
        return smartLight;
    }

    public void setSmartLight(NvIotSmartLight smartLight) {
        this.smartLight = smartLight;
    }

    public NvIoTControlUnitBuzzer getBuzzer() {
        return buzzer;
    }

    public void setBuzzer(NvIoTControlUnitBuzzer buzzer) {
        this.buzzer = buzzer;
    }
}
