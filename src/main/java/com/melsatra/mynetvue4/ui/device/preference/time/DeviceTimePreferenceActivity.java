/*
 * Shows a device's clock in a chosen time zone as separately bound digits, and lets the user pick
 * a zone or copy the phone's own. The Presenter formats the current instant with SimpleDateFormat,
 * splits the text on colons and writes the pieces into the Model's observable fields, which data
 * binding pushes to the layout. handleTimeChanged is the one path that refreshes the display. It
 * runs when the Presenter is built, when a preference is received or submitted, when the selector
 * returns a zone, and on each broadcast the TimeTickReceiver gets. The two formatters keep the
 * last zone given to them, so a refresh with a null zone reuses it, and onCreate registers the
 * receiver and starts the colon animation that onDestroy undoes.
 */
package com.melsatra.mynetvue4.ui.device.preference.time;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraTimePreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DeviceTimePreferenceActivity extends PreferenceActivityTpl<NvCameraTimePreference> {

    /**
     * This is half of one blink: with REVERSE repeat the colon fades out over 500 ms and back in
     * over another 500 ms, a full cycle each second.
     */
    private static final long DEFAULT_ANIMATION_DURATION = 500;
    private DeviceTimePreferenceActivityBinding binding;
    /**
     * It repeats without end once started, so onDestroy must cancel it.
     */
    private ValueAnimator animator;
    /**
     * Registered in onCreate and unregistered in onDestroy; the pair must stay matched, since
     * unregistering a receiver that was never registered throws.
     */
    private TimeTickReceiver timeTickReceiver;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected Model newModel(ExtrasParser parser, NVLocalDeviceNode dn) {
        return new Model(dn);
    }

    protected Presenter newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraTimePreference> model, AccountManager accountManager) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        // mModel and mPresenter, held by the base class, are cast to this screen's Model and
        // Presenter and stored in the binding, which is where onActivityResult reads them back.
        binding = (DeviceTimePreferenceActivityBinding) ActivityUtils.bindContentView(this, R.layout.activity_device_time_preference);
        binding.setModel((Model) mModel);
        binding.setPresenter((Presenter) mPresenter);
        // The receiver keeps only weak references, so registering it does not hold the activity or
        // presenter strongly.
        timeTickReceiver = new TimeTickReceiver(this, (Presenter) mPresenter);
        registerReceiver(timeTickReceiver, timeTickReceiver.getIntentFilter());

        // Blink the colon between hours and minutes
        animator = ValueAnimator.ofFloat(1f);
        // With a single target value the animation runs from 0 to 1 and only the fraction is read:
        // alpha is 1 at the start, 0.5 at 250 ms and 0 at 500 ms, then climbs back on the reversed
        // pass.
        animator.addUpdateListener(animation -> {
            float v = animation.getAnimatedFraction();
            binding.colon.setAlpha(1f - v);
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(DEFAULT_ANIMATION_DURATION);
        animator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Model model = binding.getModel();
        final Presenter presenter = binding.getPresenter();
        // Returns early when the binding holds no model or presenter, leaving everything
        // untouched.
        if (model == null || presenter == null) {
            return;
        }
        // The flag is cleared on every result, including a cancelled pick where no zone comes
        // back.
        presenter.setShouldUpdatePreferencesOnNextResumed(false);
        String timezoneName = DeviceTimePreferenceSelectorActivity.getResult(data, requestCode, resultCode);
        // A null or empty name means no zone was chosen, and the preference and display stay as
        // they were.
        if(!TextUtils.isEmpty(timezoneName)) {
            LOG.info("timezone: result:{}, device:{}", timezoneName, deviceNode.getTimezoneName());
            // The chosen name is written only into the cached preference object; nothing here
            // submits it to the device.
            NvCameraTimePreference pref = model.getPreference();
            if(pref != null) {
                pref.timezoneName = timezoneName;
            }
            // The clock is drawn in the chosen zone, and the displayed name comes from
            // the timezoneName just stored in the preference.
            presenter.handleTimeChanged(TimeZone.getTimeZone(timezoneName));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(timeTickReceiver);
        if(animator != null) {
            animator.cancel();
        }
    }

    public void onBackPressed(View view) {
        // Takes a View so it can serve as a click handler, and hands off to the base back-press
        // handling.
        onBackPressedSupport();
    }

    public static class Presenter extends PreferencePresenterTpl<NvCameraTimePreference> {
        /**
         * Both patterns include a, zzz and zzzz, so the marker lands at index 2 in both modes;
         * only the hour letter differs (hh gives 01-12, HH gives 00-23), and each formatter keeps
         * the zone set on it between calls.
         */
        private final DateFormat format = new SimpleDateFormat("hh:mm:a:zzz:zzzz");
        private final DateFormat format24H = new SimpleDateFormat("HH:mm:a:zzz:zzzz");

        public Presenter(PreferenceActivityTpl<NvCameraTimePreference> activity,
                         PreferenceModelTpl<NvCameraTimePreference> model,
                         AccountManager accountManager) {
            super(activity, model, accountManager);
            // Fills the digits once at construction, using the zone derived from the device node,
            // so a time shows before any preference arrives.
            handleTimeChanged(NvTimeZoneUtils.getTimezoneCompat(model.mDevNode));
            ((Model) model).is24Hour.set(android.text.format.DateFormat.is24HourFormat(activity));
        }

        @Override
        protected Model getModel() {
            return (Model) super.getModel();
        }

        public void selectTimeZone() {
            // The selector's pick is read back in onActivityResult through
            // DeviceTimePreferenceSelectorActivity.getResult.
            DeviceTimePreferenceSelectorActivity.start(getContext(), mModel.getSerialNumber());
        }

        public void syncSystemTimeZone() {
            final TimeZone localTZ = TimeZone.getDefault();
            // Checks whether daylight saving applies at this moment, not merely whether the zone
            // ever uses it.
            boolean dylEnabled = NvTimeZoneUtils.isSummerTimeNow(localTZ);
            String timezoneName = localTZ.getID();
            LOG.info("system.tz: id:{}, display:{}, daylightTime:{}", timezoneName, localTZ.getDisplayName(), dylEnabled);

            // The phone's zone id, its device-side value and the current daylight-saving state are
            // copied into the cached preference, or into a new one when none is cached, before
            // setPreference(false) is called.
            NvCameraTimePreference preference = getModel().getPreference();
            if(preference == null) {
                preference = new NvCameraTimePreference();
            }
            // summerTimeOn records whether daylight saving is in effect now: the written value adds its hour.
            preference.timezone     = NvTimeZoneUtils.getDeviceTimeZoneValue(localTZ);
            preference.summerTimeOn = dylEnabled;
            preference.timezoneName = timezoneName;
            LOG.info("sync.pref:{}", preference);
            setPreference(false);
        }

        @Override
        protected void onPreferenceSubmitResult(ENvPreferenceServiceResult result,
                                                NvCameraTimePreference pref,
                                                NVLocalDeviceNode dn) {
            super.onPreferenceSubmitResult(result, pref, dn);
            // cached is read only for the log line, beside the submitted pref.
            NvCameraTimePreference cached = getModel().getPreference();
            LOG.info("submit: ret:{}, pref:{}, cached:{}", result, pref, cached);
            // Redraws in the zone now held by the device node passed to the submit result.
            handleTimeChanged(dn.getTimeZone());
        }

        private void handleTimeChanged(TimeZone tz) {
            // Read on every refresh, so a change to the phone's 12/24-hour setting shows at the
            // next tick.
            boolean is24Hour = android.text.format.DateFormat.is24HourFormat(getContext());
            // A null zone leaves both formatters on their previous zone; the receiver relies on
            // this to redraw each minute without knowing the zone.
            if(tz != null) {
                format.setTimeZone(tz);
                format24H.setTimeZone(tz);
            }
            long now = System.currentTimeMillis();
            // At 2:05 PM the 12-hour pattern gives hour token "02" and minute "05", so the digits
            // become 0, 2, 0, 5; at 14:05 the 24-hour pattern gives "14" instead. hh, HH and mm
            // are zero-padded, so charAt(1) always exists.
            String formatted = (is24Hour ? format24H : format).format(now);
            LOG.info("time:{}", formatted);
            // tokens: hour, minute, am/pm marker, short zone name, ...
            String[] tokens = formatted.split(":");
            Model model = getModel();
            model.hourLeft.set(String.valueOf(tokens[0].charAt(0)));
            model.hourRight.set(String.valueOf(tokens[0].charAt(1)));
            model.minuteLeft.set(String.valueOf(tokens[1].charAt(0)));
            model.minuteRight.set(String.valueOf(tokens[1].charAt(1)));
            // The marker is set in both modes because both patterns contain a.
            model.noon.set(tokens[2]);
            model.is24Hour.set(is24Hour);
            NvCameraTimePreference pref = getModel().getPreference();
            // A zone name stored in the preference wins over the formatter's short name, so the
            // label shows the id that was picked or synced.
            if(pref != null && !TextUtils.isEmpty(pref.timezoneName)) {
                model.timeZoneName.set(pref.timezoneName);
                LOG.info("timezoneName(prf):{}", pref.timezoneName);
            } else {
                model.timeZoneName.set(tokens[3]);
                LOG.info("timezoneName(fmt):{}", tokens[3]);
            }
        }

        @Override
        public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraTimePreference pref) {

            Model model = getModel();
            // On failure the incoming pref is ignored and the cached preference is shown instead.
            if(result == ENvPreferenceServiceResult.FAILED) {
                pref = model.getPreference();
            }
            // With nothing cached either, a preference is built from the device node's zone; here
            // summerTimeOn means the zone observes daylight saving at all, unlike
            // syncSystemTimeZone, which records whether it is in effect now.
            if(pref == null) {
                TimeZone compatTZ = NvTimeZoneUtils.getTimezoneCompat(model.mDevNode);
                pref            = new NvCameraTimePreference();
                pref.summerTimeOn = compatTZ.useDaylightTime();
                pref.timezone   = NvTimeZoneUtils.getDeviceTimeZoneValue(compatTZ);
                pref.timezoneName = compatTZ.getID();
            }
            String timezoneName = pref.timezoneName;
            LOG.info("received.pref:{}", pref);
            // TimeZone.getTimeZone returns GMT for an id it does not recognise, so an unknown name
            // still formats.
            TimeZone tz = TimeZone.getTimeZone(timezoneName);
            LOG.info("received.tz: id:{}, display:{}, daylightTime:{}", tz.getID(), tz.getDisplayName(), tz.useDaylightTime());
            TimeZone localTZ = TimeZone.getDefault();
            LOG.debug("system.tz: id:{}, display:{}, daylightTime:{}", localTZ.getID(), localTZ.getDisplayName(), localTZ.useDaylightTime());
            // The preference is cached before the redraw, so handleTimeChanged picks up its
            // timezoneName for the label.
            getModel().setPreference(pref);
            handleTimeChanged(tz);
        }

        @Override
        public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraTimePreference pref) {

        }

        @Override
        protected NvCameraTimePreference getNewPreference(NvCameraTimePreference pref)
                throws NVAPIException, CloneNotSupportedException {
            // Returns the same object, not a copy.
            return pref;
        }

        @Override
        protected boolean isPreferenceChangedOnBackPressed() {
            // Back press is always reported as no change.
            return false;
        }
    }

    public static class Model extends PreferenceModelTpl<NvCameraTimePreference> {
        /**
         * These defaults show only until the Presenter constructor's first handleTimeChanged
         * overwrites them; colon is never updated here, and the blinking is done through the
         * view's alpha.
         */
        public ObservableField<String> colon = new ObservableField<>(":");
        public ObservableField<String> noon = new ObservableField<>("am");
        public ObservableField<String> timeZoneName = new ObservableField<>("UTC+08:00");
        public ObservableField<String> hourLeft = new ObservableField<>("0");
        public ObservableField<String> hourRight = new ObservableField<>("0");
        public ObservableField<String> minuteLeft = new ObservableField<>("0");
        public ObservableField<String> minuteRight = new ObservableField<>("0");
        public ObservableBoolean is24Hour = new ObservableBoolean(false);

        public Model(NVLocalDeviceNode dn) {
            super(dn);
        }
    }

    private static final class TimeTickReceiver extends BroadcastReceiver {
        /**
         * Weak references let the activity and presenter be collected even while the system still
         * holds the registered receiver.
         */
        private WeakReference<DeviceTimePreferenceActivity> activityReference;
        private WeakReference<Presenter> presenterReference;

        TimeTickReceiver(DeviceTimePreferenceActivity activity, Presenter presenter) {
            activityReference = new WeakReference<>(activity);
            presenterReference = new WeakReference<>(presenter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            DeviceTimePreferenceActivity activity = activityReference.get();
            if(activity == null || activity.isFinishing()) {
                return;
            }
            Presenter presenter = presenterReference.get();
            if(presenter == null) {
                return;
            }
            // ACTION_TIME_TICK arrives once a minute and ACTION_TIME_CHANGED when the clock is
            // set; both redraw in the zone the formatters already hold, and other actions are
            // ignored.
            switch (intent.getAction()) {
                case Intent.ACTION_TIME_TICK:
                case Intent.ACTION_TIME_CHANGED:
                    presenter.handleTimeChanged(null);
            }
        }

        IntentFilter getIntentFilter() {
            // ACTION_TIME_TICK reaches only receivers registered in code, as onCreate does, not
            // ones declared in the manifest.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            return intentFilter;
        }
    }
}
