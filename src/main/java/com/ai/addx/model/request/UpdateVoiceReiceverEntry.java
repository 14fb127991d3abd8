/*
 * Names a device together with its audio settings.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.response.VoiceReiceverResponse;

/**
 * Audio settings of a device.
 */
public class UpdateVoiceReiceverEntry extends BaseEntry {

    public String serialNumber;
    /**
     * The boxed Boolean and Integer fields can be null, so an unset setting stays apart from false
     * or 0. Only serialNumber has a getter and setter, and the other fields are reached directly.
     */
    public Boolean liveAudioToggleOn;
    public Boolean recordingAudioToggleOn;
    public Integer liveSpeakerVolume;
    public VoiceReiceverResponse.DoorBellRingKey doorBellRingKey;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
