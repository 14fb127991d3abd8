/*
 * Lets the user pick how long the light stays on when switched manually, choosing from a fixed
 * list of durations in seconds shown as time labels. The model builds its label array once,
 * index-aligned with getPreferenceValues(). The selector activity converts a selected index into
 * the preference's manual field and back. Saving writes manual and copies pir from the previous
 * preference. The static getManualLightTimerText builds a throwaway model to turn a stored value
 * into the label the list shows.
 */
package com.melsatra.mynetvue4.ui.device.preference.light;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorActivity;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorModel;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorPresenter;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.NVUtils;

import java.util.Arrays;
import java.util.List;

public class ManualLightTimerPreferenceActivity extends CommonPreferenceSelectorActivity<NvCameraLightTimerPreference> {
    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected String title() {
        return getString(R.string.ManualLightTimerSetting_Text_Title);
    }

    @Override
    protected String[] selectorValues() {
        // Returns the label array built in the Model constructor, so mModel must be this class's
        // Model.
        return ((Model)mModel).selectorValues;
    }

    @Override
    protected Model newModel(ExtrasParser extrasParser, NVLocalDeviceNode deviceNode) {
        return new Model(this, deviceNode);
    }

    @Override
    protected Presenter newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraLightTimerPreference> model, AccountManager accountManager) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected NvCameraLightTimerPreference generatePreference() {
        // Starts from an empty preference, and parseIndexesToPreference then sets both timer
        // fields.
        return new NvCameraLightTimerPreference();
    }

    @Override
    protected void parseIndexesToPreference(List<Integer> selectedIndexes, NvCameraLightTimerPreference preference, NvCameraLightTimerPreference oldPreference) {
        // Only the first selected index is used, so the list must not be empty.
        Integer index = selectedIndexes.get(0);
        String txt = ((Model)mModel).getSelections()[index];
        // Passes the labels and the matching seconds values with the chosen label,
        // getDefaultValue() (30) as fallback, and a test that is true only for non-null, non-zero
        // values. For example, index 2 picks the label for 300 seconds.
        Integer val = cherryPick(((Model)mModel).getSelections(), ((Model)mModel).getPreferenceValues(), txt, ((Model)mModel).getDefaultValue(), v->v != null && v != 0);

        preference.manual = val;
        // pir is copied from oldPreference, so saving here leaves the PIR timer unchanged.
        // oldPreference must not be null.
        preference.pir = oldPreference.pir;
        LOG.info("idx:{}, txt:{}, val:{}", index, txt, val);
    }

    @Override
    protected List<Integer> parsePreferenceToIndexes(NvCameraLightTimerPreference preference) {
        List<Integer> prefs = Arrays.asList(((Model)mModel).getPreferenceValues());
        // indexOf gives -1 for a value not in the list, including null. min and then max clamp
        // that to 0. So 600 maps to index 3, while an unlisted 45 maps to index 0 (30 seconds).
        int selectedIdx = Math.max(Math.min(prefs.indexOf(preference.manual), prefs.size() - 1), 0);
        // The label is read only for the log line.
        String selections = selectorValues()[selectedIdx];
        LOG.info("val:{}, txt:{}, idx:{}", preference.manual, selections, selectedIdx);
        return Arrays.asList(selectedIdx);
    }

    public static void start(@NonNull Context context, @NonNull String serialNumber) {
        new IntentBuilder(context, ManualLightTimerPreferenceActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    public static String getManualLightTimerText(Context context, NvCameraLightTimerPreference preference) {
        // The model is built with a null device node and is used only for its value and label
        // lists.
        Model model = new Model(context, null);
        // Maps stored seconds to a label, the reverse of parseIndexesToPreference. It falls back
        // to the first label (30 seconds) and accepts only non-empty text. preference must not be
        // null because manual is read directly.
        return cherryPick(model.getPreferenceValues(), model.getSelections(), preference.manual, model.getDefaultSelection(), v->!TextUtils.isEmpty(v));
    }

    private static class Model extends CommonPreferenceSelectorModel<NvCameraLightTimerPreference, Integer> {
        /**
         * Labels are in the same order as getPreferenceValues(), so index i names value i.
         */
        final String[] selectorValues;
        public Model(Context context, NVLocalDeviceNode deviceNode) {
            super(context, deviceNode);

            // getPreferenceValues() builds a new array on each call; this copy sizes and fills the
            // labels once.
            Integer[] preferenceValues = getPreferenceValues();
            selectorValues = new String[preferenceValues.length];
            for (int i = 0; i < preferenceValues.length; i++) {
                // Each label is NVUtils.getTimeString for that many seconds in the given context.
                selectorValues[i] = NVUtils.getTimeString(context, preferenceValues[i]);
            }
        }

        @Override
        protected String[] getSelections() {
            return selectorValues;
        }

        @Override
        protected String getDefaultSelection() {
            // The first label, which matches the default value of 30 seconds.
            return selectorValues[0];
        }

        // Durations in seconds
        @Override
        protected Integer[] getPreferenceValues() {
            return new Integer[]{30, 60, 300, 600, 1200, 1800, 3600, 7200};
        }

        @Override
        public Integer getDefaultValue() {
            // Must stay one of getPreferenceValues(). It is the value fallback passed in
            // parseIndexesToPreference.
            return 30;
        }
    }

    private static class Presenter extends CommonPreferenceSelectorPresenter<NvCameraLightTimerPreference> {
        public Presenter(PreferenceActivityTpl<NvCameraLightTimerPreference> context, PreferenceModelTpl<NvCameraLightTimerPreference> model, AccountManager accountManager) {
            super(context, model, accountManager);
        }
    }
}
