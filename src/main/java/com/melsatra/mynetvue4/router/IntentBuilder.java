/*
 * Collects extras, flags, data and categories on one Intent and then starts, broadcasts or returns
 * it. Each instance owns a single Intent that every chained call changes in place and returns the
 * same builder, so the order of calls only matters where two calls write the same key or flag.
 * Enum values are stored as codes or ordinals, and structured objects as JSON strings through
 * FastJSONUtils, so the receiving screen has to decode them the same way. The static helpers build
 * their own intents for browsing, mail, dialing, sharing and picking files, and all of them except
 * broadcastOAuthResult start through launch.
 */
package com.melsatra.mynetvue4.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.melsatra.client.packet.rest.NvDetectedLabel;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.notification.NvNotification;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDescription;
import com.melsatra.mynetvue4.utils.RingCallNotice;
import com.melsatra.mynetvue4.view.player.BottomBarItemType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds an Intent with typed extras, written under the same keys that ExtrasParser reads, and
 * starts, broadcasts or returns it.
 */
public class IntentBuilder {
    private static final Logger LOG = LoggerFactory.getLogger("IntentBuilder");

    /**
     * The one Intent this builder fills; build() hands out this same object, so calls on the
     * builder after build() still change it.
     */
    private final Intent intent;

    public IntentBuilder() {
        this.intent = new Intent();
    }

    public IntentBuilder(final String action) {
        // A null or empty action yields an Intent with no action at all.
        this.intent = TextUtils.isEmpty(action) ? new Intent() : new Intent(action);
    }

    public IntentBuilder(final Context context, final Class<?> clazz) {
        this.intent = new Intent(context, clazz);
    }

    public static IntentBuilder from(final Context context, final Class<?> clazz) {
        return new IntentBuilder(context, clazz);
    }

    public static IntentBuilder from(final String action) {
        return new IntentBuilder(action);
    }

    public static IntentBuilder viewer() {
        return new IntentBuilder(Intent.ACTION_VIEW);
    }

    // ---- intent settings ----

    public IntentBuilder newTask() {
        return newTask(true);
    }

    /**
     * Passing false adds nothing and does not clear a FLAG_ACTIVITY_NEW_TASK that was set earlier.
     */
    public IntentBuilder newTask(final boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return this;
    }

    public IntentBuilder clearTop() {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return this;
    }

    public IntentBuilder singleTop() {
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return this;
    }

    public IntentBuilder category(final String category) {
        intent.addCategory(category);
        return this;
    }

    public IntentBuilder dataParse(final Context context, final String uri) {
        intent.setData(Uri.parse(uri));
        return this;
    }

    /**
     * Points the intent at a local file through the app's FileProvider, with the given MIME type.
     * With grant set, the receiving app may read it.
     */
    public IntentBuilder dataAndType(final Context context, final String path, final String type, final boolean grant) {
        // getUriForFile throws IllegalArgumentException when no FileProvider is registered under
        // this authority or when the path lies outside the paths it is configured to serve.
        final Uri uri = FileProvider.getUriForFile(context, fileAuthority(context), new File(path));
        intent.setDataAndType(uri, type);
        // Without FLAG_GRANT_READ_URI_PERMISSION the receiving app gets a content URI that it may
        // not open.
        if (grant) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return this;
    }

    public IntentBuilder withData(final Bundle bundle) {
        // A null bundle is skipped, so this call is harmless when the caller has no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return this;
    }

    public IntentBuilder with(final String key, final boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentBuilder with(final String key, final int value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentBuilder with(final String key, final long value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentBuilder with(final String key, final String value) {
        intent.putExtra(key, value);
        return this;
    }

    // ---- typed extras (keys as in ExtrasParser) ----

    public IntentBuilder withAnyBool(final boolean value) {
        intent.putExtra("extra_any_bool", value);
        return this;
    }

    public IntentBuilder withAnyText(final String text) {
        intent.putExtra("extra_any_text", text);
        return this;
    }

    public IntentBuilder withAnyLong(final long value) {
        intent.putExtra("extra_any_long", value);
        return this;
    }

    public IntentBuilder withWidth(final int width) {
        intent.putExtra("extra_width", width);
        return this;
    }

    public IntentBuilder withHeight(final int height) {
        intent.putExtra("extra_height", height);
        return this;
    }

    public IntentBuilder target(final String target) {
        intent.putExtra("extra_target", target);
        return this;
    }

    public IntentBuilder sendCodeAction(final Api2SendCodeAction action) {
        // A null action writes no key, so the reader finds the extra absent rather than holding a
        // default code.
        if (action != null) {
            intent.putExtra("extra_send_code_action", action.getCode());
        }
        return this;
    }

    public IntentBuilder sendCodeChannel(final Api2SendCodeChannel channel) {
        if (channel != null) {
            intent.putExtra("extra_send_code_channel", channel.getCode());
        }
        return this;
    }

    public IntentBuilder autoStart(final boolean autoStart) {
        intent.putExtra("extra_auto_start", autoStart);
        return this;
    }

    public IntentBuilder answerType(BottomBarItemType type) {
        // A null type is stored as the UNKNOWN code, so the extra is always present after this
        // call.
        if (type == null) {
            type = BottomBarItemType.UNKNOWN;
        }
        intent.putExtra("extra_answer_type", type.getCode());
        return this;
    }

    public IntentBuilder imageShow(final String url) {
        intent.putExtra("extra_image_show", url);
        return this;
    }

    public IntentBuilder imageList(final List<String> urlList) {
        // putStringArrayListExtra takes only an ArrayList, so the given list is copied into one
        // first.
        intent.putStringArrayListExtra("extra_image_list", new ArrayList<>(urlList));
        return this;
    }

    public IntentBuilder phoneNumber(final String number) {
        intent.putExtra("extra_phone_number", number);
        return this;
    }

    public IntentBuilder phonePrefix(final String prefix) {
        intent.putExtra("extra_phone_prefix", prefix);
        return this;
    }

    public IntentBuilder phoneCountry(final String country) {
        intent.putExtra("extra_phone_country", country);
        return this;
    }

    public IntentBuilder ringCallNotify(final RingCallNotice notice) {
        intent.putExtra("extra_ringcall_notify", notice);
        return this;
    }

    public IntentBuilder pnsSetting(final NVLocalDevicePNSSetting pnsSetting) {
        // Stored as a JSON string, not as a parcel; a null setting leaves the key out.
        if (pnsSetting != null) {
            intent.putExtra("extra_pns_origin_setting", FastJSONUtils.toJSONString(pnsSetting));
        }
        return this;
    }

    public IntentBuilder payMethod(final PAYMENT_METHOD method) {
        // This and the following service and price setters write nothing for null input, so the
        // key is absent on the receiving side.
        if (method != null) {
            intent.putExtra("extra_pay_method", method.getValue());
        }
        return this;
    }

    public IntentBuilder payService(final ECloudServiceGroup service) {
        if (service != null) {
            intent.putExtra("extra_pay_service", service.getCode());
        }
        return this;
    }

    public IntentBuilder serviceType(final SERVICE_TYPE serviceType) {
        if (serviceType != null) {
            intent.putExtra("extra_pay_service_type", serviceType.getValue());
        }
        return this;
    }

    public IntentBuilder servicePrices(final List<ServicePrice> prices) {
        if (prices != null) {
            intent.putExtra("extra_price_services", FastJSONUtils.toJSONString(prices));
        }
        return this;
    }

    public IntentBuilder servicePrice(final ServicePrice price) {
        if (price != null) {
            intent.putExtra("extra_price_service", FastJSONUtils.toJSONString(price));
        }
        return this;
    }

    public IntentBuilder orderId(final String id) {
        if (id != null) {
            intent.putExtra("extra_pay_order_id", id);
        }
        return this;
    }

    public IntentBuilder orderAmount(final int amount) {
        intent.putExtra("extra_order_amount", amount);
        return this;
    }

    public IntentBuilder orderCount(final int count) {
        intent.putExtra("extra_order_count", count);
        return this;
    }

    public IntentBuilder order(final PayOrder order) {
        // Unlike the null-checked setters above, this one always writes the key, with whatever
        // FastJSONUtils produces for the given order.
        intent.putExtra("extra_order", FastJSONUtils.toJSONString(order));
        return this;
    }

    public IntentBuilder autoCharge(final boolean autoCharge) {
        intent.putExtra("extra_auto_charge", autoCharge);
        return this;
    }

    public IntentBuilder useDiscount(final boolean useDiscount) {
        intent.putExtra("extra_use_discount", useDiscount);
        return this;
    }

    public IntentBuilder couponCode(final String code) {
        intent.putExtra("extra_coupon_code", code);
        return this;
    }

    public IntentBuilder oauthPlatform(final OAUTH_PLATFORM platform) {
        if (platform != null) {
            // Same key that broadcastOAuthResult writes, so both paths deliver the platform value
            // under one name.
            intent.putExtra("extra_oauth_plaform", platform.getValue());
        }
        return this;
    }

    public IntentBuilder wxPayCode(final int code) {
        intent.putExtra("wx_pay_err_code", code);
        return this;
    }

    public IntentBuilder scheduleListItem(final ScheduleListItem item) {
        if (item != null) {
            intent.putExtra("extra_schedule_list_item", FastJSONUtils.toJSONString(item));
        }
        return this;
    }

    public IntentBuilder replayTime(final long time) {
        intent.putExtra("extra_replay_time", time);
        return this;
    }

    public IntentBuilder closeAty() {
        intent.putExtra("extra_activity_action_close", true);
        return this;
    }

    public IntentBuilder deviceId(final long id) {
        intent.putExtra("extra_dev_id", id);
        return this;
    }

    public IntentBuilder deviceType(DeviceType deviceType) {
        // Stored by ordinal, so reordering the DeviceType constants changes the number that a
        // waiting reader decodes; null becomes UNKNOWN first.
        if (deviceType == null) {
            deviceType = DeviceType.UNKNOWN;
        }
        intent.putExtra("extra_dev_type", deviceType.ordinal());
        return this;
    }

    public IntentBuilder actionType(ActionType type) {
        // Also stored by ordinal; a null type falls back to UNKNOWN.
        if (type == null) {
            type = ActionType.UNKNOWN;
        }
        intent.putExtra("extra_action_type", type.ordinal());
        return this;
    }

    public IntentBuilder connectType(ConnectType type) {
        // Null falls back to WIRELESS rather than an unknown value, so a caller that omits the
        // type gets the wireless flow.
        if (type == null) {
            type = ConnectType.WIRELESS;
        }
        intent.putExtra("extra_connect_type", type.ordinal());
        return this;
    }

    public IntentBuilder serialNum(final String serialNum) {
        intent.putExtra("extra_dev_serial", serialNum);
        return this;
    }

    public IntentBuilder wifiSSID(final String ssid) {
        intent.putExtra("extra_wifi_ssid", ssid);
        return this;
    }

    public IntentBuilder wifiPasswd(final String pwd) {
        intent.putExtra("extra_wifi_pwd", pwd);
        return this;
    }

    public IntentBuilder online(final boolean online) {
        intent.putExtra("extra_online", online);
        return this;
    }

    public IntentBuilder cloudServiceExpire(final int on) {
        intent.putExtra("extra_cloud_service_on", on);
        return this;
    }

    public IntentBuilder fullRecordServiceExpire(final int on) {
        intent.putExtra("extra_full_record_service_on", on);
        return this;
    }

    public IntentBuilder qrcodeKeyId(final String id) {
        intent.putExtra("extra_qrCodeKeyId", id);
        return this;
    }

    public IntentBuilder qrcodeKeySecret(final String secret) {
        intent.putExtra("extra_qrCodeKeySecret", secret);
        return this;
    }

    public IntentBuilder endpoint(final String endpoint) {
        intent.putExtra("extra_endpoint", endpoint);
        return this;
    }

    public IntentBuilder alarmID(final String alarmId) {
        intent.putExtra("extra_alarm_id", alarmId);
        return this;
    }

    public IntentBuilder aiLabels(final Map<String, List<NvDetectedLabel>> labels) {
        // The whole map, keyed by string with label lists as values, is flattened into a single
        // JSON string.
        intent.putExtra("extra_ai_labels", FastJSONUtils.toJSONString(labels));
        return this;
    }

    public IntentBuilder startTime(final long startTime) {
        intent.putExtra("extra_startkey", startTime);
        return this;
    }

    public IntentBuilder endTime(final long endTime) {
        intent.putExtra("extra_endkey", endTime);
        return this;
    }

    public IntentBuilder eventTime(final long eventTime) {
        intent.putExtra("eventTime", eventTime);
        return this;
    }

    public IntentBuilder position(final int position) {
        // Key spelled as written here; the reader must use exactly this string.
        intent.putExtra("postion", position);
        return this;
    }

    public IntentBuilder initializedPage(final int page) {
        intent.putExtra("initialPage", page);
        return this;
    }

    public IntentBuilder eventList(final List<?> events) {
        // The element type is lost in the JSON, so the reader has to know which class to parse the
        // list back into.
        intent.putExtra("eventlist", FastJSONUtils.toJSONString(events));
        return this;
    }

    public IntentBuilder dateTime(final String dateTime) {
        intent.putExtra("eventDateTime", dateTime);
        return this;
    }

    public IntentBuilder setEventStatus(final int status) {
        intent.putExtra("eventStatus", status);
        return this;
    }

    public IntentBuilder serviceInfo(final NVServiceInfo serviceInfo) {
        intent.putExtra("serviceInfo", FastJSONUtils.toJSONString(serviceInfo));
        return this;
    }

    public IntentBuilder smartGuard(final SmartGuardDescription description) {
        intent.putExtra("smart_guard_descrption", FastJSONUtils.toJSONString(description));
        return this;
    }

    public IntentBuilder isFullVideo(final boolean isFullVideo) {
        intent.putExtra("full_video", isFullVideo);
        return this;
    }

    public IntentBuilder showFullVideoView(final boolean show) {
        intent.putExtra("full_video_view", show);
        return this;
    }

    public IntentBuilder serviceInfoV2(final ServiceInfoV2 serviceInfoV2) {
        intent.putExtra("extra_service_info", FastJSONUtils.toJSONString(serviceInfoV2));
        return this;
    }

    public IntentBuilder eventType(NVDeviceEventTypeV2 type) {
        // A null event type is sent as the UNKNOWN code, so the eventType key is always present.
        if (type == null) {
            type = NVDeviceEventTypeV2.UNKNOWN;
        }
        intent.putExtra("eventType", type.getCode());
        return this;
    }

    public IntentBuilder accessRight(final boolean accessRight) {
        intent.putExtra("accessRight", accessRight);
        return this;
    }

    public IntentBuilder timestamp(final long timestamp) {
        intent.putExtra("timestamp", timestamp);
        return this;
    }

    public IntentBuilder mp4Path(final String path) {
        intent.putExtra("mp4Path", path);
        return this;
    }

    public IntentBuilder historyItem(final HistoryItem historyItem) {
        // Serialized through HistoryItem's own toJsonStr rather than FastJSONUtils, so it must be
        // read back with the matching HistoryItem parser.
        intent.putExtra("extra_history_item", HistoryItem.toJsonStr(historyItem));
        return this;
    }

    public IntentBuilder instruction(final String instruction) {
        intent.putExtra("extra_instruction", instruction);
        return this;
    }

    public IntentBuilder timerRecordIndex(final int index) {
        intent.putExtra("extra_timer_record_index", index);
        return this;
    }

    public IntentBuilder selectorValues(final String[] values) {
        // String and int arrays go in as arrays, without JSON encoding.
        intent.putExtra("extra_selector_values", values);
        return this;
    }

    public IntentBuilder title(final String title) {
        intent.putExtra("extra_title", title);
        return this;
    }

    public IntentBuilder selectorSingle(final boolean single) {
        intent.putExtra("extra_selector_single", single);
        return this;
    }

    public IntentBuilder selectedIndices(final int[] indices) {
        intent.putExtra("extra_selected_indices", indices);
        return this;
    }

    public IntentBuilder notification(final NvNotification notification) {
        intent.putExtra("extra_notification", notification);
        return this;
    }

    public IntentBuilder mode(final int mode) {
        intent.putExtra("extra_any_mode", mode);
        return this;
    }

    public IntentBuilder videoPath(final String path) {
        intent.putExtra("extra_simple_player_video_path", path);
        return this;
    }

    public IntentBuilder offset(final int offset) {
        intent.putExtra("extra_simple_player_offset", offset);
        return this;
    }

    public IntentBuilder motionCallServiceStatus(final NVLocalWebGetMotionCallServiceResponse status) {
        // Null status writes no key, so a reader can tell no status from an empty one.
        if (status != null) {
            intent.putExtra("extra_motion_call_service_status", FastJSONUtils.toJSONString(status));
        }
        return this;
    }

    public IntentBuilder showEnableMotionCallTrial(final boolean show) {
        intent.putExtra("extra_show_enable_motion_call_trial", show);
        return this;
    }

    public IntentBuilder isTempPass(final boolean isTempPass) {
        intent.putExtra("extra_is_temp_pass", isTempPass);
        return this;
    }

    // ---- results ----

    public Intent build() {
        // Returns the live Intent, not a copy.
        return intent;
    }

    public void start(final Context context) {
        // A null context makes the call a silent no-op.
        if (context == null) {
            return;
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as a service or the application; without it startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void start(final Context context, final boolean newTask) {
        // Even with newTask false, start() still adds the flag when the context is not an
        // Activity.
        newTask(newTask).start(context);
    }

    public void startActivityForResult(final Activity activity, final int requestCode) {
        // A null activity is ignored, and the result arrives in that activity's onActivityResult
        // with this requestCode.
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void startService(final Context context) {
        context.startService(intent);
    }

    /** Broadcasts the intent to this app's receivers only. */
    public void broadcast(final Context context) {
        // Limiting the broadcast to this package keeps other apps from receiving it; an intent
        // that already names a package or component keeps that target.
        if (intent.getPackage() == null && intent.getComponent() == null) {
            intent.setPackage(context.getPackageName());
        }
        context.sendBroadcast(intent);
    }

    // ---- one-shot helpers ----

    /**
     * Tells the login screen the outcome of a third-party sign-in, on the action it listens for.
     */
    public static void broadcastOAuthResult(final Context context, final OAUTH_PLATFORM platform, final String token, final int code) {
        broadcastOAuthResult(context, platform, token, code, null);
    }

    public static void broadcastOAuthResult(final Context context, final OAUTH_PLATFORM platform, final String token, final int code, final String message) {
        // Builds its own Intent instead of using a builder, on the action the login screen
        // registers for, and limits delivery to this package.
        final Intent result = new Intent(BundleConstants.EXTRA_OAUTH_ACTION);
        result.setPackage(context.getPackageName());
        result.putExtra("extra_oauth_code", code);
        result.putExtra("extra_oauth_token", token);
        result.putExtra("extra_oauth_message", message);
        // platform must be non-null, since its value is read unconditionally.
        result.putExtra("extra_oauth_plaform", platform.getValue());
        context.sendBroadcast(result);
    }

    public static void browse(final Context context, final int urlRes) {
        browse(context, context.getString(urlRes));
    }

    public static void browse(final Context context, final String url) {
        browse(context, url, 0);
    }

    /**
     * Opens the url in a browser. A non-zero titleRes shows a chooser with that title.
     */
    public static void browse(final Context context, final String url, final int titleRes) {
        // A null context or an empty url does nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A zero titleRes means no chooser; any other value wraps the view intent in a chooser
        // with that title.
        if (titleRes != 0) {
            view = Intent.createChooser(view, context.getString(titleRes));
        }
        // The new-task flag is only needed when the context is not an Activity.
        launch(context, view, !(context instanceof Activity));
    }

    public static void mailTo(final Context context, final int addressRes) {
        // The address resource is trimmed so stray whitespace in the string does not end up inside
        // the mailto URI.
        mailTo(context, context.getString(addressRes).trim(), 0);
    }

    public static void mailTo(final Context context, final String address, final int subjectRes) {
        // ACTION_SENDTO with a mailto URI is answered only by apps that handle mail.
        final Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        if (subjectRes != 0) {
            mail.putExtra(Intent.EXTRA_SUBJECT, context.getString(subjectRes));
        }
        launch(context, mail, !(context instanceof Activity));
    }

    public static void mailToUrl(final Context context, final String mailToUrl, final int titleRes, final boolean newTask) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailToUrl));
        if (titleRes != 0) {
            mail = Intent.createChooser(mail, context.getString(titleRes));
        }
        // Here the caller can force a new task even from an Activity; a non-Activity context
        // forces it anyway.
        launch(context, mail, newTask || !(context instanceof Activity));
    }

    public static void dialCompat(final Context context, final int titleRes, final int phoneRes) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call; the
        // chooser lets the user pick which dialer.
        final Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(phoneRes)));
        launch(context, Intent.createChooser(dial, context.getString(titleRes)), !(context instanceof Activity));
    }

    public static void shareText(final Context context, final int titleRes, final int subjectRes, final String text) {
        shareText(context, titleRes, context.getString(subjectRes), text);
    }

    public static void shareText(final Context context, final int titleRes, final String subject, final String text) {
        final Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, text);
        // Subject and text are passed as standard extras, and the chooser is always shown with the
        // given title.
        launch(context, Intent.createChooser(send, context.getString(titleRes)), !(context instanceof Activity));
    }

    public static void shareImage(final Context context, final String path, final int titleRes) {
        shareFile(context, path, "image/*", titleRes);
    }

    public static void shareImage(final Context context, final Uri uri, final int titleRes) {
        shareUri(context, uri, "image/*", titleRes);
    }

    public static void shareMp4(final Context context, final String path, final int titleRes) {
        shareFile(context, path, "video/mp4", titleRes);
    }

    public static void shareMp4(final Context context, final Uri uri, final int titleRes) {
        shareUri(context, uri, "video/mp4", titleRes);
    }

    public static void shareZip(final Context context, final String path, final int titleRes) {
        shareFile(context, path, "application/zip", titleRes);
    }

    private static void shareFile(final Context context, final String path, final String type, final int titleRes) {
        // An empty path shares nothing; otherwise the file is turned into a content URI so other
        // apps can read it.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        shareUri(context, FileProvider.getUriForFile(context, fileAuthority(context), new File(path)), type, titleRes);
    }

    /**
     * Shared by every share helper: the content goes in EXTRA_STREAM with the given MIME type, and
     * read permission is granted so the target can open the URI.
     */
    private static void shareUri(final Context context, final Uri uri, final String type, final int titleRes) {
        final Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(type);
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        launch(context, Intent.createChooser(send, context.getString(titleRes)), !(context instanceof Activity));
    }

    /** Asks the system for any openable file; the answer comes to onActivityResult. */
    public static void requestContent(final Activity activity, final int requestCode) {
        if (activity == null) {
            return;
        }
        final Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("*/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(pick, requestCode);
    }

    /**
     * Copies the picked content into the app's cache and returns that file's path, or null when
     * the result has no data or cannot be read.
     */
    public static String parseRequestContentResult(final Context context, final Intent data) {
        // A cancelled pick usually returns null data, which leads to null here.
        final Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        // A file URI already names a path on disk, so nothing is copied; the path is returned as
        // is once it passes the check below.
        if ("file".equals(uri.getScheme())) {
            try {
                // Canonical paths resolve "..", "." and symbolic links, so a path such as dataDir
                // + "/../x" is compared by where it really points.
                final String path = new File(uri.getPath()).getCanonicalPath();
                final String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
                // The separator is appended so that only dataDir itself and paths below it match:
                // with dataDir "/data/data/app", "/data/data/app/files/a" is refused while
                // "/data/data/app2/a" passes.
                if (path.equals(dataDir) || path.startsWith(dataDir + File.separator)) {
                    LOG.warn("file inside app storage not accepted: {}", uri);
                    return null;
                }
            } catch (Exception e) {
                // Any error while resolving the paths also rejects the URI.
                LOG.error(Throwables.getStackTraceAsString(e));
                return null;
            }
            return uri.getPath();
        }
        // Fallback file name for a provider that reports no display name, made distinct by the
        // current time in milliseconds.
        String name = "content_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                // getName keeps only the last path element, so a display name with slashes such as
                // "a/b/c.jpg" still lands directly in the cache directory as "c.jpg".
                name = new File(cursor.getString(0)).getName();
            }
        } catch (Exception e) {
            // A failed name query is not fatal; the copy goes on under the fallback name.
            LOG.warn("no display name for {}", uri);
        }
        // A second pick with the same display name writes over the earlier cached file, since
        // FileOutputStream truncates it.
        final File file = new File(context.getCacheDir(), name);
        // Both streams close on every exit path through try-with-resources, including the early
        // null return.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can yield null for some providers, in which case no path is
            // returned.
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read reports no further bytes.
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any read or write error is logged with its stack trace and the caller gets null
            // instead of a path.
            LOG.error(Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    private static String fileAuthority(final Context context) {
        // Must equal the authority under which this app's FileProvider is declared, or
        // getUriForFile fails in dataAndType and shareFile.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * Single exit point for the static helpers: it adds the new-task flag on request and starts
     * the target.
     */
    private static void launch(final Context context, final Intent target, final boolean newTask) {
        if (newTask) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(target);
        } catch (ActivityNotFoundException e) {
            LOG.warn("no activity for {}", target);
        }
    }
}
