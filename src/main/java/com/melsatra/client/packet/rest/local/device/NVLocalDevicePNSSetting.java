/*
 * Deprecated push-notification settings bound to JSON by Jackson, with public fields, getters and
 * chaining "with" setters. getDefault uses the setters to enable all five flags and set the motion
 * call period. A plain construction leaves every flag false and the period null.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class NVLocalDevicePNSSetting {

    @JsonProperty("motionCallPeriod")
    @Deprecated
    public String motionCallPeriod;

    @JsonProperty("motionCall")
    @Deprecated
    public boolean motionCall;

    @JsonProperty("mobileOn")
    @Deprecated
    public boolean mobileOn;

    @JsonProperty("motionEvent")
    @Deprecated
    public boolean motionEvent;

    @JsonProperty("onlyHumanOn")
    @Deprecated
    public boolean onlyHumanOn;

    @JsonProperty("bellEvent")
    @Deprecated
    public boolean bellEvent;

    /**
     * Produces the all-false, null-period state, which differs from getDefault.
     */
    public NVLocalDevicePNSSetting(){
    }

    @Override
    public String toString() {
        // The period is wrapped in single quotes, so null prints as 'null'.
        return "NVLocalDevicePNSSetting{" +
                "motionCallPeriod='" + motionCallPeriod + '\'' +
                ", motionCall=" + motionCall +
                ", mobileOn=" + mobileOn +
                ", motionEvent=" + motionEvent +
                ", onlyHumanOn=" + onlyHumanOn +
                ", bellEvent=" + bellEvent +
                '}';
    }

    public static NVLocalDevicePNSSetting getDefault() {
        // Each with call sets one field and returns the same instance, so the chain yields one
        // fully set object.
        return new NVLocalDevicePNSSetting()
                .withMotionEvent(true)
                .withMobileOn(true)
                .withOnlyHumanOn(true)
                .withBellEvent(true)
                .withMotionCall(true)
                .withMotionCallPeriod("100-2300");
    }

    public String getMotionCallPeriod() {
        return motionCallPeriod;
    }

    /**
     * Returns this so calls can be chained, as getDefault does.
     */
    public NVLocalDevicePNSSetting withMotionCallPeriod(String motionCallPeriod) {
        this.motionCallPeriod = motionCallPeriod;
        return this;
    }

    public boolean isMotionCall() {
        return motionCall;
    }

    public NVLocalDevicePNSSetting withMotionCall(boolean motionCall) {
        this.motionCall = motionCall;
        return this;
    }

    public boolean isMobileOn() {
        return mobileOn;
    }

    public NVLocalDevicePNSSetting withMobileOn(boolean mobileOn) {
        this.mobileOn = mobileOn;
        return this;
    }

    public boolean isMotionEvent() {
        return motionEvent;
    }

    public NVLocalDevicePNSSetting withMotionEvent(boolean motionEvent) {
        this.motionEvent = motionEvent;
        return this;
    }

    public boolean isOnlyHumanOn() {
        return onlyHumanOn;
    }

    public NVLocalDevicePNSSetting withOnlyHumanOn(boolean onlyHumanOn) {
        this.onlyHumanOn = onlyHumanOn;
        return this;
    }

    public boolean isBellEvent() {
        return bellEvent;
    }

    public NVLocalDevicePNSSetting withBellEvent(boolean bellEvent) {
        this.bellEvent = bellEvent;
        return this;
    }

}
