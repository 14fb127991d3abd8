/*
 * Holds the app's analytics event constants on one shared TrackManager, reached through get, which
 * inherits its behaviour from CountlyTrackManager. The events are grouped by screen area in the
 * nested interfaces EventPair and Bind. Each constant is built by event, which puts the same
 * string in both halves of the pair, so no event here has a code that differs from its name.
 */
package com.ai.addxvideo.track.other;

import android.util.Pair;

import com.ai.addxvideo.track.CountlyTrackManager;

/**
 * The app's analytics events: each event is a pair of its name and its code.
 */
public class TrackManager extends CountlyTrackManager {

    /**
     * Built when TrackManager is first initialized; get hands out this same object every time.
     */
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager get() {
        return INSTANCE;
    }

    /**
     * Builds an event whose first and second values are the same string:
     * event("home_addcamera_click") gives ("home_addcamera_click", "home_addcamera_click").
     * Because it is private and static, the nested interfaces can call it. Their constants are
     * implicitly public static final and are built when the interface itself is first used, not
     * when TrackManager is.
     */
    private static Pair<String, String> event(String name) {
        return new Pair<>(name, name);
    }

    /**
     * Events of the live view and the motion tracking setting.
     */
    public interface EventPair {
        /**
         * These are the live view's remote-control events (rotating and saved points) and its
         * motion-track switch events. The string given to event is both the name and the code, so
         * editing it changes both.
         */
        Pair<String, String> LIVE_REMOTECONTROL_ROTATE = event("live_remotecontrol_rotate");
        Pair<String, String> LIVE_REMOTECONTROL_SAVEPOINT_ADD = event("live_remotecontrol_savepoint_add");
        Pair<String, String> LIVE_REMOTECONTROL_SAVEPOINT_DELETE = event("live_remotecontrol_savepoint_delete");
        Pair<String, String> LIVE_REMOTECONTROL_SAVEPOINT_ROTATE = event("live_remotecontrol_savepoint_rotate");
        Pair<String, String> LIVE_REMOTECONTROL_SAVEPOINT_SHOW = event("live_remotecontrol_savepoint_show");
        Pair<String, String> LIVE_REMOTECONTROL_SPORTTRACK_SWITCH_CLICK = event("live_remotecontrol_sporttrack_switch_click");
        Pair<String, String> SETTING_SPORTTRACK_MODE_UPDATE = event("setting_sporttrack_mode_update");
        Pair<String, String> SETTING_SPORTTRACK_SWITCH_CLICK = event("setting_sporttrack_switch_click");
    }

    /**
     * Events of adding a camera.
     */
    public interface Bind {
        /**
         * These are the add-camera events, from the home button through the QR code, access point
         * and Wi-Fi setup screens; as with the others, each pair's two values are identical.
         */
        Pair<String, String> HOME_ADDCAMERA_CLICK = event("home_addcamera_click");
        Pair<String, String> ADDCAMERA_BOOTUP_SHOW = event("addcamera_bootup_show");
        Pair<String, String> ADDCAMERA_CAMUPGRADE_SHOW = event("addcamera_camupgrade_show");
        Pair<String, String> ADDCAMERA_CONNECTING_SHOW = event("addcamera_connecting_show");
        Pair<String, String> ADDCAMERA_EDITINFO_SHOW = event("addcamera_editinfo_show");
        Pair<String, String> ADDCAMERA_FAILED_SHOW = event("addcamera_failed_show");
        Pair<String, String> ADDCAMERA_FIND_DEVICE_SHOW = event("addcamera_find_device_show");
        Pair<String, String> ADDCAMERA_QRCODE_FAILED_CLICK = event("addcamera_qrcode_failed_click");
        Pair<String, String> ADDCAMERA_QRCODE_SHOW = event("addcamera_qrcode_show");
        Pair<String, String> ADDCAMERA_QRCODE_SUCCEED = event("addcamera_qrcode_succeed");
        Pair<String, String> ADDCAMERA_SCANCAMCODE_GUIDE_SHOW = event("addcamera_scancamcode_guide_show");
        Pair<String, String> ADDCAMERA_SCANCAMCODE_SHOW = event("addcamera_scancamcode_show");
        Pair<String, String> ADDCAMERA_SEACHING_AP_SHOW = event("addcamera_seaching_ap_show");
        Pair<String, String> ADDCAMERA_SELECT_AP_SHOW = event("addcamera_select_ap_show");
        Pair<String, String> ADDCAMERA_SETWIFI_MORE_CLICK = event("addcamera_setwifi_more_click");
        Pair<String, String> ADDCAMERA_SETWIFI_OLDWIFI_DELETE = event("addcamera_setwifi_oldwifi_delete");
        Pair<String, String> ADDCAMERA_SETWIFI_SAVEWIFI_EXPLAIN_CLICK = event("addcamera_setwifi_savewifi_explain_click");
        Pair<String, String> ADDCAMERA_SETWIFI_SHOW = event("addcamera_setwifi_show");
        Pair<String, String> ADDCAMERA_SIGNALDETECTION_SHOW = event("addcamera_signaldetection_show");
    }
}
