/*
 * Wraps one WebRTC data channel: it creates the channel on a peer connection, mirrors its state in
 * mChannelState, decodes incoming JSON messages into DataChannelReceive objects and sends raw
 * bytes only while the mirrored state is OPEN. Native state changes pass through updateState,
 * which also notifies the weakly held DataChannelObserver. Incoming bytes go from the native
 * onMessage to processDataChannelMessage and then to the observer's onMessage. The intended order
 * of calls is createDataChannel, then stop to close and unregister, then release to dispose the
 * native object.
 */
package com.a4x.player.internal;

import android.util.Base64;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.PeerConnection;

public class DataChannelConnection {
    private String TAG="DataChannelConnection";
    private WeakReference<DataChannelObserver> mObserver;
    private DataChannel mLocalDataChannel = null;
    /**
     * Read by getState, and so by DataChannelCommand.ready(); a "dataChannelConnected" message
     * sets it to OPEN directly, without updateState.
     */
    public DataChannel.State mChannelState = DataChannel.State.CONNECTING;

    public enum DataChannelState {
        CHANNEL_IDLE,
        CHANNEL_CONNECTING,
        CHANNEL_OPEN,
        CHANNEL_CLOSING,
        CHANNEL_CLOSED
    }

    /**
     * On a transition to OPEN, onDataChannelStateChange(OPEN) fires before onOpen.
     */
    public interface DataChannelObserver {
        void onOpen();
        void onClose();
        void onMessage(DataChannelCommand.DataChannelReceive msg);
        void onDataChannelStateChange(DataChannel.State state);
    }

    public DataChannelConnection() {
    }

    public DataChannel.State getState()
    {
        return mChannelState;
    }

    /**
     * Notifies the observer on every call, even when the state is unchanged.
     */
    public void updateState(DataChannel.State state)
    {
        mChannelState = state;
        if(mObserver!=null && mObserver.get()!=null)
            mObserver.get().onDataChannelStateChange(mChannelState);
    }

    /**
     * Sets CONNECTING before registering the observer, so getState is meaningful as soon as this
     * returns.
     */
    public void createDataChannel(PeerConnection conn){
        Logger.d(TAG, "======createDataChannel ");
        DataChannel.Init init = new DataChannel.Init();
        mLocalDataChannel = conn.createDataChannel("data-channel-of-", init);
        updateState(DataChannel.State.CONNECTING);

        mLocalDataChannel.registerObserver(new DataChannel.Observer() {

            @Override
            public void onBufferedAmountChange(long l) {
                Logger.e(TAG, "createDataChannel--onBufferedAmountChange");
            }

            @Override
            public void onStateChange() {
                // release nulls mLocalDataChannel before disposing it, so a callback that arrives
                // after release returns here.
                if(mLocalDataChannel == null){
                    Logger.e(TAG, "onStateChange, mLocalDataChannel is null");
                    return ;
                }
                Logger.d(TAG, "createDataChannel onStateChange state=" + mLocalDataChannel.state());
                switch (mLocalDataChannel.state()) {
                    case CONNECTING:
                        updateState(DataChannel.State.CONNECTING);
                        break;
                    case OPEN:
                        // State is updated before onOpen, so an onOpen handler already sees OPEN
                        // and its sends pass the check in sendDataChannel.
                        updateState( DataChannel.State.OPEN);
                        if(mObserver!=null && mObserver.get()!=null)
                            mObserver.get().onOpen();
                        Logger.e(TAG, "=====datachannel onStateChange OPEN");

                        break;
                    case CLOSING:
                        updateState(DataChannel.State.CLOSING);
                        break;
                    case CLOSED:
                        updateState(DataChannel.State.CLOSED);
                        Logger.e(TAG, "=====datachannel onStateChange CLOSED");
                        break;
                }
            }

            @Override
            public void onMessage(DataChannel.Buffer buffer) {
                Logger.e(TAG, "=====datachannel onMessage");
                byte[] bytes;
                // An array-backed buffer is used through its backing array as-is; otherwise the
                // first limit() bytes are copied out.
                if (buffer.data.hasArray()) {
                    bytes = buffer.data.array();
                } else {
                    bytes = new byte[buffer.data.limit()];
                    buffer.data.get(bytes, 0, buffer.data.limit());
                }
                Logger.e(TAG, "DataChannelMessage:--onMessage--message=" + buffer.data.toString());
                processDataChannelMessage(bytes);
            }
        });
        Logger.d(TAG, "======createDataChannel over");
    }

    /**
     * Bytes are decoded with the platform default charset. A message without "action" is dropped,
     * and any JSONException (bad JSON, or a missing "parameters" or "sdp" where required) aborts
     * before the observer is told. E.g.
     * {"action":"getSdVideoList","requestID":"r1","returnValue":0,"data":{"list":[]}} reaches the
     * observer with data {"list":[]}.
     */
    public void processDataChannelMessage(byte[] bytes) {
        String msg = new String(bytes);
        Logger.d(TAG, "======processDataChannelMessage, msg="+msg);
        try {
            JSONObject json = new JSONObject(msg);
            if (false == json.has("action")) {
                Logger.e(TAG, "processDataChannelMessage:--message--has not action");
                return;
            }
            // Missing fields fall back to "" or 0.
            String action = "";
            String requestID = "";
            int returnVal = 0;
            String data = "";
            if (json.has("action")) {
                action = json.optString("action");
            }
            if (json.has("requestID")) {
                requestID = json.optString("requestID");
            }
            if (json.has("returnValue")) {
                returnVal = json.optInt("returnValue");
            }
            if (json.has("data")) {
                // Whatever type "data" holds is turned to text; a JSON object becomes its JSON
                // string.
                data = json.get("data").toString();
            }

            DataChannelCommand.DataChannelReceive receive = new DataChannelCommand.DataChannelReceive();
            receive.action = action;
            receive.requestID = requestID;
            receive.returnVal = returnVal;

            // Chooses what goes into receive.data per action; unlisted actions and the empty cases
            // leave it "", but the observer is still notified.
            switch (action) {
                case DataChannelCommand.CommandRequest.CMD_CHANGE_TRANSCEIVER_OFFER:
                    // A non-zero return value leaves data empty; the observer still receives the
                    // message with that returnVal.
                    if (json.optInt("returnValue") != 0) {
                        Logger.e(TAG, "changeTransceiverOffer---returnValue != 0");
                        break;
                    }
                    JSONObject tmp_jsonObj = json.optJSONObject("data");
                    String sdp = tmp_jsonObj == null ? "" : tmp_jsonObj.optString("answer");
                    if (sdp.isEmpty()) {
                        Logger.e(TAG, "changeTransceiverOffer---answer == null");
                        break;
                    }
                    // the answer is a Base64-encoded JSON object carrying the sdp
                    byte[] data1 = Base64.decode(sdp, Base64.NO_WRAP);
                    String str1 = new String(data1);
                    tmp_jsonObj = new JSONObject(str1);
                    // getString throws if the decoded object has no "sdp", so the catch below
                    // swallows the message.
                    sdp = tmp_jsonObj.getString("sdp");
                    receive.data = sdp;
                    break;
                case DataChannelCommand.CommandRequest.CMD_CLOSE_P2P:
                    break;
                case DataChannelCommand.CommandRequest.CMD_REQUEST_CHANGE_TRANSCEIVER_OFFER:
                    if (json.optJSONObject("parameters") != null)
                        json.optJSONObject("parameters").optString("videoCodec");
                    break;
                case DataChannelCommand.CommandRequest.CMD_START_LIVE:
                    break;
                case DataChannelCommand.CommandRequest.CMD_STOP_LIVE:
                    Logger.e(TAG, "rev_command---stopLive");
                    break;
                case DataChannelCommand.CommandRequest.CMD_GET_HAS_RECORD_DAYS:
                    receive.data = data;
                    break;
                case DataChannelCommand.CommandRequest.CMD_GET_RECORD_FILE_LIST:
                    receive.data = data;
                    break;
                case DataChannelCommand.CommandRequest.CMD_SET_RESOLUTION:
                    break;
                case DataChannelCommand.CommandRequest.CMD_SET_WHITELIGHT:
                    break;
                case DataChannelCommand.CommandRequest.CMD_RECORD_PLAY_DEV_REPORT:
                case DataChannelCommand.CommandRequest.CMD_RECORD_PLAY_SEEK:
                    // These two actions require a "parameters" object; without one, getJSONObject
                    // throws and nothing is delivered.
                    receive.data = json.getJSONObject("parameters").toString();
                    break;
                case DataChannelCommand.CommandRequest.CMD_AUDIO_TEST:
                    // The full raw message text is passed on, not just its "data" field.
                    receive.data = msg;
                    break;
                case DataChannelCommand.CommandRequest.CMD_AUTO_BITRATE:
                    receive.data = msg;
                    break;
                case DataChannelCommand.CommandRequest.CMD_GET_PRESET:
                case DataChannelCommand.CommandRequest.CMD_SET_PRESET:
                    receive.data = data;
                    break;
                case DataChannelCommand.CommandRequest.CMD_DATACHANNEL_CONNECTED: {
                    // Writing the field directly skips onDataChannelStateChange but lets
                    // sendDataChannel accept sends from now on.
                    mChannelState = DataChannel.State.OPEN;
                }break;
            }
            if (mObserver != null && mObserver.get() != null) {
                mObserver.get().onMessage(receive);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends are dropped with only a log when there is no channel or the mirrored state is not
     * OPEN; a false result from the native send is only logged.
     */
    public void sendDataChannel(byte[] msg,boolean binary){
        if(mLocalDataChannel == null || mChannelState != DataChannel.State.OPEN){
            Logger.d(TAG, "sendDataChannel, datachannel have not open");
            return;
        }
        Logger.d(TAG, "======sendDataChannel");
        if(mLocalDataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(msg), binary)) == false)
            Logger.e(TAG, "sendDataChannel error");
    }

    public void setObserver(DataChannelObserver observer) {
        mObserver = new WeakReference<>(observer);
    }

    /**
     * Skipped when the mirrored state is already CLOSING or CLOSED or when there is no channel;
     * mChannelState itself is not changed here.
     */
    public void stop() {
        Logger.w(TAG,"====DataChannelConnection, stop, state="+mChannelState);
        if(mChannelState == DataChannel.State.CLOSING || mChannelState == DataChannel.State.CLOSED)
            return;
        if(mLocalDataChannel == null)
            return ;
        mLocalDataChannel.close();
        mLocalDataChannel.unregisterObserver();
        Logger.w(TAG,"=====DataChannelConnection, stop done");
    }

    /**
     * Drops the reference and frees the native channel without closing it, so stop() has to come first.
     */
    public void release(){
        // The field is cleared before dispose, so the null check in onStateChange stops callbacks
        // that arrive later from touching the disposed channel.
        DataChannel channel = mLocalDataChannel;
        mLocalDataChannel = null;
        if(channel != null)
            channel.dispose();
    }
}
