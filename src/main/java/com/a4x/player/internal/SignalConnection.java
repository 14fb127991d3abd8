/*
 * Holds a native signaling handle from A4xSignal in mNative, where 0 means there is none. init
 * must succeed before connect, send or setListener do anything; close releases the handle and
 * resets it to 0, after which those calls return fixed codes or do nothing.
 */
package com.a4x.player.internal;

public class SignalConnection {
    private final String TAG = "SignalConnection";
    private long mNative = 0;

    public int init(String address, String auth, int auth_type, String endpoint, int keepalive) {
        mNative = A4xSignal.init(address, auth, auth_type, endpoint, keepalive);
        // A 0 handle from native init is turned into -1.
        if(mNative == 0) {
            Logger.e(TAG, "SignalConnection, init failed");
            return -1;
        }
        return 0;
    }

    /**
     * 建立信令连接，已销毁时直接返回0
     */
    public int connect() {
        if(mNative == 0){
            Logger.w(TAG, "signal connection have destoryed");
            return 0;
        }
        return A4xSignal.connect(mNative);
    }

    public int send(byte[] bbuf, int len, boolean send_async) {
        if(mNative != 0) {
            return A4xSignal.send(mNative, bbuf, len, send_async);
        }
        // -1 when there is no handle.
        return -1;
    }

    public void close() {
        if(mNative != 0) {
            Logger.w(TAG, "SignalConnection close, mNative=" + mNative);
            A4xSignal.close(mNative);
        }else {
            Logger.e(TAG, "SignalConnection have closed, mNative=" + mNative);
        }
        // The handle is reset even when it was already 0, so repeated close calls only log.
        mNative = 0;
    }

    public void setListener(A4xSignal.SignalStateListener listener) {
        if(mNative != 0) {
            A4xSignal.setListener(mNative, listener);
        }
    }

    public void setLogLevel(int level, String path) {
        A4xSignal.setLogLevel(level, path);
    }
}
