/*
 * Lets the user pick a device's time zone from the platform's list of zone IDs and submits the
 * choice as a camera time preference. The Model exposes TimeZone.getAvailableIDs() as the rows. On
 * create, and when a preference is parsed, the device node's stored zone name is looked up in that
 * list to preselect one row. parseIndexesToPreference turns the chosen row into the zone's device
 * value, its current daylight-saving state and its name. After a successful submit the presenter
 * updates the device node and returns the name as the activity result, which callers request with
 * start() and read with getResult().
 */
package com.melsatra.mynetvue4.ui.device.preference.time;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraTimePreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorActivity;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorModel;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorPresenter;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceTimePreferenceSelectorActivity
        extends CommonPreferenceSelectorActivity<NvCameraTimePreference>
{
    /**
     * The request code that start() sends and that getResult() matches.
     */
    private static final     int  REQUEST_TIMEZONE   = 1;
    /**
     * The key under which a successful submit stores the chosen zone name for getResult().
     */
    private static final String EXTRA_TIMEZONE_NAME = "extra_timezone_name";

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extras) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(ExtrasParser extras) {
        super.onCreate(extras);
        // Null when the device node is missing or has no zone name, or when that name is not in
        // the list; in that case no row is preselected.
        final List<Integer> sel = getSelectedIndexesByDeviceTimezone();
        if (sel == null) {
            return;
        }

        setSelected(sel);
    }

    @Override
    protected String title() {
        return getString(R.string.TimeZone_Text_SelectTimeZone);
    }

    @Override
    protected String[] selectorValues() {
        final Model model = (Model) mModel;
        return model.selectorValues;
    }

    @Override
    protected Model newModel(ExtrasParser extras, @Nullable NVLocalDeviceNode deviceNode) {
        return new Model(this, deviceNode);
    }

    @Override
    protected Presenter newPresenter(ExtrasParser extras, PreferenceModelTpl<NvCameraTimePreference> model, AccountManager accountManager) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected NvCameraTimePreference generatePreference() {
        return new NvCameraTimePreference();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // A cancelled result makes getResult return null.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void parseIndexesToPreference(List<Integer> sel, NvCameraTimePreference pref, NvCameraTimePreference target) {
        // Only the first selected index is used, so sel must hold at least one entry.
        final Integer index = sel.get(0);
        final Model model = (Model) mModel;
        // getSelections returns the same array as selectorValues, so the index refers to the same
        // row the user saw.
        final String tzName = model.getSelections()[index];
        final TimeZone timeZone = TimeZone.getTimeZone(tzName);
        final int tzValue = NvTimeZoneUtils.getDeviceTimeZoneValue(timeZone);
        // True while the zone's daylight saving is in effect: the written value then adds its hour.
        final boolean summerTimeOn = NvTimeZoneUtils.isSummerTimeNow(timeZone);

        pref.timezone = tzValue;
        pref.summerTimeOn = summerTimeOn;
        pref.timezoneName = tzName;

        final long now = System.currentTimeMillis();
        @SuppressLint("SimpleDateFormat")
        final DateFormat format = new SimpleDateFormat("zzz:zzzz", Locale.ENGLISH);
        format.setTimeZone(timeZone);

        LOG.info("idx:{}, pref:{}, id:{}, tz:{}", index, pref, tzName, format.format(now));
    }

    @Override
    protected List<Integer> parsePreferenceToIndexes(@Nullable NvCameraTimePreference pref) {
        // A missing preference or empty zone name gives no selection.
        if (pref == null || TextUtils.isEmpty(pref.timezoneName)) {
            return null;
        }

        if (deviceNode != null) {
            // The node must be updated first, because getSelectedIndexesByDeviceTimezone reads the
            // zone name from the node; with a null node that method returns null.
            deviceNode.setTimezoneName(pref.timezoneName);
        }
        return getSelectedIndexesByDeviceTimezone();
    }

    private List<Integer> getSelectedIndexesByDeviceTimezone() {
        final String tzName = deviceNode == null ? null : deviceNode.getTimezoneName();
        if (TextUtils.isEmpty(tzName)) {
            return null;
        }

        final String[] selectorValues = selectorValues();
        if (selectorValues == null || selectorValues.length == 0) {
            return null;
        }

        final List<String> values = Arrays.asList(selectorValues);
        // indexOf returns -1 when the stored name is not one of the available IDs, which the check
        // below turns into no selection.
        final int index = values.indexOf(tzName);
        if (index < 0 || index >= values.size()) {
            return null;
        }

        LOG.info("timezone: {}, index:{}, size:{}", tzName, index, values.size());
        // A one-element list, since exactly one row is selected.
        return Arrays.asList(index);
    }

    private static class Model extends CommonPreferenceSelectorModel<NvCameraTimePreference, String> {
        /**
         * The array is built once per model, so getSelections, getDefaultSelection and
         * selectorValues all index the same list.
         */
        final String[] selectorValues = TimeZone.getAvailableIDs();

        public Model(Context context, @Nullable NVLocalDeviceNode deviceNode) {
            super(context, deviceNode);
        }

        @Override
        protected String[] getSelections() {
            return selectorValues;
        }

        @Override
        protected String getDefaultSelection() {
            return selectorValues[0];
        }

        @Override
        public String getDefaultValue() {
            return "UTC";
        }

        @Override
        protected String[] getPreferenceValues() {
            return null;
        }
    }

    private  static class Presenter extends CommonPreferenceSelectorPresenter<NvCameraTimePreference> {

        public Presenter(PreferenceActivityTpl<NvCameraTimePreference> activity,
                         PreferenceModelTpl<NvCameraTimePreference> model,
                         AccountManager accountManager ) {
            super(activity, model, accountManager);
        }

        @Override
        protected boolean shouldCheckPreferenceBeforeASubmission() {
            return false;
        }

        @Override
        protected boolean shouldUpdatePreferencesOnNextResumed() {
            return false;
        }

        @Override
        protected void onPreferenceSubmitResult(ENvPreferenceServiceResult result, NvCameraTimePreference pref, @Nullable NVLocalDeviceNode deviceNode) {
            // The superclass handles the result first; only SUCCESS updates the node and sets a
            // result.
            super.onPreferenceSubmitResult(result, pref, deviceNode);
            switch (result) {
                case SUCCESS: {
                    final String tzName = pref.timezoneName;
                    if (deviceNode != null) {
                        // The numeric device zone value is stored on the node as its decimal
                        // string, alongside the zone name.
                        deviceNode.setTimezoneString(String.valueOf(pref.timezone));
                        deviceNode.setTimezoneName(tzName);
                    }

                    final Intent intent = new Intent();
                    intent.putExtra(EXTRA_TIMEZONE_NAME, tzName);
                    // RESULT_OK together with the name is what getResult reads for
                    // REQUEST_TIMEZONE.
                    getActivity().setResult(RESULT_OK, intent);
                    break;
                }

                default:
                break;
            }
        }
    }

    public static void start(Activity activity, String serial) {
        new IntentBuilder(activity, DeviceTimePreferenceSelectorActivity.class).serialNum(serial)
                                                                               .startActivityForResult(activity, REQUEST_TIMEZONE);
    }

    /**
     * Returns the zone name only for RESULT_OK with REQUEST_TIMEZONE, and data must then be
     * non-null. For any other request code, the inner break leaves only the inner switch and falls
     * into the RESULT_CANCELED break, so the method returns null.
     */
    public static @Nullable String getResult(Intent data, int requestCode, int resultCode) {
        switch (resultCode) {
            case RESULT_OK: {

                switch (requestCode) {
                    case REQUEST_TIMEZONE : return data.getStringExtra(EXTRA_TIMEZONE_NAME);

                    default   :
                    break;
                }
            }

            case RESULT_CANCELED:
            default:
                break;
        }

        return null;
    }
}
