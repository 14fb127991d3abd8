package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

/**
 * One RTMP publishing session over RtmpJni. connect opens it; the send calls return a negative
 * value while it is not open.
 */
public class RtmpServer {
    private long mHandle = 0;

    public static RtmpServer newInstance() {
        return new RtmpServer();
    }

    /**
     * Returns 0 when connected, a negative value when the session could not be opened.
     */
    public int connect(String url, int timeout) {
        try {
            mHandle = RtmpJni.init(url, timeout);
        } catch (LinkageError e) {
            mHandle = 0;
        }
        return mHandle > 0 ? 0 : -1;
    }

    public int sendPcm(byte[] data, int length, long timeStamp) {
        return mHandle > 0 ? RtmpJni.sendPcm(mHandle, data, length, timeStamp) : -1;
    }

    public int sendAac(byte[] data, int length, long timeStamp) {
        return mHandle > 0 ? RtmpJni.sendAac(mHandle, data, length, timeStamp) : -1;
    }

    public int sendAmr(byte[] data, int length, long timeStamp) {
        return mHandle > 0 ? RtmpJni.sendAmr(mHandle, data, length, timeStamp) : -1;
    }

    public int sendAacSpec(byte[] data, int length) {
        return mHandle > 0 ? RtmpJni.sendAacSpec(mHandle, data, length) : -1;
    }
}
