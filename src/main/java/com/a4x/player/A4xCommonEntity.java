/*
 * Holds the value types, enums and callback interfaces that the player API and its callers pass
 * between each other. Error codes from the cloud, the signal socket or the device become
 * ErrorMessage constants through getError. Unknown codes fold into ERR_FAILED. JSON replies about
 * SD-card recordings are parsed in the constructors of RecordFileSlice and HaveRecordDayResponse.
 * Both go through firstArray, which accepts either an object that wraps an array or a bare array.
 * The callback interfaces carry those results, or an error code and text, back to the caller.
 */
package com.a4x.player;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Types shared by the player API: error codes, enums, callbacks and the data the device sends
 * back over the data channel.
 */
public class A4xCommonEntity {

    /**
     * Result codes. index is the numeric code that the cloud, the signal socket or the device
     * gives; value is its text.
     */
    public enum ErrorMessage {
        ERR_OK(0, "ok"),
        ERR_IN_PROGRESS(1, "in progress"),
        ERR_FAILED(-10008, "failed"),
        ERR_TIMEOUT(-10009, "timeout"),
        ERR_PLAY_NOTRECV_FIRSTFRAME(-10003, "first frame not received"),
        ERR_NOT_LOGIN(-1022, "not logged in"),
        ERR_LOG_IN_EXPIRED(-1023, "login expired"),
        ERR_ACCOUNT_GET_KICKED(-1024, "account logged in elsewhere"),
        ERR_TOKEN_MISSING(-1025, "token missing"),
        ERR_IN_DORMANCYPLAN(-40004, "device in dormancy plan"),
        ERR_MAX_LIMIT_CONNECTION(-120000, "device connection limit reached"),
        ERR_WEBSOCKET_HAVE_EXIST(-120001, "websocket already exists");

        public final int index;
        public final String value;

        ErrorMessage(int index, String value) {
            this.index = index;
            this.value = value;
        }

        /**
         * The message with the given code; ERR_FAILED when no message has it.
         */
        public static ErrorMessage getError(int index) {
            // A linear scan over the constants. The codes are all distinct, so at most one
            // constant can match. Example: getError(-1023) gives ERR_LOG_IN_EXPIRED, and
            // getError(42) gives ERR_FAILED. An unknown code therefore looks the same as a real
            // -10008.
            for (ErrorMessage e : values()) {
                if (e.index == index) {
                    return e;
                }
            }
            return ERR_FAILED;
        }
    }

    /**
     * Each value is the "widthxheight" text, or "auto", that getValue hands on. DeviceModel lists
     * its supported resolutions as such strings.
     */
    public enum VideoResolution {
        VIDEO_SIZE_AUTO("auto"),
        VIDEO_SIZE_640x360("640x360"),
        VIDEO_SIZE_640x480("640x480"),
        VIDEO_SIZE_960x720("960x720"),
        VIDEO_SIZE_1280x720("1280x720"),
        VIDEO_SIZE_1280x960("1280x960"),
        VIDEO_SIZE_1920x1080("1920x1080"),
        VIDEO_SIZE_2048x1440("2048x1440"),
        VIDEO_SIZE_2048x1536("2048x1536"),
        VIDEO_SIZE_2304x1296("2304x1296"),
        VIDEO_SIZE_2560x1440("2560x1440"),
        VIDEO_SIZE_3840x2160("3840x2160"),
        VIDEO_SIZE_7680x4320("7680x4320");

        private final String value;

        VideoResolution(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum NetworkMode {
        NET_MODE_WIFI,
        NET_MODE_AP
    }

    /**
     * Same order as A4xSignal.SignalConnState, whose ordinals the signal socket reports.
     */
    public enum A4xSignalConnState {
        SIGNAL_IDLE,
        SIGNAL_CONNECTING,
        SIGNAL_CONNECTED,
        SIGNAL_DISCONNECT,
        SIGNAL_RECONNECTING,
        SIGNAL_CLOSED
    }

    /**
     * States the device reports for SD-card playback; the index is the device's code and equals
     * the ordinal.
     */
    public enum DeviceState {
        NORMAL,
        SDCARD_INVALID,
        SDCARD_IS_FORMATING,
        SDCARD_NEEDTO_REFORMAT,
        SDCARD_NO_RECORDFILE,
        RECORD_IS_PLAYING,
        INTERNAL_ERROR;

        /**
         * Because the code is the ordinal, reordering or inserting constants changes what every
         * device code means.
         */
        public int getIndex() {
            return ordinal();
        }
    }

    public enum VoiceEffects {
        NO_CHANGE_VOICE,
        MONSTROUS_VOICE,
        LOW_PITCHED_VOICE,
        CUTE_VOICE
    }

    public static class CustomParam {
        /**
         * Sent with the ticket request as verifyDormancyStatus.
         */
        public boolean verifyDormancyPlan = true;
    }

    public static class DeviceModel {
        public String sn;
        public String[] supportResolution;
    }

    public static class APModeParameter {
        public String apAddr;
        public String userId;
        public String token;
    }

    public static class DeviceEventReport {
        public String action;
        public DeviceState eventType;
    }

    public static class RecordPlaySeekPos {
        public String action;
        public long seekTime;
    }

    public static class PtzControlResponse {
        public String action;
        public int result;
    }

    public static class PresetCoordinateResponse {
    }

    /**
     * One recorded span on the SD card, in milliseconds.
     */
    public static class RecordSlice {
        public long startTime;
        public long stopTime;
    }

    /**
     * The device's reply to getSdVideoList: a JSON object whose array lists the recorded spans.
     */
    public static class RecordFileSlice {
        public List<RecordSlice> dayRecordSlice = new ArrayList<>();

        /**
         * Each object element becomes one RecordSlice. Elements that are not objects are skipped,
         * and missing or unparsable data leaves the list empty. Example:
         * {"list":[{"startTime":1000,"endTime":5000}]} gives one slice with startTime 1000 and
         * stopTime 5000.
         */
        public RecordFileSlice(String data) {
            JSONArray slices = firstArray(data);
            // The null check in the loop condition covers data that held no array, so no separate
            // branch is needed.
            for (int i = 0; slices != null && i < slices.length(); i++) {
                JSONObject item = slices.optJSONObject(i);
                if (item != null) {
                    RecordSlice slice = new RecordSlice();
                    slice.startTime = item.optLong("startTime");
                    // stopTime is taken first. If it is missing, endTime is used; if both are
                    // missing, the value is 0.
                    slice.stopTime = item.optLong("stopTime", item.optLong("endTime"));
                    dayRecordSlice.add(slice);
                }
            }
        }
    }

    /**
     * The device's reply to getSdHasVideoDays: the start times of the days that have recordings.
     */
    public static class HaveRecordDayResponse {
        public List<Long> days = new ArrayList<>();

        /**
         * Elements may be objects with a startTime or bare numbers. Example: [5, {"startTime":9}]
         * gives days [5, 9]. An element that is neither an object nor a number adds 0 rather than
         * being skipped.
         */
        public HaveRecordDayResponse(String data) {
            JSONArray items = firstArray(data);
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                days.add(item != null ? item.optLong("startTime") : items.optLong(i));
            }
        }
    }

    /**
     * Returns null for null input, for text that is neither an object nor an array, and for an
     * object that holds no array.
     */
    private static JSONArray firstArray(String data) {
        if (data == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(data);
            // Takes the first array-valued member that the key iteration reaches, whatever its
            // key. Non-array members are passed over.
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                JSONArray array = obj.optJSONArray(it.next());
                if (array != null) {
                    return array;
                }
            }
        } catch (JSONException e) {
            // The bare-array fallback runs only when the text fails to parse as an object. An
            // object without an array returns null at the end and never tries this branch.
            // Example: "[1,2]" fails as an object and is returned as a two-element array.
            try {
                return new JSONArray(data);
            } catch (JSONException ignored) {
            }
        }
        return null;
    }

    public interface IPlayerCallback {
        void onComplete(Object data);

        void onError(int errorCode, String errorMsg);
    }

    public interface IVideoRecordCallback {
        void onComplete(RecordFileSlice data);

        void onError(int errorCode, String errorMsg);
    }

    public interface IHaveRecordDayCallback {
        void onComplete(HaveRecordDayResponse data);

        void onError(int errorCode, String errorMsg);
    }

    public interface ILocalAudioListener {
        void OnLocalAudio(byte[] data);
    }

    public interface IScreenshotComplete {
        void complete(Bitmap bitmap);
    }

    public interface IDeviceDataPushListener {
        void onDevicePush(String action, Object data);
    }

    public interface ISignalMessageListener {
        void onSignalMsg(byte[] msg);

        void onState(A4xSignalConnState state);

        void onError(int errCode, String errMsg);
    }
}
