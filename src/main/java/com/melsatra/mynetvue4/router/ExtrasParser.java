/*
 * ExtrasParser wraps one Android Bundle, taken either as given or from an Intent's extras, and
 * exposes one accessor per fixed string key. A caller builds the parser once and then calls
 * getters, each of which reads a single key and applies its own default for an absent value. Some
 * getters map stored ints to enums, either through the enum's parse/valueOf or by ordinal index.
 * Others decode JSON text through FastJSONUtils, NVUtils, NvTicketManager or a type's own parse
 * method. The bundle is the only shared state: serialNum(String) writes into it and get() hands it
 * out.
 */
package com.melsatra.mynetvue4.router;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.packet.rest.NvDetectedLabel;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDoorbellEvent;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.notification.NvNotification;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.RegisterDeviceStatus;
import com.melsatra.mynetvue4.ui.camera.control.wifi.pojo.ReconnectWifiStatus;
import com.melsatra.mynetvue4.service.push.NvCloudMessage;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDescription;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.RingCallNotice;
import com.melsatra.mynetvue4.view.player.BottomBarItemType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads typed values out of an extras bundle.
 * */
public class ExtrasParser {
    /**
     * Used only by doorBellParam, to warn on a missing key and to log the stack trace of a JSON
     * failure.
     */
    private static final Logger LOG = LoggerFactory.getLogger("ExtrasParser");

    /**
     * Every getter reads from this one bundle, and serialNum(String) writes into it. No
     * constructor leaves it null.
     */
    private final Bundle bundle;

    /**
     * An explicit bundle takes precedence even when an intent is also passed. With a null bundle,
     * the intent's extras are used, or a fresh empty Bundle when it has none, so getters return
     * their defaults instead of failing. Passing both as null throws NullPointerException.
     */
    public ExtrasParser(Bundle bundle, Intent intent) {
        if (bundle != null) {
            this.bundle = bundle;
        } else {
            if (intent != null) {
                if (intent.getExtras() == null) {
                    this.bundle = new Bundle();
                } else {
                    this.bundle = intent.getExtras();
                }
            } else {
                throw new NullPointerException("You should provide at least one nonnull argument!");
            }
        }
    }

    /**
     * Follows the same intent path as the two-argument constructor, but a null intent is rejected
     * at once.
     */
    public ExtrasParser(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("intent cannot be null!");
        }
        this.bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
    }

    /**
     * Stores the caller's reference rather than a copy. Values written through serialNum(String)
     * therefore land in the caller's bundle, and the caller's later changes are seen by every
     * getter.
     */
    public ExtrasParser(final Bundle bundle) {
        if (bundle == null) {
            throw new NullPointerException("bundle can not be null!");
        }
        this.bundle = bundle;
    }

    /**
     * Only containsKey can tell an absent flag from a stored false, since anyBoolean returns false
     * for both.
     */
    public boolean hasAnyBoolean() {
        return bundle.containsKey("extra_any_bool");
    }

    public boolean anyBoolean() {
        return bundle.getBoolean("extra_any_bool");
    }

    public String anyText() {
        return bundle.getString("extra_any_text");
    }

    /**
     * The primitive result is boxed, so this never returns null; -1 means the key is absent.
     */
    public Long anyLong() {
        return bundle.getLong("extra_any_long", -1);
    }

    /**
     * Both dimensions fall back to 0 when absent.
     */
    public int width() {
        return bundle.getInt("extra_width", 0);
    }

    public int height() {
        return bundle.getInt("extra_height", 0);
    }

    public String getURL() {
        return bundle.getString("extra_url");
    }

    public String getTarget() {
        return bundle.getString("extra_target");
    }

    /**
     * The raw string, null when the key is absent, is handed to parse unchanged.
     */
    public Api2SendCodeAction getSendCodeAction() {
        return Api2SendCodeAction.parse(bundle.getString("extra_send_code_action"));
    }

    public Api2SendCodeChannel getSendCodeChannel() {
        return Api2SendCodeChannel.parse(bundle.getString("extra_send_code_channel"));
    }

    public boolean autoStart() {
        return bundle.getBoolean("extra_auto_start", false);
    }

    public boolean isACall() {
        return bundle.getBoolean("extra_is_ring_call", false);
    }

    /**
     * An absent key falls back to the code of BottomBarItemType.UNKNOWN before parsing.
     */
    public BottomBarItemType answerType() {
        return BottomBarItemType.parse(bundle.getInt("extra_answer_type", BottomBarItemType.UNKNOWN.getCode()));
    }

    public String showImage() {
        return bundle.getString("extra_image_show");
    }

    public List<String> imageList() {
        return bundle.getStringArrayList("extra_image_list");
    }

    public String phoneNumber() {
        return bundle.getString("extra_phone_number");
    }

    public String phonePrefix() {
        return bundle.getString("extra_phone_prefix");
    }

    public String country() {
        return bundle.getString("extra_phone_country");
    }

    /**
     * Expects JSON text under extra_cam_bell. A missing key logs a warning and returns null. Any
     * JSONException, whether from building the JSONObject or from readFromTarget, is logged and
     * also yields null, so callers must handle null.
     */
    public NvTicketManager doorBellParam() {
        String content = bundle.getString("extra_cam_bell", null);
        if (content == null) {
            LOG.warn("content not found for: {}", "extra_cam_bell");
            return null;
        }
        try {
            NvTicketManager manager = new NvTicketManager();
            manager.readFromTarget(new JSONObject(content));
            return manager;
        } catch (JSONException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    /**
     * -1 marks a missing controller key.
     */
    public long deviceControllerKey() {
        return bundle.getLong("extra_devctrl_key", -1);
    }

    public int notifyId() {
        return bundle.getInt("extra_notification_id", -1);
    }

    /**
     * getParcelable returns null when the key is absent.
     */
    public RingCallNotice ringCallNotify() {
        return bundle.getParcelable("extra_ringcall_notify");
    }

    /**
     * The start and stop times use -1 to mark an unset value.
     */
    public int motionStartTime() {
        return bundle.getInt("extra_motion_start_time", -1);
    }

    public int motionStopTime() {
        return bundle.getInt("extra_motion_stop_time", -1);
    }

    /**
     * Separates three cases. A missing key returns null. Text that fails to parse is reported
     * through ExceptionUtils and returns an empty HashSet. Otherwise the parsed set is returned.
     */
    public Set<Integer> motionZoneList() {
        final String data = bundle.getString("extra_motion_enable_zone");
        if (data == null) {
            return null;
        }
        Set<Integer> list = null;
        try {
            list = FastJSONUtils.parseObjectSet(data);
        } catch (Exception e) {
            ExceptionUtils.handle(null, e);
            list = new HashSet<>();
        }
        return list;
    }

    public int motionSensitivity() {
        return bundle.getInt("extra_motion_sensitivity", -1);
    }

    /**
     * Takes the bundle and key rather than the string, so reading and decoding both happen inside
     * NVUtils.parseJsonObject.
     */
    public NVLocalDeviceFunctionSetting motionSetting() {
        return NVUtils.parseJsonObject(bundle, "extra_motion_origin_setting", NVLocalDeviceFunctionSetting.class);
    }

    public NvCameraLightTimerPreference nvCameraLightTimerPreference() {
        return NVUtils.parseJsonObject(bundle, "extra_preference_light", NvCameraLightTimerPreference.class);
    }

    public NVLocalDevicePNSSetting getPNSSetting() {
        return NVUtils.parseJsonObject(bundle, "extra_pns_origin_setting", NVLocalDevicePNSSetting.class);
    }

    /**
     * When the key is absent, -1 is passed to valueOf; how that code maps is decided by
     * PAYMENT_METHOD.
     */
    public PAYMENT_METHOD paymentMethod() {
        return PAYMENT_METHOD.valueOf(bundle.getInt("extra_pay_method", -1));
    }

    public ECloudServiceGroup payService() {
        return ECloudServiceGroup.parse(bundle.getInt("extra_pay_service", -1));
    }

    public SERVICE_TYPE serviceType() {
        return SERVICE_TYPE.valueOf(bundle.getInt("extra_pay_service_type", -1));
    }

    /**
     * Decodes the same enum as payService, but from a different key.
     */
    public ECloudServiceGroup serviceGroup() {
        return ECloudServiceGroup.parse(bundle.getInt("extra_cloud_service_type", -1));
    }

    /**
     * Mirrors motionZoneList: null when absent, an empty ArrayList when parsing throws. The
     * anonymous TypeReference subclass keeps the generic element type, so fastjson builds
     * ServicePrice items.
     */
    public List<ServicePrice> servicePrices() {
        final String data = bundle.getString("extra_price_services");
        if (data == null) {
            return null;
        }
        List<ServicePrice> list = null;
        try {
            list = FastJSONUtils.parseObjectList(data
                    , new TypeReference<List<ServicePrice>>() {});
        } catch (Exception e) {
            ExceptionUtils.handle(null, e);
            list = new ArrayList<>();
        }

        return list;
    }

    public boolean isAdShowed() {
        return bundle.getBoolean("ads_checked", false);
    }

    /**
     * Unlike servicePrices there is no try/catch here, so anything parseObject throws reaches the
     * caller. Only a missing key is turned into null.
     */
    public ServicePrice servicePrice() {
        final String data = bundle.getString("extra_price_service");
        if (data == null) {
            return null;
        }
        return FastJSONUtils.parseObject(data, ServicePrice.class);
    }

    public String orderId() {
        return bundle.getString("extra_pay_order_id");
    }

    /**
     * With no explicit default, getInt returns 0 for a missing amount or count.
     */
    public int orderAmount() {
        return bundle.getInt("extra_order_amount");
    }

    public int orderCount() {
        return bundle.getInt("extra_order_count");
    }

    public PayOrder order() {
        final String data = bundle.getString("extra_order");
        if (data == null) {
            return null;
        }
        return FastJSONUtils.parseObject(data, PayOrder.class);
    }

    public boolean autoCharge() {
        return bundle.getBoolean("extra_auto_charge", false);
    }

    public boolean useDiscount() {
        return bundle.getBoolean("extra_use_discount", false);
    }

    /**
     * A missing code reads as 0.
     */
    public int oauthCode() {
        return bundle.getInt("extra_oauth_code");
    }

    public String oauthMessage() {
        return bundle.getString("extra_oauth_message");
    }

    public String oauthToken() {
        return bundle.getString("extra_oauth_token");
    }

    /**
     * The key is spelled extra_oauth_plaform, and writers must use that exact string. A missing
     * key passes 0 to valueOf.
     */
    public OAUTH_PLATFORM oauthPlatform() {
        return OAUTH_PLATFORM.valueOf(bundle.getInt("extra_oauth_plaform"));
    }

    /**
     * -1 when absent. Use hasWxPayErrorCode to tell an absent code from a stored -1.
     */
    public int wxPayCode() {
        return bundle.getInt("wx_pay_err_code", -1);
    }

    public boolean hasWxPayErrorCode() {
        if (bundle == null) {
            return false;
        }
        return bundle.containsKey("wx_pay_err_code");
    }

    public ScheduleListItem scheduleListItem() {
        return NVUtils.parseJsonObject(bundle, "extra_schedule_list_item", ScheduleListItem.class);
    }

    /**
     * 0 when absent.
     */
    public long getReplayTime() {
        return bundle.getLong("extra_replay_time", 0);
    }

    public boolean closeAty() {
        return bundle.getBoolean("extra_activity_action_close", false);
    }

    public String getLeaveMessage() {
        return bundle.getString("extra_leave_message");
    }

    /**
     * -1 marks a missing device id.
     */
    public long deviceId() {
        return bundle.getLong("extra_dev_id", -1);
    }

    /**
     * A missing key passes 0 to DeviceType.parse.
     */
    public DeviceType deviceType() {
        return DeviceType.parse(bundle.getInt("extra_dev_type"));
    }

    public String couponCode() {
        return bundle.getString("extra_coupon_code");
    }

    public String serialNum() {
        return bundle.getString("extra_dev_serial");
    }

    /**
     * A null or empty serial is ignored, so this setter can never clear a stored serial. A
     * non-empty value is written into the shared bundle and is visible to every holder of that
     * bundle.
     */
    public void serialNum(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return;
        }
        bundle.putString("extra_dev_serial", sn);
    }

    public String wifiSSID() {
        return bundle.getString("extra_wifi_ssid");
    }

    public String wifiPasswd() {
        return bundle.getString("extra_wifi_pwd");
    }

    public boolean online() {
        return bundle.getBoolean("extra_online", false);
    }

    /**
     * Both expiry values default to 0 when absent.
     */
    public int cloudServiceExpire() {
        return bundle.getInt("extra_cloud_service_on", 0);
    }

    public int fullRecordRecordExpire() {
        return bundle.getInt("extra_full_record_service_on", 0);
    }

    public String qrcodeKeyId() {
        return bundle.getString("extra_qrCodeKeyId");
    }

    public String qrcodeKeySecret() {
        return bundle.getString("extra_qrCodeKeySecret");
    }

    public String endpoint() {
        return bundle.getString("extra_endpoint");
    }

    public String alarmID() {
        return bundle.getString("extra_alarm_id");
    }

    /**
     * The raw string, null when absent, goes straight to deserializeMap.
     */
    public Map<String, List<NvDetectedLabel>> aiLabels() {
        return NvDetectedLabel.deserializeMap(bundle.getString("extra_ai_labels"));
    }

    /**
     * Both bounds default to 0 when absent.
     */
    public long startTime() {
        return bundle.getLong("extra_startkey");
    }

    public long endTime() {
        return bundle.getLong("extra_endkey");
    }

    /**
     * The key is spelled postion, and writers must match it.
     */
    public int position() {
        return bundle.getInt("postion");
    }

    public int initializedPage() {
        return bundle.getInt("initialPage", 0);
    }

    public String getEventListString() {
        return bundle.getString("eventlist");
    }

    public String getDateTime() {
        return bundle.getString("eventDateTime");
    }

    public int getEventStatus() {
        return bundle.getInt("eventStatus");
    }

    /**
     * Returns the live bundle, not a copy, so the caller's edits affect every later getter.
     */
    public Bundle get() {
        return bundle;
    }

    /**
     * No null guard here, unlike servicePrice and order, so a missing key passes null to
     * parseObject.
     */
    public NVLocalDoorbellEvent getBellEvent() {
        return FastJSONUtils.parseObject(bundle.getString("doorbellevent"), NVLocalDoorbellEvent.class);
    }

    public SmartGuardDescription getSmartGuardDescription() {
        return FastJSONUtils.parseObject(bundle.getString("smart_guard_descrption"), SmartGuardDescription.class);
    }

    public NVServiceInfo serviceInfo() {
        return FastJSONUtils.parseObject(bundle.getString("serviceInfo"), NVServiceInfo.class);
    }

    public ServiceInfoV2 serviceInfoV2() {
        return FastJSONUtils.parseObject(bundle.getString("extra_service_info"), ServiceInfoV2.class);
    }

    /**
     * A missing key falls back to the code of NVDeviceEventTypeV2.UNKNOWN.
     */
    public NVDeviceEventTypeV2 eventType() {
        return NVDeviceEventTypeV2.parse(bundle.getInt("eventType", NVDeviceEventTypeV2.UNKNOWN.getCode()));
    }

    public boolean accessRight() {
        return bundle.getBoolean("accessRight");
    }

    public long timestamp() {
        return bundle.getLong("timestamp", 0L);
    }

    public String mp4Path() {
        return bundle.getString("mp4Path");
    }

    public boolean isFullVideo() {
        return bundle.getBoolean("full_video", false);
    }

    public boolean showFullVideoView() {
        return bundle.getBoolean("full_video_view", false);
    }

    public HistoryItem historyItem() {
        return HistoryItem.parse(bundle.getString("extra_history_item"));
    }

    /**
     * Because a default is supplied, the result is never null: an absent or null value yields "".
     */
    public String instruction() {
        return bundle.getString("extra_instruction", "");
    }

    public int getTimerRecordIndex() {
        return bundle.getInt("extra_timer_record_index", 0);
    }

    public String[] selectorValues() {
        return bundle.getStringArray("extra_selector_values");
    }

    public String title() {
        return bundle.getString("extra_title", "");
    }

    /**
     * Defaults to true, meaning single selection unless the key says otherwise.
     */
    public boolean selectorSingle() {
        return bundle.getBoolean("extra_selector_single", true);
    }

    public int[] selectedIndices() {
        return bundle.getIntArray("extra_selected_indices");
    }

    public NvCloudMessage cloudMessage() {
        return bundle.getParcelable("extra_cloud_message");
    }

    public NvNotification notification() {
        return bundle.getParcelable("extra_notification");
    }

    public int mode() {
        return bundle.getInt("extra_any_mode");
    }

    public String videoPath() {
        return bundle.getString("extra_simple_player_video_path", "");
    }

    public int offset() {
        return bundle.getInt("extra_simple_player_offset", 0);
    }

    /**
     * The stored int is an enum ordinal, so values()[2] selects the third constant. Reordering the
     * ActionType constants changes what stored values mean. An int outside 0..values().length-1
     * throws ArrayIndexOutOfBoundsException. The default is UNKNOWN's ordinal.
     */
    public ActionType actionType() {
        return ActionType.values()[bundle.getInt("extra_action_type", ActionType.UNKNOWN.ordinal())];
    }

    /**
     * Uses the same ordinal scheme, but the default is WIRELESS rather than an unknown value.
     */
    public ConnectType connectType() {
        return ConnectType.values()[bundle.getInt("extra_connect_type", ConnectType.WIRELESS.ordinal())];
    }

    /**
     * Uses the same ordinal indexing, with UNKNOWN as the default.
     */
    public RegisterDeviceStatus findDeviceState() {
        return RegisterDeviceStatus.values()[bundle.getInt("extra_find_device_state", RegisterDeviceStatus.UNKNOWN.ordinal())];
    }

    public ReconnectWifiStatus reconnWifiState() {
        return ReconnectWifiStatus.values()[bundle.getInt("extra_reconn_wifi_state", ReconnectWifiStatus.UNKNOWN.ordinal())];
    }

    /**
     * Like getBellEvent, this has no null guard before parseObject.
     */
    public NVLocalWebGetMotionCallServiceResponse motionCallServiceStatus() {
        return FastJSONUtils.parseObject(bundle.getString("extra_motion_call_service_status"), NVLocalWebGetMotionCallServiceResponse.class);
    }

    public boolean enableMotionCallTrail() {
        return bundle.getBoolean("extra_show_enable_motion_call_trial", false);
    }

    public boolean isTempPass() {
        return bundle.getBoolean("extra_is_temp_pass", false);
    }
}
