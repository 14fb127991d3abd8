/*
 * Loads and saves the version-1 motion zones for MotionZoneActivity. A received preference goes
 * into the model, and then the activity redraws the grid from it. When the user saves, a cloned
 * preference receives the activity's selected zones and has motion detection switched on.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class MotionZonePresenter extends PreferencePresenterTpl<NvCameraMotionPreference> {
    MotionZonePresenter(MotionZoneActivity view, MotionZoneModel model, AccountManager accountManager) {
        super(view, model, accountManager);
    }

    @Override
    protected NvCameraMotionPreference getNewPreference(NvCameraMotionPreference oldPreference) throws CloneNotSupportedException {
        // The model's preference is cloned and the copy is edited, so the stored state changes
        // only after a successful send.
        NvCameraMotionPreference newPreference = (NvCameraMotionPreference) oldPreference.clone();
        newPreference.on = true;
        newPreference.zones = getActivity().getCurrZoneList();
        return newPreference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Set.equals ignores order. Leaving counts as unchanged only if the stored zones form a
        // set with exactly the selected indexes.
        return !getActivity().getCurrZoneList().equals(mModel.getPreference().zones);
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotionPreference data) {
        NvCameraMotionPreference newPreference = data;
        // A failed load uses a default preference so that initZoneData has something to read.
        if(result == ENvPreferenceServiceResult.FAILED) {
            newPreference = new NvCameraMotionPreference();
        }
        mModel.setPreference(newPreference);
        getActivity().initZoneData();
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotionPreference data) {
        if(result == ENvPreferenceServiceResult.SUCCESS) {
            mModel.setPreference(data);
        } else {
            // When the send fails, the grid is redrawn from the model's preference, which the
            // failed send did not change.
            getActivity().initZoneData();
        }
    }

    @Override
    protected MotionZoneActivity getActivity() {
        return (MotionZoneActivity) super.getActivity();
    }
}
