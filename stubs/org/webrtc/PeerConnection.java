// Stand-in for the custom WebRTC build (org.webrtc) that the a4x player uses; only the members the app calls.
// A renderer and device link: plain, with no media engine behind it.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A peer connection with no media engine: offers cannot be created, so no session is negotiated
 * and no media or data flows. Everything else is accepted and kept.
 */
public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public enum KeyType { RSA, ECDSA }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public static class IceServer {
        public final String url;
        public final String username;
        public final String password;

        private IceServer(String url, String username, String password) {
            this.url = url;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(url);
        }

        public static class Builder {
            private final String url;
            private String username = "";
            private String password = "";

            private Builder(String url) {
                this.url = url;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(url, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public int iceConnectionReceivingTimeout = -1;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        void onConnectionChange(PeerConnectionState newState);

        void onTrack(RtpTransceiver transceiver);
    }

    private final Observer mObserver;
    private final List<IceCandidate> mRemoteCandidates = new ArrayList<>();
    private boolean mClosed;

    /**
     * The observer is only ever called from dispose; unlike WebRTC, no signaling, ICE, track or
     * data channel event ever reaches it.
     */
    PeerConnection(Observer observer) {
        mObserver = observer;
    }

    /**
     * Always fails, unlike WebRTC, which hands the new offer to onCreateSuccess, so a caller never
     * gets an SDP to send.
     */
    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        observer.onCreateFailure("no media engine");
    }

    /**
     * Always reports onSetFailure, whatever the description, unlike WebRTC.
     */
    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        observer.onSetFailure("no media engine");
    }

    /**
     * As with setLocalDescription, every remote description is refused.
     */
    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        observer.onSetFailure("no media engine");
    }

    /**
     * Only keeps the candidate and returns true; no connectivity check starts from it.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        return mRemoteCandidates.add(candidate);
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType) {
        return new RtpTransceiver();
    }

    public boolean removeTrack(RtpSender sender) {
        return sender.setTrack(null, false);
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        return new DataChannel();
    }

    /**
     * Always delivers an empty stats map, where WebRTC reports entries for the connection, its
     * transports and tracks.
     */
    public void getStats(RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(new RTCStatsReport(Collections.<String, RTCStats>emptyMap()));
    }

    public void dispose() {
        if (!mClosed) {
            mClosed = true;
            mObserver.onConnectionChange(PeerConnectionState.CLOSED);
        }
    }
}
