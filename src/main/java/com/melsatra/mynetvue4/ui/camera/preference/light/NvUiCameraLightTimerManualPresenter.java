/*
 * Connects the manual-timer dialog to the light-timer preference. A received preference is stored
 * in the model, and the pending manual value is synced to it. setManual converts a checked hour
 * and minute into seconds, records them as pending and calls the inherited setPreference.
 * getNewPreference builds an outgoing copy of the old preference with only manual replaced. After
 * a send, success stores the sent preference, and failure resets the pending value.
 */
package com.melsatra.mynetvue4.ui.camera.preference.light;

import android.widget.EditText;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

public class NvUiCameraLightTimerManualPresenter extends NvUiCameraPreferencePresenterTpl<NvCameraLightTimerPreference> {

    NvUiCameraLightTimerManualPresenter(NvUiCameraPreferenceActivityTpl<NvCameraLightTimerPreference> view, NvUiCameraPreferenceModelTpl<NvCameraLightTimerPreference> model, AccountManager accountManager) {
        super(view, model, accountManager);
    }

    @Override
    protected NvCameraLightTimerPreference getNewPreference(NvCameraLightTimerPreference oldPreference) throws CloneNotSupportedException {
        // The clone carries every other field of the old preference over unchanged.
        NvCameraLightTimerPreference newPreference = (NvCameraLightTimerPreference) oldPreference.clone();
        newPreference.manual = getModel().getNewManual();
        return newPreference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isManualChanged();
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraLightTimerPreference preference) {
        // On a failed read a default-constructed preference is stored instead, so the model still
        // gets a non-null preference.
        if (result == ENvPreferenceServiceResult.FAILED)
            preference = new NvCameraLightTimerPreference();
        getModel().setPreference(preference);
        // Syncing the pending value makes isManualChanged false right after a load.
        getModel().setNewManual(preference.manual);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraLightTimerPreference preference) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        } else {
            // Drops the unsent edit, so a later back press finds no change.
            getModel().setNewManual(getModel().getPreference().manual);
        }
    }

    /**
     * Reads a field as an int, ignoring surrounding spaces. Blank or whitespace-only text counts
     * as 0.
     */
    public int getValues(EditText text){
        String inputStr = text.getText().toString();
        if (inputStr.trim().isEmpty()){
            return 0;
        }
        return Integer.parseInt(inputStr.trim());
    }

    public boolean canTimeSet(int hour, int min){
        // 0:00 is rejected with a tip dialog.
        if (hour  == 0 && min == 0){
            DialogUtils.showDialogFragment(getContext(), NVDialogFragment
                    .newInstance(getContext(), R.string.devsettings_light_manual_tips)
                    .setNeutralButton(R.string.dialog_got_it), "error tips");
            return false;
        }
        // Any minutes added to 99 or more hours are rejected, so 99:00 passes but 99:01 does not.
        if (hour >= 99 && min > 0){
            DialogUtils.showDialogFragment(getContext(), NVDialogFragment
                    .newInstance(getContext(), R.string.devsettings_light_manual_minute_tips)
                    .setNeutralButton(R.string.dialog_got_it), "time_error tips");
            return false;
        }
        return true;
    }

    public void setManual(int hour, int min) {
        // Converts hours and minutes to seconds, so 2 and 30 give (120 + 30) * 60 = 9000.
        int manualTime = (hour * 60 + min) * 60;
        getModel().setNewManual(manualTime);
        setPreference(false);
    }


    private NvUiCameraLightTimerManualModel getModel() {
        return (NvUiCameraLightTimerManualModel) mModel;
    }


}
