/*
 * Wraps a SignalConnection for an AP-mode peer: init sets it up with the parameter's address and a
 * fixed endpoint, attaches an internal state listener and starts connecting. The listener records
 * the latest connection state, reconnects after a closed state, and passes received payloads and
 * close codes to a weakly held ISignalMessageListener. Callers run init first; sendSignalMessage
 * and close then act on that same connection.
 */
package com.a4x.player;

import com.a4x.player.internal.A4xSignal;
import com.a4x.player.internal.Logger;
import com.a4x.player.internal.SignalConnection;

import java.lang.ref.WeakReference;

@Deprecated()
public class A4xSignalConnection {

    static final String TAG = "A4xSignalConnection";

    private SignalConnection mSignalConnection = new SignalConnection();
    /**
     * Written by onState and read by sendSignalMessage, where it only decides whether a warning is
     * logged.
     */
    private A4xSignal.SignalConnState mSignalState = A4xSignal.SignalConnState.SIGNAL_IDLE;
    /**
     * Held weakly, so this class does not keep the listener alive; the caller must keep its own
     * reference or callbacks are dropped.
     */
    private WeakReference<A4xCommonEntity.ISignalMessageListener> mSignalMsgListener = new WeakReference<>(null);

    private A4xSignal.SignalStateListener mSignalStateListener = new A4xSignal.SignalStateListener() {
        @Override
        public void onState(int state) {
            Logger.d(TAG, "=====SignalStateListener, onState, state=" + state);
            // The int is used as an index into the enum's declaration order, so it must lie within
            // the range of SignalConnState values.
            mSignalState = A4xSignal.SignalConnState.values()[state];
            switch (mSignalState) {
                case SIGNAL_CONNECTING:
                    Logger.d(TAG, "====SignalStateListener, onState, SIGNAL_CONNECTING");
                    break;
                case SIGNAL_CONNECTED:
                    Logger.d(TAG, "=====SignalStateListener, onState, SIGNAL_CONNECTED");
                    break;
                case SIGNAL_DISCONNECT:
                    Logger.e(TAG, "=====SignalStateListener, onState, SIGNAL_DISCONNECT");
                    break;
                case SIGNAL_RECONNECTING:
                    Logger.e(TAG, "=====SignalStateListener, onState, SIGNAL_RECONNECTING");
                    break;
                case SIGNAL_CLOSED:
                    Logger.e(TAG, "=====SignalStateListener, onState, SIGNAL_CLOSED");
                    // reconnect signal
                    try {
                        // Waits 2000 ms on the callback thread before reconnecting; an interrupt
                        // keeps the interrupt status and skips the reconnect.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                    // Connects the same object again with the settings and listener from init, so
                    // a later SIGNAL_CLOSED repeats this wait-and-reconnect.
                    mSignalConnection.connect();
                    break;
            }
        }

        @Override
        public void onMsgRecv(String event, byte[] msg) {
            Logger.d(TAG, "=====onMsgRecv, signal event=" + event);
            // With no listener set, or one already collected, the payload is discarded; the event
            // name is only logged.
            if (null != mSignalMsgListener.get()) {
                mSignalMsgListener.get().onSignalMsg(msg);
            }
        }

        @Override
        public void onClose(int code) {
            Logger.w(TAG, "======onClose, closeCode=" + code);
            if (null != mSignalMsgListener.get()) {
                // The close code is reported through onError with an empty message.
                mSignalMsgListener.get().onError(code, "");
            }
        }
    };

    public int init(A4xCommonEntity.APModeParameter smodeParameter)
    {
        int ret;

        ret = mSignalConnection.init(smodeParameter.apAddr,
                "signal.example", //host
                443, //port
                "/websocket", //ws
                1);    //wss
        // A nonzero init result is returned before the listener is attached or a connect is tried.
        if(0 != ret)
        {
            return ret;
        }

        mSignalConnection.setListener(mSignalStateListener);

        return mSignalConnection.connect();
    }

    public void setSignalMessageListener(final A4xCommonEntity.ISignalMessageListener listener) {
        // Replaces any earlier listener; passing null stops delivery.
        mSignalMsgListener = new WeakReference<>(listener);
    }

    public int sendSignalMessage(byte[] bufMsg, int msgLen, Boolean bSync) {
        // A state other than connected only logs; the send below still runs.
        if (A4xSignal.SignalConnState.SIGNAL_CONNECTED != mSignalState) {
            Logger.e(TAG, "====sendSignalMessage signal state is not connected, state=" + mSignalState);
        }
        if (null == mSignalConnection) {
            Logger.e(TAG, "====sendSignalMessage signal is null");
            return -2;
        } else {
            mSignalConnection.send(bufMsg, msgLen, bSync);
            // Returns 0 once send is called, whatever send does with the message.
            return 0;
        }
    }

    public void close() {
        if (null != mSignalConnection) {
            mSignalConnection.close();
        }
    }
}
