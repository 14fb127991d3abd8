/*
 * Presenter that keeps the flip model's pending flag, the stored preference and the player
 * parameters in step. An incoming preference replaces all three, and an outgoing one is built by
 * cloning the stored preference with the pending flip. A failed send rolls the pending flag and
 * the player parameter back to the stored value.
 */
package com.melsatra.mynetvue4.ui.camera.preference.video;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraVideoPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;

public class NvUiCameraVideoFlipPreferencePresenter extends NvUiCameraPreferencePresenterTpl<NvCameraVideoPreference> {

    NvUiCameraVideoFlipPreferencePresenter(NvUiCameraVideoFlipPreferenceActivity activity, NvUiCameraVideoFlipPreferenceModel model, AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    public void setFilp(boolean filp) {
        // The flag is only written when the value differs, so repeated calls with the same value
        // leave the observable untouched.
        if(getModel().isFlipOn.get() != filp) {
            getModel().isFlipOn.set(filp);
        }
    }

    @Override
    protected NvCameraVideoPreference getNewPreference(NvCameraVideoPreference oldPreference) throws CloneNotSupportedException {
        // Cloning keeps every other field of the old preference and replaces only flip; a clone
        // failure propagates as CloneNotSupportedException.
        NvCameraVideoPreference p = (NvCameraVideoPreference)oldPreference.clone();
        p.flip = getModel().isFlipOn.get();
        return p;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraVideoPreference preference) {
        if(result == ENvPreferenceServiceResult.FAILED) {
            // On failure a freshly constructed preference replaces the received one, so the lines
            // below use its default flip.
            preference = new NvCameraVideoPreference();
        }

        getModel().setPreference(preference);
        getModel().isFlipOn.set(preference.flip);
        getModel().mPlayerParam.flipOn = preference.flip;
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraVideoPreference preference) {
        if(result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
            getModel().mPlayerParam.flipOn = preference.flip;
        } else {
            // A rejected send restores the pending flag and the player parameter from the last
            // stored preference; for example, stored false and pending true become false again.
            getModel().isFlipOn.set(getModel().getPreference().flip);
            getModel().mPlayerParam.flipOn = getModel().getPreference().flip;
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isFlipChanged();
    }

    private NvUiCameraVideoFlipPreferenceModel getModel() {
        return (NvUiCameraVideoFlipPreferenceModel) mModel;
    }
}
