/*
 * Logs each SDP create or set outcome under a fixed tag, ignoring the description and error text,
 * and keeps the type string given to its constructor.
 */
package com.a4x.player.internal;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class MediaSdpObserver  implements SdpObserver {
    String mSdpType;

    /**
     * Package-private, so only code in com.a4x.player.internal can construct it.
     */
    MediaSdpObserver(String type){
        mSdpType = type;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Logger.d("d", "=======MediaSdpObserver, onCreateSuccess");
    }

    @Override
    public void onSetSuccess() {
        Logger.d("d", "=======MediaSdpObserver, onSetSuccess");
    }

    @Override
    public void onCreateFailure(String errString) {
        Logger.d("d", "=======MediaSdpObserver, onCreateFailure");
    }

    @Override
    public void onSetFailure(String errString) {
        Logger.d("d", "=======MediaSdpObserver, onSetFailure");
    }

    private void log(String msg){
    }
}
