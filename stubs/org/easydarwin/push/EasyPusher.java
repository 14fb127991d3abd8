// Stand-in for the EasyPusher RTSP push SDK (org.easydarwin.push); only the members the app calls.
// The SDK is licensed per key; there is no key here, so activation always reports an invalid key
// (-1) and nothing is pushed.
package org.easydarwin.push;

import android.content.Context;

public class EasyPusher {

    public void initPush(Context context, InitCallback callback) {
        callback.onCallback(-1);
    }

    public void setMediaInfo(int videoCodec, int fps, int audioCodec, int channels, int sampleRate, int bitsPerSample) {
    }

    public void start(String host, String port, String path, int transportMode) {
    }

    public void push(byte[] data, int offset, int length, long timestamp, int type) {
    }

    public void stop() {
    }
}
