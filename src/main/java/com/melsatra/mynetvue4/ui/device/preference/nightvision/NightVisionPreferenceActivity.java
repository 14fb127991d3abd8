/*
 * Lets the user pick one camera night-vision mode from three choices (auto, always on, always off)
 * and stores the choice as an index in the preference's nightVisionMode field. The shared selector
 * base class calls the overrides here: selectorValues supplies the labels,
 * parsePreferenceToIndexes turns the stored mode into the selected index, and
 * parseIndexesToPreference writes the picked index back. The nested Model keeps labels and values
 * in the same order, so a list position, a label and a stored mode number all mean the same
 * choice.
 */
package com.melsatra.mynetvue4.ui.device.preference.nightvision;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraNightVisionModePreference;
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

import java.util.Arrays;
import java.util.List;

public class NightVisionPreferenceActivity extends CommonPreferenceSelectorActivity<NvCameraNightVisionModePreference> {
    @Override
    protected void onDeviceSettingComponentBuilt(@NonNull DeviceSettingComponent deviceSettingComponent, @NonNull ExtrasParser parser) throws Exception {
        deviceSettingComponent.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraNightVisionModePreference> newModel(@NonNull ExtrasParser parser, @NonNull NVLocalDeviceNode deviceNode) {
        return new Model(this, deviceNode);
    }

    @Override
    protected Presenter newPresenter(@NonNull ExtrasParser parser, @NonNull PreferenceModelTpl<NvCameraNightVisionModePreference> model, @NonNull AccountManager accountManager) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected String title() {
        return getString(R.string.NightVisionModePreference_Text_Title);
    }

    @Override
    protected String[] selectorValues() {
        return ((Model) mModel).getSelections();
    }

    @Override
    protected NvCameraNightVisionModePreference generatePreference() {
        return new NvCameraNightVisionModePreference();
    }

    @Override
    protected List<Integer> parsePreferenceToIndexes(NvCameraNightVisionModePreference preference) {
        // The stored mode is used directly as the selected list index, giving a one-element list;
        // a mode of 2 selects the third label, "always off".
        return Arrays.asList(preference.nightVisionMode);
    }

    @Override
    protected void parseIndexesToPreference(List<Integer> indexes, NvCameraNightVisionModePreference newPreference, NvCameraNightVisionModePreference currentPreference) {
        // Only the first index is read, so the list must hold at least one entry; any other fields
        // of the new preference stay as the generator set them.
        newPreference.nightVisionMode = indexes.get(0);
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, NightVisionPreferenceActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    private static class Model extends CommonPreferenceSelectorModel<NvCameraNightVisionModePreference, Integer> {

        /**
         * Labels are resolved from string resources once, in the constructor, in the order auto,
         * always on, always off.
         */
        final String selections[];

        public Model(Context context, NVLocalDeviceNode deviceNode) {
            super(context, deviceNode);
            this.selections = new String[] {
                    context.getString(R.string.NightVisionModePreference_Text_Auto),
                    context.getString(R.string.NightVisionModePreference_Text_AlwaysOn),
                    context.getString(R.string.NightVisionModePreference_Text_AlwaysOff),
            };
        }

        @Override
        protected String[] getSelections() {
            return selections;
        }

        @Override
        protected String getDefaultSelection() {
            // The default label is the first entry, auto, which matches the default value 0.
            return selections[0];
        }

        @Override
        protected Integer[] getPreferenceValues() {
            // Each value equals its label's position, so position 1 stores mode 1, always on, and
            // the index-based parsing in the activity stays consistent.
            return new Integer[] {0, 1, 2};
        }

        @Override
        protected Integer getDefaultValue() {
            return 0;
        }
    }

    /**
     * Adds nothing to the shared selector presenter; it exists only to bind the generic type to
     * the night-vision preference.
     */
    private static class Presenter extends CommonPreferenceSelectorPresenter<NvCameraNightVisionModePreference> {
        public Presenter(PreferenceActivityTpl<NvCameraNightVisionModePreference> context, PreferenceModelTpl<NvCameraNightVisionModePreference> model, AccountManager accountManager) {
            super(context, model, accountManager);
        }
    }
}
