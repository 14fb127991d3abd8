// Stand-in for the custom WebRTC build (org.webrtc) that the a4x player uses; only the members the app calls.
// A renderer and device link: plain, with no media engine behind it.
package org.webrtc;

import java.nio.ByteBuffer;

/**
 * A data channel with no peer behind it: it never opens, so send() refuses.
 */
public class DataChannel {
    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    public static class Init {
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    private Observer mObserver;
    private State mState = State.CONNECTING;

    public void registerObserver(Observer observer) {
        mObserver = observer;
    }

    public void unregisterObserver() {
        mObserver = null;
    }

    public State state() {
        return mState;
    }

    public boolean send(Buffer buffer) {
        return mState == State.OPEN;
    }

    public void close() {
        mState = State.CLOSED;
        if (mObserver != null) {
            mObserver.onStateChange();
        }
    }

    public void dispose() {
        mObserver = null;
    }
}
