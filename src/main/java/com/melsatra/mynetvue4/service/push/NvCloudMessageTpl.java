/*
 * Base for push messages: it holds an optional condition expression that decides whether the
 * message is shown, and it frames parcel I/O and JSON parsing. writeToParcel and readFromParcel
 * handle the condition first and then call the subclass hooks, so subclasses only handle their own
 * fields in a fixed order. parseJSON likewise reads the condition and then calls
 * doParseFromJSONObject. The Bundle and JSON extra helpers never throw from parse errors: a
 * missing key, a null, or a failed string conversion yields the caller's default and logs with the
 * subclass's platform and tag. SimpleDataSource supplies the app and user facts the condition is
 * evaluated against.
 */
package com.melsatra.mynetvue4.service.push;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.condition.ConditionExpression;
import com.melsatra.client.condition.DataSource;
import com.melsatra.client.condition.ParseException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.AndroidLocalUtils;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.client.utils.ContextUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.utils.DeviceNodeUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvCloudMessageTpl implements INvCloudMessage {
    private static final Logger LOG = LoggerFactory.getLogger(NvCloudMessageTpl.class.getSimpleName());
    /**
     * A null or empty condition means always visible. It is parcelled as "" when null, which
     * isVisible treats the same way.
     */
    private String condition;

    public NvCloudMessageTpl() {}

    public NvCloudMessageTpl(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public boolean isVisible(Context context) {
        // The condition is parsed again on each call. A ParseException logs and makes the message
        // hidden, not visible.
        if (StringUtils.isNullOrEmpty(condition)) return true;

        try {
            ConditionExpression expression = ConditionExpression.parse(condition);
            SimpleDataSource dataSource = new SimpleDataSource(context);
            boolean validate = expression.validate(dataSource);
            // Clears the data source's weak reference once the result is known; the clear happens
            // only on the normal path.
            dataSource.reference.clear();
            return validate;
        } catch (ParseException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    abstract void readFromParcelInternal(Parcel in);

    abstract void writeToParcelInternal(Parcel dest, int flags);

    abstract void doParseFromJSONObject(JSONObject pushObj);

    /**
     * A null parcel leaves every field unset. Otherwise the condition is read first, matching
     * writeToParcel, before the subclass's fields.
     */
    void readFromParcel(Parcel in) {
        if (null == in) return;

        condition = in.readString();

        readFromParcelInternal(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (null == dest) return;

        // The condition must come first, because readFromParcel reads it before handing the rest
        // to the subclass.
        writeString(dest, condition);

        writeToParcelInternal(dest, flags);
    }

    static void writeString(Parcel dest, String data) {
        // Maps null to "", so every string slot is present and a round trip turns null into "".
        dest.writeString(null == data ? "" : data);
    }

    @Override
    public void parseJSON(JSONObject pushObj) {
        // Uses null, not "", as the default for a missing key; isVisible treats both as "show".
        condition = getStringExtra(pushObj, NvPushKey.CONDITION, null);
        doParseFromJSONObject(pushObj);
    }

    /**
     * Turns the raw string found under a key into the target type. The getters pass method
     * references such as Integer::parseInt.
     */
    interface ExtraParser<T, S>{
        T parseBundleExtra(S bundleString);
    }

    String getStringExtra(Bundle bundle, NvPushKey key){
        return getExtraCompat(bundle, key, "", s -> s);
    }

    long getLongExtra(Bundle bundle, NvPushKey key){
        return getExtraCompat(bundle, key, 0L, Long::parseLong);
    }

    int getIntExtra(Bundle bundle, NvPushKey key){
        return getIntExtra(bundle, key, 0);
    }

    int getIntExtra(Bundle bundle, NvPushKey key, int defVal){
        return getExtraCompat(bundle, key, defVal, Integer::parseInt);
    }

    @SuppressWarnings("unchecked")
    <T> T getExtraCompat(Bundle bundle, NvPushKey key, T defValue, ExtraParser<T, String> caster){
        try {
            if (bundle != null && key != null) {
                if (!bundle.containsKey(key.getCode())) return defValue;
                Object object = bundle.get(key.getCode());
                if (null == object)
                    return defValue;
                if (object instanceof String) {
                    if (null != caster) {
                        object = caster.parseBundleExtra((String) object);
                    } else {
                        LOG.warn("[{}] parsed failed without caster: msg={}, key={}, val={}", getPlatform(), getTag(), key, object);
                        object = defValue;
                    }
                }
                return (T) object;
            }
            LOG.warn("[{}] parse failed: msg={}, key={}, data={}", getPlatform(), getTag(), key, (null == bundle? "N":"Y"));
        } catch (Exception e) {
            LOG.error("[{}] parse failed: msg={}, key={}, err={}", getPlatform(), getTag(), key, Throwables.getStackTraceAsString(e));
        }
        return defValue;
    }

    String getStringExtra(JSONObject bundle, NvPushKey key){
        return getExtraCompat(bundle, key, "", s -> s);
    }

    String getStringExtra(JSONObject bundle, NvPushKey key, String defaultValue){
        return getExtraCompat(bundle, key, defaultValue, s -> s);
    }

    long getLongExtra(JSONObject bundle, NvPushKey key){
        try {
            // defValue 0 is an Integer. A JSON Integer value, or the default itself, fails the
            // Long cast and is retried with Integer::parseInt, which widens to long. A Long value
            // or a numeric string such as "1700" passes on the first try.
            return (Long) getExtraCompat(bundle, key, 0, Long::parseLong);
        } catch (ClassCastException e) {
            // the stored value (or default) is an Integer
            return getExtraCompat(bundle, key, 0, Integer::parseInt);
        }
    }

    int getIntExtra(JSONObject bundle, NvPushKey key){
        return getIntExtra(bundle, key, 0);
    }

    int getIntExtra(JSONObject bundle, NvPushKey key, int defVal){
        return getExtraCompat(bundle, key, defVal, Integer::parseInt);
    }

    boolean getBooleanExtra(JSONObject bundle, NvPushKey key){
        // Case-insensitive: "true", "TRUE" and "1" give true, and any other string gives false. A
        // JSON boolean is returned as is, without this lambda.
        return getExtraCompat(bundle, key, false, s -> {
        s = s.toLowerCase();
        return s.equals(Boolean.TRUE.toString().toLowerCase()) || s.equals("1");
        });
    }

    @SuppressWarnings("unchecked")
    <T> T getExtraCompat(JSONObject bundle, NvPushKey key, T defValue, ExtraParser<T, String> caster){
        try {
            if (bundle != null && key != null) {
                if (!bundle.has(key.getCode())) return defValue;
                Object object = bundle.get(key.getCode());
                // JSONObject.NULL is a non-null sentinel for JSON null, so it is checked
                // separately from a Java null.
                if (null == object || JSONObject.NULL == object || object.equals(JSONObject.NULL))
                    return defValue;
                if (object instanceof String) {
                    if (null != caster) {
                        object = caster.parseBundleExtra((String) object);
                    } else {
                        LOG.warn("[{}] parsed failed without caster: msg={}, key={}, val={}", getPlatform(), getTag(), key, object);
                        object = defValue;
                    }
                } else {
                    // When a String is expected and the value is a nested object or array, its
                    // JSON text goes through caster. This is how an array value under AI_LABELS
                    // reaches AILabel.deserializeList as text.
                    if (defValue instanceof String && (object instanceof JSONObject || object instanceof JSONArray)) {
                        object = caster.parseBundleExtra(object.toString());
                    }
                }
                return (T) object;
            }
            LOG.warn("[{}] parse failed: msg={}, key={}, data={}", getPlatform(), getTag(), key, (null == bundle? "N":"Y"));
        } catch (Exception e) {
            LOG.error("[{}] parse failed: msg={}, key={}, err={}", getPlatform(), getTag(), key, Throwables.getStackTraceAsString(e));
        }
        return defValue;
    }

    /**
     * Answers condition queries from app and system state at the moment of evaluation. Only the
     * application context is held, through a WeakReference, so the evaluator does not keep an
     * activity alive.
     */
    public static class SimpleDataSource implements DataSource{
        private final WeakReference<Context> reference;
        SimpleDataSource(Context context) {
            reference = new WeakReference<>(ContextUtils.getApplicationFromContext(context));
        }
        @Override
        public int getUserID() {
            try {
                // The user ID is narrowed from long to int. Any exception, for example from a
                // missing key manager, logs and reports 0.
                return (int) NVRestFactory.getKeyManager().getUserID();
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
            return 0;
        }

        @Override
        public String getUCID() {
            return NVAppConfig.getUCID();
        }

        @Override
        public String getLanguage() {
            return AndroidLocalUtils.getLanguage(reference.get());
        }

        @Override
        public String getLocale() {
            return AndroidLocalUtils.getCountry(reference.get(), true);
        }

        @Override
        public List<Object> getDeviceTypes() {
            return DeviceNodeUtils.getDeviceTypeList(reference.get());
        }

        @Override
        public int getAndroidSystemVersion() {
            return Build.VERSION.SDK_INT;
        }

        @Override
        public String getEndType() {
            return AndroidUtils.getHardwareType(reference.get());
        }

        @Override
        public int getClientVersion() {
            // Returns a fixed number built into the code, not a value read from the installed
            // package.
            return 121868;
        }
    }
}
