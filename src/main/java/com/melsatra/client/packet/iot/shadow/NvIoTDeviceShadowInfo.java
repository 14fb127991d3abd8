/*
 * Holds one device's shadow state as a single packet. Each annotated field is tied by
 * @INvIoTProperty to an ENvIoTKeys entry. Nested parts such as motion, power or chime are packet
 * types of their own, and the plain accessors read and write the fields directly. Some Boolean
 * readers route their field through the base class's getBooleanWithDefault, while others return
 * the raw field, which stays null until it is set. Metadata comes in through
 * notifyMetaDataChanged, which keeps it and passes its network-status part to whichever net status
 * object is held at that moment.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceNetStatusMetaData;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceShadowInfoMetaData;

import java.util.Map;

/**
 * Extends NvIoTPacket, whose writeToTarget (used by NvIoTShadowUtils.makeShadow) turns a packet
 * into a JSONObject.
 */
public class NvIoTDeviceShadowInfo extends NvIoTPacket {

    /**
     * Codes for videoCodec: 0 stands for H.264 and 1 for H.265. setVideoCodec accepts any int and
     * does not check it against these two.
     */
    public static final int VIDEO_CODEC_H264 = 0;
    public static final int VIDEO_CODEC_H265 = 1;

    /**
     * Nested NvIotDeviceAbility packet that carries the CN, CN2 and VI integer values.
     */
    @INvIoTProperty(name = ENvIoTKeys.ABILITY)
    private NvIotDeviceAbility ability;

    /**
     * getActions and getActionsMap both return this same map reference. setActions stores the
     * given map as it is, without copying it, so changes the caller makes later show up here.
     */
    @INvIoTProperty(name = ENvIoTKeys.ACTION)
    private Map<String, Integer> actionsMap;

    /**
     * localKey and tranUPNP are plain strings, stored and returned as given, with no parsing or
     * checks in this class.
     */
    @INvIoTProperty(name = ENvIoTKeys.LOCAL_KEY)
    private String localKey;

    @INvIoTProperty(name = ENvIoTKeys.TRAN_UPNP)
    private String tranUPNP;

    @INvIoTProperty(name = ENvIoTKeys.MOTION)
    private NvIoTDeviceMotion motion;

    /**
     * Null until setConnectedTime is called. That setter takes a primitive long, so once a value
     * is set it can't be put back to null through it.
     */
    @INvIoTProperty(name = ENvIoTKeys.CONNECTED_TIME)
    private Long connectedTime;

    @INvIoTProperty(name = ENvIoTKeys.LIGHT)
    private Boolean light;

    @INvIoTProperty(name = ENvIoTKeys.BUZZER_RING)
    private Boolean buzzerRing;

    @INvIoTProperty(name = ENvIoTKeys.LIGHT_BRIGHTNESS)
    private Integer lightBrightness;

    @INvIoTProperty(name = ENvIoTKeys.SMART_GUARD)
    private Boolean smartGuardOn;

    @INvIoTProperty(name = ENvIoTKeys.FULL_RECORD_ON)
    private Boolean fullRecordOn;

    @INvIoTProperty(name = ENvIoTKeys.UPGRADE_STATE)
    private Integer upgradeState;

    /**
     * Version string stored as given; nothing here compares or parses it.
     */
    @INvIoTProperty(name = ENvIoTKeys.ROM_VERSION)
    private String romVersion;

    @INvIoTProperty(name = ENvIoTKeys.CONNECTED)
    private Boolean connected;

    @INvIoTProperty(name = ENvIoTKeys.UNLOCK)
    private Boolean unlocked;

    /**
     * The deprecated lock still has its own key and accessors (setLock, isLock). unlocked, under
     * UNLOCK, is a separate field and is not derived from lock.
     */
    @Deprecated
    @INvIoTProperty(name = ENvIoTKeys.LOCK)
    private Boolean lock;

    @INvIoTProperty(name = ENvIoTKeys.FLIP)
    private Boolean flip;

    @INvIoTProperty(name = ENvIoTKeys.LIGHT_TIMER)
    private NvIoTDeviceLightTimer lightTimer;

    @INvIoTProperty(name = ENvIoTKeys.EXT_STORAGE_AVAILABLE)
    private Boolean extStorageAvailable;

    @INvIoTProperty(name = ENvIoTKeys.NET_STATUS)
    private NvIoTDeviceNetStatus netStatus;

    @INvIoTProperty(name = ENvIoTKeys.POWER)
    private NvIoTDevicePower power;

    @INvIoTProperty(name = ENvIoTKeys.PROTOCOL_VERSION)
    private NvIoTProtocolVersion protocolVersion;

    private String serialNumber;

    /**
     * Marked READ_ONLY through opt, but that flag does not stop setSmartLight below from replacing
     * the object.
     */
    @INvIoTProperty(name = ENvIoTKeys.SMART_LIGHT, opt = ENvIoTOperation.READ_ONLY)
    private NvIotSmartLight smartLight;

    @INvIoTProperty(name = ENvIoTKeys.VIDEO_CODEC)
    private Integer videoCodec;

    @INvIoTProperty(name = ENvIoTKeys.START_UP_TONE)
    private Boolean startUpTone;
    @INvIoTProperty(name = ENvIoTKeys.STATUS_LIGHT)
    private Boolean statusLight;
    @INvIoTProperty(name = ENvIoTKeys.SLEEP)
    private Boolean sleep;
    /**
     * sleepTimer and switchTimer are kept as raw strings; nothing in this class interprets their
     * format.
     */
    @INvIoTProperty(name = ENvIoTKeys.SLEEP_TIMER)
    private String sleepTimer;
    @INvIoTProperty(name = ENvIoTKeys.NIGHT_VISION_MODE)
    private Integer nightVisionMode;

    @INvIoTProperty(name = ENvIoTKeys.SWITCH_ON)
    private Boolean switchOn;
    @INvIoTProperty(name = ENvIoTKeys.SWITCH_TIMER)
    private String switchTimer;

    @INvIoTProperty(name = ENvIoTKeys.EXT_STORAGE)
    private NvIoTDeviceExtStorage extStorage;

    @INvIoTProperty(name = ENvIoTKeys.LDC)
    private Boolean ldc;

    /**
     * No annotation. It is set only through notifyMetaDataChanged, which ignores null, so once set
     * it can't be cleared back to null.
     */
    private NvIoTDeviceShadowInfoMetaData metaData;

    @INvIoTProperty(name = ENvIoTKeys.CHIME)
    private NvIoTDeviceChime chime;
    @INvIoTProperty(name = ENvIoTKeys.SOUND_DETECT)
    private NvIotSoundDetection soundDetection;
    @INvIoTProperty(name = ENvIoTKeys.BUZZER)
    private NvIotDeviceBuzzer buzzer;
    @INvIoTProperty(name = ENvIoTKeys.SWITCH_COUNT_DOWN)
    private NvIoTSwitchCountDown switchCountDown;

    /**
     * smartGuard, video and speaker all share GROUP_OBJECT rather than a key of their own. The
     * video and speaker types extend NvIoTGroupedPacket.
     */
    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvIoTDeviceSmartGuard smartGuard;

    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvIoTDeviceVideo video;

    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvIoTDeviceSpeaker speaker;

    public NvIoTDeviceChime getChime() {
        return this.chime;
    }

    public void setChime(NvIoTDeviceChime chime) {
        this.chime = chime;
    }

    /**
     * getSoundDetect and setSoundDetect read and write the soundDetection field under the
     * SOUND_DETECT key.
     */
    public NvIotSoundDetection getSoundDetect() {
        return soundDetection;
    }

    public void setSoundDetect(NvIotSoundDetection soundDetection) {
        this.soundDetection = soundDetection;
    }

    public NvIotDeviceBuzzer getBuzzer() {
        return this.buzzer;
    }

    public void setBuzzer(NvIotDeviceBuzzer buzzer) {
        this.buzzer = buzzer;
    }

    public NvIoTDeviceSmartGuard getSmartGuard() {
        return smartGuard;
    }

    public void setSmartGuard(NvIoTDeviceSmartGuard smartGuard) {
        this.smartGuard = smartGuard;
    }

    public NvIoTDeviceVideo getVideo() {
        return video;
    }

    public void setVideo(NvIoTDeviceVideo video) {
        this.video = video;
    }

    public void setSpeaker(NvIoTDeviceSpeaker speaker) {
        this.speaker = speaker;
    }

    public NvIoTDeviceSpeaker getSpeaker() {
        return this.speaker;
    }

    public void setAbility(NvIotDeviceAbility ability) {
        this.ability = ability;
    }

    public NvIotDeviceAbility getAbility() {
        return this.ability;
    }

    public void setActions(Map<String, Integer> actions) {
        this.actionsMap = actions;
    }

    public Map<String, Integer> getActions() {
        return this.actionsMap;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getTranUPNP() {
        return tranUPNP;
    }

    public void setTranUPNP(String tranUPNP) {
        this.tranUPNP = tranUPNP;
    }

    public void setMotion(NvIoTDeviceMotion motion) {
        this.motion = motion;
    }

    public NvIoTDeviceMotion getMotion() {
        return motion;
    }

    public void setConnectedTime(long timestamp) {
        connectedTime = timestamp;
    }
    public Long getConnectedTime() {
        return connectedTime;
    }

    public void setLight(Boolean light) {
        this.light = light;
    }

    public void setBuzzerRing(Boolean ring) {
        this.buzzerRing = ring;
    }

    public void setLightBrightness(Integer lightBrightness) {
        this.lightBrightness = lightBrightness;
    }

    public void setSmartGuardOn(Boolean smartGuardOn) {
        this.smartGuardOn = smartGuardOn;
    }

    public void setRomVersion(String version) {
        this.romVersion = version;
    }

    public String getRomVersion() {
        return this.romVersion;
    }

    /**
     * Takes a primitive int, so upgradeState can't be reset to null. getUpgradeState returns null
     * only before the first call.
     */
    public void setUpgradeState(int state) {
        upgradeState = state;
    }

    public Integer getUpgradeState() {
        return upgradeState;
    }

    public void setLock(Boolean lock) {
        this.lock = lock;
    }

    public void setFlip(Boolean flip) {
        this.flip = flip;
    }

    public void setLightTimer(NvIoTDeviceLightTimer lightTimer) {
        this.lightTimer = lightTimer;
    }

    public NvIoTDeviceLightTimer getLightTimer() {
        return this.lightTimer;
    }

    public void setExtStorageAvailable(Boolean extStorageAvailable) {
        this.extStorageAvailable = extStorageAvailable;
    }

    public void setNetStatus(NvIoTDeviceNetStatus netStatus) {
        this.netStatus = netStatus;
    }

    public void setPower(NvIoTDevicePower power) {
        this.power = power;
    }

    public void setFullRecordOn(Boolean fullRecordOn) {
        this.fullRecordOn = fullRecordOn;
    }

    public NvIoTProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(NvIoTProtocolVersion protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public NvIoTDeviceNetStatus getNetStatus() {
        return this.netStatus;
    }

    public NvIoTDevicePower getPower() {
        return this.power;
    }

    public Map<String, Integer> getActionsMap() {
        return actionsMap;
    }

    /**
     * Passes fullRecordOn to getBooleanWithDefault with no explicit fallback, so the result for an
     * unset field is decided by the base class. isConnected, isSmartGuardOn and isSwitchOn work
     * the same way.
     */
    public Boolean isFullRecordOn() {
        return getBooleanWithDefault(fullRecordOn);
    }

    public Boolean isConnected() {
        return getBooleanWithDefault(connected);
    }

    public Boolean isSmartGuardOn() {
        return getBooleanWithDefault(smartGuardOn);
    }

    /**
     * Returns the raw field, which is null until set, and unboxing that null into a boolean throws
     * NullPointerException. isLock, isUnlocked, isLight, isFlip, isSleep and isLDCEnabled behave
     * the same.
     */
    public Boolean isExtStorageAvailable() {
        return extStorageAvailable;
    }

    public Boolean isLock() {
        return lock;
    }

    public Boolean isUnlocked() {
        return unlocked;
    }

    public Boolean isLight() {
        return light;
    }

    /**
     * Gives false as the explicit fallback to getBooleanWithDefault, unlike the one-argument calls
     * above.
     */
    public Boolean isBuzzerRing() {
        return getBooleanWithDefault(buzzerRing, false);
    }

    public Integer getLightBrightness() {
        return lightBrightness;
    }

    public Boolean isFlip() {
        return flip;
    }

    public void setConnected(Boolean connected) {
        this.connected = connected;
    }

    public void setSerialNumber(String sn) {
        this.serialNumber = sn;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    /**
     * startUpTone and statusLight both give true as the explicit fallback, which is the opposite
     * of buzzerRing's false.
     */
    public Boolean isStartUpTone() {
        return getBooleanWithDefault(startUpTone, true);
    }

    public Boolean isStatusLight() {
        return getBooleanWithDefault(statusLight, true);
    }

    public Boolean isSleep() {
        return sleep;
    }

    public Boolean isLDCEnabled() {
        return ldc;
    }

    /**
     * Takes a primitive boolean, so once ldc is set it can no longer be made null through this
     * setter.
     */
    public void setLDCEnabled(boolean ldc) {
        this.ldc = ldc;
    }

    /**
     * Goes through getIntegerWithDefault, so an unset mode yields whatever the base class
     * supplies. setNightVisionMode, by contrast, stores any Integer, including null.
     */
    public Integer getNightVisionMode() {
        return getIntegerWithDefault(nightVisionMode);
    }

    public void setStartUpTone(Boolean on) {
        startUpTone = on;
    }

    public void setStatusLight(Boolean on) {
        statusLight = on;
    }

    public void setSleep(Boolean on) {
        sleep = on;
    }

    public void setNightVisionMode(Integer mode) {
        nightVisionMode = mode;
    }

    public String getSleepTimer() {
        return sleepTimer;
    }

    public void setSleepTimer(String timer) {
        sleepTimer = timer;
    }

    public Boolean isSwitchOn() {
        return getBooleanWithDefault(switchOn);
    }

    public void setSwitchOn(Boolean on) {
        switchOn = on;
    }

    public String getSwitchTimer() {
        return switchTimer;
    }

    public void setSwitchTimer(String timer) {
        switchTimer = timer;
    }

    public NvIoTDeviceExtStorage getExtStorage() {
        return extStorage;
    }

    public void setExtStorage(NvIoTDeviceExtStorage extStorage) {
        this.extStorage = extStorage;
    }

    public void notifyMetaDataChanged(NvIoTDeviceShadowInfoMetaData meta) {
        // A null argument returns early and keeps the previously stored metadata as it was.
        if (meta == null) {
            return;
        }
        // Stored before forwarding, so getMetaData already returns the new object even when there
        // is no net status to pass it to.
        this.metaData = meta;

        // Only the net-status part is forwarded, and only to the netStatus held right now. A
        // NvIoTDeviceNetStatus set later through setNetStatus does not receive it until this
        // method is called again.
        NvIoTDeviceNetStatusMetaData netStatusMetaData = this.metaData.getNetStatus();
        NvIoTDeviceNetStatus netStatus = this.netStatus;
        if ((netStatus != null)&&(netStatusMetaData != null)) {
            netStatus.notifyMetaDataChanged(netStatusMetaData);
        }
    }

    public NvIoTDeviceShadowInfoMetaData getMetaData() {
        return this.metaData;
    }

    public NvIoTSwitchCountDown getSwitchCountDown() {
        return switchCountDown;
    }

    public void setSwitchCountDown(NvIoTSwitchCountDown countDown) {
        this.switchCountDown = countDown;
    }

    public NvIotSmartLight getSmartLight() {
        return smartLight;
    }

    public void setSmartLight(NvIotSmartLight light) {
        this.smartLight = light;
    }

    /**
     * Boxes the int. For example, setVideoCodec(VIDEO_CODEC_H265) makes getVideoCodec return 1.
     */
    public void setVideoCodec(int codec) {
        this.videoCodec = codec;
    }

    public Integer getVideoCodec() {
        return videoCodec;
    }
}
