/*
 * Lets the user pick how long the light stays on after the PIR sensor triggers, choosing from a
 * fixed list of durations in seconds shown as time labels. The model builds its label array once,
 * in the same order as getPreferenceValues(). The selector activity converts a selected index into
 * the preference's pir field and back. Saving writes pir and carries manual over from the previous
 * preference. The static getPIRLightTimerText reuses a fresh model so the hub screen shows the
 * same label text as this list.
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

public class PIRLightTimerPreferenceActivity extends CommonPreferenceSelectorActivity<NvCameraLightTimerPreference> {
    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected String title() {
        return getString(R.string.PIRLightTimerSetting_Text_Title);
    }

    @Override
    protected String[] selectorValues() {
        // Returns the labels built in the Model constructor, which requires mModel to be this
        // class's Model.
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
        // A blank preference, which parseIndexesToPreference fills with both timer values.
        return new NvCameraLightTimerPreference();
    }

    @Override
    protected void parseIndexesToPreference(List<Integer> selectedIndexes, NvCameraLightTimerPreference preference, NvCameraLightTimerPreference oldPreference) {
        // Reads only the first selected index, so selectedIndexes must hold at least one entry.
        Integer index = selectedIndexes.get(0);
        String txt = ((Model)mModel).getSelections()[index];
        // Passes the labels and seconds values with the chosen label, getDefaultValue() (1200) as
        // fallback, and a test that is true only for non-null, non-zero values. For example, index
        // 4 picks the label for 120 seconds.
        Integer val = cherryPick(((Model)mModel).getSelections(), ((Model)mModel).getPreferenceValues(), txt, ((Model)mModel).getDefaultValue(), v->v != null && v != 0);

        preference.pir = val;
        // manual comes from oldPreference, so only the PIR timer changes on save. oldPreference
        // must not be null.
        preference.manual = oldPreference.manual;
        LOG.info("idx:{}, txt:{}, val:{}", index, txt, val);
    }

    @Override
    protected List<Integer> parsePreferenceToIndexes(NvCameraLightTimerPreference preference) {
        List<Integer> prefs = Arrays.asList(((Model)mModel).getPreferenceValues());
        // An unlisted or null pir gives indexOf -1, and the clamps turn that into 0. So 300 maps
        // to index 5, while an unlisted 45 maps to index 0 (10 seconds), not to the 1200 default.
        int selectedIdx = Math.max(Math.min(prefs.indexOf(preference.pir), prefs.size() - 1), 0);
        // The label is used only in the log line.
        String selections = selectorValues()[selectedIdx];
        LOG.info("val:{}, txt:{}, idx:{}", preference.pir, selections, selectedIdx);
        return Arrays.asList(selectedIdx);
    }

    public static void start(@NonNull Context context, @NonNull String serialNumber) {
        new IntentBuilder(context, PIRLightTimerPreferenceActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    public static String getPIRLightTimerText(Context context, NvCameraLightTimerPreference preference) {
        // Built with a null device node and used only for its value and label lists.
        Model model = new Model(context, null);
        // Turns stored seconds into the list label. It accepts only non-empty text and falls back
        // to the last label (1200 seconds). preference must not be null because pir is read
        // directly.
        return cherryPick(model.getPreferenceValues(), model.getSelections(), preference.pir, model.getDefaultSelection(), v->!TextUtils.isEmpty(v));
    }

    private static class Model extends CommonPreferenceSelectorModel<NvCameraLightTimerPreference, Integer> {
        /**
         * Index-aligned with getPreferenceValues(), so label i describes value i.
         */
        final String[] selectorValues;
        public Model(Context context, NVLocalDeviceNode deviceNode) {
            super(context, deviceNode);

            // A fresh array from getPreferenceValues(), read once to size and fill the labels.
            Integer[] preferenceValues = getPreferenceValues();
            selectorValues = new String[preferenceValues.length];
            for (int i = 0; i < preferenceValues.length; i++) {
                // Formats each duration with NVUtils.getTimeString for the given context.
                selectorValues[i] = NVUtils.getTimeString(context, preferenceValues[i]);
            }
        }

        @Override
        protected String[] getSelections() {
            return selectorValues;
        }

        @Override
        protected String getDefaultSelection() {
            // The last label, which matches the default value of 1200 seconds.
            return selectorValues[selectorValues.length - 1];
        }

        // Durations in seconds
        @Override
        protected Integer[] getPreferenceValues() {
            return new Integer[]{10, 20, 30, 60, 120, 300, 600, 900, 1200};
        }

        @Override
        public Integer getDefaultValue() {
            // Must stay one of getPreferenceValues(). It is the value fallback passed in
            // parseIndexesToPreference.
            return 1200;
        }
    }

    private static class Presenter extends CommonPreferenceSelectorPresenter<NvCameraLightTimerPreference> {
        public Presenter(PreferenceActivityTpl<NvCameraLightTimerPreference> context, PreferenceModelTpl<NvCameraLightTimerPreference> model, AccountManager accountManager) {
            super(context, model, accountManager);
        }
    }
}
