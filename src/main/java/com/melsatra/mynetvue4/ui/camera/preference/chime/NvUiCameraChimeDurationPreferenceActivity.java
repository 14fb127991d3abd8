/*
 * Backs a camera chime settings screen with two spinners: one for the chime type and one for the
 * digital chime duration, plus an on/off switch for the duration. The screen first shows its
 * default selections with no spinner listeners attached. Once the presenter delivers the stored
 * preference, it calls resetListener and sets the type selection, and from then on spinner and
 * switch changes are written into the model's target fields. The presenter reads the string array
 * lengths from here to clamp spinner indexes, and it moves the spinners through the runOnUiThread
 * setters.
 */
package com.melsatra.mynetvue4.ui.camera.preference.chime;

import com.melsatra.mynetvue4.BR;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import com.melsatra.android.view.NvSwitchItem;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraChimePreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.NvUiCameraChimeDurationPreferenceBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class NvUiCameraChimeDurationPreferenceActivity extends NvUiCameraPreferenceActivityTpl<NvCameraChimePreference>{

    /**
     * Chime type labels, ordered so that each spinner position equals a TYPE_ constant of the
     * model: 0 digital, 1 mechanical, 2 none.
     */
    private String[] mChimeTypeStrArray;
    /**
     * Digital duration labels, where position p stands for (p + 1) seconds, so the array length
     * caps the longest duration that can be selected.
     */
    private String[] mChimeDurationStrArray;

    private NvUiCameraChimeDurationPreferenceBinding mBinding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent devcomp, ExtrasParser extras) throws Exception {
        devcomp.inject(this);
    }

    @Override
    protected NvUiCameraChimeDurationPreferenceModel newModel(ExtrasParser extras, NVLocalDeviceNode localNode, MediaPlayerParam param) {
        return new NvUiCameraChimeDurationPreferenceModel(localNode, param);
    }

    /**
     * Narrows the base class field to the concrete model type that newModel creates.
     */
    private NvUiCameraChimeDurationPreferenceModel getModel() {
        return ((NvUiCameraChimeDurationPreferenceModel)mModel);
    }

    @Override
    protected NvUiCameraChimeDurationPreferencePresenter newPresenter(ExtrasParser extras,
            NvUiCameraPreferenceModelTpl<NvCameraChimePreference> model, AccountManager accountManager) {
        return new NvUiCameraChimeDurationPreferencePresenter(this, getModel(), accountManager);
    }

    private NvUiCameraChimeDurationPreferencePresenter getPresenter() {
        return (NvUiCameraChimeDurationPreferencePresenter)mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser extras) {
        mBinding = (NvUiCameraChimeDurationPreferenceBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.activity_function_chime_duration_setting);
        // Binding the model exposes its observable switch state and visibility fields to the
        // layout.
        mBinding.setVariable(BR.model, getModel());

        // The arrays must exist before refreshUI builds adapters from them, and before the
        // presenter reads their lengths.
        initStrArray();
        refreshUI();

        // The switch only reports its checked state; the presenter decides from the current target
        // type what that state means.
        mBinding.getRoot().<NvSwitchItem>findViewById(R.id.chime_duration_switch).setOnCheckedChangeListener((b, c)  -> getPresenter().setChimeDurationSwitch(c));
    }

    private void initStrArray() {
        mChimeTypeStrArray = new String[] {
                getString(R.string.devsettings_chime_digital),
                getString(R.string.devsettings_chime_mechanical),
                getString(R.string.devsettings_chime_none)
        };
        mChimeDurationStrArray = getResources().getStringArray(R.array.devsettings_chime_digital_durations);
    }

    public void refreshUI() {
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, R.layout.timezone_spinner_layout,
                mChimeTypeStrArray);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.getRoot().<Spinner>findViewById(R.id.chime_type_spinner).setAdapter(typeAdapter);
        // The listener is cleared before setSelection so that this initial selection is not
        // written into the model; resetListener attaches the real listeners after the preference
        // arrives.
        mBinding.getRoot().<Spinner>findViewById(R.id.chime_type_spinner).setOnItemSelectedListener(null);
        // Starts on the last entry, which is none.
        mBinding.getRoot().<Spinner>findViewById(R.id.chime_type_spinner).setSelection(mChimeTypeStrArray.length -1);

        ArrayAdapter<String> durationAdapter = new ArrayAdapter<String>(this, R.layout.timezone_spinner_layout,
                mChimeDurationStrArray);
        durationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        int itemCount = mChimeDurationStrArray.length;
        // Example: a digital target of 3000 ms gives 3000 / 1000 - 1 = 2, the third entry; any
        // other type gives 0.
        int selectIndex = getPresenter().getChimeDurationIndex(getModel().getTargetType(), getModel().getTargetShortcutTime(), itemCount);

        mBinding.getRoot().<Spinner>findViewById(R.id.chime_duration_spinner).setAdapter(durationAdapter);
        mBinding.getRoot().<Spinner>findViewById(R.id.chime_duration_spinner).setOnItemSelectedListener(null);
        mBinding.getRoot().<Spinner>findViewById(R.id.chime_duration_spinner).setSelection(selectIndex);
    }

    /**
     * Installs the listeners that copy spinner choices into the model; the presenter calls this
     * after the stored preference is loaded, so later selections, including programmatic ones that
     * change the position, update the targets.
     */
    public void resetListener() {
        mBinding.getRoot().<Spinner>findViewById(R.id.chime_type_spinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The spinner position is used directly as the type constant, which relies on the
                // label order in initStrArray.
                getModel().setTargetType(pos);
                getPresenter().updateTarget();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mBinding.getRoot().<Spinner>findViewById(R.id.chime_duration_spinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 becomes 1000 ms and position 4 becomes 5000 ms; getChimeDurationIndex
                // performs the reverse mapping.
                getModel().setTargetShortcutTime((pos + 1) * 1000);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public String[] getChimeTypeStrArray() {
        return mChimeTypeStrArray;
    }

    public String[] getChimeDurationStrArray() {
        return mChimeDurationStrArray;
    }

    /**
     * Applies the selection on the UI thread.
     */
    public void setDurationSpinnerSelection(int selection) {
        runOnUiThread(() -> mBinding.getRoot().<Spinner>findViewById(R.id.chime_duration_spinner).setSelection(selection));
    }

    /**
     * Applies the selection on the UI thread.
     */
    public void setTypeSpinnerSelection(int selection) {
        runOnUiThread(()  -> mBinding.getRoot().<Spinner>findViewById(R.id.chime_type_spinner).setSelection(selection));
    }

    /**********************************
     *** Click Listeners
     ********************************** */
    public void onSave(View v) {
        // Saving goes through the presenter's base onBackPressed with true, while onBackClick
        // closes the screen without involving the presenter.
        getPresenter().onBackPressed(true);
    }

    /**********************************
     *** Common Actions ***
     ********************************** */
    public void onBackClick(View view) {
        finish();
    }
}
