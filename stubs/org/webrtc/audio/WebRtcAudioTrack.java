// Stand-in for the custom WebRTC build (org.webrtc) that the a4x player uses; only the members the app calls.
// A renderer and device link: plain, with no media engine behind it.
package org.webrtc.audio;

import java.nio.ByteBuffer;

public class WebRtcAudioTrack {
    public interface WebRtcAudioRecordCallback {
        void onWebRtcAudioTrackInit(int audioFormat, int sampleRate, int channels);

        void onWebRtcAudioTracking(ByteBuffer buffer, int bytesRead, boolean isEncrypted);
    }

    public static void setWebRtcRecordCallback(WebRtcAudioRecordCallback callback) {
    }
}
