/*
 * Per-device function settings bound to JSON by Jackson. getDefault builds a preset instance, and
 * clone copies an instance so that its motion zone set is not shared. printString dumps every
 * field for logging.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.ALARM_TIME_MODE;
import com.melsatra.client.packet.rest.local.TIME_ALBUM_MODE;

import java.util.HashSet;
import java.util.Set;

public class NVLocalDeviceFunctionSetting implements Cloneable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        NVLocalDeviceFunctionSetting setting = null;
        try {
            setting = (NVLocalDeviceFunctionSetting) super.clone();
            Set<Integer> newMotionZones = new HashSet<>();
            for (Integer zoneId : motionZones) {
                newMotionZones.add(zoneId);
            }
            setting.motionZones = newMotionZones;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return setting;
    }

    /**
     * Builds the preset starting from a fresh instance, whose motionZones set is empty until the
     * addAll below.
     */
    public static NVLocalDeviceFunctionSetting getDefault() {
        NVLocalDeviceFunctionSetting setting = new NVLocalDeviceFunctionSetting();
        setting.motionOn = true;
        setting.timeAlbumMode = TIME_ALBUM_MODE.THIRTY_MINS;
        // The custom alarm mode is paired with the period set on the next line.
        setting.alarmTimeMode = ALARM_TIME_MODE.CUSTMISE;
        setting.alarmTimePeriod = "8:00-20:00";

        setting.pirOn = true;
        setting.sensitivity = 50;
        // Adds to the set created by the field initializer instead of replacing it.
        setting.motionZones.addAll(NVDeviceFunctionSettingDefault.MOTION_ZONES);

        setting.manualTimerParam = 60;
        setting.pirTimerParam = 33;
        setting.isSummerTime = false;
        setting.smartGuardOn = false;
        setting.flipOn = false;
        setting.timeZone = 0;
        setting.speakerVolume = 4;
        setting.voiceCharacter = "";
        setting.chimeDuration = 0;
        setting.chimeType = 2;
        return setting;
    }

    @JsonProperty("motionOn")
    public boolean motionOn;

    /**
     * For enums, Shape.NUMBER_INT makes Jackson write the constant's ordinal, so reordering
     * TIME_ALBUM_MODE or ALARM_TIME_MODE changes the wire values.
     */
    @JsonFormat(shape = JsonFormat.Shape.NUMBER_INT)
    @JsonProperty("timeAlbumMode")
    public TIME_ALBUM_MODE timeAlbumMode;

    @JsonFormat(shape = JsonFormat.Shape.NUMBER_INT)
    @JsonProperty("alarmTimeMode")
    public ALARM_TIME_MODE alarmTimeMode;

    @JsonProperty("alarmTimePeriod")
    public String alarmTimePeriod;

    /**
     * This field starts true even with the plain constructor, while the other booleans start
     * false.
     */
    @JsonProperty("pirOn")
    public boolean pirOn = true;

    @JsonProperty("sensitivity")
    public int sensitivity;

    /**
     * Starts as an empty set so getDefault can add to it directly and clone can iterate over it.
     */
    @JsonProperty("motionZones")
    public Set<Integer> motionZones = new HashSet<>();

    @JsonProperty("manualTimerParam")
    public int manualTimerParam;

    @JsonProperty("pirTimerParam")
    public int pirTimerParam;

    @JsonProperty("isSummerTime")
    public boolean isSummerTime;

    @JsonProperty("smartGuardOn")
    public boolean smartGuardOn;

    @JsonProperty("timeZone")
    public int  timeZone;

    @JsonProperty("speakerVolume")
    public int  speakerVolume;

    @JsonProperty("flipOn")
    public boolean flipOn;

    @JsonProperty("voiceCharacter")
    public String voiceCharacter;

    @JsonProperty("chimeDuration")
    public int     chimeDuration;

    @JsonProperty("chimeType")
    public int     chimeType;

    @JsonIgnore
    public String printString() {
        // Writes one "name:value" pair per line, ending without a trailing separator.
        return "motion on:" + motionOn + ",\n"
                + "timeAlbumMode:" + timeAlbumMode + ",\n"
                + "alarmTimeMode:" + alarmTimeMode + ",\n"
                + "alarmTimePeriod:" + alarmTimePeriod + ",\n"
                + "pirOn:" + pirOn + ",\n"
                + "sensitivity:" + sensitivity + ",\n"
                + "motionZones:" + motionZones.toString() + ",\n"
                + "manualTimerParam:" + manualTimerParam + ",\n"
                + "pirTimerParam:" + pirTimerParam + ",\n"
                + "isSummerTime:" + isSummerTime + ",\n"
                + "smartGuardOn:" + smartGuardOn + ",\n"
                + "timeZone:" + timeZone + ",\n"
                + "speakerVolume:" + speakerVolume + ",\n"
                + "flipOn:" + flipOn + ",\n"
                + "voiceCharacter:" + voiceCharacter + ",\n"
                + "chimeDuration:" + chimeDuration + ",\n"
                + "chimeType:" + chimeType;
    }
}
