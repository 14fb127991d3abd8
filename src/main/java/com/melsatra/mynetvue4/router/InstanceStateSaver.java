/*
 * Collects screen arguments and saved state into one Android Bundle through chained setters;
 * saved() hands back the filled Bundle. Each setter writes one value under its own fixed key and
 * returns the same saver, so calls can be strung together in any order. Every call changes that
 * single shared Bundle, and a later call with the same key replaces the earlier value. Plain
 * values go in as they are, enums as int codes or ordinals, and model objects as FastJSON text.
 * The reading side must decode each entry with the matching key and in the same form.
 */
package com.melsatra.mynetvue4.router;

import android.os.Bundle;

import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDoorbellEvent;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.RegisterDeviceStatus;
import com.melsatra.mynetvue4.ui.camera.control.wifi.pojo.ReconnectWifiStatus;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDescription;
import com.melsatra.mynetvue4.utils.RingCallNotice;
import com.melsatra.mynetvue4.view.player.BottomBarItemType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class InstanceStateSaver {
    /**
     * The one Bundle that every setter writes to and that saved() returns; it is never null once
     * the constructor has run.
     */
    private final Bundle bundle;

    /**
     * A null Bundle is replaced by an empty one, so callers may pass null and still chain setters
     * without checks.
     */
    public InstanceStateSaver(final Bundle bundle) {
        if(bundle == null) {
            this.bundle = new Bundle();
        } else {
            this.bundle = bundle;
        }
    }

    /**
     * Generic flag slot shared by any screen that needs a single boolean; the web view route in
     * RouterUtils reads an extra under the same key name.
     */
    public InstanceStateSaver anyBoolean(final boolean value) {
        bundle.putBoolean("extra_any_bool", value);
        return this;
    }

    /**
     * A null time is stored as -1, so a real value of -1 reads back the same as null; the null
     * test runs before unboxing, so it cannot throw.
     */
    public InstanceStateSaver anyLong(final Long time) {
        bundle.putLong("extra_any_long", time == null ? -1 : time);
        return this;
    }

    /**
     * A null width is stored as -1, so readers should treat -1 as unset.
     */
    public InstanceStateSaver width(final Integer any) {
        bundle.putInt("extra_width", any == null ? -1 : any);
        return this;
    }

    /**
     * Same -1-for-null rule as width, under a separate key.
     */
    public InstanceStateSaver height(final Integer any) {
        bundle.putInt("extra_height", any == null ? -1 : any);
        return this;
    }

    /**
     * Stored as given, including null, which leaves the key present with a null value.
     */
    public InstanceStateSaver anyText(final String txt) {
        bundle.putString("extra_any_text", txt);
        return this;
    }

    public InstanceStateSaver isACall(final boolean value) {
        bundle.putBoolean("extra_is_ring_call", value);
        return this;
    }

    /**
     * A null type falls back to UNKNOWN, so a code is always written. The enum's getCode() value
     * is stored rather than its ordinal, so the reader must map the code back through the same
     * enum.
     */
    public InstanceStateSaver answerType(BottomBarItemType type) {
        if(type == null) {
            type = BottomBarItemType.UNKNOWN;
        }
        bundle.putInt("extra_answer_type", type.getCode());
        return this;
    }

    public InstanceStateSaver notifyId(final int id) {
        bundle.putInt("extra_notification_id", id);
        return this;
    }

    /**
     * A null type falls back to UNKNOWN. The ordinal is stored, so the reader must index the
     * enum's values(), and inserting or reordering constants there shifts what earlier saved ints
     * mean.
     */
    public InstanceStateSaver deviceType(DeviceType deviceType)
    {
        if (deviceType == null) {
            deviceType = DeviceType.UNKNOWN;
        }
        bundle.putInt("extra_dev_type", deviceType.ordinal());
        return this;
    }

    /**
     * Stored as a primitive long with no sentinel, so a missing key and a real id differ only by
     * presence.
     */
    public InstanceStateSaver deviceId(final long id) {
        bundle.putLong("extra_dev_id", id);
        return this;
    }

    /**
     * Serialized through HistoryItem's own toJsonStr rather than FastJSON directly; whatever that
     * method returns, including for null, is stored as is.
     */
    public InstanceStateSaver historyItem(HistoryItem historyItem) {
        bundle.putString("extra_history_item", HistoryItem.toJsonStr(historyItem));
        return this;
    }

    public InstanceStateSaver imageShow(String url) {
        bundle.putString("extra_image_show", url);
        return this;
    }

    /**
     * The list is copied into an ArrayList because putStringArrayList accepts only that type; a
     * null list makes the copy constructor throw NullPointerException.
     */
    public InstanceStateSaver imageList(List<String> urlList) {
        bundle.putStringArrayList("extra_image_list", new ArrayList<>(urlList));
        return this;
    }

    /**
     * Kept as a Parcelable rather than JSON text, so the reader gets it back with getParcelable
     * under this key.
     */
    public InstanceStateSaver ringCallNotify(final RingCallNotice notice) {
        bundle.putParcelable("extra_ringcall_notify", notice);
        return this;
    }

    /**
     * A null item writes nothing and leaves any earlier value under the key in place; otherwise
     * the item goes in as FastJSON text.
     */
    public InstanceStateSaver scheduleListItem(ScheduleListItem item) {
        if(item != null) {
            bundle.putString("extra_schedule_list_item", FastJSONUtils.toJSONString(item));
        }
        return this;
    }

    public InstanceStateSaver couponCode(final String code) {
        bundle.putString("extra_coupon_code", code);
        return this;
    }

    public InstanceStateSaver serialNum(final String serialNum) {
        bundle.putString("extra_dev_serial", serialNum);
        return this;
    }

    public InstanceStateSaver wifiSSID(final String ssid) {
        bundle.putString("extra_wifi_ssid", ssid);
        return this;
    }

    public InstanceStateSaver wifiPasswd(final String pwd) {
        bundle.putString("extra_wifi_pwd", pwd);
        return this;
    }

    public InstanceStateSaver online(final boolean online) {
        bundle.putBoolean("extra_online", online);
        return this;
    }

    /**
     * The int is stored unchanged; fullRecordServiceExpire below does the same under its own key.
     */
    public InstanceStateSaver cloudServiceExpire(int on) {
        bundle.putInt("extra_cloud_service_on", on);
        return this;
    }

    public InstanceStateSaver fullRecordServiceExpire(int on) {
        bundle.putInt("extra_full_record_service_on", on);
        return this;
    }

    public InstanceStateSaver qrcodeKeyId(String id) {
        bundle.putString("extra_qrCodeKeyId", id);
        return this;
    }

    public InstanceStateSaver qrcodeKeySecret(String secret) {
        bundle.putString("extra_qrCodeKeySecret", secret);
        return this;
    }

    public InstanceStateSaver endpoint(String endpoint) {
        bundle.putString("extra_endpoint", endpoint);
        return this;
    }

    public InstanceStateSaver alarmID(String alarmId) {
        bundle.putString("extra_alarm_id", alarmId);
        return this;
    }

    /**
     * Start and end times are kept as longs under separate keys, with no check that the start
     * precedes the end.
     */
    public InstanceStateSaver startTime(long startTime) {
        bundle.putLong("extra_startkey", startTime);
        return this;
    }

    public InstanceStateSaver endTime(long endTime) {
        bundle.putLong("extra_endkey", endTime);
        return this;
    }

    /**
     * Motion start and stop times are ints, unlike the long start and end times above.
     */
    public InstanceStateSaver motionStartTime(int startTime) {
        bundle.putInt("extra_motion_start_time", startTime);
        return this;
    }

    public InstanceStateSaver motionStopTime(int stopTime) {
        bundle.putInt("extra_motion_stop_time", stopTime);
        return this;
    }

    /**
     * The set goes in as its JSON array text; for example, {1, 3} becomes "[1,3]", in the set's
     * iteration order. A null set writes nothing.
     */
    public InstanceStateSaver motionZoneList(Set<Integer> zoneSet) {
        if(zoneSet != null) {
            final String json = FastJSONUtils.toJSONString(zoneSet);
            bundle.putString("extra_motion_enable_zone", json);
        }
        return this;
    }

    public InstanceStateSaver motionSensitivity(final int sensitivity) {
        bundle.putInt("extra_motion_sensitivity", sensitivity);
        return this;
    }

    public InstanceStateSaver replayTime(long time) {
        bundle.putLong("extra_replay_time", time);
        return this;
    }

    public InstanceStateSaver leaveMessage(final String message) {
        bundle.putString("extra_leave_message", message);
        return this;
    }

    /**
     * A null setting writes nothing; otherwise the whole object is stored as FastJSON text, so the
     * reader can parse it back into the same class.
     */
    public InstanceStateSaver motionSetting(final NVLocalDeviceFunctionSetting motionSetting) {
        if(motionSetting != null) {
            final String json = FastJSONUtils.toJSONString(motionSetting);
            bundle.putString("extra_motion_origin_setting", json);
        }
        return this;
    }

    public InstanceStateSaver nvCameraLightTimerPreference(final NvCameraLightTimerPreference preference) {
        if(preference != null) {
            String json = FastJSONUtils.toJSONString(preference);
            bundle.putString("extra_motion_origin_setting", json);
        }
        return this;
    }

    /**
     * Same null-skip and JSON rule as motionSetting, under the PNS key.
     */
    public InstanceStateSaver pnsSetting(NVLocalDevicePNSSetting pnsSetting) {
        if(pnsSetting != null) {
            final String json = FastJSONUtils.toJSONString(pnsSetting);
            bundle.putString("extra_pns_origin_setting", json);
        }
        return this;
    }

    /**
     * Payment method, service group and service type each store their enum's own int value and
     * write nothing for null. A missing key, not a sentinel, marks an absent choice.
     */
    public InstanceStateSaver payMethod(final PAYMENT_METHOD method) {
        if(method != null) {
            bundle.putInt("extra_pay_method", method.getValue());
        }
        return this;
    }

    public InstanceStateSaver payService(final ECloudServiceGroup service) {
        if(service != null) {
            bundle.putInt("extra_pay_service", service.getCode());
        }
        return this;
    }

    public InstanceStateSaver serviceType(final SERVICE_TYPE serviceType) {
        if(serviceType != null) {
            bundle.putInt("extra_pay_service_type", serviceType.getValue());
        }
        return this;
    }

    /**
     * The whole list goes in as one JSON array string. Null writes nothing, while an empty list
     * stores an empty array.
     */
    public InstanceStateSaver servicePrices(final List<ServicePrice> prices) {
        if(prices != null) {
            bundle.putString("extra_price_services", FastJSONUtils.toJSONString(prices));
        }
        return this;
    }

    /**
     * Uses a key without the extra_ prefix, so readers must ask for this exact name.
     */
    public InstanceStateSaver isAdShowed(final boolean isShowed) {
        bundle.putBoolean("ads_checked", isShowed);
        return this;
    }

    /**
     * A single price, kept apart from the list in servicePrices under a different key.
     */
    public InstanceStateSaver servicePrice(final ServicePrice price) {
        if(price != null) {
            bundle.putString("extra_price_service", FastJSONUtils.toJSONString(price));
        }
        return this;
    }

    /**
     * Only a non-null id is written, whereas the plain string setters above store null too.
     */
    public InstanceStateSaver orderId(final String id) {
        if(id != null) {
            bundle.putString("extra_pay_order_id", id);
        }
        return this;
    }

    /**
     * There is no null check here, so the wrapper's output for a null order is stored as is.
     */
    public InstanceStateSaver order(final PayOrder order) {
        bundle.putString("extra_order", FastJSONUtils.toJSONString(order));
        return this;
    }

    /**
     * Amount and count are stored as raw ints; their units are left to the reader.
     */
    public InstanceStateSaver orderAmount(final int amount) {
        bundle.putInt("extra_order_amount", amount);
        return this;
    }

    public InstanceStateSaver orderCount(final int count) {
        bundle.putInt("extra_order_count", count);
        return this;
    }

    public InstanceStateSaver autoCharge(final boolean autoCharge) {
        bundle.putBoolean("extra_auto_charge", autoCharge);
        return this;
    }

    public InstanceStateSaver useDiscount(final boolean useDiscount) {
        bundle.putBoolean("extra_use_discount", useDiscount);
        return this;
    }

    /**
     * The events go in as JSON text under a bare key; the wrapper's output for null is stored
     * unchecked.
     */
    public InstanceStateSaver eventList(List<NVLocalDeviceAlarmEvent> events) {
        bundle.putString("eventlist", FastJSONUtils.toJSONString(events));
        return this;
    }

    /**
     * The key is spelled exactly as written here, and readers must match it character for
     * character.
     */
    public InstanceStateSaver position(int position) {
        bundle.putInt("postion", position);
        return this;
    }

    public InstanceStateSaver initializedPage(int position) {
        bundle.putInt("initialPage", position);
        return this;
    }

    public InstanceStateSaver dateTime(String smartGuardTimeStr) {
        bundle.putString("eventDateTime", smartGuardTimeStr);
        return this;
    }

    public InstanceStateSaver mp4Path(String path) {
        bundle.putString("mp4Path", path);
        return this;
    }

    public InstanceStateSaver timestamp(long timestamp) {
        bundle.putLong("timestamp", timestamp);
        return this;
    }

    /**
     * A null type becomes UNKNOWN, so a code is always present; getCode() is stored, not the
     * ordinal.
     */
    public InstanceStateSaver eventType(NVDeviceEventTypeV2 type) {
        if(type == null) {
            type = NVDeviceEventTypeV2.UNKNOWN;
        }
        bundle.putInt("eventType", type.getCode());
        return this;
    }

    /**
     * serviceInfo and serviceInfoV2 use different keys, so both can sit in one Bundle without
     * clashing.
     */
    public InstanceStateSaver serviceInfo(NVServiceInfo serviceInfo) {
        bundle.putString("serviceInfo", FastJSONUtils.toJSONString(serviceInfo));
        return this;
    }

    public InstanceStateSaver serviceInfoV2(ServiceInfoV2 serviceInfoV2) {
        bundle.putString("extra_service_info", FastJSONUtils.toJSONString(serviceInfoV2));
        return this;
    }

    public InstanceStateSaver accessRight(boolean accessRight) {
        bundle.putBoolean("accessRight", accessRight);
        return this;
    }

    /**
     * Two separate flags under different keys: whether the video is a full one, and whether the
     * full-video view should show.
     */
    public InstanceStateSaver isFullVideo(boolean isFullVideo) {
        bundle.putBoolean("full_video", isFullVideo);
        return this;
    }

    public InstanceStateSaver showFullVideoView(boolean showFullVideoView) {
        bundle.putBoolean("full_video_view", showFullVideoView);
        return this;
    }

    /**
     * The doorbell event and the smart-guard description below are stored as JSON text without a
     * null check.
     */
    public InstanceStateSaver bellEvent(NVLocalDoorbellEvent bellEvent) {
        bundle.putString("doorbellevent", FastJSONUtils.toJSONString(bellEvent));
        return this;
    }

    public InstanceStateSaver smartGuard(SmartGuardDescription smartGuardDescription) {
        bundle.putString("smart_guard_descrption", FastJSONUtils.toJSONString(smartGuardDescription));
        return this;
    }

    public InstanceStateSaver instruction(String instruction) {
        bundle.putString("extra_instruction", instruction);
        return this;
    }

    public InstanceStateSaver timerRecordIndex(int index) {
        bundle.putInt("extra_timer_record_index", index);
        return this;
    }

    /**
     * Stored as a String array under one key; null is stored as a null entry.
     */
    public InstanceStateSaver selectorValues(String[] values) {
        bundle.putStringArray("extra_selector_values", values);
        return this;
    }

    public InstanceStateSaver title(String title) {
        bundle.putString("extra_title", title);
        return this;
    }

    /**
     * This and the next three setters store enum ordinals and write nothing for null. The reader
     * must decode with the same constant order and treat a missing key as unset.
     */
    public InstanceStateSaver actionType(final ActionType type) {
        if(type != null) {
            bundle.putInt("extra_action_type", type.ordinal());
        }
        return this;
    }

    public InstanceStateSaver connectType(final ConnectType type) {
        if(type != null) {
            bundle.putInt("extra_connect_type", type.ordinal());
        }
        return this;
    }

    public InstanceStateSaver findDeviceState(final RegisterDeviceStatus status) {
        if(status != null) {
            bundle.putInt("extra_find_device_state", status.ordinal());
        }
        return this;
    }

    public InstanceStateSaver reconnWifiState(final ReconnectWifiStatus status) {
        if(status != null) {
            bundle.putInt("extra_reconn_wifi_state", status.ordinal());
        }
        return this;
    }

    /**
     * Returns the very Bundle the saver writes to, not a copy, so later setter calls still change
     * it; when the constructor got a Bundle, this is that same object.
     */
    public Bundle saved() {
        return bundle;
    }
}
