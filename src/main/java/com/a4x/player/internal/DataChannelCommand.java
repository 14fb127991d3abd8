/*
 * Builds JSON command messages and delivers them over a data channel connection, either at once on
 * the caller's thread or through a queue drained by a background sender thread. sendCommand fills
 * a CommandParam: with sync false it calls send directly, otherwise it enqueues under mSendLock
 * and signals mCondition. The thread created by start waits on that condition in slices of
 * max_wait_time. Once ready() reports an OPEN channel, it polls one command, releases the lock and
 * calls send, which serializes through cmdToStr and notifies the send observer. stop raises mExit,
 * wakes the thread and empties the queue.
 */
package com.a4x.player.internal;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;

public class DataChannelCommand {

    /**
     * Action names written into the "action" field of outgoing JSON, and matched against the
     * "action" of incoming messages in DataChannelConnection.processDataChannelMessage.
     */
    public class CommandRequest {
        public final static String CMD_AUDIO_TEST = "audio_test";
        public final static String CMD_CHANGE_TRANSCEIVER_OFFER = "changeTransceiverOffer";
        public final static String CMD_REQUEST_CHANGE_TRANSCEIVER_OFFER = "requestChangeTransceiverOffer";
        public final static String CMD_GET_HAS_RECORD_DAYS = "getSdHasVideoDays";
        public final static String CMD_GET_RECORD_FILE_LIST = "getSdVideoList";

        public final static String CMD_SET_RESOLUTION = "setLiveResolution";
        public final static String CMD_START_PLAYBACK = "startPlaySdVideo";
        public final static String CMD_STOP_PLAYBACK = "stopPlaySdVideo";
        public final static String CMD_START_LIVE = "startLive";
        public final static String CMD_STOP_LIVE = "stopLive";
        public final static String CMD_CLOSE_P2P = "closeP2P";
        public final static String CMD_TRIGGER_ALARM = "triggerAlarm";
        public final static String CMD_SET_WHITELIGHT = "setWhiteLight";
        public final static String CMD_RECORD_PLAY_DEV_REPORT = "replayDevReport";
        public final static String CMD_RECORD_PLAY_SEEK = "replaySeek";
        public final static String CMD_PTZ_CONTROL = "rotate";
        public final static String CMD_GET_PRESET = "getCurCoordinate";
        public final static String CMD_SET_PRESET = "moveToCoordinate";
        public final static String CMD_DEL_PRESET = "delPresetCoordinate";
        public final static String CMD_ADD_PRESET = "addPresetCoordinate";

        public final static String CMD_SET_MOTIONTRACK_STATUS = "setMotionTrackStatus";
        public final static String CMD_GET_MOTIONTRACK_STATUS = "getMotionTrackStatus";
        public final static String CMD_AUTO_BITRATE = "autoBitrate";
        public final static String CMD_DATACHANNEL_CONNECTED = "dataChannelConnected";
    }

    /**
     * Fields map one to one onto the JSON keys written by cmdToStr, except that timestamp is
     * written under "timeStamp".
     */
    public static class CommandParam {
        public String requestID;
        public String connectionID;
        public long timestamp;
        public String action;
        public String parameters;

        /**
         * Timestamp is in whole seconds, e.g. currentTimeMillis 1700000000123 gives timestamp
         * 1700000000 and requestID "cmd_1700000000", so two commands made in the same second share
         * this default id; sendCommand overwrites requestID anyway.
         */
        public CommandParam(){
            long ts = System.currentTimeMillis()/1000;
            this.requestID = "cmd_" + ts;
            this.timestamp = ts;
            this.connectionID = "7893feb";
        }

        public CommandParam(String requestID, String connectionID, long timestamp, String action, String parameters) {
            this.requestID = requestID;
            this.connectionID = connectionID;
            this.timestamp = timestamp;
            this.action = action;
            this.parameters = parameters;
        }
    }

    /**
     * Defaults are empty strings and zeros, so fields a message lacks never reach observers as
     * null; processDataChannelMessage sets only action, requestID, returnVal and data.
     */
    public static class DataChannelReceive {
        public String requestID = "";
        public String connectionID = "";
        public long timestamp = 0;
        public String action = "";
        public int error = 0;
        public String data = "";

        public int returnVal = 0;
    }

    /**
     * Called after send has handed a command's bytes to the connection, with that command's
     * action.
     */
    public interface DataChannelSendObserver{
        void onDataChannelSend(String action);
    }

    private String TAG = "DataChannelCommand";

    /**
     * Weak references keep neither the connection nor the observer alive; once the connection is
     * collected, ready() returns false and every send is refused.
     */
    private WeakReference<DataChannelConnection> mDataChannelConn;
    private WeakReference<DataChannelSendObserver> mSendObserver;
    /**
     * Offered, polled and cleared only while mSendLock is held, because LinkedList has no locking
     * of its own.
     */
    private Queue<CommandParam> mCmdQueue = new LinkedList<>();
    private Thread mSendTaskThread;
    /**
     * Null until start runs; stop sets it true, which ends the sender loop at its next check.
     */
    private Boolean mExit;

    private final Lock mSendLock = new ReentrantLock();
    private final Condition mCondition = mSendLock.newCondition();
    /**
     * Await timeout in milliseconds, so an idle sender rechecks the queue, mExit and its own
     * identity at least every 500 ms even if no signal arrives.
     */
    private final int max_wait_time = 500;


    public DataChannelCommand() {
    }

    public void setDataChannelConnection(DataChannelConnection conn) {
        mDataChannelConn = new WeakReference<>(conn);
    }

    public void setDataChannelSendObserver(DataChannelSendObserver observer) {
        mSendObserver = new WeakReference<>(observer);
    }

    /**
     * Wakes a sender blocked in await so it rechecks its wait conditions without waiting for the
     * timeout.
     */
    public void datachannelReady() {
        mSendLock.lock();
        mCondition.signal();
        mSendLock.unlock();
    }

    /**
     * The lock is held while the thread is created and started, so the new thread blocks on its
     * first lock() until mSendTaskThread has been assigned; calling start again replaces
     * mSendTaskThread, and the old thread then fails the identity check and returns.
     */
    public void start() {
        mSendLock.lock();
        mExit = false;
        mSendTaskThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!mExit){
                    mSendLock.lock();
                    Boolean waitRet = true;
                    try{
                        // Waits only while there is nothing to send; the identity check lets a
                        // thread superseded by a later start leave the loop.
                        while (mCmdQueue.size() == 0 && !mExit && mSendTaskThread == Thread.currentThread()) {
                            // await releases mSendLock while waiting and takes it back before
                            // returning; false means the wait timed out, which is only logged.
                            waitRet = mCondition.await(max_wait_time, TimeUnit.MILLISECONDS);
                        }
                    }catch (InterruptedException e){
                        Logger.e(TAG, "log report thread thow exception, e=" + e.toString());
                        mSendLock.unlock();
                        continue;
                    }
                    finally {
                        // Reached after the wait loop ends, with the lock held; every branch here
                        // unlocks before leaving or looping.
                        if(mExit || mSendTaskThread != Thread.currentThread()) {
                            mSendLock.unlock();
                            Logger.e(TAG, "mSendTaskThread exit");
                            return;
                        }else if(ready()){
                            Logger.e(TAG, "command thread unlock, size=" + mCmdQueue.size() + ", waitRet=" + waitRet);
                            CommandParam cmd = null;
                            if (mCmdQueue.size()>0){
                                cmd = mCmdQueue.poll();
                            }
                            // Unlocks before sending, so callers of sendCommand can enqueue while
                            // this thread is inside send.
                            mSendLock.unlock();
                            if(cmd == null) continue;
                            send(cmd);
                        }else{
                            mSendLock.unlock();
                            continue;
                        }
                    }
                }
                Logger.e(TAG, "mSendTaskThread exit");
            }
        });
        mSendTaskThread.start();
        mSendLock.unlock();
    }

    /**
     * Does nothing if start never ran; pending queued commands are discarded, not sent.
     */
    public void stop() {
        if(mSendTaskThread == null)
            return;
        mExit = true;
        try{
            mSendLock.lock();
            mCondition.signalAll();
            mCmdQueue.clear();
        }finally {
            mSendLock.unlock();
        }
    }

    /**
     * For startLive, "size" and "resolution" are lifted from the parameters JSON to the top level;
     * for any other action, non-empty parameters are nested. E.g. action "rotate" with parameters
     * {"x":1} yields
     * {"requestID":...,"connectionID":...,"timeStamp":...,"action":"rotate","parameters":{"x":1}}.
     * On a JSONException, whatever keys were already put are still returned.
     */
    public String cmdToStr(CommandParam param) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("requestID", param.requestID);
            jsonObj.put("connectionID", param.connectionID);
            jsonObj.put("timeStamp", param.timestamp);
            jsonObj.put("action", param.action);
            if(param.action.equals(CommandRequest.CMD_START_LIVE)){
                JSONObject tmp_jsonObj = new JSONObject(param.parameters);
                String size = tmp_jsonObj.getString("size");
                String resolution = tmp_jsonObj.getString("resolution");
                jsonObj.put("size", size);
                jsonObj.put("resolution", resolution);
            }else if(param.parameters.length()>0) {
                jsonObj.put("parameters", new JSONObject(param.parameters));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.d(TAG,"====commandToString, json="+jsonObj.toString());
        return jsonObj.toString();
    }

    /**
     * False when no connection was set or it has been collected; otherwise true only for
     * DataChannel.State.OPEN.
     */
    public Boolean ready(){
        Boolean ret = false;
        if(mDataChannelConn == null || mDataChannelConn.get() == null)
            return ret;

        Logger.w(TAG,"======ready, dataChannelState="+mDataChannelConn.get().getState());
        return mDataChannelConn.get().getState() == DataChannel.State.OPEN;
    }

    /**
     * Returns -1 when the channel is not open, else 0 once the bytes (in the platform default
     * charset) are passed to sendDataChannel, which returns nothing, so 0 does not confirm
     * delivery.
     */
    private int send(CommandParam param){
        if(ready() == false) {
            Logger.e(TAG, "DataChannelCommand, sendCommand failed because datachannel state not open, cmd:" + param.action);
            return -1;
        }
        String json = cmdToStr(param);
        mDataChannelConn.get().sendDataChannel(json.getBytes(), false) ;
        Logger.d(TAG, "sendDataChannel, request="+param.action+", param="+json+", cmdQueue.size="+mCmdQueue.size());
        if(mSendObserver != null && mSendObserver.get() !=null)
            mSendObserver.get().onDataChannelSend(param.action);
        return 0;
    }

    /**
     * The listed actions are refused with -1 up front when the channel is not open, even if they
     * would be queued; any other action skips the check and, with sync true, waits in the queue
     * until the channel opens.
     */
    public int sendCommand(String action,String param,String requestId,Boolean sync){
        Logger.d(TAG, "sendCommand, request="+action+", requestId="+requestId);
        switch (action){
            case CommandRequest.CMD_PTZ_CONTROL:
            case CommandRequest.CMD_SET_WHITELIGHT:
            case CommandRequest.CMD_TRIGGER_ALARM:
            case CommandRequest.CMD_SET_RESOLUTION:
            case CommandRequest.CMD_SET_PRESET:
            case CommandRequest.CMD_GET_PRESET:
            case CommandRequest.CMD_STOP_LIVE:
            case CommandRequest.CMD_STOP_PLAYBACK:
            case CommandRequest.CMD_CLOSE_P2P:
                if(ready() == false) {
                    Logger.e(TAG, "p2p connection state have not connected");
                    return -1;
                }
        }

        // The default constructor still supplies connectionID and timestamp; requestID, action and
        // parameters come from the caller.
        CommandParam cmdParam = new CommandParam();
        cmdParam.requestID = requestId;
        cmdParam.action = action;
        cmdParam.parameters = param;

        // With sync false the result is send's -1 or 0; with sync true, 0 only means the command
        // was queued.
        if(!sync){
            return send(cmdParam);
        }else{
            mSendLock.lock();
            mCmdQueue.offer(cmdParam);
            mCondition.signal();
            mSendLock.unlock();
            return 0;
        }
    }
}
