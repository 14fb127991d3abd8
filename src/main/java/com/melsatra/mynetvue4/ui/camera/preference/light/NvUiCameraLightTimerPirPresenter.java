/*
 * Presents a four-entry choice of PIR timer values for a camera light and keeps the model's list
 * position in step with the preference's pir field. onPreferenceReceived stores the loaded
 * preference (a fresh one on failure), converts pir to a position and refreshes the screen.
 * getNewPreference builds the outgoing preference from the chosen position, and onPreferenceSent
 * either accepts it or snaps the position back to the last stored value. getPostion and getTime
 * convert in both directions, so 300 maps to position 2 and back to 300.
 */
package com.melsatra.mynetvue4.ui.camera.preference.light;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;

public class NvUiCameraLightTimerPirPresenter extends NvUiCameraPreferencePresenterTpl<NvCameraLightTimerPreference> {

    public NvUiCameraLightTimerPirPresenter (NvUiCameraPreferenceActivityTpl<NvCameraLightTimerPreference> context, NvUiCameraPreferenceModelTpl<NvCameraLightTimerPreference> model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    @Override
    protected NvCameraLightTimerPreference getNewPreference(NvCameraLightTimerPreference curPreference) throws CloneNotSupportedException {
        // Works on a clone so the model's stored preference stays at the last accepted value until
        // onPreferenceSent reports success.
        NvCameraLightTimerPreference tagPreference = (NvCameraLightTimerPreference) curPreference.clone();
        tagPreference.pir = getTime(getModel().getTimeIndex());
        return tagPreference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // A stored pir outside the list shows as position 0, which maps to 33, so leaving without
        // touching the list still counts as a change in that case.
        return getTime(getModel().getTimeIndex()) != getModel().getPreference().pir;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraLightTimerPreference preference) {
        if (result == ENvPreferenceServiceResult.FAILED) {
            // On failure the screen is filled from a newly constructed preference rather than left
            // empty.
            preference = new NvCameraLightTimerPreference();
        }

        getModel().setPreference(preference);
        getModel().setTimeIndex(getPostion(preference.pir));
        getActivity().refreshView();
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraLightTimerPreference preference) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        } else {
            // The send failed, so the list position is reset from the preference still held in the
            // model and the view is redrawn to match it.
            getModel().setTimeIndex(getPostion(getModel().getPreference().pir));
            getActivity().refreshView();
        }
    }

    private NvUiCameraLightTimerPirModel getModel() {
        return (NvUiCameraLightTimerPirModel) mModel;
    }

    private NvUiCameraLightTimerPirActivity getActivity() {
        return (NvUiCameraLightTimerPirActivity) mContext;
    }

    // Maps a PIR timer value in seconds to its list position
    private int getPostion(int time) {
        // Any value not in the list, including 0, falls back to position 0.
        if (time == 33) {
            return 0;
        } else if (time == 60) {
            return 1;
        } else if (time == 300) {
            return 2;
        } else if (time == 1200) {
            return 3;
        } else {
            return 0;
        }
    }

    // Maps a list position to its PIR timer value in seconds
    private int getTime(int index) {
        if (index == 0) {
            return 33;
        } else if (index == 1) {
            return 60;
        } else if (index == 2) {
            return 300;
        } else if (index == 3) {
            return 1200;
        } else {
            // Positions outside 0 to 3 yield 0, which getPostion in turn maps to position 0.
            return 0;
        }
    }
}
