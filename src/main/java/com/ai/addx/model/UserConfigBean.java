package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;
import java.io.Serializable;
import java.util.List;

/**
 * A device's settings as the server keeps them; sent back as the body that changes them.
 */
public class UserConfigBean extends BaseEntry {
    public String timeZoneArea;
    public List<Integer> motionSensitivityOptionList;
    public List<Integer> videoSecondsValues;
    public List<Integer> coolDownValues;


    public String serialNumber;
    public String timeZone;
    public String deviceLanguage;
    public List<String> deviceSupportLanguage;
    public int needMotion;
    public Integer motionSensitivity;
    public int needVideo;
    public Integer videoSeconds;
    public int needAlarm;
    public Integer alarmSeconds;
    public Integer alarmVolume;
    public Integer voiceVolume;
    public int voiceVolumeSwitch;
    public int needNightVision;
    public Integer nightVisionMode;
    public int nightThresholdLevel;
    public Integer mirrorFlip;
    public int recLamp;
    public int antiflicker;
    public int antiflickerSwitch;
    public int motionTrack;
    public Integer motionTrackMode;
    public int devicePersonDetect;
    public int cryDetect;
    public int cryDetectLevel;
    public int whiteLightScintillation;
    public int mechanicalDingDongSwitch;
    public int mechanicalDingDongDuration;
    public int chargeAutoPowerOnSwitch;
    public int chargeAutoPowerOnCapacity;
    public List<Integer> chargeAutoPowerOnCapacityOptions;
    public int coolDownCurrentValue;
    public Boolean coolDownEnable;
    public Boolean deviceCallToggleOn;
    public Cooldown cooldown;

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

    public List<String> getDeviceSupportLanguage() {
        return deviceSupportLanguage;
    }

    public void setDeviceSupportLanguage(List<String> deviceSupportLanguage) {
        this.deviceSupportLanguage = deviceSupportLanguage;
    }

    public int getNeedMotion() {
        return needMotion;
    }

    public void setNeedMotion(int needMotion) {
        this.needMotion = needMotion;
    }

    public Integer getMotionSensitivity() {
        return motionSensitivity;
    }

    public void setMotionSensitivity(Integer motionSensitivity) {
        this.motionSensitivity = motionSensitivity;
    }

    public int getNeedVideo() {
        return needVideo;
    }

    public void setNeedVideo(int needVideo) {
        this.needVideo = needVideo;
    }

    public Integer getVideoSeconds() {
        return videoSeconds;
    }

    public void setVideoSeconds(Integer videoSeconds) {
        this.videoSeconds = videoSeconds;
    }

    public int getNeedAlarm() {
        return needAlarm;
    }

    public void setNeedAlarm(int needAlarm) {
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

    public int getVoiceVolumeSwitch() {
        return voiceVolumeSwitch;
    }

    public void setVoiceVolumeSwitch(int voiceVolumeSwitch) {
        this.voiceVolumeSwitch = voiceVolumeSwitch;
    }

    public int getNeedNightVision() {
        return needNightVision;
    }

    public void setNeedNightVision(int needNightVision) {
        this.needNightVision = needNightVision;
    }

    public Integer getNightVisionMode() {
        return nightVisionMode;
    }

    public void setNightVisionMode(Integer nightVisionMode) {
        this.nightVisionMode = nightVisionMode;
    }

    public int getNightThresholdLevel() {
        return nightThresholdLevel;
    }

    public void setNightThresholdLevel(int nightThresholdLevel) {
        this.nightThresholdLevel = nightThresholdLevel;
    }

    public Integer getMirrorFlip() {
        return mirrorFlip;
    }

    public void setMirrorFlip(Integer mirrorFlip) {
        this.mirrorFlip = mirrorFlip;
    }

    public int getRecLamp() {
        return recLamp;
    }

    public void setRecLamp(int recLamp) {
        this.recLamp = recLamp;
    }

    public int getAntiflicker() {
        return antiflicker;
    }

    public void setAntiflicker(int antiflicker) {
        this.antiflicker = antiflicker;
    }

    public int getAntiflickerSwitch() {
        return antiflickerSwitch;
    }

    public void setAntiflickerSwitch(int antiflickerSwitch) {
        this.antiflickerSwitch = antiflickerSwitch;
    }

    public int getMotionTrack() {
        return motionTrack;
    }

    public void setMotionTrack(int motionTrack) {
        this.motionTrack = motionTrack;
    }

    public Integer getMotionTrackMode() {
        return motionTrackMode;
    }

    public void setMotionTrackMode(Integer motionTrackMode) {
        this.motionTrackMode = motionTrackMode;
    }

    public int getDevicePersonDetect() {
        return devicePersonDetect;
    }

    public void setDevicePersonDetect(int devicePersonDetect) {
        this.devicePersonDetect = devicePersonDetect;
    }

    public int getCryDetect() {
        return cryDetect;
    }

    public void setCryDetect(int cryDetect) {
        this.cryDetect = cryDetect;
    }

    public int getCryDetectLevel() {
        return cryDetectLevel;
    }

    public void setCryDetectLevel(int cryDetectLevel) {
        this.cryDetectLevel = cryDetectLevel;
    }

    public int getWhiteLightScintillation() {
        return whiteLightScintillation;
    }

    public void setWhiteLightScintillation(int whiteLightScintillation) {
        this.whiteLightScintillation = whiteLightScintillation;
    }

    public int getMechanicalDingDongSwitch() {
        return mechanicalDingDongSwitch;
    }

    public void setMechanicalDingDongSwitch(int mechanicalDingDongSwitch) {
        this.mechanicalDingDongSwitch = mechanicalDingDongSwitch;
    }

    public int getMechanicalDingDongDuration() {
        return mechanicalDingDongDuration;
    }

    public void setMechanicalDingDongDuration(int mechanicalDingDongDuration) {
        this.mechanicalDingDongDuration = mechanicalDingDongDuration;
    }

    public int getChargeAutoPowerOnSwitch() {
        return chargeAutoPowerOnSwitch;
    }

    public void setChargeAutoPowerOnSwitch(int chargeAutoPowerOnSwitch) {
        this.chargeAutoPowerOnSwitch = chargeAutoPowerOnSwitch;
    }

    public int getChargeAutoPowerOnCapacity() {
        return chargeAutoPowerOnCapacity;
    }

    public void setChargeAutoPowerOnCapacity(int chargeAutoPowerOnCapacity) {
        this.chargeAutoPowerOnCapacity = chargeAutoPowerOnCapacity;
    }

    public List<Integer> getChargeAutoPowerOnCapacityOptions() {
        return chargeAutoPowerOnCapacityOptions;
    }

    public void setChargeAutoPowerOnCapacityOptions(List<Integer> chargeAutoPowerOnCapacityOptions) {
        this.chargeAutoPowerOnCapacityOptions = chargeAutoPowerOnCapacityOptions;
    }

    public int getCoolDownCurrentValue() {
        return coolDownCurrentValue;
    }

    public void setCoolDownCurrentValue(int coolDownCurrentValue) {
        this.coolDownCurrentValue = coolDownCurrentValue;
    }

    public Boolean getCoolDownEnable() {
        return coolDownEnable;
    }

    public void setCoolDownEnable(Boolean coolDownEnable) {
        this.coolDownEnable = coolDownEnable;
    }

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

    public boolean isDeviceCallToggleOn() {
        return Boolean.TRUE.equals(deviceCallToggleOn);
    }
}
