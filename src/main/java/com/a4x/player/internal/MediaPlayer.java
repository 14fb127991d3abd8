/*
 * Drives live viewing, SD-card playback and SD record queries for one device, named by serial
 * number, over a WebRTC peer connection negotiated through a websocket signal channel. Start calls
 * set a player type, arm a play timeout and call startP2pConnect. A PEER_IN signal, or in AP mode
 * the call itself, leads startInternal to build the connection and data channel, and dealPeerIn
 * then sends the SDP offer. Answers and ICE candidates return through mSignalStateListener, and
 * the first rendered frame sets state 2 and starts statistics. Stop calls either pause with a
 * delayed close or call stop(), and every asynchronous step checks mWillStop through interruptPlay
 * first.
 */
package com.a4x.player.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;

import com.a4x.player.A4xAVOptions;
import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xDecodeVideoListener;
import com.a4x.player.A4xEncodeAVListener;
import com.a4x.player.A4xOnErrorListener;
import com.a4x.player.A4xServiceContext;
import com.a4x.player.A4xVideoViewRender;
import com.a4x.player.IA4xLogReportListener;
import com.a4x.player.IA4xMediaPlayer;
import com.a4x.player.IA4xOnPlayerStateListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.EglRenderer;
import org.webrtc.EncodedImage;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpReceiver;

/**
 * One instance serves one serial number. mPlayState is a plain int shared by public calls, timer
 * tasks on mDelayExecutor, threads started here, and the WebRTC, signal and data-channel
 * callbacks. Asynchronous paths check interruptPlay() before acting, so a stop takes effect at
 * their next step.
 */
public class MediaPlayer implements IA4xMediaPlayer {
    private final String TAG = "MediaPlayer";
    private LogReport mReport;
    /**
     * Ticket data for the signal server. mData supplies the signal URL and server IP, the ICE
     * servers for startInternal, the trace id used in every report, and our client id for
     * mSenderClientId.
     */
    private WebRTCTicketInfo mWebRTCInfo;
    /**
     * The WebRTC connection wrapper. The code here reads its state, session id and remote video
     * track, creates offers on it and attaches video sinks to it. stop() stops it; release()
     * releases it.
     */
    private P2PConnection mP2pConnection;
    /**
     * Sends commands to the device over the data channel (start live, playback, PTZ, presets,
     * record queries) and receives every data-channel reply through onCommandResponse in
     * mDataChannelObserver.onMessage.
     */
    private PlayControl mPlayControl;
    private SignalConnection mSignalConnection;
    private DataChannelConnection mDataChannelConnection;
    private CommonEntry.RtcMediaStats mMediaStats;

    /**
     * All listener fields are weak references: the caller must keep its own strong reference, or
     * get() returns null and the matching callbacks are silently skipped.
     */
    private WeakReference<EglSurfaceViewRenderer> mViewRender;
    private WeakReference<IA4xOnPlayerStateListener> mOnPlayerStateListener;
    private WeakReference<A4xCommonEntity.IDeviceDataPushListener> mDevDataPushListener;
    private WeakReference<A4xCommonEntity.ILocalAudioListener> mExternalLocalAudioListener;
    private WeakReference<A4xCommonEntity.ISignalMessageListener> mAPSignalMsgListener;
    /**
     * Created lazily by startRecord and reused after that. mLocalAudioListener also feeds it local
     * microphone audio.
     */
    private MediaFileRecord mFileRecorder;
    private A4xOnErrorListener mOnErrorListener;
    /**
     * The stop flag read by interruptPlay(). Stop paths, updateState(4) and release set it;
     * startLive, startPlayback, the SD queries and createRtcConnection clear it. Callbacks that
     * arrive after a stop see it and do nothing.
     */
    private boolean mWillStop;
    private A4xCommonEntity.NetworkMode mNetworkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
    /**
     * Each future is one timer on mDelayExecutor. Its task checks isCancelled() itself, because
     * cancel(true) only interrupts a run that has already started.
     */
    private ScheduledFuture mDelayCloseP2pFuture;
    private ScheduledFuture mWaitFirstFrameFuture;
    private ScheduledFuture mStatisticFuture;
    private ScheduledFuture mPeerInWaitFuture;
    private ScheduledFuture mPlayTimeoutFuture;
    /**
     * Our own id in signal messages. It comes from the ticket data's id in cloud mode and from the
     * userId given to initAPMode in AP mode. SDP answers whose recipientClientId differs from it
     * are dropped.
     */
    private String mSenderClientId;
    /**
     * The device side's id. dealPeerIn sets it from the PEER_IN payload, or uses the serial number
     * when the payload is empty.
     */
    private String mRecipientClientId;
    /**
     * mLastStatisticTime and mLastRecvBytes are the previous sample for mCurRecvStreamBitrate, in
     * bytes per second. The first-frame render resets the time, and stop() zeroes the rate.
     */
    private long mLastStatisticTime;
    private long mLastRecvBytes;
    private double mCurRecvStreamBitrate;
    private CommonEntry.DevAutoBitrateControl mDevAutoBitrateControl;
    /**
     * Holds "relay" when either side of the selected candidate pair is a relay candidate, "p2p"
     * when neither is, and "unknown" before the first stats or after stop(). It is copied into
     * every report.
     */
    private String mP2pProtocol = "unknown";
    private String mClickId;
    private String mMode = "vicoo";
    /**
     * The last volume asked for. audioEnable(true) applies it again, because remote audio is
     * turned on only after the connection exists.
     */
    private double mVolume = 5.0;
    private A4xAVOptions mAVOptions;
    /**
     * Play state codes as this class uses them: 0 is the initial value, 1 is set when a start or
     * reconnect begins, 2 on the first rendered frame, 3 when stopInternal pauses a live
     * connection, 4 on errors (which also sets mWillStop) and 6 at the start of stop(). Code 7 is
     * only sent to the listener as advice and is never stored here.
     */
    private int mPlayState = 0;
    /**
     * The seconds a paused connection stays open before scheduleForClosePlayer calls stop().
     * stopInternal overwrites it and keeps it within 0 to 20.
     */
    private int mDelayCloseTime = 20;
    //PeerIn消息超时
    private final int mRecvPeerInTimeout = 20;

    /**
     * Seconds to wait for the first frame. This is used only while checkSwitchAutoResoltion()
     * holds, and is armed from the dataChannelConnected reply.
     */
    private final int mRecvFirstFrameTimeout = 10;
    //播放开始超时
    private final int mPlayTimeoutSecs = 40;
    /**
     * The playback position passed to startPlayback. sendStartPlay sends the playback command only
     * while it is above zero, and the SD record queries reset it to 0.
     */
    private long mRecordStartTime = 0;
    private boolean mAudioEnable = false;
    private boolean mSpeakEnable = false;
    /**
     * Each start resets this to false, and startInternal forces it to true for the "AE" country
     * code. It is copied into P2PConnection before the connection is created and appears as
     * "forceRelay" in report messages.
     */
    private boolean mOnlyUseRelay;
    /**
     * Selects the behaviour of shared paths. LIVE and PLAYBACK send start commands and reconnect
     * on failure. RTCCONNECTION, used by the SD queries and createRtcConnection, sends no start
     * command, does not reconnect and skips error-state updates on signal or ticket failures.
     */
    private CommonEntry.PlayerType mPlayerType = CommonEntry.PlayerType.PLAYER_IDLE;
    private DecodeVideoCallback mDecodeVideoCallback;
    private EncodeAVCallback mEncodeVideoCallback;
    private String mVideoResolution = "1280x720";
    /**
     * Mirrors the websocket state. initSignalConnection reads it to decide whether to close and
     * reconnect, and startP2pConnect treats any value other than SIGNAL_CONNECTED as meaning the
     * device is offline.
     */
    private A4xSignal.SignalConnState mSignalState = A4xSignal.SignalConnState.SIGNAL_IDLE;
    private Boolean mKeepalive = false;
    /**
     * Reported as isClicked. Each start sets it to true; reconnectP2p sets it to false once a
     * frame has rendered, so reports after an automatic reconnect are marked as not user started.
     */
    private Boolean mIsClicked = true;
    /**
     * True when a stop arrives while the player is still in state 1, meaning the user left before
     * the first frame. It is reported as liveInterrupt.
     */
    private Boolean mLiveInterrupt = false;
    private Boolean mRenderFrameSuccess = false;
    /**
     * Set only by initAPMode and setAPToken. The AP websocket address comes from apAddr, and the
     * token is placed into every SDP offer and ICE candidate sent in AP mode.
     */
    private A4xCommonEntity.APModeParameter mAPPlayParam = null;
    /**
     * Serialises dayHasRecord and getRecordFileList, so that two queries do not both see an idle
     * state and both call startP2pConnect.
     */
    final Lock mSDVideoLock = new ReentrantLock();
    private A4xCommonEntity.DeviceModel mDeviceModel = null;
    private A4xCommonEntity.CustomParam mCustomParam = null;
    private A4xCommonEntity.IPlayerCallback mRtcConnectionCreateCallback;
    /**
     * Guards initSignalConnection. It can be entered from the ticket thread, the signal handler's
     * delayed retry, the cached-ticket thread and initAPMode at the same time.
     */
    private final Object mSignalLock = new Object();
    /**
     * The previous debug sample. Byte and frame deltas are computed against it, and it starts
     * empty, so the first sample counts from zero.
     */
    private Map<String, String> mLastStats = new LinkedHashMap();
    private String mSerialNumber;
    private String mEnv = "vicoo (staging)";
    private Logger.BufferLog mBufLog;
    /**
     * Enabled through autoResolutionSwitchEnable. When on, poor network stats produce a state-7
     * hint, and a missing first frame ends live play after mRecvFirstFrameTimeout.
     */
    private boolean mAutoResolutionSwitch = false;
    private final String autoResolutionTag = "auto";
    /**
     * DEVICE_ONLINE only after a PEER_IN naming this serial. PEER_OUT, signal disconnect, close
     * and startP2pConnect (when the signal is not connected) set it back to offline, which makes
     * the next start wait for PEER_IN again.
     */
    CommonEntry.DeviceOnlineState mDevOnline;
    /**
     * Watches the remote video track for the first encoded frame. startInternal installs its
     * observer, which turns on the renderer's first-frame render event.
     */
    private EncodeAVCallback.FirstEncodeFrameReceiveObserver mFirstFrameRecvObserver;

    /**
     * Runs all timers and the one-second statistics task on up to 10 threads. release() shuts it
     * down and sets it to null, after which the timer helpers return early.
     */
    ScheduledExecutorService mDelayExecutor;

    private PeerConnectionObserver mPeerConnObserver = new PeerConnectionObserver() {
        // Drops loopback candidates, then wraps each local candidate in a signal message addressed
        // to the device and sends it. In AP mode the message carries the AP token; without a token
        // the payload is left empty.
        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            if ((iceCandidate.sdp.indexOf("127.0.0.1") >= 0) || (iceCandidate.sdp.indexOf("::1") >= 0)) {
                Logger.d(TAG, "onIceCandidate, invalid candidate, iceCandidate:" + iceCandidate.sdp);
                return;
            }

            String candidate;
            if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
                if (mAPPlayParam != null && mAPPlayParam.token != null) {
                    candidate = mP2pConnection.createIceCandidate(iceCandidate, mRecipientClientId, mSenderClientId, mMode, mAPPlayParam.token);
                } else {
                    Logger.e(TAG, "mAPPlayParam is invalid, mAPPlayParam=" + mAPPlayParam);
                    candidate = "";
                }
            } else {
                candidate = mP2pConnection.createIceCandidate(iceCandidate, mRecipientClientId, mSenderClientId, mMode, "");
            }

            mBufLog.d(TAG, "onIceCandidate, iceCandidate:" + iceCandidate.toString());
            // send returns non-zero on failure. That is only logged, and no retry is made.
            if (mSignalConnection.send(candidate.getBytes(), candidate.length(), false) != 0) {
                mBufLog.e(TAG, "send iceCandidate failed");
            }
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Logger.d(TAG, "onAddStream");
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            Logger.d(TAG, "onAddTrack");
        }

        // ICE state changes are only logged and reported. Reconnection is driven by the
        // connection-level FAILED state in onConnectionChange.
        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            mBufLog.d(TAG, "PeerConnectionObserver onIceConnectionChange=" + newState);
            switch (newState) {
                case NEW:
                    break;
                case CONNECTING:
                    break;
                case CONNECTED:
                    mBufLog.d(TAG, "PeerConnectionObserver onIceConnectionChange CONNECTED---webrtc");
                    mReport.report(null, "ice connected", getNewReportInfo("", ""));
                    break;
                case COMPLETED:
                    Logger.d(TAG, "=====PeerConnectionObserver onIceConnectionChange COMPLETED---webrtc");
                    mReport.report(null, "ice completed", getNewReportInfo("", ""));
                    break;
                case DISCONNECTED:
                    mBufLog.e(TAG, "PeerConnectionObserver onIceConnectionChange DISCONNECTED---webrtc");
                    mReport.report(null, "ice disconnected", getNewReportInfo("", ""));
                    break;
                case FAILED:
                    mBufLog.e(TAG, "PeerConnectionObserver onIceConnectionChange FAILED---webrtc");
                    break;
                case CLOSED:
                    mBufLog.e(TAG, "PeerConnectionObserver onIceConnectionChange CLOSED---webrtc");
                    break;
                default:
                    break;
            }

        }

        // Ignored entirely after a stop, including the createRtcConnection callback, which
        // otherwise receives every connection state before the switch below.
        @Override
        public void onConnectionChange(PeerConnection.PeerConnectionState state) {
            mBufLog.d(TAG, "PeerConnectionObserver onConnectionChange=" + state);
            if (interruptPlay()) {
                return;
            }

            if (mRtcConnectionCreateCallback != null) {
                mRtcConnectionCreateCallback.onComplete(state);
            }
            switch (state) {
                case NEW:
                    break;
                case CONNECTING:
                    mBufLog.d(TAG, "PeerConnectionObserver, CONNECTING---webrtc");
                    mReport.report(null, "p2p connecting", getNewReportInfo("", ""));
                    break;
                // Once connected, the renderer is attached as a sink, first-frame watching starts
                // on the remote track, and one statistics sample is taken straight away. The
                // per-second sampling begins only at the first render.
                case CONNECTED:
                    mBufLog.d(TAG, "PeerConnectionObserver, CONNECTED---webrtc");
                    if (mViewRender != null) {
                        mP2pConnection.addVideoSink(mViewRender.get());
                    }
                    mFirstFrameRecvObserver.start(mP2pConnection.getRemoteVideoTrack());
                    statisticRecvBitrate();
                    mReport.report("livep2pConnected", "p2p connected", getNewReportInfo("", ""));
                    break;
                case DISCONNECTED:
                    mBufLog.e(TAG, "PeerConnectionObserver, DISCONNECTED---webrtc");
                    mReport.report(null, "p2p disconnect", getNewReportInfo("", "p2p disconnect"));
                    break;
                // The data channel is marked CLOSED before reconnecting. In RTCCONNECTION mode no
                // reconnect is attempted, so the caller learns of the failure through the state
                // callback.
                case FAILED:
                    mBufLog.e(TAG, "PeerConnectionObserver, FAILED, will reconnect---webrtc");
                    mReport.report(null, "p2p failed", getNewReportInfo("", "p2p failed"));
                    mDataChannelConnection.mChannelState = DataChannel.State.CLOSED;
                    if (mPlayerType != CommonEntry.PlayerType.PLAYER_RTCCONNECTION) {
                        reconnectP2p();
                    }
                    break;
                case CLOSED:
                    mBufLog.e(TAG, "PeerConnectionObserver, CLOSED---webrtc");
                    mReport.report(null, "p2p closed", getNewReportInfo("", "p2p closed"));
                    break;
                default:
                    break;
            }
        }
    };

    private A4xSignal.SignalStateListener mSignalStateListener = new A4xSignal.SignalStateListener() {
        // The int state is turned into an enum by ordinal, and for AP listeners into
        // A4xSignalConnState by the same ordinal. Both enums must keep the same order as the
        // values the signal layer reports.
        @Override
        public void onState(int state) {
            mBufLog.d(TAG, "SignalStateListener, onState, state=" + state);
            mSignalState = A4xSignal.SignalConnState.values()[state];
            if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
                if (mAPSignalMsgListener != null && mAPSignalMsgListener.get() != null) {
                    mAPSignalMsgListener.get().onState(A4xCommonEntity.A4xSignalConnState.values()[state]);
                }
            }

            switch (mSignalState) {
                case SIGNAL_CONNECTING:
                    mBufLog.d(TAG, "SignalStateListener, onState, SIGNAL_CONNECTING---webrtc");
                    mReport.report("liveWebsocketStart", "start websocket connecting", getNewReportInfo("", ""));
                    break;
                case SIGNAL_CONNECTED:
                    mBufLog.d(TAG, "SignalStateListener, onState, SIGNAL_CONNECTED---webrtc");
                    mReport.report("liveWebsocketConnected", "websocket connect successfully", getNewReportInfo("", ""));
                    break;
                // A lost or closed websocket marks the device offline. The next startP2pConnect
                // then fetches a ticket and waits for PEER_IN instead of offering straight away.
                case SIGNAL_DISCONNECT:
                    mBufLog.e(TAG, "SignalStateListener, onState, SIGNAL_DISCONNECT---webrtc");
                    mReport.report(null, "websocket connect failed", getNewReportInfo("", "websocket connect failed"));
                    mDevOnline = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
                    break;
                case SIGNAL_RECONNECTING:
                    mBufLog.e(TAG, "SignalStateListener, onState, SIGNAL_RECONNECTING---webrtc");
                    break;
                case SIGNAL_CLOSED:
                    mBufLog.e(TAG, "SignalStateListener, onState, SIGNAL_CLOSED---webrtc");
                    String info = "websocket closed";
                    if (mWebRTCInfo != null && mWebRTCInfo.mData != null) {
                        info += "(" + mWebRTCInfo.mData.getSignalUrl() + "," + mWebRTCInfo.mData.signalServerIpAddress + ")";
                    }

                    mReport.report(null, info, getNewReportInfo("", ""));
                    mDevOnline = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
                    break;
                default:
                    break;
            }
        }

        // Dispatches signal events by name. The payload bytes are turned into text with the
        // platform default charset, and the device events (PEER_IN, PEER_OUT) must carry exactly
        // this player's serial number.
        @Override
        public void onMsgRecv(String msg, byte[] info) {
            mBufLog.d(TAG, "onMsgRecv, signal event=" + msg + ",msg:" + new String(info));
            switch (msg) {
                case "PEER_IN":
                    mBufLog.d(TAG, "onMsgRecv, PEER_IN, device is online---webrtc");
                    if (!mSerialNumber.equals(new String(info))) {
                        mBufLog.e(TAG, "onMsgRecv ERROR, PEER_IN not own this device, msg=" + new String(info) + ", serialNumber:" + mSerialNumber);
                        return;
                    }

                    // The device is recorded as online even when no connection is started. After a
                    // stop, or when the connection is already up, PEER_IN changes nothing else.
                    mDevOnline = CommonEntry.DeviceOnlineState.DEVICE_ONLINE;
                    //接口调用stop后还收到PEER_IN消息
                    if (mPlayState == 5 || mPlayState == 6) {
                        mBufLog.w(TAG, "onMsgRecv PEER_IN, but player have been closed");
                        return;
                    }
                    //媒体连接已建立
                    if (mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                        mBufLog.w(TAG, "onMsgRecv PEER_IN, p2p have connected");
                        return;
                    }
                    mReport.report(null, "receive PEER_IN", getNewReportInfo("", "receive PEER_IN"));
                    if (interruptPlay()) {
                        return;
                    }

                    // The order matters: startInternal creates the PeerConnection and data channel
                    // that dealPeerIn then uses to create and send the offer.
                    startInternal();
                    dealPeerIn(new String(info));
                    break;
                case "ICE_CANDIDATE":
                    mBufLog.d(TAG, "onMsgRecv, ICE_CANDIDATE---webrtc, addIceCandidate, iceCandidate:" + new String(info));
                    if (interruptPlay()) {
                        return;
                    }
                    // Each remote candidate string is handed over unchanged. Candidates that
                    // arrive after a stop are dropped.
                    mP2pConnection.addIceCandidate(new String(info));
                    break;
                case "SDP_ANSWER":
                    mBufLog.d(TAG, "onMsgRecv, SDP_ANSWER---webrtc");
                    if (interruptPlay()) {
                        return;
                    }
                    // The answer is a JSON envelope whose messagePayload is Base64 of another JSON
                    // object carrying "sdp". The envelope's senderClientId must equal our serial
                    // and its recipientClientId must equal mSenderClientId, the reverse of our own
                    // offer. optString returns an empty string for a missing key, so an envelope
                    // without these ids fails the check and is dropped.
                    try {
                        JSONObject sdpjs = new JSONObject(new String(info));
                        String encodeSdpMsg = sdpjs.optString("messagePayload");
                        String sessionId = sdpjs.optString("sessionId");
                        String senderClientId = sdpjs.optString("senderClientId");
                        String recipientClientId = sdpjs.optString("recipientClientId");
                        //sdk与服务模型中senderClientId与recipientClientId是互反的
                        if ((senderClientId != null && !senderClientId.equals(mSerialNumber))
                                || (recipientClientId != null && !recipientClientId.equals(mSenderClientId))) {
                            mBufLog.e(TAG, "onMsgRecv, not valid sdp_answer, senderClientId=" + senderClientId + ", recipientClientId=" + recipientClientId);
                            return;
                        }

                        byte[] decodedSdpAnswer = Base64.decode(encodeSdpMsg, Base64.DEFAULT);
                        JSONObject aJson = new JSONObject(new String(decodedSdpAnswer));
                        String sdpAnswer = aJson.optString("sdp");

                        String logMsg;
                        if (sessionId == null) {
                            logMsg = "(localSession:" + mP2pConnection.mSessionId + ", remoteSession:" + "null" + ")";
                        } else {
                            logMsg = "(localSession:" + mP2pConnection.mSessionId + ", remoteSession:" + sessionId + ")";
                        }
                        logMsg = "receive sdp answer" + logMsg;
                        mReport.report(null, logMsg, getNewReportInfo("", ""));

                        mBufLog.d(TAG, "onMsgRecv SDP_ANSWER, setRemoteDescription");
                        // Applying the answer completes negotiation, and the connection then moves
                        // towards CONNECTED in onConnectionChange.
                        mP2pConnection.setRemoteDescription(sdpAnswer);
                    } catch (JSONException e) {
                        Logger.e(TAG, "======sdp answer parse exception,e=" + e.toString());
                    }
                    break;
                case "SDP_OFFER":
                    Logger.d(TAG, "=====onMsgRecv, SDP_OFFER---webrtc, msg=" + info);
                    break;
                case "PEER_OUT":
                    // Only a PEER_OUT for this serial marks the device offline. A connection that
                    // is already running is left alone.
                    mBufLog.w(TAG, "onMsgRecv, PEER_OUT, device is offline---webrtc");
                    if (!mSerialNumber.equals(new String(info))) {
                        mBufLog.e(TAG, "onMsgRecv ERROR, PEER_OUT not own this device, msg=" + info);
                        return;
                    }
                    mDevOnline = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
                    mReport.report(null, "receive PEER_OUT", getNewReportInfo("", ""));
                    break;
                case "AP_MESSAGE":
                    Logger.d(TAG, "onMsgRecv, receive AP_MESSAGE:" + info);
                    //ap模式内部使用信令
                    if (mAPSignalMsgListener != null && mAPSignalMsgListener.get() != null) {
                        // In AP mode, AP_MESSAGE payloads are passed raw to the app's signal
                        // listener.
                        mAPSignalMsgListener.get().onSignalMsg(info);
                    }
                    break;
                default:
                    Logger.e(TAG, "=====onMsgRecv, unknow Signal Event");
            }
        }

        // Marks the signal disconnected and the device offline. In AP mode the listener is told
        // and nothing is retried. In cloud mode, ERR_MAX_LIMIT_CONNECTION and
        // ERR_WEBSOCKET_HAVE_EXIST end play with state 4 (except in RTCCONNECTION mode), and any
        // other close code schedules a reconnect.
        @Override
        public void onClose(int closeCode) {
            mBufLog.w(TAG, "onClose, closeCode=" + closeCode);
            mSignalState = A4xSignal.SignalConnState.SIGNAL_DISCONNECT;
            mDevOnline = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
            mBufLog.e(TAG, "SignalStateListener, onState, SIGNAL_CLOSED---webrtc");
            String info = "websocket closed";
            if (mWebRTCInfo != null && mWebRTCInfo.mData != null) {
                info += "(" + mWebRTCInfo.mData.getSignalUrl() + "," + mWebRTCInfo.mData.signalServerIpAddress + "," + closeCode + ")";
            }
            mReport.report(null, info, getNewReportInfo("", ""));

            if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
                if (mAPSignalMsgListener != null && mAPSignalMsgListener.get() != null) {
                    mAPSignalMsgListener.get().onState(A4xCommonEntity.A4xSignalConnState.values()[mSignalState.ordinal()]);
                }
                return;
            }

            //单设备访问量超限
            if (closeCode == A4xCommonEntity.ErrorMessage.ERR_MAX_LIMIT_CONNECTION.index) {
                mBufLog.w(TAG, "SignalStateListener, recv ERR_MAX_LIMIT_CONNECTION=3002");
                if (mPlayerType != CommonEntry.PlayerType.PLAYER_RTCCONNECTION) {
                    updateState(4, A4xCommonEntity.ErrorMessage.ERR_MAX_LIMIT_CONNECTION);
                }
                mReport.report("liveInterrupt", "live to limit", getNewReportInfo("", "live to limit"));
            } else if (closeCode == A4xCommonEntity.ErrorMessage.ERR_WEBSOCKET_HAVE_EXIST.index) {
                mBufLog.w(TAG, "SignalStateListener, recv ERR_WEBSOCKET_HAVE_EXIST=3004");
                if (mPlayerType != CommonEntry.PlayerType.PLAYER_RTCCONNECTION) {
                    updateState(4, A4xCommonEntity.ErrorMessage.ERR_WEBSOCKET_HAVE_EXIST);
                }
            } else {
                // A missing handler means no reconnect is scheduled for other close codes.
                if (mSignalHandler == null) {
                    return;
                }

                // The retry runs on the signal HandlerThread 3000 ms later and gives up if play
                // was stopped meanwhile. release() calls quitSafely on this looper, which discards
                // a retry that is not yet due.
                mSignalHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interruptPlay()) {
                            mBufLog.w(TAG, "SignalStateListener, signal connection reinit, but interrupt");
                            return;
                        }
                        mBufLog.d(TAG, "postDelayed, reinitSignalConnection");
                        initSignalConnection();
                    }
                }, 3000);
            }
        }
    };

    private HandlerThread mSignalConnectionThread;
    private Handler mSignalHandler;

    private DataChannelConnection.DataChannelObserver mDataChannelObserver = new DataChannelConnection.DataChannelObserver() {
        @Override
        public void onDataChannelStateChange(DataChannel.State channelState) {
            mBufLog.d(TAG, "DataChannelObserver, onDataChannelStateChange, state=" + channelState);
            switch (channelState) {
                case CONNECTING:
                    break;
                case OPEN:
                    Logger.d(TAG, "====DataChannelObserver, onDataChannelStateChange, CHANNEL_OPEN---webrtc");
                    mReport.report(null, "create datachannel successfully", getNewReportInfo("", ""));
                    break;
                case CLOSING:
                    break;
                case CLOSED:
                    Logger.d(TAG, "====DataChannelObserver, onDataChannelStateChange, CHANNEL_CLOSED---webrtc");
                    break;
            }
        }

        @Override
        public void onOpen() {
            Logger.d(TAG, "====DataChannelObserver onOpen, will startLive, resolution=" + mVideoResolution);
            if (mPlayerType == CommonEntry.PlayerType.PLAYER_LIVE) {
            } else if (mPlayerType == CommonEntry.PlayerType.PLAYER_PLAYBACK) {
            }

            if (mPlayControl != null) {
                mPlayControl.mCommand.datachannelReady();
            }
        }

        @Override
        public void onClose() {
            Logger.w(TAG, "DataChannelObserver, onClose");
        }

        // Acts on selected device replies, then always forwards the reply to
        // mPlayControl.onCommandResponse so pending command callbacks are resolved. Nothing is
        // done when the control or connection object is null.
        @Override
        public void onMessage(DataChannelCommand.DataChannelReceive data) {
            mBufLog.d(TAG, "DataChannelObserver, onMessage, action=" + data.action);
            if (mPlayControl == null || mP2pConnection == null) {
                return;
            }

            switch (data.action) {
                case "startPlaySdVideo":
                    Logger.d(TAG, "=====DataChannelObserver, CMD_START_PLAYBACK response, returnValue=" + data.returnVal);
                    // A non-zero returnVal inside the SDCARD_INVALID to INTERNAL_ERROR index range
                    // becomes a device push. DeviceState.values()[returnVal] assumes each index
                    // equals its enum ordinal.
                    if (data != null && data.returnVal != 0) {
                        if (mDevDataPushListener != null && mDevDataPushListener.get() != null) {
                            if (data.returnVal >= A4xCommonEntity.DeviceState.SDCARD_INVALID.getIndex()
                                    && data.returnVal <= A4xCommonEntity.DeviceState.INTERNAL_ERROR.getIndex()) {
                                A4xCommonEntity.DeviceEventReport eventReport = new A4xCommonEntity.DeviceEventReport();
                                eventReport.action = "replayDevReport";
                                eventReport.eventType = A4xCommonEntity.DeviceState.values()[data.returnVal];
                                mDevDataPushListener.get().onDevicePush("replayDevReport", eventReport);
                            }
                        }
                    }
                    break;
                case "startLive":
                    Logger.d(TAG, "=====DataChannelObserver, CMD_START_LIVE response");
                    mReport.report("dataChannelSuccess", data.action + " response", getNewReportInfo(data.action, ""));
                    break;
                // The device asks for renegotiation. The request is acknowledged with "0", a fresh
                // offer is created, and it is sent back over the data channel rather than the
                // websocket, Base64 encoded without line breaks.
                case "requestChangeTransceiverOffer":
                    Logger.d(TAG, "=====DataChannelObserver, CMD_REQUEST_CHANGE_TRANSCEIVER_OFFER response");
                    mPlayControl.datachannelAnswer(data.requestID, "requestChangeTransceiverOffer", "0");
                    mP2pConnection.createOffer((status, offerSdp) -> {
                        Logger.d(TAG, "======DataChannelObserver, CMD_REQUEST_CHANGE_TRANSCEIVER_OFFER, send sdpoffer");
                        JSONObject offerJs = new JSONObject();
                        try {
                            offerJs.put("type", "offer");
                            offerJs.put("sdp", offerSdp);

                            String offerJsonString;
                            // org.json writes "/" as "\/". Splitting on a backslash followed by a
                            // slash and joining with "/" undoes that, so "a\/b" becomes "a/b".
                            // String.join needs API level 26, so older systems join by hand.
                            if (android.os.Build.VERSION.SDK_INT >= 26) {
                                offerJsonString = String.join("/", offerJs.toString().split("\\\\/"));
                            } else {
                                String[] tempStr = offerJs.toString().split("\\\\/");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < tempStr.length; i++) {
                                    sb.append(tempStr[i]);
                                    if (i + 1 < tempStr.length) {
                                        sb.append("/");
                                    }
                                }

                                offerJsonString = sb.toString();
                            }

                            byte[] sendSdpOffer = offerJsonString.getBytes();
                            String encodeSdpMsg = Base64.encodeToString(sendSdpOffer, Base64.NO_WRAP);
                            mPlayControl.changeTransceiverOffer(encodeSdpMsg, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                    break;
                case "changeTransceiverOffer":
                    Logger.d(TAG, "=====DataChannelObserver, CMD_CHANGE_TRANSCEIVER_OFFER setRemoteDescription, sdp=" + data.data);
                    // The device's answer to the data-channel offer is applied directly as the
                    // remote description.
                    mP2pConnection.setRemoteDescription(data.data);
                    break;
                case "stopLive":
                    mReport.report("dataChannelSuccess", data.action, getNewReportInfo(data.action, ""));
                    break;
                case "replaySeek":
                    Logger.d(TAG, "=====DataChannelObserver, CMD_RECORD_PLAY_SEEK");
                    try {
                        // The reply carries seekTime, which is passed to the push listener.
                        // Malformed JSON is only printed.
                        JSONObject seekobj = new JSONObject(data.data);
                        long seektime = seekobj.getLong("seekTime");
                        if (mDevDataPushListener != null && mDevDataPushListener.get() != null) {
                            A4xCommonEntity.RecordPlaySeekPos pos = new A4xCommonEntity.RecordPlaySeekPos();
                            pos.action = data.action;
                            pos.seekTime = seektime;
                            mDevDataPushListener.get().onDevicePush(data.action, pos);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "replayDevReport":
                    Logger.d(TAG, "=====DataChannelObserver, CMD_RECORD_PLAY_DEV_REPORT");
                    try {
                        // "value" is range-checked and mapped to DeviceState by ordinal, the same
                        // way as the startPlaySdVideo error codes.
                        JSONObject seekobj = new JSONObject(data.data);
                        int eventtype = seekobj.getInt("value");
                        if (mDevDataPushListener != null && mDevDataPushListener.get() != null) {
                            if (eventtype >= A4xCommonEntity.DeviceState.SDCARD_INVALID.getIndex()
                                    && eventtype <= A4xCommonEntity.DeviceState.INTERNAL_ERROR.getIndex()) {
                                A4xCommonEntity.DeviceEventReport eventReport = new A4xCommonEntity.DeviceEventReport();
                                eventReport.action = data.action;
                                eventReport.eventType = A4xCommonEntity.DeviceState.values()[eventtype];
                                mDevDataPushListener.get().onDevicePush(data.action, eventReport);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "getSdHasVideoDays":
                case "getSdVideoList":
                    Logger.d(TAG, "=====DataChannelObserver, CMD_GET_RECORD_FILE_LIST");
                    // In RTCCONNECTION mode no frame will render, so a record query reply is what
                    // ends the play timeout armed by dayHasRecord or getRecordFileList.
                    if (mPlayerType == CommonEntry.PlayerType.PLAYER_RTCCONNECTION) {
                        endPlayTimeout();
                    }
                    break;
                case "autoBitrate":
                    // Stores the device's bitrate bounds. statisticRecvBitrate reads them through
                    // bitrateBound and findDevEncodeBitrate.
                    mDevAutoBitrateControl.fill(data.data);
                    break;
                case "dataChannelConnected":
                    Logger.w(TAG, "======onMessage, CMD_DATACHANNEL_CONNECTED");
                    // The channel is ready, so the start command is sent unless play was stopped.
                    // For live play with automatic resolution switching, a missing first frame now
                    // also ends play after mRecvFirstFrameTimeout.
                    if (!interruptPlay()) {
                        sendStartPlay();
                    }

                    if (checkSwitchAutoResoltion() && mPlayerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                        waitFirstFrameTimeout();
                    }
                    break;
                case "audio_test": {
                    Logger.d(TAG, "======audio_test, data=" + data.data);
                    // openTest starts or ends the test. The presence of "amplitude" marks it a
                    // signal test. threshold defaults to 1 and is used only when the result is
                    // written to a file.
                    try {
                        JSONObject audioTestJson = new JSONObject(data.data);
                        Boolean openAudioTest = audioTestJson.optBoolean("openTest");
                        double amplitude = 1;
                        Boolean signalTest = false;
                        if (audioTestJson.has("amplitude")) {
                            signalTest = true;
                            amplitude = audioTestJson.optDouble("amplitude");
                        }
                        double threshold = 1;
                        if (audioTestJson.has("threshold")) {
                            threshold = audioTestJson.optDouble("threshold");
                        }

                        Logger.d(TAG, "======bOpenAudioTest=" + openAudioTest + ", amplitude=" + amplitude+", threshold="+threshold);
                        audioTest(openAudioTest, signalTest, amplitude, threshold);
                    } catch (JSONException e) {
                        Logger.e(TAG, "======audio_test msg parse exception,e=" + e.toString());
                    }
                }
                break;
                default:
                    break;
            }

            if (mPlayControl != null) {
                mPlayControl.onCommandResponse(data);
            }
        }
    };


    private EglSurfaceViewRenderer.IFirstFrameRenderObserver mFirstFrameRenderObserver = new EglSurfaceViewRenderer.IFirstFrameRenderObserver() {
        // The first frame cancels the first-frame and play timers before the stop check, so those
        // timers end even for a stopped player. State 2 also returns early, so later first-frame
        // events do not report success again.
        @Override
        public void onFirstFrameRender() {
            mBufLog.d(TAG, "IFirstFrameRenderObserver ,render first frame---webrtc");
            if (mWaitFirstFrameFuture != null) {
                mWaitFirstFrameFuture.cancel(true);
            }

            endPlayTimeout();
            if (interruptPlay() || mPlayState == 2) {
                mBufLog.w(TAG, "IFirstFrameRenderObserver is playing or have stop");
                return;
            }

            // Starts the bitrate window at render time. statisticRecvBitrate then waits at least
            // 1500 ms before computing the first stream bitrate.
            mLastStatisticTime = System.currentTimeMillis();
            updateState(2, A4xCommonEntity.ErrorMessage.ERR_OK);
            if (mPlayerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                mReport.report("liveSuccess", "first frame rendered", getNewReportInfo("", "first frame rendered"));
                if (mSpeakEnable) {

                }
            } else {
                mReport.report("sdLivePlaySuccess", "first frame rendered", getNewReportInfo("", "first frame rendered"));
            }

            mRenderFrameSuccess = true;
            mSignalHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });

            // Only one statistics task runs at a time. The media stats are reset, then a sample is
            // taken at once and every second afterwards. Each run does nothing unless the state is
            // still 2; stop() and stopInternal cancel it.
            if (mDelayExecutor != null && (mStatisticFuture == null || mStatisticFuture.isDone())) {
                mMediaStats.reset();
                mStatisticFuture = mDelayExecutor.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        if (mStatisticFuture != null && mStatisticFuture.isCancelled()) {
                            Logger.e(TAG, "======mStatisticFuture is canceled");
                            return;
                        }

                        if (mPlayState != 2) {
                            return;
                        }

                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        statisticRecvBitrate();
                    }
                }, 0, 1, TimeUnit.SECONDS);
                Logger.d(TAG, "=====onFirstFrameRender leave");
            } else {
                Logger.e(TAG, "=====mStatisticFuture is not done");
            }
        }
    };

    private DataChannelCommand.DataChannelSendObserver mDataChannelSendObserver = new DataChannelCommand.DataChannelSendObserver() {
        // Only startLive and stopLive sends are reported.
        @Override
        public void onDataChannelSend(String action) {
            mBufLog.d(TAG, "DataChannelSendObserver, cmd:" + action + " aready sent SUCC");
            if (action.equals("startLive")
                    || action.equals("stopLive")) {
                mReport.report("dataChannelSend", action, getNewReportInfo(action, ""));
            }
        }
    };

    private A4xCommonEntity.ILocalAudioListener mLocalAudioListener = new A4xCommonEntity.ILocalAudioListener() {
        // Passes local microphone audio to the app's listener, if it is still reachable, and to an
        // active recorder.
        @Override
        public void OnLocalAudio(byte[] data) {
            if (mExternalLocalAudioListener != null && mExternalLocalAudioListener.get() != null) {
                mExternalLocalAudioListener.get().OnLocalAudio(data);
            }
            if (mFileRecorder != null && mFileRecorder.mLocalAudioListener != null) {
                mFileRecorder.mLocalAudioListener.OnLocalAudio(data);
            }
        }
    };

    /**
     * Builds all helpers and starts the HandlerThread used for delayed signal reconnects. The
     * device starts as offline, so the first start fetches a ticket and waits for PEER_IN.
     */
    public MediaPlayer(String serialNumber, Context context) {
        Logger.d(TAG, "MediaPlayer ctor, sn:" + serialNumber);
        mSerialNumber = serialNumber;
        mReport = new LogReport();
        mWebRTCInfo = new WebRTCTicketInfo();
        mP2pConnection = new P2PConnection();
        mSignalConnection = new SignalConnection();
        mDataChannelConnection = new DataChannelConnection();
        mPlayControl = new PlayControl();
        mDevOnline = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
        mBufLog = new Logger.BufferLog();
        mDevAutoBitrateControl = new CommonEntry.DevAutoBitrateControl();
        mFirstFrameRecvObserver = new EncodeAVCallback.FirstEncodeFrameReceiveObserver();

        mSignalConnectionThread = new HandlerThread("MediaPlayerSignalHandlerThread");
        mSignalConnectionThread.start();
        mSignalHandler = new Handler(mSignalConnectionThread.getLooper());
        mDelayExecutor = Executors.newScheduledThreadPool(10);
        mMediaStats = new CommonEntry.RtcMediaStats();
        mAutoResolutionSwitch = false;
        mOnlyUseRelay = false;
    }

    /**
     * Skipped in AP mode. It arms the PEER_IN wait. If a cached ticket is usable, the websocket is
     * opened on a new thread straight away and the fresh fetch only reconnects when the server
     * changed; otherwise the websocket is opened after the fetch succeeds.
     */
    public void getWebRTCTicket() {
        mBufLog.d(TAG, "getWebRTCTicket enter");

        if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            return;
        }
        //试图等待有peer_in消息
        waitPeerInTimeout();

        Boolean bShouldInitSignal = true;
        //可复用本地缓存ticket对应的信令地址
        if (mWebRTCInfo.useLocalCacheWebrtcTicket(mSerialNumber)) {
            mBufLog.d(TAG, "getWebRTCTicket use cached ticket,signalServer:" + mWebRTCInfo.mData.signalServer);
            mReport.report(null, "use local cached webrtc ticket info", getNewReportInfo("", ""));
            bShouldInitSignal = false;
            if (mWebRTCInfo.mData != null) {
                mSenderClientId = mWebRTCInfo.mData.id;
            }
            asyncInitSignalConnection();
        }

        asyncCacheWebRTCTicket(bShouldInitSignal);
    }

    /**
     * Fetches a ticket on a new thread and caches a successful response. bShouldInitSignal says
     * whether the websocket still has to be opened after the fetch.
     */
    private void asyncCacheWebRTCTicket(Boolean bShouldInitSignal) {
        if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            return;
        }
        mBufLog.d(TAG, "asyncCacheWebRTCTicket getWebRtcticket---webrtc");
        new Thread() {
            @Override
            public void run() {
                mReport.report("getWebRtcTicket", "start get webrtcticket", getNewReportInfo("", ""));

                RestApiClient.instance().getWebRTCTicket(mSerialNumber, mCustomParam, new RestApiClient.IHttpResponseCall() {
                    @Override
                    public void onResponse(int errCode, String originContent) {
                        // The parameter is captured by the callback and must stay effectively
                        // final, so a mutable copy carries the decision.
                        boolean shouldInitSignal = bShouldInitSignal;
                        // A transport error is only reported. The player's state does not change
                        // here, so the play timeout ends the attempt later.
                        if (errCode != 0) {
                            mBufLog.e(TAG, "getWebRTCTicket failed, sn=" + mSerialNumber + ", errCode=" + errCode + ",apiurl=" + A4xServiceContext.instance().nodeUrl());
                            mReport.report(null, "get webrtcticket failed", getNewReportInfo("getWebRtcTicketFail:" + errCode, "get webrtcticket failed"));
                            return;
                        }

                        String oldSignalServerUrl = null;
                        try {
                            JSONObject respJs = new JSONObject(originContent);
                            int resultCode = respJs.getInt("result");
                            if (resultCode != 0) {
                                mReport.report(null, "get webrtcticket failed", getNewReportInfo("getWebRtcTicketFail:" + resultCode, "get webrtcticket failed"));
                                // Login, token and dormancy errors end play with state 4, except
                                // in RTCCONNECTION mode. For other result codes the attempt stops
                                // when no cached ticket was used, and otherwise goes on with the
                                // cached data.
                                if (resultCode == A4xCommonEntity.ErrorMessage.ERR_NOT_LOGIN.index
                                        || resultCode == A4xCommonEntity.ErrorMessage.ERR_LOG_IN_EXPIRED.index
                                        || resultCode == A4xCommonEntity.ErrorMessage.ERR_ACCOUNT_GET_KICKED.index
                                        || resultCode == A4xCommonEntity.ErrorMessage.ERR_TOKEN_MISSING.index
                                        || resultCode == A4xCommonEntity.ErrorMessage.ERR_IN_DORMANCYPLAN.index) {
                                    mBufLog.e(TAG, "getWebRTCTicket failed, result=" + resultCode);
                                    if (mPlayerType != CommonEntry.PlayerType.PLAYER_RTCCONNECTION) {
                                        updateState(4, A4xCommonEntity.ErrorMessage.getError(resultCode));
                                    }
                                    return;
                                }

                                if (shouldInitSignal) {
                                    mBufLog.e(TAG, "getWebRTCTicket failed, and there have no valid cache webrtcTicket info");
                                    return;
                                }
                            } else {
                                mBufLog.d(TAG, "asyncCacheWebRTCTicket getWebRtcticket SUCC---webrtc, content=" + originContent);
                                mReport.report("getWebRtcTicket", "get webrtcticket successfully", getNewReportInfo("", ""));
                                //在持有复用的情况下
                                if (mWebRTCInfo.mData != null && mWebRTCInfo.mData.signalServer != null) {
                                    // The old signal server is noted before cacheToLocalStorage
                                    // replaces the ticket data. For example, a cached server A
                                    // with a fresh server B forces a reconnect.
                                    oldSignalServerUrl = mWebRTCInfo.mData.signalServer;
                                }
                                mWebRTCInfo.cacheToLocalStorage(mSerialNumber, originContent);
                                //如果持有可复用的信令地址已经与最新返回的地址不一致，则需要更新
                                if (mWebRTCInfo.mData != null && mWebRTCInfo.mData.signalServer != null && (oldSignalServerUrl != null) && !oldSignalServerUrl.equals(mWebRTCInfo.mData.signalServer)) {
                                    // Setting the state to CLOSED stops initSignalConnection from
                                    // treating the old socket as connected, so it closes it and
                                    // dials the new server.
                                    if (!shouldInitSignal) {
                                        mBufLog.w(TAG, "getWebRTCTicket, reconnect, oldSignalServerUrl:" + oldSignalServerUrl + ", newSignalUrl:" + mWebRTCInfo.mData.signalServer);
                                        shouldInitSignal = true;
                                        mSignalState = A4xSignal.SignalConnState.SIGNAL_CLOSED;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            mBufLog.e(TAG, "asyncCacheWebRTCTicket getWebRtcticket, exception:" + e);
                            mReport.report("getWebRtcTicket", "get webrtcticket failed", getNewReportInfo("", "get webrtcticket failed"));
                            return;
                        }

                        // Our id comes from the ticket data before any connection is made, so
                        // later offers and candidates carry it.
                        mSenderClientId = mWebRTCInfo.mData.id;
                        if (interruptPlay()) {
                            return;
                        }

                        if (shouldInitSignal) {
                            initSignalConnection();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Creates and sends the SDP offer once per connection. It is skipped when play was stopped,
     * the player is already in state 2, the peer is connected, or an offer was already made. It
     * also cancels the PEER_IN timeout.
     */
    private void dealPeerIn(String moreInfo) {
        mBufLog.d(TAG, "dealPeerIn, msg=" + moreInfo + ", p2pState:" + mP2pConnection.getState());
        if (interruptPlay()) {
            return;
        }

        if (mP2pConnection == null) {
            return;
        }

        if (mPlayState == 2) {
            mBufLog.w(TAG, "player is playing, recv more then one peer_in");
            return;
        }

        //peer流已建立
        if (mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
            mBufLog.w(TAG, "PeerConnection is connected, recv more peer_in");
            return;
        }

        // Repeated PEER_IN messages would otherwise renegotiate a connection that already has a
        // local offer.
        if (mP2pConnection.mHaveLocalDescription) {
            mBufLog.w(TAG, "PeerConnection have create sdpoffer");
            return;
        }

        if (mPeerInWaitFuture != null) {
            mPeerInWaitFuture.cancel(true);
        }

        if (moreInfo != null && moreInfo.length() > 0) {
            mRecipientClientId = new String(moreInfo);
        } else {
            mRecipientClientId = mSerialNumber;
        }

        mBufLog.d(TAG, "dealPeerIn, senderClientId=" + mRecipientClientId + ", current player state=" + mPlayState);
        // The offer callback builds the signal message (the resolution is included only for live
        // play, and the AP token only in AP mode), sends it, and reports a snapshot of the signal,
        // device and connection states.
        mP2pConnection.createOffer((status, localSdp) -> {
            mBufLog.d(TAG, "dealPeerIn, createOffer, send sdp offer---webrtc, error=" + status);
            if (status == 0) {
                String resolution = "";
                if (mPlayerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                    resolution = mVideoResolution;
                }
                String offerMsg;
                if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
                    if (mAPPlayParam != null && mAPPlayParam.token != null) {
                        offerMsg = mP2pConnection.makeSendSdpOffer(localSdp, mRecipientClientId, mSenderClientId, mMode, resolution, mAPPlayParam.token);
                    } else {
                        Logger.e(TAG, "mAPPlayParam is invalid");
                        offerMsg = "";
                    }
                } else {
                    offerMsg = mP2pConnection.makeSendSdpOffer(localSdp, mRecipientClientId, mSenderClientId, mMode, resolution, "");
                }

                mBufLog.d(TAG, "createOffer SUCC and send offer");
                if (mSignalConnection.send(offerMsg.getBytes(), offerMsg.length(), false) != 0) {
                    mBufLog.e(TAG, "send offer failed");
                }

                Boolean signalConnected = false;
                Boolean deviceOnline = false;
                Boolean p2pConnected = false;
                if (mSignalState == A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
                    signalConnected = true;
                }
                if (mDevOnline == CommonEntry.DeviceOnlineState.DEVICE_ONLINE) {
                    deviceOnline = true;
                }
                if (mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                    p2pConnected = true;
                }
                String msg = "send sdp offer(appSocketState:" + signalConnected + ",deviceSocketState:" + deviceOnline + ",p2pConnectState:" + p2pConnected + ",sessionId:" + mP2pConnection.getSessionId() + ")";
                mReport.report("liveSendOffer", msg, getNewReportInfo("", ""));
            } else {
                mBufLog.e(TAG, "dealPeerIn, createOffer failed");
            }
        });
    }

    /**
     * Stores the state first. State 4 also sets mWillStop and flushes the debug log. The listener
     * is not told about states 5 and 6, so stop() changes the state silently.
     */
    private void updateState(int state, A4xCommonEntity.ErrorMessage msg) {
        mBufLog.d(TAG, "updateState, state=" + IA4xOnPlayerStateListener.MediaPlayState.name(state) + ", sn=" + mSerialNumber);
        mPlayState = state;
        if (mPlayState == 4) {
            mWillStop = true;
            reportSignalDebugLog();
        }

        if (mOnPlayerStateListener != null && mOnPlayerStateListener.get() != null) {
            if (mPlayState == 6 || mPlayState == 5) {
                mBufLog.w(TAG, "updateState, MediaPlayState is MEDIA_STATE_CLOSING or MEDIA_STATE_CLOSED");
            } else {
                Logger.d(TAG, "updateState, state:" + mPlayState);
                mOnPlayerStateListener.get().onState(mSerialNumber, mPlayState, msg);
            }


        }
    }

    /**
     * Arms a 40-second limit and does nothing while one is still pending. When it fires it sets
     * state 4 with ERR_TIMEOUT, reports failure and calls stop(). stop() goes ahead for state 4
     * and sets state 6.
     */
    private void beginPlayTimeout() {
        mBufLog.d(TAG, "beginPlayTimeout, state=" + mPlayState);
        if (mDelayExecutor == null) {
            mBufLog.e(TAG, "beginPlayTimeout, mDelayExecutor is null");
            return;
        }

        if (mPlayTimeoutFuture != null && !mPlayTimeoutFuture.isDone()) {
            mBufLog.w(TAG, "beginPlayTimeout, play timemout timer is listenning");
            return;
        }

        mPlayTimeoutFuture = mDelayExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                mBufLog.e(TAG, "beginPlayTimeout, play timeout, player will stop");
                if (mPlayTimeoutFuture != null && mPlayTimeoutFuture.isCancelled()) {
                    mBufLog.e(TAG, "mPlayTimeoutFuture is canceled");
                    return;
                }
                updateState(4, A4xCommonEntity.ErrorMessage.ERR_TIMEOUT);
                if (mPlayerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                    mReport.report("liveFail", "live play failed", getNewReportInfo("", ""));
                } else {
                    mReport.report("sdLivePlayFail", "sd playback failed", getNewReportInfo("", ""));
                }
                stop();
                mPlayTimeoutFuture.cancel(true);
            }
        }, mPlayTimeoutSecs, TimeUnit.SECONDS);
    }

    /**
     * Start calls use this to clear a pending limit before beginPlayTimeout, which would otherwise
     * keep the old timer. The first render and record query replies also use it.
     */
    private void endPlayTimeout() {
        mBufLog.d(TAG, "endPlayTimeout");
        if (mDelayExecutor == null) {
            Logger.e(TAG, "endPlayTimeout, mDelayExecutor is null");
            return;
        }

        if (mPlayTimeoutFuture != null) {
            mPlayTimeoutFuture.cancel(true);
        }
    }

    /**
     * Arms a 10-second first-frame limit. When it fires, it acts only if
     * checkSwitchAutoResoltion() still holds. stop() runs first and sets state 6, and
     * updateState(4) then replaces that state and tells the listener ERR_PLAY_NOTRECV_FIRSTFRAME.
     */
    private void waitFirstFrameTimeout() {
        mBufLog.d(TAG, "waitFirstFrameTimeout enter");
        if (mDelayExecutor == null) {
            Logger.e(TAG, "waitFirstFrameTimeout, mDelayExecutor is null");
            return;
        }
        if (mWaitFirstFrameFuture != null && !mWaitFirstFrameFuture.isDone()) {
            return;
        }

        mWaitFirstFrameFuture = mDelayExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                mBufLog.e(TAG, "waitFirstFrameTimeout, recv first frame timeout");
                if (mWaitFirstFrameFuture != null && mWaitFirstFrameFuture.isCancelled()) {
                    mBufLog.e(TAG, "waitFirstFrameTimeout, mWaitFirstFrameFuture is canceled");
                    return;
                }

                if (checkSwitchAutoResoltion()) {
                    if (mPlayerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                        mReport.report("liveFail", "live play failed", getNewReportInfo("", ""));
                    } else {
                        mReport.report("sdLivePlayFail", "sd playback failed", getNewReportInfo("", ""));
                    }
                    stop();
                    updateState(4, A4xCommonEntity.ErrorMessage.ERR_PLAY_NOTRECV_FIRSTFRAME);
                }
            }
        }, mRecvFirstFrameTimeout, TimeUnit.SECONDS);
    }

    /**
     * In cloud mode, if no PEER_IN arrives within 20 seconds, the ticket is fetched again with
     * bShouldInitSignal false. That reconnects only when the signal server has changed. It is not
     * needed in AP mode or when the device is known to be online.
     */
    private void waitPeerInTimeout() {
        mBufLog.d(TAG, "waitPeerInTimeout enter");
        if (mDelayExecutor == null) {
            Logger.e(TAG, "waitPeerInTimeout, mDelayExecutor is null");
            return;
        }

        //ap模式下不必等待peerin消息
        if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            return;
        }

        if (mPeerInWaitFuture != null) {
            mPeerInWaitFuture.cancel(true);
        }

        if (mDevOnline == CommonEntry.DeviceOnlineState.DEVICE_ONLINE) {
            mBufLog.w(TAG, "device is online and signal connected, need not wait PEER_IN");
            return;
        }

        mPeerInWaitFuture = mDelayExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                mBufLog.e(TAG, "waitPeerInTimeout, recv PEER_IN timeout");
                if (mPeerInWaitFuture != null && mPeerInWaitFuture.isCancelled()) {
                    mBufLog.e(TAG, "waitPeerInTimeout, mPeerInWaitFuture is canceled");
                    return;
                }

                mReport.report(null, "receive PEER_IN timeout", getNewReportInfo("", "receive PEER_IN timeout"));
                if (interruptPlay()) {
                    return;
                }

                asyncCacheWebRTCTicket(false);
            }
        }, mRecvPeerInTimeout, TimeUnit.SECONDS);
    }

    /**
     * Takes one WebRTC stats snapshot asynchronously, builds an ordered debug map for onDebug,
     * updates the relay or p2p label, the stream bitrate and, when enabled, the poor-network hint.
     * It runs once on CONNECTED and then every second while in state 2.
     */
    private void statisticRecvBitrate() {
        Logger.d(TAG, "statisticRecvBitrate start");
        if (interruptPlay()) {
            Logger.w(TAG, "statisticRecvBitrate have been canced");
            return;
        }

        if (mP2pConnection == null || (mP2pConnection != null && mP2pConnection.mPeerConnection == null)) {
            return;
        }

        if (mP2pConnection.getState() != PeerConnection.PeerConnectionState.CONNECTED) {
            return;
        }

        mP2pConnection.mPeerConnection.getStats(new RTCStatsCollectorCallback() {
            @Override
            public void onStatsDelivered(RTCStatsReport report) {
                double packetLoss = 0.0;
                Logging.d(TAG, "=======getStats, onStatsDelivered");
                if (interruptPlay()) {
                    return;
                }
                Map<String, String> videoInfo = new LinkedHashMap<>();
                videoInfo.put("sessionId", mP2pConnection.getSessionId());
                videoInfo.put("sn", mSerialNumber);
                videoInfo.put("env", mEnv);
                videoInfo.put("suggestBitrate", "0");
                videoInfo.put("deviceCurrentBitrate", "0");

                // Device bitrate bounds for the current resolution come from the autoBitrate
                // reply. They are reported as 0 until such a reply has arrived.
                CommonEntry.DevAutoBitrateControl.Bitrate b = mDevAutoBitrateControl.bitrateBound(mVideoResolution);
                if (b != null) {
                    videoInfo.put("deviceMinBitrate", String.valueOf(b.mMinBitrate));
                    videoInfo.put("deviceMaxBitrate", String.valueOf(b.mMaxBitrate));
                } else {
                    videoInfo.put("deviceMinBitrate", "0");
                    videoInfo.put("deviceMaxBitrate", "0");
                }

                String ceId = "";
                String videoCodecId = "";
                String audioCodecId = "";
                String audioRecv = "";
                String videoRecv = "";
                String transport = "";
                String dataChannel = "";

                // The first pass only finds ids: the transport with a selected candidate pair, the
                // data channel, and the inbound audio and video streams with their codec ids. The
                // second pass reads values by those ids.
                for (String key : report.getStatsMap().keySet()) {
                    RTCStats item = report.getStatsMap().get(key);
                    if (item == null) {
                        continue;
                    }

                    if (item.getType().equals("transport")) {
                        if (item.getMembers().get("selectedCandidatePairId") != null) {
                            ceId = item.getMembers().get("selectedCandidatePairId").toString();
                            transport = item.getId();
                        }
                    }

                    if (item.getType().equals("data-channel")) {
                        dataChannel = item.getId();
                    }

                    if (item.getType().equals("inbound-rtp")) {
                        if (item.getMembers().get("kind").equals("audio")) {
                            audioRecv = item.getId();
                            if (item.getMembers().get("codecId") != null) {
                                audioCodecId = item.getMembers().get("codecId").toString();
                            }
                        } else if (item.getMembers().get("kind").equals("video")) {
                            videoRecv = item.getId();
                            if (item.getMembers().get("codecId") != null) {
                                videoCodecId = item.getMembers().get("codecId").toString();
                            }
                        }
                    }
                }

                String localCandidate = "";
                String remoteCandidate = "";
                int currRtt = 0;
                int suggestBitrate = 0;
                int recvFrameRate = 0;

                // Without a transport and a selected pair nothing is reported, and mLastStats
                // stays unchanged.
                if (transport.isEmpty() || ceId.isEmpty()) {
                    return;
                }

                for (String key : report.getStatsMap().keySet()) {
                    RTCStats item = report.getStatsMap().get(key);
                    Map<String, Object> members = item.getMembers();
                    Logger.d(TAG, "getStats key: " + key + " value: " + item);
                    if (item.getId().equals(audioCodecId)) {
                        videoInfo.put("audioCodec", members.get("mimeType").toString());
                    }
                    if (item.getId().equals(videoCodecId)) {
                        videoInfo.put("videoCodec", members.get("mimeType").toString());
                    }
                    if (item.getId().equals(dataChannel)) {
                        videoInfo.put("dataChannelState", members.get("state").toString());
                        videoInfo.put("dataChannelMessageSend", members.get("messagesSent").toString());
                        videoInfo.put("dataChannelBytesSend", members.get("bytesSent").toString());
                        videoInfo.put("dataChannelMessageRecv", members.get("messagesReceived").toString());
                        videoInfo.put("dataChannelBytesRecv", members.get("bytesReceived").toString());
                    }

                    if (item.getId().equals(ceId)) {
                        localCandidate = item.getMembers().get("localCandidateId").toString();
                        remoteCandidate = item.getMembers().get("remoteCandidateId").toString();
                        videoInfo.put("rtt", members.get("currentRoundTripTime").toString());
                        // The round-trip time is given in seconds. For example, 0.042 becomes
                        // currRtt 42 ms.
                        currRtt = (int) (Double.parseDouble(members.get("currentRoundTripTime").toString()) * 1000);
                        videoInfo.put("pairState", members.get("state").toString());
                        if (members.get("availableIncomingBitrate") != null) {
                            // The cast applies to the parsed double, then integer division by 1024
                            // follows. For example, 2048000 gives a suggestBitrate of 2000.
                            suggestBitrate = (int) Double.parseDouble(members.get("availableIncomingBitrate").toString()) / 1024;
                            videoInfo.put("deviceCurrentBitrate", String.valueOf(mDevAutoBitrateControl.findDevEncodeBitrate(mVideoResolution, suggestBitrate)));
                            videoInfo.put("suggestBitrate", String.valueOf(suggestBitrate));
                        }

                    }
                    if (item.getId().equals(remoteCandidate)) {
                        videoInfo.put("remoteIp", members.get("ip").toString());
                        videoInfo.put("remotePort", members.get("port").toString());
                        videoInfo.put("remoteProtocol", members.get("protocol").toString());
                        videoInfo.put("remoteType", members.get("candidateType").toString());
                        if (members.get("networkType") != null) {
                            videoInfo.put("remoteNetworkType", members.get("networkType").toString());
                        }
                    }
                    if (item.getId().equals(localCandidate)) {
                        videoInfo.put("localIp", members.get("ip").toString());
                        videoInfo.put("localPort", members.get("port").toString());
                        videoInfo.put("localProtocol", members.get("protocol").toString());
                        videoInfo.put("localType", members.get("candidateType").toString());
                        if (members.get("networkType") != null) {
                            videoInfo.put("localNetworkType", members.get("networkType").toString());
                        }
                    }
                    if (item.getId().equals(audioRecv)) {
                        videoInfo.put("audioPackets", members.get("packetsReceived").toString());
                        videoInfo.put("audioPacketsLost", members.get("packetsLost").toString());
                        videoInfo.put("audioBytes", members.get("bytesReceived").toString());
                        videoInfo.put("audioSSRC", members.get("ssrc").toString());
                        videoInfo.put("audioJitter", members.get("jitter").toString());
                        videoInfo.put("audioJitterBufferDelay", members.get("jitterBufferDelay").toString());
                        videoInfo.put("audioJitterBufferEmittedCount", members.get("jitterBufferEmittedCount").toString());
                        videoInfo.put("audioSamplesReceived", members.get("totalSamplesReceived").toString());
                        videoInfo.put("audioDuration", members.get("totalSamplesDuration").toString());
                        videoInfo.put("audioNack", members.get("nackCount").toString());
                    }

                    if (item.getId().equals(videoRecv)) {
                        videoInfo.put("videoPackets", members.get("packetsReceived").toString());
                        videoInfo.put("videoPacketsLost", members.get("packetsLost").toString());
                        // Loss is cumulative over the stream's life: 5 lost and 95 received give 5
                        // / 100 = 0.05.
                        if ((Double.parseDouble(members.get("packetsLost").toString()) + Double.parseDouble(members.get("packetsReceived").toString())) > 0) {
                            packetLoss = Double.parseDouble(members.get("packetsLost").toString()) / (Double.parseDouble(members.get("packetsReceived").toString()) + Double.parseDouble(members.get("packetsLost").toString()));
                        }
                        videoInfo.put("videoBytes", members.get("bytesReceived").toString());
                        videoInfo.put("videoSSRC", members.get("ssrc").toString());
                        if (members.get("frameWidth") != null) {
                            videoInfo.put("width", members.get("frameWidth").toString());
                        } else {
                            videoInfo.put("width", "0");
                        }

                        if (members.get("frameHeight") != null) {
                            videoInfo.put("height", members.get("frameHeight").toString());
                        } else {
                            videoInfo.put("height", "0");
                        }
                        videoInfo.put("videoJitter", members.get("jitter").toString());
                        videoInfo.put("videoJitterBufferDelay", members.get("jitterBufferDelay").toString());
                        videoInfo.put("videoJitterBufferEmittedCount", members.get("jitterBufferEmittedCount").toString());
                        videoInfo.put("videoFramesReceived", members.get("framesReceived").toString());
                        videoInfo.put("videoFramesDecoded", members.get("framesDecoded").toString());
                        videoInfo.put("videoFramesDropped", members.get("framesDropped").toString());
                        videoInfo.put("videoFreezeCount", members.get("freezeCount").toString());
                        videoInfo.put("videoFreezeDuration", members.get("totalFreezesDuration").toString());
                        videoInfo.put("videoNack", members.get("nackCount").toString());
                        videoInfo.put("videoFir", members.get("firCount").toString());
                        videoInfo.put("videoPli", members.get("pliCount").toString());
                    }

                    if (item.getId() == transport) {
                        videoInfo.put("bytesRecv", members.get("bytesReceived").toString());
                        videoInfo.put("bytesSend", members.get("bytesSent").toString());
                        videoInfo.put("dtlsState", members.get("dtlsState").toString());
                        videoInfo.put("iceState", members.get("iceState").toString());
                    }
                }

                long lastRecv = 0;
                long newRecv = 0;
                long frameRate = 0;
                // Transport bytes since the previous sample, in kilobits. For example, a delta of
                // 256000 bytes gives 256000 / 1024 = 250, times 8 = 2000. The first sample has no
                // previous value and counts from zero.
                if (videoInfo.get("bytesRecv") != null) {
                    if (mLastStats.get("bytesRecv") != null) {
                        lastRecv = Long.parseLong(mLastStats.get("bytesRecv"));
                    }
                    newRecv = Long.parseLong(videoInfo.get("bytesRecv"));
                    long statsRecvBitrate = (newRecv - lastRecv) / 1024 * 8;
                    videoInfo.put("bitrate", String.valueOf(statsRecvBitrate));
                } else {
                    videoInfo.put("bitrate", "0");
                }

                // Decoded frames since the previous sample. At one sample per second, 1500
                // followed by 1525 reports a framerate of 25.
                if (videoInfo.get("videoFramesDecoded") != null) {
                    lastRecv = mLastStats.get("videoFramesDecoded") != null ? Long.parseLong(mLastStats.get("videoFramesDecoded")) : 0;
                    newRecv = Long.parseLong(videoInfo.get("videoFramesDecoded"));
                    frameRate = newRecv - lastRecv;
                    videoInfo.put("framerate", String.valueOf(frameRate));
                } else {
                    videoInfo.put("framerate", "0");
                }

                if (videoInfo.get("videoFramesReceived") != null) {
                    lastRecv = mLastStats.get("videoFramesReceived") != null ? Long.parseLong(mLastStats.get("videoFramesReceived")) : 0;
                    newRecv = Long.parseLong(videoInfo.get("videoFramesReceived"));
                    recvFrameRate = (int) (newRecv - lastRecv);
                    videoInfo.put("framerateRecv", String.valueOf(newRecv - lastRecv));
                } else {
                    videoInfo.put("framerateRecv", "0");
                }

                // Either side being a relay candidate makes the whole path count as relay.
                if (videoInfo.get("localType") == null || videoInfo.get("remoteType") == null) {
                    mP2pProtocol = "unknown";
                } else {
                    //只要有一个为relay，就认为是中继
                    if (videoInfo.get("localType").equals("relay") || videoInfo.get("remoteType").equals("relay")) {
                        mP2pProtocol = "relay";
                    } else {
                        mP2pProtocol = "p2p";
                    }
                }

                // The previous sample is replaced before the 1500 ms check below, so the kilobit
                // and frame deltas above always span one sample interval.
                mLastStats = videoInfo;
                if (mOnPlayerStateListener != null && mOnPlayerStateListener.get() != null) {
                    mOnPlayerStateListener.get().onDebug(videoInfo);
                }
                if (videoInfo.get("bytesRecv") == null) {
                    return;
                }

                // The stream bitrate is computed at most every 1500 ms. A zero start time is
                // treated as a 2000 ms window.
                long thisTime = System.currentTimeMillis();
                long timeDelta = thisTime - mLastStatisticTime;
                if (timeDelta < 1500) {
                    return;
                }
                if (0 == mLastStatisticTime) {
                    timeDelta = 2000;
                }

                long bytesRecv = Long.parseLong(videoInfo.get("bytesRecv"));
                long recvDelta = bytesRecv - mLastRecvBytes;
                if (recvDelta < 0) {
                    recvDelta = 0;
                }
                // Long division comes before the scaling: 300000 bytes over 2000 ms gives 150,
                // times 1000 = 150000 B/s. A negative delta, after the byte counter has restarted,
                // is clamped to 0.
                mCurRecvStreamBitrate = recvDelta / timeDelta * 1000;

                Logger.d(TAG, "====current recv bitrate=" + mCurRecvStreamBitrate + "B/s");
                mLastStatisticTime = thisTime;
                mLastRecvBytes = bytesRecv;

                if (mOnPlayerStateListener != null && mOnPlayerStateListener.get() != null) {
                    Double recvBitrate = Double.valueOf(mCurRecvStreamBitrate);
                    mOnPlayerStateListener.get().onStreamStats(recvBitrate.intValue());
                }

                if (!mAutoResolutionSwitch) {
                    return;
                }


                mBufLog.d(TAG, "videoPacketLostRate:" + packetLoss + ", currRtt:" + currRtt + ", suggestBitrate:" + suggestBitrate + ", recvFrameRate:" + recvFrameRate);
                // updateMediaStats decides whether the network is poor. If it is, and the
                // resolution is not already "auto" and the player is in state 2, state 7 is posted
                // to the main thread as advice only; mPlayState is not changed.
                if (mMediaStats.updateMediaStats(packetLoss, currRtt, suggestBitrate, recvFrameRate)) {
                    if (mVideoResolution.equals(autoResolutionTag)) {
                        return;
                    }

                    if (mPlayState != 2) {
                        return;
                    }

                    mBufLog.w(TAG, "network poor,advised switch auto resolution");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (mOnPlayerStateListener != null && mOnPlayerStateListener.get() != null) {
                                mOnPlayerStateListener.get().onState(mSerialNumber, 7, A4xCommonEntity.ErrorMessage.ERR_OK);
                            }
                        }
                    });
                }


            }
        });
    }

    public void setAVOptions(A4xAVOptions av) {
        mAVOptions = av;
    }

    /**
     * True once any stop path or error has set mWillStop. A start or query call clears it again.
     */
    private boolean interruptPlay() {
        if (mWillStop) {
            mBufLog.w(TAG, "interruptPlay, player have stoped");
        }

        return mWillStop;
    }

    private void asyncInitSignalConnection() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initSignalConnection();
            }
        }).start();
    }

    /**
     * Holds mSignalLock for the whole setup. It returns while a connect is in progress, and closes
     * any socket that is not connected before dialling again. AP mode needs initAPMode to have set
     * mAPPlayParam and dials apAddr. Cloud mode dials the ticket's server IP, or the URL host when
     * none is given, and passes the URL host and path with query separately.
     */
    private void initSignalConnection() {
        synchronized (mSignalLock) {
            mBufLog.d(TAG, "initSignalConnection, signal state=" + mSignalState);
            if (mSignalConnection == null) {
                Logger.e(TAG, "initSignalConnection, mSignalConnection is null");
                return;
            }

            if (mSignalState == A4xSignal.SignalConnState.SIGNAL_CONNECTING) {
                mBufLog.w(TAG, "initSignalConnection, connection state:SIGNAL_CONNECTING, so return");
                return;
            }
            if (mSignalState != A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
                mBufLog.w(TAG, "initSignalConnection close first");
                mSignalConnection.close();
                mSignalState = A4xSignal.SignalConnState.SIGNAL_CLOSED;
            }

            if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
                Logger.d(TAG, "initSignalConnection, AP mode websocket addr=" + mAPPlayParam.apAddr + ", state=" + mSignalState);
                if (mAPPlayParam.apAddr == null) {
                    return;
                }

                if (mSignalState != A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
                    long result = mSignalConnection.init(mAPPlayParam.apAddr, "ap.vendor.example", 443, "/websocket", 1);
                    if (result != 0) {
                        mBufLog.e(TAG, "mSignalConnection.init failed");
                        return;
                    }
                    mSignalConnection.setListener(mSignalStateListener);
                    mSignalState = A4xSignal.SignalConnState.SIGNAL_CONNECTING;
                    if (mSignalConnection.connect() != 0) {
                        Logger.e(TAG, "initSignalConnection failed");
                    }
                } else {
                    Logger.d(TAG, "initSignalConnection, AP websocket have connected");
                }

                return;
            }

            if (mSignalState != A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
                URI uri;
                // The connect target comes from the ticket data, so a ticket must have been cached
                // or fetched before this runs.
                uri = URI.create(mWebRTCInfo.mData.getSignalUrl());
                String host = uri.getHost();
                if (host == null) {
                    mBufLog.d(TAG, "initSignalConnection, host is null");
                    return;
                }

                String signalServerIpAddress = mWebRTCInfo.mData.signalServerIpAddress;
                if (signalServerIpAddress == null || signalServerIpAddress.length() == 0) {
                    signalServerIpAddress = host;
                }
                // The query string is appended after the path, for example path "/ws" and query
                // "a=1" give "/ws?a=1".
                String path = uri.getPath() + "?" + uri.getQuery();

                mBufLog.d(TAG, "initSignalConnection, new SignalConnection---webrtc, host=" + host + ", signalUrl=" + mWebRTCInfo.mData.getSignalUrl() + ", signalServerIpAddress=" + signalServerIpAddress);
                long result = mSignalConnection.init(signalServerIpAddress, host, 443, path, 0);
                if (result != 0) {
                    mBufLog.e(TAG, "mSignalConnection.init failed");
                    return;
                }

                mSignalConnection.setListener(mSignalStateListener);
                mSignalState = A4xSignal.SignalConnState.SIGNAL_CONNECTING;
                mSignalConnection.connect();
            } else {
                mBufLog.w(TAG, "initSignalConnection, websocket have connected");
            }
        }
    }

    /**
     * Sends the start command for the current player type. If the peer is already connected, the
     * renderer is attached and first-frame watching restarts, which covers a paused connection
     * being reused. Playback needs a start time above zero, and RTCCONNECTION sends nothing.
     */
    private void sendStartPlay() {
        mBufLog.d(TAG, "sendStartPlay, PeerConnectionState:" + mP2pConnection.getState());
        switch (mPlayerType) {
            case PLAYER_LIVE:
                if (mP2pConnection != null && mViewRender != null) {
                    if (mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                        mP2pConnection.addVideoSink(mViewRender.get());
                        mFirstFrameRecvObserver.start(mP2pConnection.getRemoteVideoTrack());
                    }
                }

                mPlayControl.startLive(mVideoResolution);
                break;
            case PLAYER_PLAYBACK:
                if (mRecordStartTime > 0) {
                    if (mP2pConnection != null && mViewRender != null) {
                        if (mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                            mP2pConnection.addVideoSink(mViewRender.get());
                            mFirstFrameRecvObserver.start(mP2pConnection.getRemoteVideoTrack());
                        }
                    }
                    mPlayControl.startPlayback(mRecordStartTime);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new PeerConnection and data channel unless one is already connected, stopping any
     * old connection that is not NEW. It then wires the command layer to the channel and installs
     * the first-frame observer. It is synchronized because PEER_IN callbacks and start calls can
     * reach it together.
     */
    private synchronized void startInternal() {

        mBufLog.d(TAG, "startInternal, playstate=" + mPlayState + ", p2pState:" + mP2pConnection.getState());
        if (mP2pConnection == null || mDataChannelConnection == null || mPlayControl == null) {
            Logger.e(TAG, "mP2pConnection is null object");
            return;
        }

        if (mP2pConnection.getState() != PeerConnection.PeerConnectionState.CONNECTED) {
            mBufLog.w(TAG, "startInternal, make a new PeerConnection, state=" + mP2pConnection.getState() + ", mOnlyUseRelay:" + mOnlyUseRelay);
            if (mP2pConnection.getState() != PeerConnection.PeerConnectionState.NEW) {
                mP2pConnection.stop();
            }
            String countryNo = A4xServiceContext.instance().getAppInfo().countryNo;
            mBufLog.w(TAG, "startInternal, countryNo:" + countryNo);
            if (countryNo.equals("AE")) {
                mOnlyUseRelay = true;
            }
            mP2pConnection.mOnlyUseRelay = mOnlyUseRelay;
            mP2pConnection.setObserver(mPeerConnObserver);
            // The ICE servers come from the ticket data, and the sender id labels the local side.
            mP2pConnection.createPeerConnection(mSenderClientId, mWebRTCInfo.mData.getIceServer());
            if (mP2pConnection.getConnection() == null) {
                mBufLog.e(TAG, "createPeerConnection failed");
                return;
            }

            mDataChannelConnection.setObserver(mDataChannelObserver);
            mDataChannelConnection.createDataChannel(mP2pConnection.getConnection());
        }

        mPlayControl.mCommand.setDataChannelConnection(mDataChannelConnection);
        mPlayControl.mCommand.setDataChannelSendObserver(mDataChannelSendObserver);
        mPlayControl.start();
        // On the first encoded frame, the renderer's first-frame render event is enabled, which
        // later calls mFirstFrameRenderObserver, and watching stops.
        mFirstFrameRecvObserver.mObserver = new EncodeAVCallback.FirstEncodeFrameReceiveObserver.FirstFrameObserver() {
            @Override
            public void onEncodeFrame(EncodedImage image) {
                if (mViewRender != null && mViewRender.get() != null) {
                    mViewRender.get().enableFirstFrameRenderEvent(true);
                }
                mBufLog.d(TAG, "recv first frame, width:" + image.encodedWidth + ", height:" + image.encodedHeight + ", frameType:" + image.frameType);
                mReport.report(null, "receive first frame", getNewReportInfo("", ""));
                mFirstFrameRecvObserver.stop(mP2pConnection.getRemoteVideoTrack());
            }
        };
    }

    /**
     * Works only on a connected peer; otherwise the request is ignored and mAudioEnable is left
     * unchanged. Enabling switches the system audio to voice mode and applies the stored volume
     * again, and disabling restores normal mode.
     */
    @Override
    public void audioEnable(boolean enable) {
        Logger.d(TAG, "audioEnable, enable:" + enable);
        try {
            //音频选项需要渲染通道已建立才可生效
            if (mP2pConnection == null || mP2pConnection.getState() != PeerConnection.PeerConnectionState.CONNECTED) {
                return;
            }

            mAudioEnable = enable;
            if (enable) {
                A4xAudioSet.setVoiceMode(A4xServiceContext.instance().getContext());
                mP2pConnection.enableRemoteAudio(true);
                setVolume(mVolume);
            } else {
                A4xAudioSet.setNormalMode(A4xServiceContext.instance().getContext());
                mP2pConnection.enableRemoteAudio(false);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        Logger.d(TAG, "enableAudio over");
    }

    /**
     * Stored even when the connection cannot apply it, so audioEnable(true) can apply it later.
     */
    @Override
    public void setVolume(double volume) {
        Logger.d(TAG, "setVolume, volume=" + volume);
        mVolume = volume;
        mP2pConnection.setRemoteVolume(volume);
    }

    /**
     * Picks the connection path. A signal that is not connected marks the device offline. AP mode
     * offers at once with the serial as recipient. Cloud mode with the device offline fetches a
     * ticket and waits for PEER_IN. With the device online and the peer not connected, it fetches
     * a ticket and also offers at once to the last recipient.
     */
    private void startP2pConnect() {
        mBufLog.d(TAG, "startP2pConnect, mDevOnline:" + mDevOnline + ", p2pState:" + mP2pConnection.getState());
        if (mSignalState != A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
            mDevOnline = CommonEntry.DeviceOnlineState.DEVICE_OFFLINE;
        }
        if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            //ap模式复用peerin创建offer逻辑
            startInternal();
            dealPeerIn(mSerialNumber);
        } else {
            if (mDevOnline != CommonEntry.DeviceOnlineState.DEVICE_ONLINE) {
                //设备不在线，则需要等待peerin消息
                mBufLog.w(TAG, "startLive, device is offline");
                getWebRTCTicket();
            } else {
                if (mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                    mBufLog.w(TAG, "startLive, device is online and p2p connected");
                } else {
                    //设备在线的情况下，主动发送offer
                    mBufLog.w(TAG, "startLive, device is online and p2p disconnected, p2pState=" + mP2pConnection.getState());
                    getWebRTCTicket();
                    startInternal();
                    dealPeerIn(mRecipientClientId);
                }
            }
        }
    }

    /**
     * States 1 and 2 reject the call by sending the current state again with ERR_IN_PROGRESS.
     * Otherwise the session flags and click id are reset, a pending delayed close is cancelled so
     * a paused connection can be reused, state 1 is set, the play timeout is restarted, and
     * connecting and the start command follow.
     */
    @Override
    public void startLive(String videoResolution, A4xCommonEntity.CustomParam customParam) {
        mBufLog.d(TAG, "startLive enter---webrtc,signal state=" + mSignalState + ", player state=" + mPlayState + ", resolution=" + videoResolution);
        if (mPlayState == 2 || mPlayState == 1) {
            mBufLog.w(TAG, "startLive, player have open or playing");
            updateState(mPlayState, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
            return;
        }

        checkVideoDecodeType();
        mWillStop = false;
        mPlayerType = CommonEntry.PlayerType.PLAYER_LIVE;
        mVideoResolution = videoResolution;
        mCustomParam = customParam;
        mClickId = "live-" + System.currentTimeMillis();
        mIsClicked = true;
        mLiveInterrupt = false;
        mRenderFrameSuccess = false;
        mOnlyUseRelay = false;
        // Outside AP mode each start begins a fresh report session.
        if (mNetworkMode != A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            mReport.terminate();
            mReport.start();
        }

        if (mDelayCloseP2pFuture != null) {
            mDelayCloseP2pFuture.cancel(true);
        }

        mReport.report("liveStart", "start live play", getNewReportInfo("startLive", ""));
        updateState(1, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);

        // With signal debugging on, the websocket log goes to a per-serial file. In local debug
        // mode the file is named by timestamp instead.
        if (CommonEntry.debugSignal() && mSignalConnection != null) {
            String filePath = Utility.getAppPrivateDir() + File.separator + mSerialNumber + "_wss.log";
            if (CommonEntry.localDebugLog()) {
                filePath = Utility.getAppPrivateDir() + File.separator + System.currentTimeMillis() + "_wss.log";
            }
            mSignalConnection.setLogLevel(1, filePath);
        }

        // A pending timer would make beginPlayTimeout a no-op, so it is ended first to give this
        // start a full 40 seconds.
        endPlayTimeout();
        //开启播放流程有效性自定义超时
        beginPlayTimeout();
        startP2pConnect();
        sendStartPlay();
        mBufLog.d(TAG, "startLive leave");
    }

    /**
     * Idle, paused or closed players only get state 3 with ERR_IN_PROGRESS. Otherwise rendering
     * stops, a stop in state 1 is reported as an interruption, the stopLive command is sent, and
     * mWillStop halts asynchronous steps. stopInternal then pauses or tears down, and the listener
     * gets state 3.
     */
    @Override
    public void stopLive(int delay) {
        mBufLog.d(TAG, "stopLive enter, serialnumber=" + mSerialNumber);
        long starttime = System.currentTimeMillis();
        if (mPlayState == 0
                || mPlayState == 3
                || mPlayState == 5
                || mPlayState == 6) {
            Logger.w(TAG, "stopLive, player has being closed, state=" + mPlayState);
            if (mOnPlayerStateListener != null && mOnPlayerStateListener.get() != null) {
                mOnPlayerStateListener.get().onState(mSerialNumber, 3, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
            }
            return;
        }

        if (mViewRender != null && mViewRender.get() != null) {
            mViewRender.get().stopRender();
            mViewRender.get().stop();
        }

        if (mPlayState == 1) {
            mLiveInterrupt = true;
            mReport.report("liveInterrupt", "liveInterrupt", getNewReportInfo("", ""));
            reportSignalDebugLog();
        } else {
            mLiveInterrupt = false;
        }

        if (mPlayControl != null) {
            mPlayControl.stopLive();
        }

        endPlayTimeout();
        mWillStop = true;
        mReport.report("liveStop", "stop live play", getNewReportInfo("stopPlaySdVideo", ""));

        flushDecoder();
        stopInternal(delay);
        if (mOnPlayerStateListener != null && mOnPlayerStateListener.get() != null) {
            mOnPlayerStateListener.get().onState(mSerialNumber, 3, A4xCommonEntity.ErrorMessage.ERR_OK);
        }

        mBufLog.w(TAG, "stopLive, leave, elapse:" + (System.currentTimeMillis() - starttime));
        mReport.terminate();
    }

    public void flushDecoder() {
        Logger.d(TAG, "flushDecoder");
        if (mP2pConnection != null) {
            mP2pConnection.flushDecoder();
        }
    }

    /**
     * Once set, stopInternal no longer schedules the delayed close, so a paused connection stays
     * open.
     */
    @Override
    public void setKeepalive() {
        Logger.d(TAG, "setKeepalive");
        mKeepalive = true;
    }

    /**
     * The view must be an EglSurfaceViewRenderer, because it is cast to one. A new view replaces
     * the old sink, receives the first-frame observer and trace log, and has its render thread
     * started. The view is then added as a sink, even when it is the same view.
     */
    @Override
    public void setRenderView(A4xVideoViewRender view) {
        mBufLog.d(TAG, "setRenderView, view=" + view);
        //更换容器
        if (mViewRender != null && mViewRender.get() == view) {
            Logger.d(TAG, "setRenderView, same render view");
        } else {
            if (mP2pConnection != null && mViewRender != null && mViewRender.get() != null) {
                Logger.d(TAG, "setRenderView removeVideoSink");
                mP2pConnection.removeVideoSink(mViewRender.get());
            }

            mViewRender = new WeakReference<>((EglSurfaceViewRenderer) view);
            mViewRender.get().mFirstFrameRenderObserver = mFirstFrameRenderObserver;
            mViewRender.get().setTraceLog(mBufLog);
            //线程开启
            mViewRender.get().start();
        }

        //更换容器后可以直接添加
        if (mP2pConnection != null && mViewRender.get() != null) {
            Logger.d(TAG, "setRenderView, addVideoSink");
            mP2pConnection.addVideoSink(mViewRender.get());
        }
    }

    @Override
    public int getPlayerState() {
        return mPlayState;
    }

    @Override
    public void setPlayerStateListener(IA4xOnPlayerStateListener listener) {
        Logger.d(TAG, "=====setPlayerStateListener, listener=" + listener);
        mOnPlayerStateListener = new WeakReference<>(listener);
    }

    @Override
    public void setDevDataPushListener(A4xCommonEntity.IDeviceDataPushListener listener) {
        mDevDataPushListener = new WeakReference<>(listener);
    }

    /**
     * The command is sent only when the resolution changes, but the value is always stored. The
     * next offer, the statistics bounds and the reports use it.
     */
    @Override
    public void setResolution(String resolution, A4xCommonEntity.IPlayerCallback callback) {
        Logger.d(TAG, "=====setResolution, resolution=" + resolution);
        if (mVideoResolution == null || !mVideoResolution.equals(resolution)) {
            mPlayControl.setLiveResolution(resolution, callback);
        }
        mVideoResolution = resolution;
    }

    /**
     * Only one encode listener is allowed. Passing null removes the current one from the remote
     * track. Without a track the listener is stored but not attached.
     */
    @Override
    public void setEncodeVideoListener(A4xEncodeAVListener listener) {
        Logger.d(TAG, "setEncodeVideoListener listener:" + listener);
        if (listener != null && mEncodeVideoCallback != null) {
            Logger.e(TAG, "there exist an av callback");
            return;
        }

        if (listener == null && mP2pConnection.getRemoteVideoTrack() != null) {
            mP2pConnection.getRemoteVideoTrack().removeEncodeSink(mEncodeVideoCallback);
        } else if (mP2pConnection.getRemoteVideoTrack() != null) {
            mP2pConnection.getRemoteVideoTrack().addEncodeSink(listener);
        }

        mEncodeVideoCallback = listener;
    }

    /**
     * Without a remote track it returns before storing, so a listener set before connecting is not
     * kept.
     */
    @Override
    public void setDecodeVideoListener(A4xDecodeVideoListener listener) {
        Logger.d(TAG, "setDecodeVideoListener, listener:" + listener);

        if (mP2pConnection.getRemoteVideoTrack() == null) {
            return;
        }
        if (listener != null) {
            mP2pConnection.getRemoteVideoTrack().addSink(listener);
        } else {
            mP2pConnection.getRemoteVideoTrack().removeSink(mDecodeVideoCallback);
        }

        mDecodeVideoCallback = listener;
    }

    /**
     * Registers the internal fan-out on the connection, which sends audio to the app's listener
     * and to an active recorder.
     */
    @Override
    public void setLocalAudioListener(A4xCommonEntity.ILocalAudioListener listener) {
        mExternalLocalAudioListener = new WeakReference<>(listener);

        if (mP2pConnection != null) {
            mP2pConnection.setLocalAudioListener(mLocalAudioListener);
        }
    }

    @Override
    public void setLogReportListener(IA4xLogReportListener listener) {
        if (mReport != null) {
            mReport.setReportListener(listener);
        }
    }

    @Override
    public void setWhiteLight(Boolean on, A4xCommonEntity.IPlayerCallback callback) {
        mPlayControl.SetWhiteLight(on, callback);
    }

    @Override
    public void deletePreset(String coordinate, int presetId, A4xCommonEntity.IPlayerCallback callback) {

    }

    @Override
    public void getPreset(String coordinate, A4xCommonEntity.IPlayerCallback callback) {

    }

    @Override
    public void triggerAlarm(A4xCommonEntity.IPlayerCallback callback) {
        Logger.d(TAG, "======triggerAlarm");
        mPlayControl.triggerAlarm(callback);
    }

    @Override
    public void PTZControl(float pitch, float yaw, A4xCommonEntity.IPlayerCallback callback) {
        mBufLog.d(TAG, "PTZControl, pitch:" + pitch + ", yaw:" + yaw);
        if (mPlayControl != null) {
            mPlayControl.PTZControl(pitch, yaw, callback);
        }
    }


    @Override
    public void addPreset(String presetName, String coordinate, A4xCommonEntity.IPlayerCallback callback) {
        if (mPlayControl != null) {
            mPlayControl.addPresetCoordinate(presetName, coordinate, callback);
        }
    }

    @Override
    public void setPreset(String coordinate, A4xCommonEntity.IPlayerCallback callback) {
        if (mPlayControl != null) {
            mPlayControl.movePreSetCoordinate(coordinate, callback);
        }
    }

    /**
     * Stored and applied only when the connection object exists.
     */
    @Override
    public void speakEnable(boolean enable) {
        Logger.d(TAG, "speakEnable, enable:" + enable);
        if (mP2pConnection == null) {
            return;
        }

        mSpeakEnable = enable;
        mP2pConnection.enableLocalSpeech(enable);
    }

    /**
     * Switches to RTCCONNECTION mode, cancels a pending delayed close and arms the play timeout. A
     * connection is started only from states 0, 4, 5 or 6; in state 3 the paused connection is
     * reused. The list reply ends the timeout.
     */
    @Override
    public void dayHasRecord(long date, long timezone, A4xCommonEntity.IHaveRecordDayCallback callback) {
        Logger.d(TAG, "======dayHasRecord, begintm=" + date + ", playerState=" + mPlayState);
        mSDVideoLock.lock();
        try {
            mWillStop = false;
            mRecordStartTime = 0;
            mPlayerType = CommonEntry.PlayerType.PLAYER_RTCCONNECTION;

            if (mDelayCloseP2pFuture != null) {
                mDelayCloseP2pFuture.cancel(true);
            }

            beginPlayTimeout();
            if (mPlayState == 0
                    || mPlayState == 4
                    || mPlayState == 5
                    || mPlayState == 6) {
                updateState(1, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
                startP2pConnect();
            }

            if (mPlayControl != null) {
                mPlayControl.getHasRecordDays(date, timezone, callback);
            }
        } finally {
            mSDVideoLock.unlock();
        }

    }

    /**
     * Works like dayHasRecord: it opens or reuses the connection under the same lock, and the
     * reply ends the play timeout.
     */
    @Override
    public void getRecordFileList(long starttime, long endtime, A4xCommonEntity.IVideoRecordCallback callback) {
        Logger.d(TAG, "=====getRecorFileList, starttm=" + starttime + ", playerState=" + mPlayState);
        mSDVideoLock.lock();
        try {
            mRecordStartTime = 0;
            mWillStop = false;
            mPlayerType = CommonEntry.PlayerType.PLAYER_RTCCONNECTION;

            if (mDelayCloseP2pFuture != null) {
                mDelayCloseP2pFuture.cancel(true);
            }

            beginPlayTimeout();
            if (mPlayState == 0
                    || mPlayState == 4
                    || mPlayState == 5
                    || mPlayState == 6) {
                updateState(1, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
                startP2pConnect();
            }

            if (mPlayControl != null) {
                mPlayControl.getRecordFileList(starttime, endtime, callback);
            }
        } finally {
            mSDVideoLock.unlock();
        }
    }

    /**
     * Only state 2 is rejected, so a playback start made while connecting goes ahead. The start
     * time must be above zero, or sendStartPlay sends no playback command.
     */
    @Override
    public void startPlayback(long starttime) {
        mBufLog.d(TAG, "startPlayback enter,signal state=" + mSignalState + ", player state=" + mPlayState + ", starttm=" + starttime);
        if (mPlayState == 2) {
            mBufLog.w(TAG, "startPlayback, player is playing this moment, must stop first");
            updateState(mPlayState, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
            return;
        }

        checkVideoDecodeType();
        mWillStop = false;
        mRecordStartTime = starttime;
        mPlayerType = CommonEntry.PlayerType.PLAYER_PLAYBACK;
        mClickId = "playback-" + System.currentTimeMillis();
        mIsClicked = true;
        mLiveInterrupt = false;
        mRenderFrameSuccess = false;
        mOnlyUseRelay = false;
        if (mNetworkMode != A4xCommonEntity.NetworkMode.NET_MODE_AP) {
            mReport.terminate();
            mReport.start();
        }

        if (mDelayCloseP2pFuture != null) {
            mDelayCloseP2pFuture.cancel(true);
        }

        mReport.report("sdLivePlayStart", "sd playback start", getNewReportInfo("startPlaySdVideo", ""));
        updateState(1, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
        endPlayTimeout();
        //开启播放流程有效性自定义超时
        beginPlayTimeout();
        startP2pConnect();
        sendStartPlay();
        mBufLog.d(TAG, "startPlayback leave");
    }

    /**
     * Works like stopLive, except that the stopPlayback command is sent before the interruption
     * check and the reports use the playback events.
     */
    @Override
    public void stopPlayback(int delay) {
        mBufLog.d(TAG, "stopPlayback enter, delay=" + delay);
        if (mPlayState == 0
                || mPlayState == 3
                || mPlayState == 5
                || mPlayState == 6) {
            mBufLog.w(TAG, "stopPlayback, player has being closed");
            if (mOnPlayerStateListener != null && mOnPlayerStateListener.get() != null) {
                mOnPlayerStateListener.get().onState(mSerialNumber, 3, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
            }
            return;
        }

        if (mViewRender != null && mViewRender.get() != null) {
            mViewRender.get().stopRender();
            mViewRender.get().stop();
        }

        if (mPlayControl != null) {
            mPlayControl.stopPlayback();
        }

        if (mPlayState == 1) {
            mLiveInterrupt = true;
            mReport.report("sdLivePlayInterrupt", "sdLivePlayInterrupt", getNewReportInfo("", ""));
            reportSignalDebugLog();
        } else {
            mLiveInterrupt = false;
        }

        mWillStop = true;
        mReport.report("sdLivePlayStop", "sd playback stop", getNewReportInfo("sd playback stop", ""));
        endPlayTimeout();
        flushDecoder();
        stopInternal(delay);
        if (mOnPlayerStateListener != null && mOnPlayerStateListener.get() != null) {
            mOnPlayerStateListener.get().onState(mSerialNumber, 3, A4xCommonEntity.ErrorMessage.ERR_OK);
        }

        mBufLog.w(TAG, "stopPlayback, leave");
        mReport.terminate();
    }

    /**
     * Recording needs state 2. The recorder follows the remote video track, and its start result
     * is returned and also passed to the callback; -1 means the player was not ready.
     */
    @Override
    public int startRecord(String path, A4xCommonEntity.IPlayerCallback callback) {
        mBufLog.d(TAG, "startRecord, path=" + path);
        int result = -1;
        if (mPlayState == 2 && mP2pConnection != null) {
            if (null == mFileRecorder) {
                mFileRecorder = new MediaFileRecord();
            }
            mFileRecorder.mWeakVideoTrack = new WeakReference(mP2pConnection.getRemoteVideoTrack());
            result = mFileRecorder.start(path);
        } else {
            Logger.w(TAG, "startRecord, player state have not ready, state=" + mPlayState);
        }

        if (callback != null) {
            if (result != 0) {
                mBufLog.e(TAG, "startRecord failed");
                callback.onError(result, "");
            } else {
                callback.onComplete("");
            }
        }

        return result;
    }

    /**
     * The callback completes even when no recorder exists.
     */
    @Override
    public void stopRecord(A4xCommonEntity.IPlayerCallback callback) {
        Logger.d(TAG, "=====stopRecord");
        if (mFileRecorder != null) {
            mFileRecorder.stop();
        }
        if (callback != null) {
            callback.onComplete("");
        }
    }

    /**
     * Returns -1 when there is no callback or renderer, or when the player is not in state 2; in
     * that last case the callback also gets null. Otherwise one bitmap at full scale is delivered,
     * and the listener is removed on a new thread after the frame callback.
     */
    @Override
    public int screenshot(A4xCommonEntity.IScreenshotComplete complete) {
        Logger.d(TAG, "screenshot");
        if (complete == null) {
            Logger.e(TAG, "screenshot, complete is null");
            return -1;
        }

        if (mViewRender != null && mViewRender.get() != null) {
            if (mPlayState != 2) {
                if (complete != null) {
                    Logger.e(TAG, "screenshot, state not MediaPlayState.MEDIA_STATE_PLAYING");
                    complete.complete(null);
                }
                return -1;
            }

            mViewRender.get().addFrameListener(new EglRenderer.FrameListener() {
                @Override
                public void onFrame(Bitmap bitmap) {
                    if (complete != null) {
                        complete.complete(bitmap);
                    }

                    EglRenderer.FrameListener self = this;
                    new Thread() {
                        @Override
                        public void run() {
                            Logger.d(TAG, "removeFrameListener");
                            if (mViewRender != null && mViewRender.get() != null) {
                                mViewRender.get().removeFrameListener(self);
                            }
                        }
                    }.start();

                }
            }, 1.0f);

            return 0;
        } else {
            Logger.e(TAG, "screenshot, viewRender is null");
            return -1;
        }
    }

    /**
     * Clamps the close delay, for example -1 or 25 becomes 20 and 5 stays 5. It cancels the stats,
     * first-frame and PEER_IN timers and releases audio, speech and video sinks. It then pauses,
     * stops fully or does nothing, depending on play and connection state.
     */
    private void stopInternal(int delay) {
        mBufLog.d(TAG, "stopInternal, delay=" + delay + ", state=" + mPlayState);
        if (delay < 0 || delay > 20) {
            mDelayCloseTime = 20;
        } else {
            mDelayCloseTime = delay;
        }

        if (mStatisticFuture != null) {
            mStatisticFuture.cancel(true);
        }

        if (mWaitFirstFrameFuture != null) {
            mWaitFirstFrameFuture.cancel(true);
        }

        if (mPeerInWaitFuture != null) {
            mPeerInWaitFuture.cancel(true);
        }

        audioEnable(false);
        speakEnable(false);
        setEncodeVideoListener(null);
        setDecodeVideoListener(null);

        //正常播放或缓冲中p2p仍连接着
        if (mPlayState == 2
                || (mPlayState == 1 && mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED)
                || (mPlayState == 1 && mP2pConnection.getState() == PeerConnection.PeerConnectionState.DISCONNECTED)) {
            // In state 2, or in state 1 with the peer CONNECTED or DISCONNECTED, the connection is
            // kept: state 3 is set and a close is scheduled, except in AP mode or with keepalive
            // set.
            Logger.w(TAG, "stopInternal, is playing normally, will schedule to close, mKeepalive:" + mKeepalive);
            updateState(3, A4xCommonEntity.ErrorMessage.ERR_OK);
            if (mNetworkMode != A4xCommonEntity.NetworkMode.NET_MODE_AP && !mKeepalive) {
                scheduleForClosePlayer(mDelayCloseTime);
            }

        } else if ((mPlayState == 1 && mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTING)
                || (mPlayState == 1 && mP2pConnection.getState() == PeerConnection.PeerConnectionState.NEW)
                || (mPlayState == 1 && mP2pConnection.getState() == PeerConnection.PeerConnectionState.CLOSED)
                || mPlayState == 4
                || mP2pConnection.getState() == PeerConnection.PeerConnectionState.FAILED) {
            // A peer that is still NEW, CONNECTING or CLOSED in state 1, an error state, or a
            // FAILED peer cannot be reused, so it is torn down at once.
            mBufLog.w(TAG, "stopInternal, connection is not available, state=" + mPlayState + ", p2pState=" + mP2pConnection.getState());
            stop();
        } else {
            mBufLog.w(TAG, "stopInternal, need not stop, state=" + mPlayState + ", p2pState=" + mP2pConnection.getState());
        }
        RestApiClient.instance().connectElapse = 0L;
    }

    public DataChannelConnection getDataChannel() {
        return mDataChannelConnection;
    }

    public CommonEntry.PlayerType playerType() {
        return mPlayerType;
    }

    /**
     * Keeps an existing pending close. When the timer fires, it stops the connection only if the
     * player is still in state 3; start and query calls also cancel it.
     */
    private synchronized void scheduleForClosePlayer(int delay) {
        mBufLog.d(TAG, "scheduleForClosePlayer, delay=" + delay);
        if (mDelayCloseP2pFuture != null && !mDelayCloseP2pFuture.isDone()) {
            Logger.w(TAG, "=====scheduleForClosePlayer, future isDone=false");
            return;
        }

        mDelayCloseP2pFuture = mDelayExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                mBufLog.w(TAG, "scheduleForClosePlayer, time to close, state=" + mPlayState + ", serialnumber=" + mSerialNumber);
                if (mDelayCloseP2pFuture != null && mDelayCloseP2pFuture.isCancelled()) {
                    Logger.e(TAG, "=====scheduleForClosePlayer, mDelayCloseP2pFuture is canceled");
                    return;
                }

                if (mPlayState == 3) {
                    stop();
                } else {
                    Logger.w(TAG, "=====scheduleForClosePlayer, do not close because state is not pause, state=" + mPlayState);
                }
            }
        }, mDelayCloseTime, TimeUnit.SECONDS);
    }

    /**
     * Reports the failure. It gives up if play was stopped or paused; otherwise it sets state 1
     * and, on a new thread, restarts the play timeout, connection and start command. After a
     * successful render, later reports are marked as not user started.
     */
    private void reconnectP2p() {
        mBufLog.w(TAG, "reconnectP2p");
        if (mPlayerType == CommonEntry.PlayerType.PLAYER_LIVE) {
            mReport.report(null, "live play failed", getNewReportInfo("", ""));
        } else {
            mReport.report(null, "sd playback failed", getNewReportInfo("", ""));
        }

        if (interruptPlay()) {
            return;
        }

        if (mPlayState == 3) {
            mBufLog.w(TAG, "reconnectP2p, player have paused");
            return;
        }

        updateState(1, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
        if (mRenderFrameSuccess) {
            mIsClicked = false;
        }
        new Thread() {
            @Override
            public void run() {
                mBufLog.w(TAG, "reconnectP2p thread starting");
                if (mPlayerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                    mReport.report(null, "start live play", getNewReportInfo("startLive", ""));
                } else if (mPlayerType == CommonEntry.PlayerType.PLAYER_PLAYBACK) {
                    mReport.report(null, "sd playback start", getNewReportInfo("startPlaySdVideo", ""));
                }

                beginPlayTimeout();
                startP2pConnect();
                sendStartPlay();
            }
        }.start();
    }

    /**
     * Returns for states 0, 5 and 6. It sets state 6 without telling the listener, cancels every
     * timer, resets the protocol and bitrate figures, closes P2P on the device side, and detaches
     * the sinks. It then stops the control, data channel and peer connection. The websocket stays
     * open until release or closeSignalSocket.
     */
    private synchronized void stop() {
        mBufLog.w(TAG, "stop enter, nowtime=" + System.currentTimeMillis() + ", state=" + mPlayState + ", sn=" + mSerialNumber);
        if (mPlayState == 5 || mPlayState == 0 || mPlayState == 6) {
            mBufLog.w(TAG, "stop, player not init or not start");
            return;
        }

        updateState(6, A4xCommonEntity.ErrorMessage.ERR_OK);
        if (mPeerInWaitFuture != null) {
            mPeerInWaitFuture.cancel(true);
        }
        if (mWaitFirstFrameFuture != null) {
            mWaitFirstFrameFuture.cancel(true);
        }
        if (mDelayCloseP2pFuture != null) {
            mDelayCloseP2pFuture.cancel(true);
        }

        if (mStatisticFuture != null) {
            mStatisticFuture.cancel(true);
            mP2pProtocol = "unknown";
            mCurRecvStreamBitrate = 0;
        }

        if (mPlayControl != null) {
            mPlayControl.closeP2P();
        }

        //移除通道
        if (mP2pConnection != null && mViewRender != null && mViewRender.get() != null) {
            Logger.d(TAG, "removeVideoSink mViewRender");
            mP2pConnection.removeVideoSink(mViewRender.get());
        }

        if (mReport != null) {
            mReport.terminate();
        }

        if (mPlayControl != null) {
            mPlayControl.stop();
        }

        //移除解码通道
        if (mDecodeVideoCallback != null && mP2pConnection != null) {
            mP2pConnection.removeVideoSink(mDecodeVideoCallback);
        }
        if (mDataChannelConnection != null) {
            mDataChannelConnection.stop();
        }
        if (mP2pConnection != null) {
            mP2pConnection.stop();
        }
        mRtcConnectionCreateCallback = null;
        endPlayTimeout();

        mBufLog.d(TAG, "stop over, nowtime=" + System.currentTimeMillis());
    }

    /**
     * Calls stop(), which returns at once when already closed. It then shuts down the executor,
     * interrupting running tasks, releases channel and connection, closes the websocket and its
     * handler looper, releases the renderer, and clears the cached ticket. Afterwards the timer
     * helpers find mDelayExecutor null.
     */
    @Override
    public void release() {
        mBufLog.w(TAG, "release enter, nowtime=" + System.currentTimeMillis());

        // stop() itself skips states 0, 5 and 6, so calling release on a closed player only frees
        // resources.
        if (mPlayState != 6
                || mPlayState != 5) {
            stop();
        }
        mWillStop = true;

        if (mDelayExecutor != null && !mDelayExecutor.isTerminated()) {
            mDelayExecutor.shutdownNow();
        }

        if (mDataChannelConnection != null) {
            mDataChannelConnection.release();
        }

        if (mP2pConnection != null) {
            mP2pConnection.release();
        }

        if (mSignalConnection != null) {
            mSignalConnection.close();
            mSignalState = A4xSignal.SignalConnState.SIGNAL_CLOSED;
            if (mNetworkMode == A4xCommonEntity.NetworkMode.NET_MODE_AP) {
                if (mAPSignalMsgListener != null && mAPSignalMsgListener.get() != null) {
                    mAPSignalMsgListener.get().onState(A4xCommonEntity.A4xSignalConnState.SIGNAL_CLOSED);
                }
            }
            mSignalHandler.getLooper().quitSafely();
        }

        if (mViewRender != null && mViewRender.get() != null) {
            mViewRender.get().release();
        }

        if (mReport != null) {
            mReport.terminate();
        }

        if (mWebRTCInfo != null) {
            mWebRTCInfo.cleanCacheData(mSerialNumber);
        }

        mDelayExecutor = null;
        mWaitFirstFrameFuture = null;
        mDelayCloseP2pFuture = null;
        mAVOptions = null;
        mBufLog.w(TAG, "release leave, nowtime=" + System.currentTimeMillis());
    }

    /**
     * A snapshot of the current session for each report. error_msg combines the session id,
     * resolution and relay flag, for example "sessionId:S 1280x720 forceRelay".
     */
    private IA4xLogReportListener.ReportInfo getNewReportInfo(String command, String message) {
        IA4xLogReportListener.ReportInfo info = new IA4xLogReportListener.ReportInfo();
        info.stream_protocol = "webrtc";
        info.serialNumber = mSerialNumber;
        info.liveId = mWebRTCInfo.mData.traceId;
        info.isClicked = mIsClicked;
        info.userId = mSenderClientId;

        if (mP2pConnection != null) {
            info.sessionId = mP2pConnection.getSessionId();
            String relayInfo = "";
            if (mOnlyUseRelay) {
                relayInfo = "forceRelay";
            }
            info.error_msg = "sessionId:" + info.sessionId + " " + mVideoResolution + " " + relayInfo;
        }

        info.clickId = mClickId;
        info.liveInterrupt = mLiveInterrupt;
        info.p2p_connection_type = mP2pProtocol;
        info.download_speeds = String.valueOf(mCurRecvStreamBitrate) + "B/s";
        info.cmd = command;
        info.elapse = RestApiClient.instance().connectElapse;

        return info;
    }

    /**
     * Runs on a new thread. Opening starts the audio test. Closing a signal test runs AudioDetect
     * over the PCM file in the app's private directory and saves the result.
     */
    private void audioTest(Boolean bOpenAudioTest, Boolean bSignalTest, double amplitude, double threshold) {
        Logger.d(TAG, "audioTest, open:" + bOpenAudioTest + ", signalTest:" + bSignalTest + ", amplitude:" + amplitude+", threshold:"+threshold);
        new Thread() {
            @Override
            public void run() {
                if (bOpenAudioTest) {
                    mP2pConnection.setAudioTest(true, bSignalTest);
                } else {
                    mP2pConnection.setAudioTest(false, bSignalTest);
                    if (bSignalTest) {
                        double result = AudioDetect.detect(48000, 1000, Utility.getAppPrivateDir() + "/detect_48k_16bit_ch1.pcm");
                        Logger.d(TAG, "=====audiodetect, result=" + result);
                        saveAudioDetectToFile(amplitude, threshold, result);
                    }
                }
            }
        }.start();
    }

    /**
     * Writes a small key=value file named by the current second. diagnose is 1 when the measured
     * result is within threshold of the expected amplitude: amplitude 0.8, result 0.5 and
     * threshold 0.4 differ by 0.3, so diagnose is 1.
     */
    private void saveAudioDetectToFile(double amplitude, double threshold, double result) {
        long timestamp = System.currentTimeMillis() / 1000;
        String filepath = "";
        FileWriter mFileWriter = null;
        try {
            filepath = Utility.getAppPrivateDir() + "/audio_detect_result_" + timestamp + ".txt";
            File file = new File(filepath);
            if (!file.exists()) {
                file.createNewFile();
            }

            mFileWriter = new FileWriter(file);
            int diagnose = 0;
            if (Math.abs(result - amplitude) <= threshold) {
                diagnose = 1;
            }
            String content = String.format("amplitude=%f\nthreshold=%f\nresult=%f\ndiagnose=%d", amplitude, threshold, result, diagnose);

            mFileWriter.write(content);
            Logger.d(TAG, "======saveAudioDetectToFile, data=" + content);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            Logger.e(TAG, "file io failed, path=" + filepath);
            e.printStackTrace();
        } finally {
            if (mFileWriter != null) {
                try {
                    mFileWriter.flush();
                    mFileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onError(int code) {
    }

    /**
     * Switches to AP mode, uses userId as our client id and opens the AP websocket at once on the
     * caller's thread. setAPToken must follow before offers or candidates can carry the token.
     */
    @Override
    public void initAPMode(String apAddr, String userId) {
        Logger.d(TAG, "=====initAPMode, apAddr=" + apAddr);
        mNetworkMode = A4xCommonEntity.NetworkMode.NET_MODE_AP;
        mAPPlayParam = new A4xCommonEntity.APModeParameter();
        mAPPlayParam.apAddr = apAddr;
        mAPPlayParam.userId = userId;
        mSenderClientId = userId;
        initSignalConnection();
    }

    /**
     * The token is stored only if initAPMode has already created mAPPlayParam.
     */
    @Override
    public void setAPToken(String token) {
        Logger.d(TAG, "=====setAPToken, mAPPlayParam=" + mAPPlayParam);
        mNetworkMode = A4xCommonEntity.NetworkMode.NET_MODE_AP;
        if (mAPPlayParam != null) {
            mAPPlayParam.token = token;
        }
    }

    @Override
    public void setSignalMessageListener(A4xCommonEntity.ISignalMessageListener stateListener) {
        mAPSignalMsgListener = new WeakReference(stateListener);
    }

    /**
     * Sends even when the signal is not connected and only logs a warning. Returns -2 when there
     * is no connection object, and otherwise the connection's own result.
     */
    @Override
    public int sendSignalMessage(byte[] msg, int msgSize, Boolean noCopy) {
        if (mSignalState != A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
            Logger.e(TAG, "====sendSignalMessage signal state is not connected, state=" + mSignalState);
        }

        if (mSignalConnection == null) {
            Logger.e(TAG, "====sendSignalMessage signal is null");
            return -2;
        }
        return mSignalConnection.send(msg, msgSize, noCopy);
    }

    /**
     * The listener is cleared before closing. With mSignalStateListener still attached, onClose
     * would schedule a reconnect after 3000 ms.
     */
    @Override
    public void closeSignalSocket() {
        mBufLog.d(TAG, "closeSignalSocket");
        if (mSignalConnection != null) {
            mSignalConnection.setListener(null);
            mSignalConnection.close();
            mSignalState = A4xSignal.SignalConnState.SIGNAL_CLOSED;
        }
    }

    @Override
    public void switchHandsetAndSpeaker(Boolean handset) {
        // True selects handset output, false the speaker.
        if (handset) {
            //切换为听筒模式
            A4xAudioSet.changeToHeadset(A4xServiceContext.instance().getContext());
        } else {
            A4xAudioSet.changeToSpeaker(A4xServiceContext.instance().getContext());
        }
    }

    /**
     * Opens the buffered log. With WebRTC debugging on, the native log is named by serial, or by
     * timestamp in local debug mode.
     */
    @Override
    public void setLogLevel(int level, String filePath) {
        Logger.d(TAG, "setLogLevel,level=" + level + ", filePath=" + filePath);
        if (mBufLog == null) {
            return;
        }

        mBufLog.open(level, filePath);

        if (CommonEntry.debugWebrtc()) {
            String wrtcLogPath = mSerialNumber + "_webrtc.log";
            if (CommonEntry.localDebugLog()) {
                wrtcLogPath = System.currentTimeMillis() + "_webrtc.log";
            }
            PeerConnectionFactoryProxy.instance().openRTCLog(wrtcLogPath);
        }
    }

    /**
     * On a new thread, closes the native RTC log and, when debugging is on, copies the per-serial
     * log file line by line into the buffered log until the summed line lengths exceed 524288
     * characters. A missing file is skipped. The buffered log is closed in every case.
     */
    public void reportSignalDebugLog() {
        if (mBufLog == null) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (CommonEntry.debugWebrtc() || CommonEntry.debugSignal()) {
                    PeerConnectionFactoryProxy.instance().closeRTCLog();

                    BufferedReader reader = null;
                    try {
                        File logFolder = null;
                        String logFilePath = Utility.getAppPrivateDir();
                        if (CommonEntry.debugWebrtc()) {
                            logFilePath += File.separator + mSerialNumber + "_webrtc.log";
                        } else {
                            logFilePath += File.separator + mSerialNumber + "_wss.log";
                        }
                        logFolder = new File(logFilePath);
                        if (logFolder.exists()) {
                            reader = new BufferedReader(new FileReader(logFolder));
                        } else {
                            throw new IOException();
                        }

                        String tempString = null;
                        int logSize = 0;
                        while ((tempString = reader.readLine()) != null) {
                            mBufLog.d(TAG, tempString);
                            logSize += tempString.length();
                            if (logSize > 524288) {
                                mBufLog.d(TAG, "reportSignalDebugLog logSize > max_report_log_size");
                                break;
                            }
                        }
                    } catch (FileNotFoundException e) {
                    } catch (IOException e) {
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }

                mBufLog.close();
            }
        }).start();
    }

    /**
     * Only the supported resolutions and serial are copied, and startLive and startPlayback read
     * them through checkVideoDecodeType.
     */
    @Override
    public void setDeviceModel(A4xCommonEntity.DeviceModel model) {
        if (mDeviceModel == null) {
            mDeviceModel = new A4xCommonEntity.DeviceModel();
        }

        mDeviceModel.supportResolution = model.supportResolution;
        mDeviceModel.sn = model.sn;
    }

    /**
     * Without a device model nothing changes. Otherwise hardware decoding is on unless a listed
     * resolution other than auto is one for which Utility.checkResolutionSupport returns false.
     * For example, auto, 1920x1080 and an unsupported 3840x2160 select software decoding.
     */
    private void checkVideoDecodeType() {
        Logger.d(TAG, "checkVideoDecodeType");
        if (mDeviceModel == null || mDeviceModel.supportResolution == null || mDeviceModel.supportResolution.length == 0) {
            return;
        }

        Boolean bHardwareDecoder = true;
        for (int i = 0; i < mDeviceModel.supportResolution.length; i++) {
            //兼容自动分辨率
            if (mDeviceModel.supportResolution[i].equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_AUTO.getValue())) {
                continue;
            }
            bHardwareDecoder = Utility.checkResolutionSupport(mDeviceModel.supportResolution[i]);
            if (!bHardwareDecoder) {
                break;
            }
        }

        mBufLog.d(TAG, "checkVideoDecodeType, checkResolutionSupport=" + bHardwareDecoder);
        if (!bHardwareDecoder) {
            mP2pConnection.enableVideoHardwareDecode(false);
        } else {
            mP2pConnection.enableVideoHardwareDecode(true);
        }
    }

    @Override
    public void changeVoice(A4xCommonEntity.VoiceEffects effect) {
        Logger.d(TAG, "changeVoice, effect:" + effect);
        if (mP2pConnection != null) {
            mP2pConnection.setVoiceEffect(effect);
        }
    }

    /**
     * Opens a connection in RTCCONNECTION mode without a play timeout or state change. The
     * callback receives each peer connection state until stop() clears it.
     */
    @Override
    public void createRtcConnection(A4xCommonEntity.CustomParam customParam, A4xCommonEntity.IPlayerCallback callback) {
        mBufLog.d(TAG, "createRtcConnection, sn:" + mSerialNumber);

        mCustomParam = customParam;
        mRtcConnectionCreateCallback = callback;
        mWillStop = false;
        mPlayerType = CommonEntry.PlayerType.PLAYER_RTCCONNECTION;

        startP2pConnect();

    }

    @Override
    public void autoResolutionSwitchEnable(boolean bEanble) {
        mAutoResolutionSwitch = bEanble;
    }

    /**
     * True only with switching enabled, a resolution other than "auto", and either a connected
     * peer or state 1. For example, switching on, "1280x720" and state 1 while still connecting
     * gives true.
     */
    private boolean checkSwitchAutoResoltion() {
        //未开启自动分辨率功能
        if (mAutoResolutionSwitch == false) {
            return false;
        }
        if (mVideoResolution.equals(autoResolutionTag)) {
            return false;
        }

        if (mAutoResolutionSwitch && !mVideoResolution.equals(autoResolutionTag)) {
            if (mP2pConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                return true;
            } else {
                if (mPlayState == 1) {
                    return true;
                }
            }
        }

        return false;
    }
}
