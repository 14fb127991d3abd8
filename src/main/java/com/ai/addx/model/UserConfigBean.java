/*
 * Gathers a device's settings into one BaseEntry subclass. When the bean is sent, the inherited
 * language, country, app and request id travel with the settings. Most settings are boxed Integer
 * or Boolean fields, and a few are lists of Integers that pair by name with a single value. A
 * nested Cooldown, a mirror-list of languages and five language-code constants complete it. The
 * getters return the stored objects themselves, so changing a returned list changes this bean.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;
import java.io.Serializable;
import java.util.List;

/**
 * A device's settings as the server keeps them; sent back as the body that changes them.
 */
public class UserConfigBean extends BaseEntry {
    /**
     * Kept apart from timeZone and not derived from it; the two are set and read independently.
     */
    public String timeZoneArea;
    /**
     * These three lists pair by name with motionSensitivity, videoSeconds and
     * coolDownCurrentValue. Nothing here checks that a chosen value is in its list.
     */
    public List<Integer> motionSensitivityOptionList;
    public List<Integer> videoSecondsValues;
    public List<Integer> coolDownValues;


    /**
     * The serial number names the device these settings belong to. It is separate from the
     * inherited requestId and app fields.
     */
    public String serialNumber;
    public String timeZone;
    /**
     * Separate from the language inherited from BaseEntry; the bean carries both as two distinct
     * properties.
     */
    public String deviceLanguage;
    public List<String> deviceSupportLanguage;
    /**
     * Each setting below is boxed, so an unset one stays null instead of 0 or false. This keeps an
     * unsent value apart from an explicit 0. Unboxing a null one into an int or boolean throws a
     * NullPointerException.
     */
    public Integer needMotion;
    public Integer motionSensitivity;
    public Integer needVideo;
    public Integer videoSeconds;
    public Integer needAlarm;
    public Integer alarmSeconds;
    public Integer alarmVolume;
    public Integer voiceVolume;
    public Integer voiceVolumeSwitch;
    public Integer needNightVision;
    public Integer nightVisionMode;
    public Integer nightThresholdLevel;
    public Integer mirrorFlip;
    public Integer recLamp;
    public Integer antiflicker;
    public Integer antiflickerSwitch;
    public Integer motionTrack;
    public Integer motionTrackMode;
    public Integer devicePersonDetect;
    public Integer cryDetect;
    public Integer cryDetectLevel;
    public Integer whiteLightScintillation;
    public Integer mechanicalDingDongSwitch;
    public Integer mechanicalDingDongDuration;
    public Integer chargeAutoPowerOnSwitch;
    public Integer chargeAutoPowerOnCapacity;
    /**
     * Pairs by name with chargeAutoPowerOnCapacity, just as the lists at the top pair with their
     * values. It is set and read on its own.
     */
    public List<Integer> chargeAutoPowerOnCapacityOptions;
    /**
     * The cool-down appears in three places: this value and coolDownEnable, the coolDownValues
     * list, and the nested cooldown object. No method here keeps them in step, so code that
     * changes one must update any of the others it relies on.
     */
    public Integer coolDownCurrentValue;
    public Boolean coolDownEnable;
    /**
     * May be null. Read it through isDeviceCallToggleOn where a plain true or false is needed.
     */
    public Boolean deviceCallToggleOn;
    /**
     * Null until set. Its own fields are primitives, so once it exists they read as false or 0
     * when never assigned.
     */
    public Cooldown cooldown;

    /**
     * Five two-letter language codes. No method in this class compares deviceLanguage or
     * deviceSupportLanguage against them.
     */
    public static final String LANGUAGE_EN = "en";

    public static final String LANGUAGE_JA = "ja";

    public static final String LANGUAGE_DE = "de";

    public static final String LANGUAGE_FR = "fr";

    public static final String LANGUAGE_IT = "it";

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getDeviceSupportLanguage() {
        return deviceSupportLanguage;
    }

    public void setDeviceSupportLanguage(List<String> deviceSupportLanguage) {
        this.deviceSupportLanguage = deviceSupportLanguage;
    }

    public Integer getNeedMotion() {
        return needMotion;
    }

    public void setNeedMotion(Integer needMotion) {
        this.needMotion = needMotion;
    }

    public Integer getMotionSensitivity() {
        return motionSensitivity;
    }

    public void setMotionSensitivity(Integer motionSensitivity) {
        this.motionSensitivity = motionSensitivity;
    }

    public Integer getNeedVideo() {
        return needVideo;
    }

    public void setNeedVideo(Integer needVideo) {
        this.needVideo = needVideo;
    }

    public Integer getVideoSeconds() {
        return videoSeconds;
    }

    public void setVideoSeconds(Integer videoSeconds) {
        this.videoSeconds = videoSeconds;
    }

    public Integer getNeedAlarm() {
        return needAlarm;
    }

    public void setNeedAlarm(Integer needAlarm) {
        this.needAlarm = needAlarm;
    }

    public Integer getAlarmSeconds() {
        return alarmSeconds;
    }

    public void setAlarmSeconds(Integer alarmSeconds) {
        this.alarmSeconds = alarmSeconds;
    }

    public Integer getAlarmVolume() {
        return alarmVolume;
    }

    public void setAlarmVolume(Integer alarmVolume) {
        this.alarmVolume = alarmVolume;
    }

    public Integer getVoiceVolume() {
        return voiceVolume;
    }

    public void setVoiceVolume(Integer voiceVolume) {
        this.voiceVolume = voiceVolume;
    }

    public Integer getVoiceVolumeSwitch() {
        return voiceVolumeSwitch;
    }

    public void setVoiceVolumeSwitch(Integer voiceVolumeSwitch) {
        this.voiceVolumeSwitch = voiceVolumeSwitch;
    }

    public Integer getNeedNightVision() {
        return needNightVision;
    }

    public void setNeedNightVision(Integer needNightVision) {
        this.needNightVision = needNightVision;
    }

    public Integer getNightVisionMode() {
        return nightVisionMode;
    }

    public void setNightVisionMode(Integer nightVisionMode) {
        this.nightVisionMode = nightVisionMode;
    }

    public Integer getNightThresholdLevel() {
        return nightThresholdLevel;
    }

    public void setNightThresholdLevel(Integer nightThresholdLevel) {
        this.nightThresholdLevel = nightThresholdLevel;
    }

    public Integer getMirrorFlip() {
        return mirrorFlip;
    }

    public void setMirrorFlip(Integer mirrorFlip) {
        this.mirrorFlip = mirrorFlip;
    }

    public Integer getRecLamp() {
        return recLamp;
    }

    public void setRecLamp(Integer recLamp) {
        this.recLamp = recLamp;
    }

    public Integer getAntiflicker() {
        return antiflicker;
    }

    public void setAntiflicker(Integer antiflicker) {
        this.antiflicker = antiflicker;
    }

    public Integer getAntiflickerSwitch() {
        return antiflickerSwitch;
    }

    public void setAntiflickerSwitch(Integer antiflickerSwitch) {
        this.antiflickerSwitch = antiflickerSwitch;
    }

    public Integer getMotionTrack() {
        return motionTrack;
    }

    public void setMotionTrack(Integer motionTrack) {
        this.motionTrack = motionTrack;
    }

    public Integer getMotionTrackMode() {
        return motionTrackMode;
    }

    public void setMotionTrackMode(Integer motionTrackMode) {
        this.motionTrackMode = motionTrackMode;
    }

    public Integer getDevicePersonDetect() {
        return devicePersonDetect;
    }

    public void setDevicePersonDetect(Integer devicePersonDetect) {
        this.devicePersonDetect = devicePersonDetect;
    }

    public Integer getCryDetect() {
        return cryDetect;
    }

    public void setCryDetect(Integer cryDetect) {
        this.cryDetect = cryDetect;
    }

    public Integer getCryDetectLevel() {
        return cryDetectLevel;
    }

    public void setCryDetectLevel(Integer cryDetectLevel) {
        this.cryDetectLevel = cryDetectLevel;
    }

    public Integer getWhiteLightScintillation() {
        return whiteLightScintillation;
    }

    public void setWhiteLightScintillation(Integer whiteLightScintillation) {
        this.whiteLightScintillation = whiteLightScintillation;
    }

    public Integer getMechanicalDingDongSwitch() {
        return mechanicalDingDongSwitch;
    }

    public void setMechanicalDingDongSwitch(Integer mechanicalDingDongSwitch) {
        this.mechanicalDingDongSwitch = mechanicalDingDongSwitch;
    }

    public Integer getMechanicalDingDongDuration() {
        return mechanicalDingDongDuration;
    }

    public void setMechanicalDingDongDuration(Integer mechanicalDingDongDuration) {
        this.mechanicalDingDongDuration = mechanicalDingDongDuration;
    }

    public Integer getChargeAutoPowerOnSwitch() {
        return chargeAutoPowerOnSwitch;
    }

    public void setChargeAutoPowerOnSwitch(Integer chargeAutoPowerOnSwitch) {
        this.chargeAutoPowerOnSwitch = chargeAutoPowerOnSwitch;
    }

    public Integer getChargeAutoPowerOnCapacity() {
        return chargeAutoPowerOnCapacity;
    }

    public void setChargeAutoPowerOnCapacity(Integer chargeAutoPowerOnCapacity) {
        this.chargeAutoPowerOnCapacity = chargeAutoPowerOnCapacity;
    }

    public List<Integer> getChargeAutoPowerOnCapacityOptions() {
        return chargeAutoPowerOnCapacityOptions;
    }

    public void setChargeAutoPowerOnCapacityOptions(List<Integer> chargeAutoPowerOnCapacityOptions) {
        this.chargeAutoPowerOnCapacityOptions = chargeAutoPowerOnCapacityOptions;
    }

    public Integer getCoolDownCurrentValue() {
        return coolDownCurrentValue;
    }

    public void setCoolDownCurrentValue(Integer coolDownCurrentValue) {
        this.coolDownCurrentValue = coolDownCurrentValue;
    }

    /**
     * Returns the boxed value. Writing it straight into a boolean throws a NullPointerException
     * when it is null.
     */
    public Boolean getCoolDownEnable() {
        return coolDownEnable;
    }

    public void setCoolDownEnable(Boolean coolDownEnable) {
        this.coolDownEnable = coolDownEnable;
    }

    /**
     * Can return null; isDeviceCallToggleOn is the null-proof form of this getter.
     */
    public Boolean getDeviceCallToggleOn() {
        return deviceCallToggleOn;
    }

    public void setDeviceCallToggleOn(Boolean deviceCallToggleOn) {
        this.deviceCallToggleOn = deviceCallToggleOn;
    }

    public Cooldown getCooldown() {
        return cooldown;
    }

    public void setCooldown(Cooldown cooldown) {
        this.cooldown = cooldown;
    }

    /**
     * Declared without static, so each instance belongs to an enclosing UserConfigBean. It must be
     * created as config.new Cooldown(), and Java serialization of a Cooldown also writes that
     * enclosing bean.
     */
    public class Cooldown implements JsonBean, Serializable {

        public boolean userEnable;
        public int value;
        public boolean deviceSupport;

        public boolean isUserEnable() {
            return userEnable;
        }

        public void setUserEnable(boolean userEnable) {
            this.userEnable = userEnable;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public boolean isDeviceSupport() {
            return deviceSupport;
        }

        public void setDeviceSupport(boolean deviceSupport) {
            this.deviceSupport = deviceSupport;
        }
    }

    public String getTimeZoneArea() {
        return timeZoneArea;
    }

    public void setTimeZoneArea(String timeZoneArea) {
        this.timeZoneArea = timeZoneArea;
    }

    public List<Integer> getMotionSensitivityOptionList() {
        return motionSensitivityOptionList;
    }

    public void setMotionSensitivityOptionList(List<Integer> motionSensitivityOptionList) {
        this.motionSensitivityOptionList = motionSensitivityOptionList;
    }

    public List<Integer> getVideoSecondsValues() {
        return videoSecondsValues;
    }

    public void setVideoSecondsValues(List<Integer> videoSecondsValues) {
        this.videoSecondsValues = videoSecondsValues;
    }

    public List<Integer> getCoolDownValues() {
        return coolDownValues;
    }

    public void setCoolDownValues(List<Integer> coolDownValues) {
        this.coolDownValues = coolDownValues;
    }

    /**
     * Maps the three states of deviceCallToggleOn to two. For example, null gives false, FALSE
     * gives false and TRUE gives true, because Boolean.TRUE.equals is true only for a non-null
     * true.
     */
    public boolean isDeviceCallToggleOn() {
        return Boolean.TRUE.equals(deviceCallToggleOn);
    }
}
