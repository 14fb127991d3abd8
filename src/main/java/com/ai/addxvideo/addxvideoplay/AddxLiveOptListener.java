/*
 * Device commands the live view offers from its menu; each one answers through a listener whose
 * callback says whether the command succeeded and the resulting on/off state.
 */
package com.ai.addxvideo.addxvideoplay;

/**
 * The live view's device controls: siren, motion tracking, white light and settings.
 */
public interface AddxLiveOptListener {

    void ring(RingListener ringListener);

    void sportAuto(boolean isInit, boolean isSelected, SportAutoTrackListener sportAutoTrackListener);

    void light(Listener listener);

    void setting();

    interface Listener {
        void callback(Boolean ret, Boolean isOpen);
    }

    interface RingListener {
        void callback(Boolean ret, Boolean isOpen);

        /**
         * Called after a successful start, once the siren's ring time has passed.
         */
        void ringEnd();
    }

    interface SportAutoTrackListener {
        void callback(Boolean ret, Boolean isOpen, Boolean isSportMoveMode, Integer stayTime);
    }
}
