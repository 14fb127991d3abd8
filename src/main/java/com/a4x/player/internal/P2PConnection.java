/*
 * Wraps one WebRTC peer connection used to receive a remote video and audio stream and,
 * optionally, to send microphone audio back. createPeerConnection builds the connection and its
 * factory from ICE server entries, then createOffer produces the local SDP, makeSendSdpOffer and
 * createIceCandidate wrap SDP and candidates into JSON signaling messages, and
 * setRemoteDescription applies the answer. Remote candidates arriving before the answer are queued
 * and replayed once it is applied. WebRTC callbacks are forwarded to a weakly held
 * PeerConnectionObserver while also updating the cached tracks, mConnState and the description
 * flags. Captured microphone samples pass through a SoundTouch voice effect and a listener hook;
 * stop disposes native objects and release drops references.
 */
package com.a4x.player.internal;

import android.media.MediaRecorder;
import android.os.Build;
import android.util.Base64;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xServiceContext;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.voiceengine.WebRtcAudioUtils;

/**
 * Fields here are touched from WebRTC callback threads, the audio capture thread and the worker
 * threads started in createOffer and setRemoteDescription; mAudioLock, mIceCandidateLock and
 * mVoiceChangeLock each guard a separate part of that state.
 */
public class P2PConnection {
    private final String TAG = "P2PConnection";

    /**
     * Built in createPeerConnection as "Android-<prefix>-<current millis>", copied into every
     * signaling message built here, and cleared by release.
     */
    public String mSessionId;
    public PeerConnection mPeerConnection = null;
    /**
     * Forwarding happens only while the observer is still strongly reachable elsewhere; once it is
     * collected, callbacks are silently dropped, and onConnectionChange logs the drop.
     */
    private WeakReference<PeerConnectionObserver> mObserver;
    private PeerConnectionFactory mPeerConnectionFactory;
    private AudioTrack mRemoteAudioTrack = null;
    private VideoTrack mRemoteVideoTrack = null;
    // 本地声音，默认关闭
    private AudioTrack mLocalAudioTrack = null;
    private AudioSource mLocalAudioSource = null;
    /**
     * Audio transceiver added at creation; its sender is where createSpeechTrack attaches the
     * microphone track.
     */
    private RtpTransceiver mTransceiver = null;
    private static final String VIDEO_TRACK_ID = "A4X_ARDAMSv0";
    private static final String AUDIO_TRACK_ID = "A4X_ARDAMSa0";

    /**
     * Gates candidate handling: while false, remote candidates are queued in mIceCandidateList; it
     * becomes true after the answer is applied, and is reset by createPeerConnection, createOffer,
     * stop and the FAILED or CLOSED states.
     */
    private boolean mRecvSdpAnswer = false;
    private DefaultVideoDecoderFactory mVideoDecoderFactory = null;
    /**
     * Replaced by the caller's list in createPeerConnection and set to null by release.
     */
    private List<CommonEntry.IceServerEntity> mIceServerInfo = new ArrayList<>();
    /**
     * 保存本端SDP是否设置成功
     */
    public boolean mHaveLocalDescription = false;
    /**
     * 本地音量
     */
    private double mLocalAudioVolume = 5;
    /**
     * 连接状态
     */
    private PeerConnection.PeerConnectionState mConnState = PeerConnection.PeerConnectionState.NEW;
    /**
     * Voice-effect processor shared between the capture callback, enableLocalSpeech,
     * setVoiceEffect and release; it is closed and nulled under mVoiceChangeLock and recreated by
     * enableLocalSpeech when needed.
     */
    private SoundTouch mAudioEffect = new SoundTouch();
    /**
     * Current pitch shift and tempo chosen by setVoiceEffect, reapplied whenever enableLocalSpeech
     * reconfigures the processor.
     */
    private float mPitchSemitone = 1.0f;
    private float mTempo = 1.0f;
    /**
     * Capacity in bytes (16 KiB) of mEffectBuffer, and the upper bound on processed audio drained
     * per capture frame.
     */
    private final int max_effect_size = 1024 * 16;
    /**
     * While this is NO_CHANGE_VOICE the processing callback returns captured audio untouched and
     * never touches mAudioEffect.
     */
    private A4xCommonEntity.VoiceEffects mVoiceEffectModel = A4xCommonEntity.VoiceEffects.NO_CHANGE_VOICE;
    /**
     * Direct buffer allocated lazily on the first processed frame and reused for every later
     * frame.
     */
    private ByteBuffer mEffectBuffer;
    private final Object mVoiceChangeLock = new Object();
    /**
     * Copied into the decoder factory during createPeerConnection, so a change only affects
     * connections created afterwards.
     */
    private Boolean mEnableHardwareDecode = true;
    /**
     * 用于给声音送麦
     */
    private WeakReference<A4xCommonEntity.ILocalAudioListener> mLocalAudioListener;
    /**
     * Rebuilt by createAudioModule on every createPeerConnection and handed to the new factory.
     */
    private AudioDeviceModule mAudioDeviceModule;

    /**
     * Serializes enableRemoteAudio so the enabled check and the toggle happen together.
     */
    private final Object mAudioLock = new Object();
    /**
     * Raw candidate JSON strings received before the answer; cleared by createOffer and replayed
     * in arrival order by setRemoteDescription.
     */
    private List<String> mIceCandidateList = new LinkedList<>();
    /**
     * Guards both mIceCandidateList and the switch of mRecvSdpAnswer to true, so a candidate is
     * either queued before the replay or added directly after it.
     */
    private final Object mIceCandidateLock = new Object();
    /**
     * 强制iceserver 只有relay协议
     */
    public boolean mOnlyUseRelay = false;

    public P2PConnection() {
    }

    /*
     * 设置视频硬件解码
     */
    public void enableVideoHardwareDecode(Boolean enable) {
        // Only stored here; it takes effect when createPeerConnection next copies it into the
        // decoder factory.
        mEnableHardwareDecode = enable;
    }

    public PeerConnection.PeerConnectionState getState() {
        // CONNECTING right after createPeerConnection, then whatever the last connection-change
        // callback reported, and NEW again after stop.
        return mConnState;
    }

    public String getSessionId() {
        return mSessionId;
    }

    /**
     * A null server list returns null and leaves all state untouched; an empty list still creates
     * a connection, just with no ICE servers. Each call creates a new audio module and factory,
     * reuses the decoder factory, registers the forwarding observer and adds the audio transceiver
     * before returning the connection.
     */
    public PeerConnection createPeerConnection(String sessionIdPreStr, List<CommonEntry.IceServerEntity> iceServerInfo) {
        if (null == iceServerInfo) {
            return null;
        }

        Logger.d(TAG, "createPeerConnection, iceserver.size=" + iceServerInfo.size());

        // For a prefix "cam" the id becomes "Android-cam-" followed by the current time in
        // milliseconds, so repeated calls get distinct ids.
        this.mSessionId = String.format("Android-%s-%s", sessionIdPreStr, String.valueOf(System.currentTimeMillis()));
        this.mConnState = PeerConnection.PeerConnectionState.CONNECTING;

        mIceServerInfo = iceServerInfo;

        // Resetting both flags keeps a recreated connection from inheriting a previous session's
        // offer or answer state, which would let candidates skip the queue.
        mHaveLocalDescription = false;
        mRecvSdpAnswer = false;

        List<PeerConnection.IceServer> iceServer = new ArrayList<>();
        // Null entries and entries without a url are skipped with a log line; username and
        // credential are passed through as given, including null.
        for (int i = 0; i < mIceServerInfo.size(); i++) {
            if (mIceServerInfo.get(i) != null && mIceServerInfo.get(i).url != null) {
                CommonEntry.IceServerEntity entity = mIceServerInfo.get(i);
                iceServer.add(PeerConnection.IceServer.builder(entity.url)
                                                         .setUsername(entity.username)
                                                         .setPassword(entity.credential)
                                                         .createIceServer());
                Logger.e(TAG, "====createPeerConnection, url=" + entity.url + ", username="
                        + entity.username);

            } else {
                Logger.e(TAG, "=====createPeerConnection, iceServerInfo.url=null");
            }
        }

        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(iceServer);
        // Everything is bundled on one transport with RTCP muxing required, candidates are
        // gathered once, the certificate uses ECDSA, and TCP candidates are disabled, so only UDP
        // paths are tried.
        configuration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        configuration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        configuration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
        configuration.keyType = PeerConnection.KeyType.ECDSA;
        configuration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        configuration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        // With mOnlyUseRelay set, ICE uses only relayed candidates; it must be set before this
        // call to take effect.
        if (mOnlyUseRelay) {
            configuration.iceTransportsType = PeerConnection.IceTransportsType.RELAY;
            Logger.d(TAG, "force to iceTransportsType relay");
        }

        //打开turn 20秒
        configuration.iceConnectionReceivingTimeout = 20 * 1000;

        // Created once per instance with the shared EGL context and reused across reconnects; only
        // its hardware-decode flag is refreshed on each call.
        if (mVideoDecoderFactory == null) {
            mVideoDecoderFactory = new DefaultVideoDecoderFactory(PeerConnectionFactoryProxy.instance().getEglContext());
        }
        mVideoDecoderFactory.enableHardwareDecode = mEnableHardwareDecode;

        // Must run before createFactory, because the factory receives mAudioDeviceModule and would
        // otherwise get the previous module or null.
        createAudioModule();

        mPeerConnectionFactory = PeerConnectionFactoryProxy.instance()
                                                        .createFactory(mVideoDecoderFactory, mAudioDeviceModule);

        // Each callback forwards to mObserver when it is still alive; onAddStream additionally
        // caches the remote tracks and onConnectionChange updates the local flags first.
        mPeerConnection = mPeerConnectionFactory.createPeerConnection(configuration, new PeerConnectionObserver() {
            @Override
            public void onIceCandidate(IceCandidate candidate) {
                super.onIceCandidate(candidate);

                Logger.e(TAG, "=====PeerConnectionObserver, onIceCandidate, mSessionId=" + mSessionId);

                if (mObserver != null && mObserver.get() != null) {
                    mObserver.get().onIceCandidate(candidate);
                }
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                Logger.e(TAG, "======PeerConnectionObserver, onIceConnectionChange:" + iceConnectionState);
                if (mObserver != null && mObserver.get() != null) {
                    mObserver.get().onIceConnectionChange(iceConnectionState);
                }
            }

            @Override
            public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
                Logger.e(TAG, "createPeerConnection, onAddTrack, rtpReceiver.id:" + rtpReceiver.id());
                if (mObserver != null && mObserver.get() != null) {
                    mObserver.get().onAddTrack(rtpReceiver, mediaStreams);
                }
            }

            @Override
            public void onAddStream(MediaStream stream) {
                Logger.e(TAG, "====createPeerConnection, onAddStream");
                // Cleared before the lookup so a stream without video drops the previous track
                // reference instead of keeping a stale one; only the first track of each kind is
                // kept.
                mRemoteVideoTrack = null;
                if (stream.videoTracks != null && stream.videoTracks.size() > 0) {
                    mRemoteVideoTrack = stream.videoTracks.get(0);
                }

                mRemoteAudioTrack = null;
                if (stream.audioTracks != null && stream.audioTracks.size() > 0) {
                    mRemoteAudioTrack = stream.audioTracks.get(0);
                }

                if (mObserver != null && mObserver.get() != null) {
                    mObserver.get().onAddStream(stream);
                }

            }

            @Override
            public void onDataChannel(DataChannel dataChannel) {

                Logger.e(TAG, "createPeerConnection, onDataChannel");

                super.onDataChannel(dataChannel);
                if (mObserver != null && mObserver.get() != null) {
                    mObserver.get().onDataChannel(dataChannel);
                }
            }

            @Override
            public void onConnectionChange(PeerConnection.PeerConnectionState newState) {

                Logger.d(TAG, "onConnectionChange, peerConnection.newState=" + newState.name());

                // DISCONNECTED can recover, so only the local-description flag is cleared; FAILED
                // and CLOSED also clear mRecvSdpAnswer so any later candidates are queued until a
                // new answer arrives.
                switch (newState) {
                    case NEW:
                    case CONNECTING:
                        break;
                    case CONNECTED:
                        break;
                    case DISCONNECTED:
                        mHaveLocalDescription = false;
                        break;
                    case FAILED:
                    case CLOSED:
                        mHaveLocalDescription = false;
                        mRecvSdpAnswer = false;
                        break;
                }

                // Updated before forwarding so the observer already sees the new value through
                // getState.
                mConnState = newState;
                if (mObserver != null && mObserver.get() != null) {
                    mObserver.get().onConnectionChange(newState);
                } else {
                    Logger.e(TAG, "====P2PConnection, mObserver is null");
                }
            }
        });

        // The transceiver makes the offer always include an audio section, and its sender lets
        // createSpeechTrack attach the microphone later through setTrack.
        mTransceiver = mPeerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO);

        Logger.d(TAG, "createPeerConnection,over...");
        return mPeerConnection;
    }

    /**
     * Called only on success, with code 0 and the offer SDP text; failures never reach it.
     */
    public interface ICreateOfferSuccess {
        void onCreateSucc(int code, String sdp);
    }

    /**
     * Without a connection it returns without ever calling the callback. Otherwise it clears the
     * answer flag and the candidate queue so candidates from an earlier negotiation are not
     * replayed, then asks for an offer that receives both video and audio.
     */
    public void createOffer(ICreateOfferSuccess callback) {
        Logger.d(TAG, "createOffer");

        if (mPeerConnection == null) {
            Logger.e(TAG, "createOffer failed, mPeerConnection is null");
            return;
        }

        mRecvSdpAnswer = false;
        mIceCandidateList.clear();

        String[] userId = new String[1];
        userId[0] = "";

        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));

        final long preStart = System.currentTimeMillis();
        mPeerConnection.createOffer(new MediaSdpObserver("setLocalDescription") {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                super.onCreateSuccess(sessionDescription);

                Logger.d(TAG, "createOffer, elapse:" + (System.currentTimeMillis()-preStart));
                // Set as soon as the offer exists, before setLocalDescription has actually run on
                // the worker thread.
                mHaveLocalDescription = true;

                // setLocalDescription runs on its own thread and the callback below does not wait
                // for it, so the SDP may be handed to the caller before the local description is
                // applied.
                Thread newThread = new Thread() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "setLocalDespThread run");
                        mPeerConnection.setLocalDescription(new MediaSdpObserver("setLocalDescription"), sessionDescription);
                    }
                };
                newThread.start();

                if (null != callback) {
                    callback.onCreateSucc(0, sessionDescription.description);
                }

            }

        }, constraints);

    }

    /**
     * Builds an ICE_CANDIDATE signaling message without touching the connection: the candidate's
     * mid, line index and SDP go into JSON, which is Base64-encoded without line breaks into
     * messagePayload. The token is added only when non-empty, and the current mSessionId is used.
     * A JSONException makes it return "".
     */
    public String createIceCandidate(IceCandidate candidate, String iceTargetUserId, String userId, String device_id, String txPassword) {

        String ret = "";

        JSONObject sendJson = new JSONObject();
        JSONObject candidateJson = new JSONObject();
        try {
            candidateJson.put("sdpMid", candidate.sdpMid);
            candidateJson.put("sdpMLineIndex", candidate.sdpMLineIndex);
            candidateJson.put("candidate", candidate.sdp);
            sendJson.put("messageType", "ICE_CANDIDATE");
            sendJson.put(
                    "messagePayload",
                    Base64.encodeToString(candidateJson.toString().getBytes(), Base64.NO_WRAP));

            if(txPassword != null && txPassword.length()>0) {
                sendJson.put("token",txPassword);
            }

            sendJson.put("recipientClientId", iceTargetUserId);
            sendJson.put("senderClientId", userId);
            sendJson.put("sessionId", mSessionId);

            ret = sendJson.toString();
            Logger.d(TAG, "sendIceCandidate, payload=" + ret);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Builds an SDP_OFFER signaling message: the SDP is wrapped as {"type":"offer","sdp":...}, its
     * escaped slashes are restored, and the result is Base64-encoded into messagePayload together
     * with mode, client ids, session id and viewerType. Token and resolution are added only when
     * non-empty.
     */
    public String makeSendSdpOffer(String offerSdp, String iceTargetUserId, String userId, String mode,
                                   String resolution, String txPassword) {
        Logger.d(TAG, "sendSdpOffer, sdp=" + offerSdp + ", clientId=" + iceTargetUserId + ", userId=" + userId);
        String bufStr = "";

        JSONObject offerJson = new JSONObject();
        try {
            offerJson.put("type", "offer");
            offerJson.put("sdp", offerSdp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // org.json escapes "/" as "\/" in toString; splitting on a literal backslash-slash and
        // rejoining with "/" removes that escaping. For example "a\/b\/c" splits into a, b, c and
        // rejoins as "a/b/c".
        String sendSdpLocal = "";
        // String.join needs API 26; older versions build the same result by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //only apply to api26

            sendSdpLocal = String.join("/", offerJson.toString().split("\\\\/"));
        } else {
            String[] splittedStr = offerJson.toString().split("\\\\/");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < splittedStr.length; i++) {
                sb.append(splittedStr[i]);
                // The separator goes only between pieces, so three pieces get two slashes.
                if (i + 1 < splittedStr.length) {
                    sb.append("/");
                }
            }
            sendSdpLocal = sb.toString();
        }

        String rawJson = "";
        JSONObject sendOfferJson = new JSONObject();
        try {
            sendOfferJson.put("messageType", "SDP_OFFER");
            sendOfferJson.put("messagePayload", Base64.encodeToString(
                    sendSdpLocal.getBytes(), Base64.NO_WRAP));

            if(txPassword != null && txPassword.length()>0) {
                sendOfferJson.put("token",txPassword);
            }

            sendOfferJson.put("mode", mode);
            sendOfferJson.put("recipientClientId", iceTargetUserId);
            sendOfferJson.put("senderClientId", userId);
            sendOfferJson.put("sessionId", mSessionId);
            sendOfferJson.put("viewerType", "a4x_sdk");
            if(resolution != null && resolution.length()>0) {
                sendOfferJson.put("resolution", resolution);
            }

            rawJson = sendOfferJson.toString();
            Logger.d(TAG, "sdp offer=" + rawJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stays "" if any put into the outer message failed.
        bufStr = rawJson;

        return bufStr;
    }

    /**
     * 开启声音时才初始化麦克风
     */
    private void createSpeechTrack() {
        Logger.d(TAG, "createSpeechTrack");
        if (mPeerConnectionFactory == null) {
            Logger.e(TAG, "createSpeechTrack mPeerConnectionFactory is null");
            return;
        }
        try {
            MediaConstraints mediaConstraints = new MediaConstraints();
            mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
            mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));

            AudioSource audioSource = mPeerConnectionFactory.createAudioSource(mediaConstraints);
            mLocalAudioSource = audioSource;

            mLocalAudioTrack = mPeerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource);

            if (mTransceiver != null && mTransceiver.getSender() != null) {
                mTransceiver.getSender().setTrack(mLocalAudioTrack, true);
            }
        } catch (IllegalStateException e) {
            Logger.e(TAG, "createSpeechTrack failed, e:" + e);
            mLocalAudioTrack = null;
        }
    }

    /**
     * 启用或关闭远端声音
     *
     * @param enable 开关
     */
    public void enableRemoteAudio(Boolean enable) {

        try {
            Logger.d(TAG, "enableRemoteAudio enter, enable:" + enable);

            synchronized (mAudioLock) {
                // Does nothing until onAddStream has cached a remote audio track, and toggles only
                // when the state differs; enable is unboxed here, so it must not be null.
                if (mRemoteAudioTrack != null && mRemoteAudioTrack.enabled() != enable) {
                    mRemoteAudioTrack.setEnabled(enable);
                }
            }
        } catch (IllegalStateException e) {
            Logger.e(TAG, "enableRemoteAudio fail,e=" + e);
        }
    }

    public void setRemoteVolume(double v) {

        // Ignored unless the connection is CONNECTED.
        if (mConnState != PeerConnection.PeerConnectionState.CONNECTED) {
            return;
        }

        if (mRemoteAudioTrack != null) {
            // Clamps to the range 0 to 10, so 12.5 becomes 10 and -1 becomes 0.
            v = v < 0.0d ? 0.0d : v;
            v = v > 10.0d ? 10.0d : v;
            mRemoteAudioTrack.setVolume(v);
        }
    }

    /**
     * 打开关闭声音无需重连，
     *
     * @param enable 开关
     */
    public void enableLocalSpeech(Boolean enable) {

        Logger.d(TAG, "====P2PConnection, enableLocalSpeech, enable=" + enable);
        // Disabling when no local track exists is a no-op, which also keeps the disable path below
        // from touching a null track.
        if (enable == false && mLocalAudioTrack == null) {
            return;
        }

        try {
            if (enable) {
                // getLocalAudioTrack creates and attaches a fresh track on each call, so enabling
                // twice replaces the previous track.
                AudioTrack local = getLocalAudioTrack();
                if (local == null) {
                    Logger.e(TAG, "getLocalAudioTrack fail");
                    return;
                }
                // The processor is closed and nulled on every disable or release, so it is
                // recreated here.
                if(mAudioEffect==null) {
                    mAudioEffect = new SoundTouch();
                }
                String audpath = Utility.getAppPrivateDir() + File.separator + "after_process.pcm";
                // Configured for 48 kHz, 16-bit, mono audio, with processed output written under
                // the app's private directory, then given the current pitch and tempo.
                mAudioEffect.setAudioParam(48000, 16, 1, audpath);
                mAudioEffect.setPitchSemiTones(mPitchSemitone);
                mAudioEffect.setTempo(mTempo);

                // mLocalAudioVolume defaults to 5.
                local.setVolume(mLocalAudioVolume);
                local.setEnabled(true);
                Logger.e(TAG, "enableLocalSpeech setEnabled true");

            } else {
                // Mutes first, then detaches the sender from the connection, disposes the source,
                // and finally closes the effect.
                mLocalAudioTrack.setEnabled(false);

                if (mTransceiver != null) {
                    mPeerConnection.removeTrack(mTransceiver.getSender());
                }
                // The sender took the track with ownership in createSpeechTrack and disposes it
                // itself; only the source is ours to dispose.
                mLocalAudioTrack = null;
                if (mLocalAudioSource != null) {
                    mLocalAudioSource.dispose();
                    mLocalAudioSource = null;
                }

                // The lock keeps the capture callback from using the processor while it is being
                // closed.
                synchronized (mVoiceChangeLock) {
                    if(mAudioEffect!=null) {
                        mAudioEffect.close();
                        mAudioEffect = null;
                    }
                }
            }

        } catch (IllegalStateException e) {
            Logger.e(TAG, "enableLocalSpeech fail,e=" + e);
        }

    }


    /**
     * Ignored without a connection or once an answer has been applied. The answer is applied on a
     * worker thread; afterwards the flag is set and queued candidates are replayed.
     */
    public void setRemoteDescription(final String sdpstr) {
        if (null == mPeerConnection) {
            return;
        }

        if(mRecvSdpAnswer) {
            Logger.d(TAG, "setRemoteDescription, aready recv sdpanswer");
            return;
        }

        Thread thrd = new Thread() {
            @Override
            public void run() {
                mPeerConnection.setRemoteDescription(new MediaSdpObserver("setRemoteDescription"),
                        new SessionDescription(org.webrtc.SessionDescription.Type.ANSWER, sdpstr));

                // Replaying while holding the lock re-enters it in dealIceCandidate (Java monitors
                // are reentrant), which now sees the flag set and adds each candidate directly.
                // Concurrent addIceCandidate calls wait until the replay ends, so arrival order is
                // kept.
                synchronized (mIceCandidateLock) {
                    mRecvSdpAnswer = true;

                    // 处理收到应答前缓存的候选
                    for (String i : mIceCandidateList) {
                        dealIceCandidate(i);
                    }
                }
            }
        };

        thrd.start();
    }

    /**
     * 手动添加渲染器
     */
    synchronized public void addVideoSink(SurfaceViewRenderer surfaceViewRenderer) {

        try {
            // Does nothing until onAddStream has cached the remote video track; synchronized on
            // this, like removeVideoSink.
            if (mRemoteVideoTrack == null || surfaceViewRenderer == null) {
                return;
            }

            Logger.d(TAG, "addVideoSink");
            mRemoteVideoTrack.addSink(surfaceViewRenderer);
        } catch (IllegalStateException e) {
            Logger.e(TAG, "addVideoSink failed,e:" + e);
        }
    }

    /**
     * Synchronized with addVideoSink so adding and removing renderers do not interleave; does
     * nothing without a cached video track or with a null sink.
     */
    synchronized public void removeVideoSink(VideoSink sink) {
        try {
            if (mRemoteVideoTrack == null || sink == null) {
                return;
            }
            Logger.e(TAG, "removeVideoSink");
            mRemoteVideoTrack.removeSink(sink);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a JSON string with sdpMid, sdpMLineIndex and candidate fields; it is dropped when no
     * connection exists.
     */
    public void addIceCandidate(final String iceCandidate) {

        Logger.d(TAG, "====addIceCandidate, candidate=" + iceCandidate);

        if (null == mPeerConnection) {
            return;
        }

        dealIceCandidate(iceCandidate);
    }

    private void dealIceCandidate(final String iceCandidate) {
        Logger.d(TAG, "dealIceCandidate, mRecvSdpAnswer:" + mRecvSdpAnswer);
        // The check and the enqueue happen under the same lock that setRemoteDescription's thread
        // uses to flip the flag, so no candidate is queued after the replay has run.
        synchronized (mIceCandidateLock) {
            if (!mRecvSdpAnswer) {
                mIceCandidateList.add(iceCandidate);
            } else {
                addIceCandidateInternal(iceCandidate);
            }
        }
    }

    /**
     * Missing fields come back from optString as "" and from optInt as 0, so for {"candidate":"x"}
     * the mid is "" and the index 0. Parse errors, IllegalStateException and NullPointerException
     * are logged and the candidate is dropped.
     */
    private void addIceCandidateInternal(String iceCandidate) {
        try {
            JSONObject jsonObject = new JSONObject(iceCandidate);
            String sdpMid = jsonObject.optString("sdpMid");
            int sdpMLineIndex = jsonObject.optInt("sdpMLineIndex");
            String candidateSdp = jsonObject.optString("candidate");

            if (sdpMid == null || candidateSdp == null || sdpMLineIndex < 0) {
                Logger.e(TAG, "addIceCandidate illegal param is null");
                return;
            }

            IceCandidate ice = new IceCandidate(sdpMid, sdpMLineIndex, candidateSdp);
            mPeerConnection.addIceCandidate(ice);

        } catch (JSONException | IllegalStateException | NullPointerException e) {
            Logger.e(TAG, "addIceCandidate failed, e:" + e);
        }
    }

    public void setObserver(PeerConnectionObserver object) {
        // Only a weak reference is kept, so the caller must hold the observer strongly for
        // callbacks to arrive.
        this.mObserver = new WeakReference<>(object);
    }

    public PeerConnection getConnection() {
        return mPeerConnection;
    }

    public AudioTrack getRemoteAudioTrack() {
        return mRemoteAudioTrack;
    }

    /**
     * Not a plain getter: every call runs createSpeechTrack and returns the newly attached track,
     * null if creation failed, or the unchanged current track when no factory exists yet.
     */
    public AudioTrack getLocalAudioTrack() {
        Logger.d(TAG, "getLocalAudioTrack");
        createSpeechTrack();
        return mLocalAudioTrack;
    }

    public VideoTrack getRemoteVideoTrack() {
        return mRemoteVideoTrack;
    }

    /**
     * A no-op while the state is NEW, so a second stop does nothing. It disposes the connection
     * and then the factory, then stops the transceiver and disposes the remote tracks, each in its
     * own try so one failure does not skip the rest. Field references stay set until release.
     */
    public void stop(){
        try {
            Logger.d(TAG, "P2PConnection, stop, state=" + mConnState);

            if (mConnState == PeerConnection.PeerConnectionState.NEW) {
                return;
            }

            if (mPeerConnection != null) {
                mPeerConnection.dispose();
            }

            if (mPeerConnectionFactory != null) {
                mPeerConnectionFactory.dispose();
            }

            try {
                if (mRemoteVideoTrack != null) {
                    mRemoteVideoTrack.dispose();
                }
            } catch (IllegalStateException e) {
                Logger.e(TAG, "stop, mRemoteVideoTrack dispose error, e:" + e);
            }


            try {
                if (mTransceiver != null) {
                    mTransceiver.stop();
                }
            } catch (IllegalStateException e) {
                Logger.e(TAG, "stop, mLocalAudioTrack dispose error, e:" + e);
            }

            try {
                if (mRemoteAudioTrack != null) {
                    mRemoteAudioTrack.setEnabled(false);
                    mRemoteAudioTrack.dispose();
                }
            } catch (IllegalStateException e) {
                Logger.e(TAG, "stop, mRemoteAudioTrack dispose error, e:" + e);
            }

            mHaveLocalDescription = false;
            mRecvSdpAnswer = false;

        } catch (IllegalStateException e) {
            e.printStackTrace();
            Logger.e(TAG, "P2PConnection stop catch IllegalStateException,e=" + e.toString());
        }
                // Outside the try block, so the state returns to NEW even when disposal throws.
                mConnState = PeerConnection.PeerConnectionState.NEW;
    }

    /**
     * Drops references without disposing them; call stop first to free the native objects.
     * mConnState is left as it is, and the voice processor is closed under its lock.
     */
    public void release() {
        Logger.d(TAG, "=====P2PConnection, release");

        mPeerConnection = null;
        mRemoteAudioTrack = null;
        mRemoteVideoTrack = null;
        mTransceiver = null;
        mIceServerInfo = null;
        mSessionId = null;
        synchronized (mVoiceChangeLock) {
            if (mAudioEffect != null) {
                mAudioEffect.close();
                mAudioEffect = null;
            }
        }
    }

    public void setAudioTest(Boolean debug, Boolean enable) {
        // Does nothing until a remote audio track exists.
        if(mRemoteAudioTrack == null) {
            return;
        }

        String cacheDir = Utility.getAppPrivateDir();
        // The parameter string has the form "appVer=<version>&signalTest=1|0&cacheDir=<dir>/",
        // with signalTest taken from enable.
        String param = "appVer="+A4xServiceContext.instance().getAppInfo().versionName +"&"+
                "signalTest="+ (enable?1:0) + "&"+
                "cacheDir=" + cacheDir + File.separator;

        Logger.d(TAG,"setAudioTest param:" + param);
        mRemoteAudioTrack.setAudioTest(debug,param);
    }

    public void flushDecoder() {
        // Does nothing until createPeerConnection has created the decoder factory.
        if (mVideoDecoderFactory != null) {
            mVideoDecoderFactory.flush();
        }
    }

    public void setLocalAudioListener(A4xCommonEntity.ILocalAudioListener localAudioListener) {
        // Held weakly, like mObserver; the capture callback skips delivery once the listener has
        // been collected.
        mLocalAudioListener = new WeakReference<A4xCommonEntity.ILocalAudioListener>(localAudioListener);
    }


    /**
     * Turns on WebRTC's own echo cancellation, gain control and noise suppression, then builds a
     * JavaAudioDeviceModule that records from the voice-communication source. The error callbacks
     * only log. The samples-ready callback passes captured bytes to the listener, and the process
     * callback applies the voice effect to each capture buffer.
     */
    private void createAudioModule() {
        // 启用WebRTC的回声消除、增益和降噪
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);

        mAudioDeviceModule = JavaAudioDeviceModule.builder(A4xServiceContext.instance().getContext())
                .setAudioTrackErrorCallback(
                        new JavaAudioDeviceModule.AudioTrackErrorCallback()
                        {
                            @Override
                            public void onWebRtcAudioTrackInitError(String errorMessage)
                            {
                                Logger.e(TAG, "onWebRtcAudioRecordStartError");
                            }

                            @Override
                            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage)
                            {
                                Logger.e(TAG, "onWebRtcAudioRecordStartError");
                            }

                            @Override
                            public void onWebRtcAudioTrackError(String errorMessage)
                            {
                                Logger.e(TAG, "onWebRtcAudioRecordStartError");
                            }
                        }
                )
                .setAudioRecordErrorCallback(
                        new JavaAudioDeviceModule.AudioRecordErrorCallback()
                        {
                            @Override
                            public void onWebRtcAudioRecordInitError(String errorMessage)
                            {
                                Logger.e(TAG, "onWebRtcAudioRecordInitError:$errorMessage");
                            }

                            @Override
                            public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage)
                            {
                                Logger.e(TAG, "onWebRtcAudioRecordStartError:$errorMessage:$errorCode");
                            }

                            @Override
                            public void onWebRtcAudioRecordError(String errorMessage)
                            {
                                Logger.e(TAG, "onWebRtcAudioRecordError:$errorMessage");
                            }
                        }
                )
                .setSamplesReadyCallback(
                        new JavaAudioDeviceModule.SamplesReadyCallback()
                        {
                            @Override
                            public void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples audioSamples)
                            {
                                // Samples reach the listener only while a local track exists, that
                                // is, while speech was enabled and not yet disabled.
                                if(mLocalAudioListener != null && mLocalAudioTrack != null) {
                                    A4xCommonEntity.ILocalAudioListener listener = mLocalAudioListener.get();
                                    if (listener != null) {
                                        listener.OnLocalAudio(audioSamples.getData());
                                    }
                                }
                            }

                            @Override
                            public int onWebRtcAudioSamplesProcess(ByteBuffer buffer, int audioSize)
                            {
                                // Returning audioSize means the buffer is used unchanged.
                                final int ret = audioSize;
                                if (mVoiceEffectModel == A4xCommonEntity.VoiceEffects.NO_CHANGE_VOICE) {
                                    return ret;
                                }

                                synchronized(mVoiceChangeLock) {
                                    if(mAudioEffect == null) {
                                        return ret;
                                    }
                                    // Feeds the captured frame to the processor, then drains up to
                                    // max_effect_size bytes of processed audio.
                                    mAudioEffect.processAudio(buffer, audioSize);

                                    if (null == mEffectBuffer) {
                                        mEffectBuffer = ByteBuffer.allocateDirect(max_effect_size);
                                    }

                                    // clear resets position and limit so every frame can use the
                                    // buffer's full capacity.
                                    mEffectBuffer.clear();
                                    int size = mAudioEffect.getProcessedAudio(mEffectBuffer, max_effect_size);
                                    // Only a positive size is copied into buffer and flipped for
                                    // reading; the returned size can differ from audioSize because
                                    // tempo changes alter length, and 0 means nothing was produced
                                    // for this frame.
                                    if (size > 0) {
                                        buffer.put(mEffectBuffer);
                                        buffer.flip();
                                    }
                                    return size;
                                }
                            }
                        }
                )
                .setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                .createAudioDeviceModule();
    }


        /**
         * Maps each effect to a pitch and tempo pair: monstrous is -8 semitones at 0.6 tempo,
         * low-pitched -7, cute +8, and anything else, including NO_CHANGE_VOICE, becomes 1.0 and
         * 1.0. That last case also stops processing in the capture callback. The values apply at
         * once to a live processor; otherwise they are stored for enableLocalSpeech.
         */
        public void setVoiceEffect(A4xCommonEntity.VoiceEffects effect){
            Logger.d(TAG, "setVoiceEffect, effect:" + effect);
            switch(effect){
                case MONSTROUS_VOICE:
                    mPitchSemitone= -8.0f;
                    mTempo = 0.60f;
                    this.mVoiceEffectModel = A4xCommonEntity.VoiceEffects.MONSTROUS_VOICE;
                    break;
                case LOW_PITCHED_VOICE:
                    mPitchSemitone= -7.0f;
                    mTempo = 1.0f;
                    this.mVoiceEffectModel = A4xCommonEntity.VoiceEffects.LOW_PITCHED_VOICE;
                    break;
                case CUTE_VOICE:
                    mPitchSemitone= 8.0f;
                    mTempo = 1.0f;
                    this.mVoiceEffectModel = A4xCommonEntity.VoiceEffects.CUTE_VOICE;
                    break;
                case NO_CHANGE_VOICE:
                default:
                    mPitchSemitone= 1.0f;
                    mTempo = 1.0f;
                    this.mVoiceEffectModel = A4xCommonEntity.VoiceEffects.NO_CHANGE_VOICE;
                    break;
            }

            // Taking the lock keeps the new parameters from being set while the capture callback
            // is processing a frame, or on a processor being closed.
            synchronized(mVoiceChangeLock) {
                if (mAudioEffect != null) {
                    mAudioEffect.setPitchSemiTones(mPitchSemitone);
                    mAudioEffect.setTempo(mTempo);
                }
            }

            Logger.d(TAG, "setVoiceEffect, mPitchSemitone:"+mPitchSemitone +", mTempo:" + mTempo);
        }
}
