package com.ai.addxvideo.addxvideoplay;

/**
 * The live view as its full-screen menu sees it: siren and white-light state.
 */
public interface IAddxLiveView {

    boolean isRinging();

    boolean getWhiteLightOn();

    void refreshRingUI(boolean ret, boolean isOpen);

    void delayRecoverRing();

    void refreshLightUI(boolean ret, boolean isOpen);
}
