/*
 * Presenter for the function-setting test screen, built on the camera preference presenter
 * template and registered as a spinner selection listener. The template callbacks for sent and
 * received preferences do nothing, and getNewPreference returns null. The setting methods such as
 * setDaylight, setFlipSetting and setMotionTime have empty bodies, so calls from the view change
 * nothing here. The constructor passes the activity, model and account manager to the template.
 */
package com.melsatra.mynetvue4.ui.tests.funcsetting;

import android.view.View;
import android.widget.AdapterView;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSpeakerPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.databinding.ActivityFuncSettingTestBinding;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.camera.preference.motion.MotionZoneAdapter;
import com.melsatra.mynetvue4.ui.camera.preference.time.NvDeviceTimeZone;

import java.util.List;

public class FuncSettingTestPresenter extends NvUiCameraPreferencePresenterTpl<NvCameraSpeakerPreference> implements
        AdapterView.OnItemSelectedListener{

    private List<NvDeviceTimeZone> mTimezoneList;

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraSpeakerPreference preference) {

    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraSpeakerPreference preference) {

    }

    @Override
    protected NvCameraSpeakerPreference getNewPreference(NvCameraSpeakerPreference preference) {
        return null;
    }

    private String[] textArray;
    String[] volumeStrArray;



    private MotionZoneAdapter mAdapter;
    private static final int GRID_HORIZONTAL = 3;
    private static final int GRID_VERTICAL = 4;

    public FuncSettingTestPresenter(FuncSettingTestActivity activity, FuncSettingTestModel model, ActivityFuncSettingTestBinding binding, AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    /**
     * Always reports no change on Back, whatever values the model holds at that moment.
     */
    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return false;
    }
    public void refreshFunc(){
    }


    public void setDaylight(boolean on){
    }
    public void sendNewFunc() {
    }

    public void setFlipSetting(boolean on) {
    }

    public void saveMotionSatus(boolean status){
    }

    public void setMotionTime(){
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
