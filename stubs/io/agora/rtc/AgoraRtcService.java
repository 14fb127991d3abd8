/*
 * It mimics the service with nothing behind it: every call returns ERR_NOT_READY and ignores its
 * options and callbacks, except getVersion and errToStr, which give fixed text.
 */
package io.agora.rtc;

/**
 * Stand-in for the Agora RTSA-Lite service (no registry serves it). There is no Agora service on
 * this host: init reports "not ready" and every channel call fails, so the app falls back to its
 * other camera connections.
 */
public class AgoraRtcService {
    public static final int ERR_NOT_READY = -3;

    public static class LogConfig {
        public String logPath;
        public int logLevel;
    }

    public static class RtcServiceOptions {
        public int areaCode;
        public String productId;
        public String licenseValue;
        public final LogConfig logCfg = new LogConfig();
    }

    public static class AudioCodecOption {
        public int pcmChannelNum;
        public int pcmSampleRate;
    }

    public static class ChannelOptions {
        public boolean autoSubscribeAudio;
        public boolean autoSubscribeVideo;
        public final AudioCodecOption audioCodecOpt = new AudioCodecOption();
    }

    public static class AudioFrameInfo {
        public int dataType;
    }

    public static class VideoFrameInfo {
        public int dataType;
        public int frameType;
        public int frameRate;
        public int streamType;
    }

    public int init(String appId, AgoraRtcEvents events, RtcServiceOptions options) {
        return ERR_NOT_READY;
    }

    public String getVersion() {
        return "stand-in";
    }

    public String errToStr(int err) {
        // For example, -5 gives "error -5".
        return err == 0 ? "ok" : err == ERR_NOT_READY ? "no RTC service on this host" : "error " + err;
    }

    public int createConnection() {
        return ERR_NOT_READY;
    }

    public int joinChannel(int connection, String channel, int uid, String token, ChannelOptions options) {
        return ERR_NOT_READY;
    }

    public int leaveChannel(int connection) {
        return ERR_NOT_READY;
    }

    public int sendAudioData(int connection, byte[] data, AudioFrameInfo info) {
        return ERR_NOT_READY;
    }

    public int sendVideoData(int connection, byte[] data, VideoFrameInfo info) {
        return ERR_NOT_READY;
    }
}
