/*
 * Holds a device's audio settings as one DeviceAudio in data: audio toggles, a speaker volume and
 * the doorbell's ring tones. Every field is an object type, so each can be null when the answer
 * leaves it out. Readers must null-check before unboxing any of them.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * A device's audio settings.
 */
public class VoiceReiceverResponse extends BaseResponse {

    public DeviceAudio data;

    public DeviceAudio getData() {
        return data;
    }

    public void setData(DeviceAudio data) {
        this.data = data;
    }

    /**
     * Static nested, with DoorBellRingKey beside it in the response rather than inside
     * DeviceAudio.
     */
    public static class DeviceAudio implements JsonBean, Serializable {

        /**
         * Boxed Boolean, where null means not given. Unboxing null in an if test throws
         * NullPointerException, so check for null or use Boolean.TRUE.equals.
         */
        public Boolean liveAudioToggleOn;
        public Boolean recordingAudioToggleOn;
        /**
         * No range is enforced here; any Integer, or null, is stored as given.
         */
        public Integer liveSpeakerVolume;
        /** The ring tones the doorbell offers. */
        public List<DoorBellRingKey> supportDoorBellRingKey;
        /** The id of the ring tone in use. */
        public Integer doorBellRingKey;

        public Boolean getLiveAudioToggleOn() {
            return liveAudioToggleOn;
        }

        public void setLiveAudioToggleOn(Boolean liveAudioToggleOn) {
            this.liveAudioToggleOn = liveAudioToggleOn;
        }

        public Boolean getRecordingAudioToggleOn() {
            return recordingAudioToggleOn;
        }

        public void setRecordingAudioToggleOn(Boolean recordingAudioToggleOn) {
            this.recordingAudioToggleOn = recordingAudioToggleOn;
        }

        public Integer getLiveSpeakerVolume() {
            return liveSpeakerVolume;
        }

        public void setLiveSpeakerVolume(Integer liveSpeakerVolume) {
            this.liveSpeakerVolume = liveSpeakerVolume;
        }

        public List<DoorBellRingKey> getSupportDoorBellRingKey() {
            return supportDoorBellRingKey;
        }

        public void setSupportDoorBellRingKey(List<DoorBellRingKey> supportDoorBellRingKey) {
            this.supportDoorBellRingKey = supportDoorBellRingKey;
        }

        public Integer getDoorBellRingKey() {
            return doorBellRingKey;
        }

        public void setDoorBellRingKey(Integer doorBellRingKey) {
            this.doorBellRingKey = doorBellRingKey;
        }
    }

    public static class DoorBellRingKey implements JsonBean, Serializable {
        public String url;


        /**
         * Boxed Integer, so compare ids with equals, not ==. Two Integer objects holding 200 need
         * not be the same object, while values from -128 to 127 come from a shared cache. As a
         * result == can look right with small ids and fail on larger ones.
         */
        public Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
}
}
