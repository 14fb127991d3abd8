package io.agora.rtc;

import android.content.Context;

/**
 * Stand-in for the Agora RTSA-Lite loader: it hands out the stand-in service.
 */
public class AgoraRtcServiceLoader {
    public static AgoraRtcServiceHolder load(Context context) {
        return new AgoraRtcServiceHolder();
    }

    public static String getVersion(Context context) {
        return new AgoraRtcService().getVersion();
    }
}
