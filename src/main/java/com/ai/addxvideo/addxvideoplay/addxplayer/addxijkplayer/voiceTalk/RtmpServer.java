package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

/**
 * One RTMP publishing session over RtmpJni. connect opens it, closing one still open, and stop
 * closes it; the send calls return a negative value while it is not open. The calls are
 * synchronized, so stop never closes the session under a send from another thread.
 */
public class RtmpServer {
    private long mHandle = 0;

    public static RtmpServer newInstance() {
        return new RtmpServer();
    }

    /**
     * Returns 0 when connected, a negative value when the session could not be opened.
     */
    public synchronized int connect(String url, int timeout) {
        stop();
        try {
            mHandle = RtmpJni.init(url, timeout);
        } catch (LinkageError e) {
            mHandle = 0;
        }
        return mHandle > 0 ? 0 : -1;
    }

    public synchronized int sendPcm(byte[] data, int length, long timeStamp) {
        return mHandle > 0 ? RtmpJni.sendPcm(mHandle, data, length, timeStamp) : -1;
    }

    public synchronized int sendAac(byte[] data, int length, long timeStamp) {
        return mHandle > 0 ? RtmpJni.sendAac(mHandle, data, length, timeStamp) : -1;
    }

    public synchronized int sendAmr(byte[] data, int length, long timeStamp) {
        return mHandle > 0 ? RtmpJni.sendAmr(mHandle, data, length, timeStamp) : -1;
    }

    public synchronized int sendAacSpec(byte[] data, int length) {
        return mHandle > 0 ? RtmpJni.sendAacSpec(mHandle, data, length) : -1;
    }

    public synchronized void stop() {
        if (mHandle > 0) {
            RtmpJni.stop(mHandle);
            mHandle = 0;
        }
    }
}
