/*
 * Drives a remote device over a data channel. Each request method builds a JSON parameter, tags it
 * with a fresh request id and sends it through DataChannelCommand; replies come back through
 * onCommandResponse. Requests that expect an answer first register their id with an
 * AsyncDelayCaller and store the caller's callback in one of three id-keyed maps, chosen by result
 * type: record file list, days with recordings, or a generic player callback. A reply settles a
 * callback only while the delay queue still holds its id, and the queue's listener settles the
 * callbacks it reports itself, with null or a timeout error. Preset listing and deletion use
 * RestApiClient instead of the channel. start launches the queue and the channel; stop fails or
 * drops pending callbacks before shutting the queue down.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayControl {
    /**
     * Serves as the log tag and also as the monitor for every synchronized block here. It is
     * initialised from a string literal, and the language interns literals, so all PlayControl
     * instances lock the same object.
     */
    private String TAG = "PlayControl";
    /**
     * Passed as the delay argument to every cacheDelayRequestCall, so all tracked requests share
     * one response limit.
     */
    private final int MAX_RESPONSE_TIMEOUT = 40;
    /**
     * Public and created in the constructor. The ready() guards in the request methods only check
     * this object, so replacing it from outside changes where every command goes.
     */
    public DataChannelCommand mCommand;
    /**
     * Tracks outstanding request ids. Whether an id is still in this queue decides if a reply is
     * delivered or logged as timed out.
     */
    private AsyncDelayCaller mDelayCallerQueue = new AsyncDelayCaller();
    /**
     * Pending generic callbacks keyed by request id, shared by white light, alarm, resolution,
     * rotate, preset moves, current-coordinate reads and transceiver offers. Like the two maps
     * below, it is only read or changed while holding the TAG monitor.
     */
    private Map<String, A4xCommonEntity.IPlayerCallback> mNormalDelayRequest = new HashMap<>();
    /**
     * Pending callbacks for days-with-recordings queries, keyed by request id.
     */
    private Map<String, A4xCommonEntity.IHaveRecordDayCallback> mHaveRecordDayDelayRequest = new HashMap<>();
    /**
     * Pending callbacks for record-file-list queries, keyed by request id.
     */
    private Map<String, A4xCommonEntity.IVideoRecordCallback> mRecordDelayRequest = new HashMap<>();


    public PlayControl() {
        mCommand = new DataChannelCommand();
    }

    /**
     * Starts the delay queue before the command channel. That way, the timeout tracking is already
     * running when the first command can go out.
     */
    public void start() {
        if (mDelayCallerQueue != null) {
            mDelayCallerQueue.start();
        }
        if (mCommand != null) {
            mCommand.start();
        }
    }
    /**
     * Shuts down in a fixed order. The channel stops first, so no replies arrive while the maps
     * are emptied. Then the pending callbacks are settled, and the delay queue stops last.
     */
    public void stop() {
        if (mCommand != null) {
            mCommand.stop();
        }
        // Holding the TAG monitor keeps a reply or queue event from reaching a map while it is
        // being iterated and cleared.
        synchronized (TAG) {
        // Each pending record-list callback receives ERR_TIMEOUT before the map is cleared. A null
        // callback value is skipped but still removed by the clear.
        if (mRecordDelayRequest != null ) {
            if (mRecordDelayRequest.size() > 0) {
                Iterator<Map.Entry<String, A4xCommonEntity.IVideoRecordCallback>> entries = mRecordDelayRequest.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, A4xCommonEntity.IVideoRecordCallback> entry = entries.next();
                    String tkey = entry.getKey();
                    A4xCommonEntity.IVideoRecordCallback callback = entry.getValue();
                    if(callback != null) {
                        callback.onError(A4xCommonEntity.ErrorMessage.ERR_TIMEOUT.index, A4xCommonEntity.ErrorMessage.ERR_TIMEOUT.value);
                        Logger.e(TAG, "PlayControl stop, datachannel cmd call timeout, requestId=" + tkey);
                    }
                }
            }
            mRecordDelayRequest.clear();
        }

        // Generic callbacks are dropped without being called, unlike the record and record-day
        // callbacks around them.
        if (mNormalDelayRequest != null) {
           mNormalDelayRequest.clear();
        }

        if (mHaveRecordDayDelayRequest != null) {
            if (mHaveRecordDayDelayRequest.size() > 0) {
                Iterator<Map.Entry<String, A4xCommonEntity.IHaveRecordDayCallback>> entries = mHaveRecordDayDelayRequest.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, A4xCommonEntity.IHaveRecordDayCallback> entry = entries.next();
                    String tkey = entry.getKey();
                    A4xCommonEntity.IHaveRecordDayCallback callback = entry.getValue();
                    if(callback != null) {
                        callback.onError(A4xCommonEntity.ErrorMessage.ERR_TIMEOUT.index, A4xCommonEntity.ErrorMessage.ERR_TIMEOUT.value);
                        Logger.e(TAG, "PlayControl stop, datachannel cmd call timeout, requestId=" + tkey);
                    }
                }
            }
            mHaveRecordDayDelayRequest.clear();
        }
        }
        if (mDelayCallerQueue != null) {
            mDelayCallerQueue.stop();
        }
    }

    /**
     * Routes a reply by its action string. Because switching on a String throws
     * NullPointerException on null, command.action must be non-null. For tracked actions, the
     * delay task is removed first. A null result means the id is no longer tracked, so the reply
     * is only logged. Otherwise the callback for that id is called once and removed.
     */
    public void onCommandResponse(DataChannelCommand.DataChannelReceive command) {
        Logger.d(TAG, "PlayControl, onCommandResponse, command.action=" + command.action + ", requestId=" + command.requestID);
        synchronized (TAG) {
            switch (command.action) {
                case "startLive":
                    Logger.d(TAG, "onCommandResponse, CMD_START_LIVE response");
                    break;
                case "stopLive":
                    Logger.e(TAG, "onCommandResponse, CMD_STOP_LIVE response");
                    break;
                // Replies to these actions, like startLive and stopLive above, look up no pending
                // entry and call no callback.
                case "replaySeek":
                case "changeTransceiverOffer":
                case "requestChangeTransceiverOffer":
                case "startPlaySdVideo":
                case "stopPlaySdVideo":
                case "replayDevReport":
                    break;
                case "getSdVideoList": {
                    // Removing the task here stops the delay queue from also reporting this id, so
                    // the callback fires only once.
                    AsyncDelayCaller.DelayedItem item = mDelayCallerQueue.removeDelayTaskByRequestId(command.requestID);
                    if (item == null) {
                        Logger.e(TAG, "onCommandResponse, request response timeout,action=" + command.action);
                    } else {
                        // The early break leaves the map unchanged when no callback is stored for
                        // the id.
                        if(mRecordDelayRequest.get(item.requestId) == null) {
                            break;
                        }
                        // The slice is parsed from command.data even when returnVal is non-zero.
                        // In that case it is simply not used.
                        A4xCommonEntity.RecordFileSlice record = new A4xCommonEntity.RecordFileSlice(command.data);
                        // A non-zero returnVal is passed to onError as the error code, with an
                        // empty message. Zero delivers the parsed slice.
                        if (command.returnVal != 0) {
                            Logger.e(TAG, "CMD_GET_RECORD_FILE_LIST failed, returnVal=" + command.returnVal);
                            mRecordDelayRequest.get(item.requestId).onError(command.returnVal, "");
                        } else {
                            Logger.e(TAG, "CMD_GET_RECORD_FILE_LIST SUCC");
                            mRecordDelayRequest.get(item.requestId).onComplete(record);
                        }
                        mRecordDelayRequest.remove(item.requestId);
                    }
                    break;
                }
                case "getSdHasVideoDays": {
                    AsyncDelayCaller.DelayedItem item = mDelayCallerQueue.removeDelayTaskByRequestId(command.requestID);
                    if (item == null) {
                        Logger.e(TAG, "onCommandResponse, request response timeout,action=" + command.action);
                    } else {
                        if(mHaveRecordDayDelayRequest.get(item.requestId) == null) {
                            break;
                        }

                        // Same shape as the file-list case: parse the data, report a non-zero
                        // returnVal through onError, otherwise pass the parsed response to
                        // onComplete, then drop the entry.
                        A4xCommonEntity.HaveRecordDayResponse response = new A4xCommonEntity.HaveRecordDayResponse(command.data);
                        if (command.returnVal != 0) {
                            Logger.e(TAG, "CMD_GET_HAS_RECORD_DAYS failed, returnVal=" + command.returnVal);
                            mHaveRecordDayDelayRequest.get(item.requestId).onError(command.returnVal, "");
                        } else {
                            mHaveRecordDayDelayRequest.get(item.requestId).onComplete(response);
                        }
                        mHaveRecordDayDelayRequest.remove(item.requestId);
                    }
                    break;
                }

                // These three actions expect no payload. A returnVal of 0 completes with null, and
                // any other value is reported as an error.
                case "setWhiteLight":
                case "triggerAlarm":
                 case "setLiveResolution": {
                    AsyncDelayCaller.DelayedItem item = mDelayCallerQueue.removeDelayTaskByRequestId(command.requestID);
                    if (item == null) {
                        Logger.e(TAG, "onCommandResponse, request response timeout,action=" + command.action);
                    } else {
                        if(mNormalDelayRequest.get(item.requestId) == null)
                            break;
                        if (command.returnVal != 0) {
                            mNormalDelayRequest.get(item.requestId).onError(command.returnVal, "");
                        } else {
                            mNormalDelayRequest.get(item.requestId).onComplete(null);
                        }
                        mNormalDelayRequest.remove(item.requestId);
                    }
                    break;
                }

                // Rotation never calls onError. The device's returnVal is placed in
                // PtzControlResponse.result, so a caller must check result to tell success from
                // failure.
                case "rotate": {
                     Logger.d(TAG, "onCommandResponse, PTZ_CONTROL, response=" + command.data);
                     AsyncDelayCaller.DelayedItem item = mDelayCallerQueue.removeDelayTaskByRequestId(command.requestID);
                     if (item == null) {
                         Logger.e(TAG, "onCommandResponse, request response timeout,action=" + command.action);
                     } else {
                         if(mNormalDelayRequest.get(item.requestId) == null)
                             break;
                         A4xCommonEntity.PtzControlResponse response = new A4xCommonEntity.PtzControlResponse();
                         response.action = "rotate";
                         response.result = command.returnVal;
                         mNormalDelayRequest.get(item.requestId).onComplete(response);
                         mNormalDelayRequest.remove(item.requestId);
                     }
                     break;
                 }

                // Handles replies to movePreSetCoordinate. The stored callback is a
                // PlayerCallbackProxy, so the outcome is forwarded to the caller's original
                // callback.
                case "moveToCoordinate": {
                    AsyncDelayCaller.DelayedItem item = mDelayCallerQueue.removeDelayTaskByRequestId(command.requestID);
                    if (item == null) {
                        Logger.e(TAG, "onCommandResponse, request response timeout,action=" + command.action);
                    } else {
                        if(mNormalDelayRequest.get(item.requestId) == null)
                            break;
                        if (command.returnVal != 0) {
                            mNormalDelayRequest.get(item.requestId).onError(command.returnVal, "");
                        } else {
                            mNormalDelayRequest.get(item.requestId).onComplete(null);
                        }
                        mNormalDelayRequest.remove(item.requestId);
                    }
                    break;
                }
                case "getCurCoordinate": {
                    PlayerCallbackProxy proxy = null;
                    AsyncDelayCaller.DelayedItem item = mDelayCallerQueue.removeDelayTaskByRequestId(command.requestID);
                    if (item == null) {
                        Logger.e(TAG, "onCommandResponse, request response timeout,action=" + command.action);
                    } else {
                        if(mNormalDelayRequest.get(item.requestId) == null)
                            break;

                        if(command.returnVal != 0) {
                            mNormalDelayRequest.get(item.requestId).onError(command.returnVal, "");
                        } else {
                            if (mNormalDelayRequest.get(item.requestId) instanceof  PlayerCallbackProxy) {
                                proxy = (PlayerCallbackProxy) mNormalDelayRequest.get(item.requestId);
                            }
                            if (proxy != null) {
                                proxy.onComplete(command.data);
                            } else {
                                break;
                            }
                        }
                        mNormalDelayRequest.remove(item.requestId);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Builds an id as the current time in milliseconds, a dash, and a random number from 0 to 999.
     * For example, a time of 123456 and a draw of 42 give "123456-42". The method is synchronized
     * on the instance, not on TAG.
     */
    public synchronized String makeRequestId() {
        long curTime = System.currentTimeMillis();
        Random rand = new Random();
        int id = rand.nextInt(1000);
        return new StringBuilder().append(String.valueOf(curTime)).append("-").append(String.valueOf(id)).toString();
    }

    /**
     * Sends without registering a callback or delay task, so nothing waits for a reply. A non-zero
     * send result is only logged.
     */
    public void startLive(String streamType) {
        Logger.d(TAG, "startLive, resolution=" + streamType);
        CommonEntry.LiveParam param = new CommonEntry.LiveParam(streamType);
        String requestID = makeRequestId();
        int ret  = mCommand.sendCommand("startLive", param.toJson(), requestID, false);
        if (ret != 0)
            Logger.e(TAG, "startLive failed");
    }

    /**
     * Returns silently when the channel is missing or not ready, so calling it after the channel
     * is closed is a no-op.
     */
    public void stopLive() {
        if ((mCommand == null) || (mCommand != null && !mCommand.ready())) {
            return;
        }
        Logger.d(TAG, "stopLive");
        String requestID = makeRequestId();
        int ret = mCommand.sendCommand("stopLive", "", requestID, false);
        if (ret !=0 )
            Logger.e(TAG, "stopLive failed");
    }

    /**
     * The second PlaybackParam argument is 0, and the seek-play JSON form is sent. As with
     * startLive, nothing is registered for a reply.
     */
    public void startPlayback(long startTime) {
        Logger.d(TAG, "startPlayback, starttime=" + startTime);
        CommonEntry.PlaybackParam param = new CommonEntry.PlaybackParam(startTime, 0L);
        String requestID = makeRequestId();
        int ret  = mCommand.sendCommand("startPlaySdVideo", param.toSeekPlayJson(), requestID, false);
        if (ret != 0)
            Logger.e(TAG, "startPlayback failed");
    }

    public void stopPlayback() {
        Logger.d(TAG, "stopPlayback");
        if ((mCommand == null) || (mCommand != null && !mCommand.ready())) {
             return;
        }
        String requestID = makeRequestId();
        int ret = mCommand.sendCommand("stopPlaySdVideo", "", requestID, false);
        if (ret != 0)
             Logger.e(TAG, "stopPlayback failed");
    }

    /**
     * Registers the delay task and the callback before sending. This order lets a reply that
     * arrives immediately find both entries.
     */
    public void getHasRecordDays(long startTime, long stopTime, A4xCommonEntity.IHaveRecordDayCallback callback) {
        String requestId = makeRequestId();
        synchronized (TAG) {
            mDelayCallerQueue.cacheDelayRequestCall(MAX_RESPONSE_TIMEOUT, requestId, "getSdHasVideoDays", true, mTaskEventListener);
            mHaveRecordDayDelayRequest.put(requestId, callback);
        }
        CommonEntry.PlaybackParam param = new CommonEntry.PlaybackParam(startTime, stopTime);
        // This request and getRecordFileList are the only sends in this file that pass true as the
        // last argument.
        int ret = mCommand.sendCommand("getSdHasVideoDays", param.toJson(), requestId, true);
        if (ret != 0)
             Logger.e(TAG, "getHasRecordDay failed");
    }

    /**
     * Returns -1 when sendCommand reports failure and 0 otherwise. On failure, the callback stays
     * registered and is settled later through the delay queue listener or stop.
     */
    public int getRecordFileList(long startTime, long stopTime, A4xCommonEntity.IVideoRecordCallback callback) {
        String requestId = makeRequestId();
        Logger.d(TAG, "getRecordFileList, startTime=" + startTime + ", stopTime=" + stopTime);
        synchronized (TAG) {
            mDelayCallerQueue.cacheDelayRequestCall(MAX_RESPONSE_TIMEOUT, requestId, "getSdVideoList",true, mTaskEventListener);
            mRecordDelayRequest.put(requestId, callback);
        }
        CommonEntry.PlaybackParam param = new CommonEntry.PlaybackParam(startTime, stopTime);
        int ret = mCommand.sendCommand("getSdVideoList", param.toJson(), requestId, true);
        if (ret != 0) {
             Logger.e(TAG, "getRecordFileList failed");
             return -1;
        }
        return 0;
    }

    /**
     * Maps the flag to a device status: open sends 2 and closed sends 1. Nothing is sent or
     * registered when the channel is not ready, and the callback is never called in that case.
     */
    public void SetWhiteLight(boolean open, A4xCommonEntity.IPlayerCallback callback) {
        if ((mCommand == null) || (mCommand != null && !mCommand.ready())) {
             return;
        }
        String requestId = makeRequestId();
        int status = 0;
        synchronized (TAG) {
            mDelayCallerQueue.cacheDelayRequestCall(MAX_RESPONSE_TIMEOUT, requestId, "setWhiteLight", true,mTaskEventListener);
            mNormalDelayRequest.put(requestId, callback);
            status = open ? 2 : 1;
        }
        CommonEntry.WhiteLightParam param = new CommonEntry.WhiteLightParam(status);
        mCommand.sendCommand("setWhiteLight", param.toJson(), requestId, false);
    }

    /**
     * Sends closeP2P as a one-way command. No reply handler in onCommandResponse matches this
     * action.
     */
    public void closeP2P() {
        Logger.d(TAG, "closeP2P");
        if ((mCommand == null) || (mCommand != null && !mCommand.ready())) {
            return;
        }
        String requestId = makeRequestId();
        int ret = mCommand.sendCommand("closeP2P", "", requestId, false);
        if (ret != 0)
            Logger.e(TAG, "closeP2p failed");
    }

    /**
     * The callback is stored in the generic map and settled by the setLiveResolution reply case:
     * completion with null, or the device's error code.
     */
    public void setLiveResolution(String resolution, A4xCommonEntity.IPlayerCallback callback) {
        if ((mCommand == null) || (mCommand != null && !mCommand.ready())) {
            return;
        }

        String requestId = makeRequestId();
        synchronized (TAG) {
            mDelayCallerQueue.cacheDelayRequestCall(MAX_RESPONSE_TIMEOUT, requestId, "setLiveResolution", true, mTaskEventListener);
            mNormalDelayRequest.put(requestId, callback);
        }

        CommonEntry.VideoResolutionParam resolutionParam = new CommonEntry.VideoResolutionParam(resolution);
        int ret = mCommand.sendCommand("setLiveResolution", resolutionParam.toJson(), requestId, false);
        if (ret != 0)
            Logger.e(TAG, "setLiveResolution failed");
    }

    /**
     * Sends an empty payload. The reply is handled together with setWhiteLight and
     * setLiveResolution.
     */
    public void triggerAlarm(A4xCommonEntity.IPlayerCallback callback) {
        if ((mCommand == null) || (mCommand != null && !mCommand.ready())) {
            return;
        }
        String requestId = makeRequestId();
        synchronized (TAG) {
            mDelayCallerQueue.cacheDelayRequestCall(MAX_RESPONSE_TIMEOUT, requestId, "triggerAlarm", true, mTaskEventListener);
            mNormalDelayRequest.put(requestId, callback);
        }
        int ret = mCommand.sendCommand("triggerAlarm", "", requestId, false);
        if (ret != 0)
            Logger.e(TAG, "triggerAlarm failed");
    }

    /**
     * Sends the horizontal and vertical amounts under the "rotate" action. The callback later
     * receives a PtzControlResponse rather than an error.
     */
    public void PTZControl(float horizontal, float vertical, A4xCommonEntity.IPlayerCallback callback) {
        if ((mCommand == null) || (mCommand != null && !mCommand.ready())) {
            return;
        }
        String requestId = makeRequestId();
        synchronized (TAG) {
            mDelayCallerQueue.cacheDelayRequestCall(MAX_RESPONSE_TIMEOUT, requestId, "rotate", true, mTaskEventListener);
            mNormalDelayRequest.put(requestId,callback);
        }

        CommonEntry.PTZControlParam param = new CommonEntry.PTZControlParam(horizontal, vertical);
        int ret = mCommand.sendCommand("rotate", param.toJson(), requestId, false);
        if (ret != 0) {
            Logger.e(TAG, "PTZControl failed");
        }
    }

    /**
     * Uses the HTTP client rather than the data channel, so it does not depend on mCommand being
     * ready. A zero ret passes the response body to onComplete, and any other ret goes to onError
     * with an empty message.
     */
    public void deletePresetCoordinate(String name, int id, A4xCommonEntity.IPlayerCallback callback) {
        RestApiClient.instance().delPresetCoordinate(name, id, new RestApiClient.IHttpResponseCall() {
            @Override
            public void onResponse(int ret, String response) {
                Logger.d(TAG, "deletePresetCoordinate, response=" + response);
                if (ret == 0) {
                    callback.onComplete(response);
                } else {
                    callback.onError(ret, "");
                }
            }
        });
    }

    /**
     * Also HTTP-based. If a successful body fails to parse as JSON, only the stack trace is
     * printed and the callback gets neither call.
     */
    public void getPresetCoordinate(String serialNumber, A4xCommonEntity.IPlayerCallback callback) {
        RestApiClient.instance().getPresetCoordinate(serialNumber, new RestApiClient.IHttpResponseCall() {
            @Override
            public void onResponse(int ret, String response) {
                Logger.d(TAG, "getPresetCoordinate, response=" + response);
                if (ret == 0) {
                    try {
                        new A4xCommonEntity.PresetCoordinateResponse();
                        // only forward the response if it parses as JSON
                        new JSONObject(response);
                        callback.onComplete(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    callback.onError(ret, "");
                }
            }
        });
    }

    /**
     * Wraps the caller's callback in a proxy before storing it, then sends the preset id under
     * "moveToCoordinate".
     */
    public void movePreSetCoordinate(String id, A4xCommonEntity.IPlayerCallback complete) {
        if ((mCommand == null) || (mCommand != null && !mCommand.ready())) {
            return;
        }
        String requestId = makeRequestId();
        PlayerCallbackProxy proxy = new PlayerCallbackProxy();
        proxy.complete = complete;
        synchronized (TAG) {
            mDelayCallerQueue.cacheDelayRequestCall(MAX_RESPONSE_TIMEOUT, requestId, "moveToCoordinate", true, mTaskEventListener);
            mNormalDelayRequest.put(requestId, proxy);
        }
        CommonEntry.PresetCoordinate presetCoordinate = new CommonEntry.PresetCoordinate(id);
        int ret = mCommand.sendCommand("moveToCoordinate", presetCoordinate.toJson(), requestId, false);
        if (ret != 0) {
            Logger.e(TAG, "movePreSetCoordinate failed");
        }
    }

    /**
     * Forwards both callback methods to the wrapped callback and ignores them when none is set.
     * The getCurCoordinate reply case only delivers data to callbacks of this type. presetName and
     * serialNumber let a request carry extra context alongside the callback.
     */
    public static class PlayerCallbackProxy implements A4xCommonEntity.IPlayerCallback {
        A4xCommonEntity.IPlayerCallback complete;
        String serialNumber;
        String presetName;

        @Override
        public void onError(int error, String message) {
            if (complete != null) {
                complete.onError(error, message);
            }
        }

        @Override
        public void onComplete(Object value) {
            if (complete != null) {
                complete.onComplete(value);
            }
        }
    }

    /**
     * Stores name and serialNumber on the proxy, then asks the device for its current coordinate.
     * The coordinate reply's raw data is then forwarded to the caller's complete callback.
     */
    public void addPresetCoordinate(String name, String serialNumber,  A4xCommonEntity.IPlayerCallback complete) {
        if ((mCommand == null) || (mCommand != null && !mCommand.ready())) {
            return;
        }
        String requestId = makeRequestId();
        PlayerCallbackProxy proxy = new PlayerCallbackProxy();
        proxy.complete = complete;
        proxy.presetName = name;
        proxy.serialNumber = serialNumber;
        synchronized (TAG) {
            mDelayCallerQueue.cacheDelayRequestCall(MAX_RESPONSE_TIMEOUT, requestId, "getCurCoordinate", true, mTaskEventListener);
            mNormalDelayRequest.put(requestId, proxy);
        }
        int ret = mCommand.sendCommand("getCurCoordinate", "", requestId, false);
        if (ret !=0 ) {
            Logger.e(TAG, "addPreSetCoordinate failed");
        }
    }


    /**
     * Registers the callback like the other tracked requests. The changeTransceiverOffer reply
     * falls into the no-op group in onCommandResponse, so this entry is settled only through the
     * delay queue listener or cleared by stop.
     */
    public void changeTransceiverOffer(String sdpOffer, A4xCommonEntity.IPlayerCallback callback) {
        String requestId = makeRequestId();
        synchronized (TAG) {
            mDelayCallerQueue.cacheDelayRequestCall(MAX_RESPONSE_TIMEOUT, requestId, "changeTransceiverOffer", true, mTaskEventListener);
            mNormalDelayRequest.put(requestId, callback);
        }

        CommonEntry.ChangeTranceiverOfferParam param = new CommonEntry.ChangeTranceiverOfferParam(sdpOffer);
        int ret = mCommand.sendCommand("changeTransceiverOffer", param.toJson(), requestId, false);
        if (ret != 0) {
            Logger.e(TAG, "changeTransceiverOffer failed");
        }

    }

    /**
     * Replies under a caller-supplied request id and action rather than a new id, and registers
     * nothing. The value is wrapped in DataChannelAnswerParam JSON.
     */
    public void datachannelAnswer(String requestId, String command, String value) {
        CommonEntry.DataChannelAnswerParam param = new CommonEntry.DataChannelAnswerParam(value);
        int ret = mCommand.sendCommand(command, param.toJson(), requestId, false);
        if (ret != 0) {
            Logger.e(TAG, "datachannelAnswer failed");
        }
    }

    /**
     * Settles callbacks the delay queue reports itself. It picks the map by the task's action:
     * file list, record days, or generic for every other action. An id already settled and removed
     * by onCommandResponse finds no entry and is ignored.
     */
    public AsyncDelayCaller.ITaskEventListener mTaskEventListener = new AsyncDelayCaller.ITaskEventListener() {
        @Override
        public void onComplete(AsyncDelayCaller.DelayedItem taskItem) {
            Logger.w(TAG, "AsyncDelayCaller.ITaskEventListener, onComplete, action=" + taskItem.action + ", requestId=" + taskItem.requestId);
            synchronized (TAG) {
                if (taskItem.action.equals("getSdVideoList")) {
                    if(mRecordDelayRequest.get(taskItem.requestId) != null) {
                        mRecordDelayRequest.get(taskItem.requestId).onComplete(null);
                        mRecordDelayRequest.remove(taskItem.requestId);
                    }
                } else if (taskItem.action.equals("getSdHasVideoDays")) {
                    if (mHaveRecordDayDelayRequest.get(taskItem.requestId) != null) {
                        mHaveRecordDayDelayRequest.get(taskItem.requestId).onComplete(null);
                        mHaveRecordDayDelayRequest.remove(taskItem.requestId);
                    }
                } else if (mNormalDelayRequest.get(taskItem.requestId) != null){
                    mNormalDelayRequest.get(taskItem.requestId).onComplete(null);
                    mNormalDelayRequest.remove(taskItem.requestId);
                }
            }
        }

        @Override
        public void onError(AsyncDelayCaller.DelayedItem taskItem) {
            Logger.w(TAG, "AsyncDelayCaller.ITaskEventListener, onError, action=" + taskItem.action + ", requestId=" + taskItem.requestId);
            synchronized (TAG) {
                if (taskItem.action.equals("getSdVideoList")) {
                    if(mRecordDelayRequest.get(taskItem.requestId) != null) {
                        mRecordDelayRequest.get(taskItem.requestId).onError(A4xCommonEntity.ErrorMessage.ERR_TIMEOUT.index, A4xCommonEntity.ErrorMessage.ERR_TIMEOUT.value);
                        mRecordDelayRequest.remove(taskItem.requestId);
                    }
                } else if (taskItem.action.equals("getSdHasVideoDays")) {
                    if (mHaveRecordDayDelayRequest.get(taskItem.requestId) != null) {
                        mHaveRecordDayDelayRequest.get(taskItem.requestId).onError(A4xCommonEntity.ErrorMessage.ERR_TIMEOUT.index, A4xCommonEntity.ErrorMessage.ERR_TIMEOUT.value);
                        mHaveRecordDayDelayRequest.remove(taskItem.requestId);
                    }
                } else if (mNormalDelayRequest.get(taskItem.requestId) != null) {
                    mNormalDelayRequest.get(taskItem.requestId).onError(A4xCommonEntity.ErrorMessage.ERR_TIMEOUT.index,A4xCommonEntity.ErrorMessage.ERR_TIMEOUT.value);
                    mNormalDelayRequest.remove(taskItem.requestId);
               }
            }
        }
    };
}
