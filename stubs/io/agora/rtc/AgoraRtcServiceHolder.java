package io.agora.rtc;

/**
 * Stand-in for the Agora RTSA-Lite service holder: it holds the one service.
 */
public class AgoraRtcServiceHolder {
    public final AgoraRtcService service = new AgoraRtcService();
}
