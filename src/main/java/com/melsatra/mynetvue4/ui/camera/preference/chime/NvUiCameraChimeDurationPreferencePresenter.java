/*
 * Links the chime screen to the preference service. A received preference, or a default one on
 * failure, becomes the model's baseline and targets, then the activity's listeners and type
 * selection. Type changes go through updateTarget, which fixes switch and spinner visibility and
 * adjusts the duration to suit the type. The switch goes through setChimeDurationSwitch. When
 * sending, getNewPreference clones the baseline and applies the targets. A failed send restores
 * the targets from the baseline.
 */
package com.melsatra.mynetvue4.ui.camera.preference.chime;

import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraChimePreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;

public class NvUiCameraChimeDurationPreferencePresenter extends NvUiCameraPreferencePresenterTpl<NvCameraChimePreference>{

    static final int CHIME_OFF = 0;
    static final int DIGITAL_DURATION_MIN = 1 * 1000;       // 1 sec
    /**
     * Duration in ms that stands for an enabled mechanical chime; a digital duration is never
     * below 1000, so the value also tells the two apart.
     */
    static final int MECHANICAL_DURATION = 300;

    NvUiCameraChimeDurationPreferencePresenter(NvUiCameraChimeDurationPreferenceActivity activity, NvUiCameraChimeDurationPreferenceModel model, AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    @Override
    protected NvCameraChimePreference getNewPreference(NvCameraChimePreference origin) throws CloneNotSupportedException {
        NvCameraChimePreference newChime = (NvCameraChimePreference)origin.clone();
        newChime.type = getModel().getTargetType();
        // The none type always sends a duration of 0, whatever target is left over.
        newChime.shortcutTime = getModel().getTargetType() == NvUiCameraChimeDurationPreferenceModel.TYPE_NONE ? 0 : getModel().getTargetShortcutTime();
        return newChime;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isChimeChanged();
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult status, NvCameraChimePreference newPreference) {
        NvCameraChimePreference preference = newPreference;
        if(status == ENvPreferenceServiceResult.FAILED) {
            // On failure a freshly constructed preference is used as the baseline so that the
            // later field reads have an object.
            preference = new NvCameraChimePreference();
        }
        getModel().setPreference(preference);
        getModel().setTargetType(preference.type);
        getModel().setTargetShortcutTime(preference.shortcutTime);

        // Listeners go on before the type selection is set, so a changed selection reaches
        // setTargetType and updateTarget.
        getActivity().resetListener();
        getActivity().setTypeSpinnerSelection(getChimeTypeIndex(getModel().getTargetType()));
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraChimePreference preference) {
        if(result == ENvPreferenceServiceResult.SUCCESS) {
            // The sent preference becomes the new baseline, so isChimeChanged reports false until
            // the user edits again.
            getModel().setPreference(preference);
        } else {
            // On failure the targets revert to the last stored values, and the type spinner is
            // moved back to match.
            getModel().setTargetType(getModel().getPreference().type);
            getModel().setTargetShortcutTime(getModel().getPreference().shortcutTime);
            getActivity().setTypeSpinnerSelection(getChimeTypeIndex(getModel().getTargetType()));
        }
    }

    public void setChimeDurationSwitch(boolean isOpen) {
        switch(getModel().getTargetType()) {
        case NvUiCameraChimeDurationPreferenceModel.TYPE_DIGITAL:
            if(isOpen) {
                // Reopening starts from the stored duration, raised to at least 1000 ms; for
                // example, a stored 0 gives 1000 and spinner index 0, while a stored 3000 keeps
                // 3000 and gives index 2.
                int targetTime = getModel().getPreference().shortcutTime < DIGITAL_DURATION_MIN ? DIGITAL_DURATION_MIN : getModel().getPreference().shortcutTime;
                getModel().setTargetShortcutTime(targetTime);
                int array_size = getActivity().getChimeDurationStrArray() == null ? 0 : getActivity().getChimeDurationStrArray().length;
                int index = getChimeDurationIndex(getModel().getTargetType(), getModel().getTargetShortcutTime(), array_size);
                getActivity().setDurationSpinnerSelection(index);
            } else {
                getModel().setTargetShortcutTime(0);
            }
            getModel().spinnerVisibility.set(isOpen ? View.VISIBLE : View.GONE);
            break;
        // The mechanical type has no spinner, so the switch alone toggles between 300 and 0; the
        // none type changes nothing.
        case NvUiCameraChimeDurationPreferenceModel.TYPE_MECHANICAL:
            getModel().setTargetShortcutTime(isOpen ? MECHANICAL_DURATION : 0);
            break;
        }
    }

    /**
     * Returns 0 for an empty list, for a type other than digital, or for a time of at most 1000
     * ms.
     */
    public int getChimeDurationIndex(final int type, final int time, final int list_length) {
        int index = CHIME_OFF;
        if(list_length <= 0) {
            return index;
        }

        switch(type) {
        case NvUiCameraChimeDurationPreferenceModel.TYPE_DIGITAL:
            if(time <= DIGITAL_DURATION_MIN) {
                return index;
            }

            // Integer division truncates, so 2500 gives 1. The result is then clamped to the list:
            // 20000 with ten entries gives 19, which becomes 9.
            index = time / DIGITAL_DURATION_MIN - 1;
            if(index <= CHIME_OFF) {
                index = CHIME_OFF;
            } else if(index >= list_length) {
                index = list_length - 1;
            }
            break;
        }
        return index;
    }

    public void updateTarget() {
        switch (getModel().getTargetType()) {
            case NvUiCameraChimeDurationPreferenceModel.TYPE_DIGITAL:
                getModel().isShortcutOpen.set(getModel().getTargetShortcutTime() != 0);
                getModel().switchVisibility.set(View.VISIBLE);
                getModel().spinnerVisibility.set(getModel().isShortcutOpen.get() ? View.VISIBLE : View.GONE);
                if(getModel().isShortcutOpen.get()) {
                    int array_size = getActivity().getChimeDurationStrArray() == null ? 0 : getActivity().getChimeDurationStrArray().length;
                    int index = getChimeDurationIndex(getModel().getTargetType(), getModel().getTargetShortcutTime(), array_size);
                    getActivity().setDurationSpinnerSelection(index);
                }
                // This runs after the spinner was synced, which is consistent because 300 already
                // mapped to index 0, the 1000 ms entry; it converts a mechanical duration when the
                // type switches to digital.
                if(getModel().getTargetShortcutTime() == MECHANICAL_DURATION) {
                    getModel().setTargetShortcutTime(DIGITAL_DURATION_MIN);
                }
                break;
            case NvUiCameraChimeDurationPreferenceModel.TYPE_MECHANICAL:
                getModel().isShortcutOpen.set(getModel().getTargetShortcutTime() == 0 ? false : true);
                getModel().switchVisibility.set(View.VISIBLE);
                getModel().spinnerVisibility.set(View.GONE);
                // Any digital duration becomes the single mechanical value, for example 5000
                // becomes 300.
                if(getModel().getTargetShortcutTime() > MECHANICAL_DURATION) getModel().setTargetShortcutTime(MECHANICAL_DURATION);
                break;
            default:
                getModel().switchVisibility.set(View.GONE);
                getModel().spinnerVisibility.set(View.GONE);
                getModel().setTargetShortcutTime(0);
                break;
        }
    }

    private int getChimeTypeIndex(int type) {
        // A type at or below 0, or missing labels, gives 0. A type past the end is clamped, so 5
        // with three labels gives 2.
        if(type <= NvUiCameraChimeDurationPreferenceModel.TYPE_DIGITAL || getActivity().getChimeTypeStrArray() == null) {
            return NvUiCameraChimeDurationPreferenceModel.TYPE_DIGITAL;
        }
        return type >= getActivity().getChimeTypeStrArray().length ? getActivity().getChimeTypeStrArray().length - 1 : type;
    }

    private NvUiCameraChimeDurationPreferenceActivity getActivity() {
        return (NvUiCameraChimeDurationPreferenceActivity)this.mContext;
    }

    private NvUiCameraChimeDurationPreferenceModel getModel() {
        return (NvUiCameraChimeDurationPreferenceModel)this.mModel;
    }
}
