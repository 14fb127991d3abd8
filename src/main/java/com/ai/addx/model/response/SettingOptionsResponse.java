/*
 * Holds a device's setting choices as data, then deviceFormOptions, which groups cooldown and
 * video-length choices with a list of Boolean flags. DeviceFormOptions and CooldownInSBean are
 * nested in the response itself, not in DataBean. They are named
 * SettingOptionsResponse.DeviceFormOptions and SettingOptionsResponse.CooldownInSBean.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * The choices a device's settings offer.
 */
public class SettingOptionsResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public DeviceFormOptions deviceFormOptions;

        public DeviceFormOptions getDeviceFormOptions() {
            return deviceFormOptions;
        }

        public void setDeviceFormOptions(DeviceFormOptions deviceFormOptions) {
            this.deviceFormOptions = deviceFormOptions;
        }
    }

    public static class DeviceFormOptions implements JsonBean, Serializable {

        public List<CooldownInSBean> cooldownInS;
        /**
         * Reuses CooldownInSBean for video lengths, so each entry is likewise a value paired with
         * an enabled flag.
         */
        public List<CooldownInSBean> videoSeconds;
        /**
         * Holds boxed Booleans, so an element can be null, and unboxing a null element into a
         * boolean throws NullPointerException.
         */
        public List<Boolean> cooldownUserEnable;

        public List<CooldownInSBean> getCooldownInS() {
            return cooldownInS;
        }

        public void setCooldownInS(List<CooldownInSBean> cooldownInS) {
            this.cooldownInS = cooldownInS;
        }

        public List<CooldownInSBean> getVideoSeconds() {
            return videoSeconds;
        }

        public void setVideoSeconds(List<CooldownInSBean> videoSeconds) {
            this.videoSeconds = videoSeconds;
        }

        public List<Boolean> getCooldownUserEnable() {
            return cooldownUserEnable;
        }

        public void setCooldownUserEnable(List<Boolean> cooldownUserEnable) {
            this.cooldownUserEnable = cooldownUserEnable;
        }
    }

    public static class CooldownInSBean implements JsonBean, Serializable {

        /**
         * Primitive fields, so an omitted value reads 0 and an omitted flag reads false.
         */
        public int value;
        public boolean enabled;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
