/*
 * Presenter that converts the preference into row indexes for the selector activity when it
 * arrives, and converts the activity's selected indexes back into a new preference when one is
 * built. Every activity call goes through getActivity(), so the context must be a
 * CommonPreferenceSelectorActivity.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;

import java.util.List;

public class CommonPreferenceSelectorPresenter<P extends INvPreference> extends PreferencePresenterTpl<P> {

    public CommonPreferenceSelectorPresenter(PreferenceActivityTpl<P> context, PreferenceModelTpl<P> model, AccountManager manager) {
        super(context, model, manager);
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return false;
    }

    @Override
    protected P getNewPreference(P oldPreference) throws NVAPIException, CloneNotSupportedException {
        P newPreference = getActivity().generatePreference();
        List<Integer> selectedIndexes = getActivity().getSelectedIndices();
        // With nothing selected, the freshly generated preference is returned as is, and no values
        // are carried over from oldPreference.
        if (!selectedIndexes.isEmpty()) {
            getActivity().parseIndexesToPreference(selectedIndexes, newPreference, oldPreference);
        }
        return newPreference;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult code, P preference) {
        if(code == ENvPreferenceServiceResult.FAILED) {
            // A failed load falls back to a fresh preference, so the model and the list still get
            // a value to show.
            preference = getActivity().generatePreference();
        }
        mModel.setPreference(preference);

        List<Integer> indexes = getActivity().parsePreferenceToIndexes(preference);
        getActivity().setSelected(indexes);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult code, P newPreference) {

    }

    @Override
    protected CommonPreferenceSelectorActivity<P> getActivity() {
        // An unchecked cast: any other context type fails here with a ClassCastException.
        return (CommonPreferenceSelectorActivity<P>) getContext();
    }
}
