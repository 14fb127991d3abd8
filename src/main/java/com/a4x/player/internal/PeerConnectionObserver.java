/*
 * Connection-event observer whose callbacks here only write a log line; it keeps no state and
 * forwards nothing, so candidates, streams, tracks and data channels it receives go no further. It
 * fits as a default or base observer where only tracing is wanted.
 */
package com.a4x.player.internal;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

public class PeerConnectionObserver implements PeerConnection.Observer {

    private static final String TAG = "PeerConnectionObserver";
    /**
     * Every callback routes through here, so all lines share one tag and prefix.
     */
    private void log(String msg){
        Logger.d(TAG,"=====PeerConnectionObserver, " + msg);
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        log("onSignalingChange, signalingState=" + signalingState);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        log("onIceConnectionChange, iceConnectionState=" + iceConnectionState);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        log("onIceConnectionReceivingChange, recving change=" + receiving);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        log("onIceGatheringChange, iceGatheringState=" + iceGatheringState);
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        // Only the candidate's SDP line and server URL are logged; the candidate itself is not
        // sent anywhere.
        log("onIceCandidate, iceCandidate, sdp=" + iceCandidate.sdp + ", serverUrl=" + iceCandidate.serverUrl);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        // Only the event is logged, not the removed candidates.
        log("onIceCandidatesRemoved, iceCandidates");
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        log("onAddStream");
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        log("onRemoveStream");
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        log("onDataChannel");
    }

    @Override
    public void onRenegotiationNeeded() {
        log("onRenegotiationNeeded");
    }

    /**
     * The receiver and streams are not kept, so media arriving here is not rendered by this
     * observer.
     */
    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        log("onAddTrack");
    }

    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        // Logs the overall connection state, unlike the ICE-only state logged above.
        log("onConnectionChange, newState=" + newState);
    }

    @Override
    public void onTrack(RtpTransceiver transceiver) {
        log("onTrack");
    }
}
