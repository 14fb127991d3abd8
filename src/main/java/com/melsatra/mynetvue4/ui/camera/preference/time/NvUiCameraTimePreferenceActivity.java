/*
 * Android screen for a camera's time zone and daylight-saving setting. onCreate binds the layout,
 * connects the daylight switch and fills the spinner from the presenter's time-zone list. Choosing
 * a zone or flipping the switch updates the presenter and then shows its converted time through
 * updateCurrentTime. The presenter can also select a zone through setSelectTimeZone, which does
 * the spinner work on the UI thread. onSave hands off to the presenter's back-press handling,
 * while onBackClick just closes the screen.
 */
package com.melsatra.mynetvue4.ui.camera.preference.time;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraTimePreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.NvUiCameraTimePreferenceBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class NvUiCameraTimePreferenceActivity extends NvUiCameraPreferenceActivityTpl<NvCameraTimePreference>
        implements AdapterView.OnItemSelectedListener {

    private NvUiCameraTimePreferenceBinding mBinding;
    ArrayAdapter<NvDeviceTimeZone> adapter;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser intentParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected NvUiCameraTimePreferenceModel newModel(ExtrasParser parser, NVLocalDeviceNode node, MediaPlayerParam param) {
        return new NvUiCameraTimePreferenceModel(node, param);
    }

    private NvUiCameraTimePreferenceModel getModel() {
        return (NvUiCameraTimePreferenceModel) mModel;
    }

    @Override
    protected NvUiCameraTimePreferencePresenter newPresenter(ExtrasParser parser, NvUiCameraPreferenceModelTpl<NvCameraTimePreference> model, AccountManager manager) {
        return new NvUiCameraTimePreferencePresenter(this, getModel(), manager);
    }

    private NvUiCameraTimePreferencePresenter getPresenter() {
        return (NvUiCameraTimePreferencePresenter) mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        mBinding = (NvUiCameraTimePreferenceBinding) ActivityUtils.setContentViewWithBinding(this,
                R.layout.activity_function_timezone_setting);
        mBinding.setModel(getModel());
        mBinding.daylightSettingSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The presenter receives the negation of the switch state. The converted time is read
            // only after that call, so the display reflects the new setting.
            getPresenter().setSummerTime(!isChecked);
            updateCurrentTime(getPresenter().getConvertedTime());
        });
        initSpinner();
    }

    private void initSpinner() {
        // The starting index comes from the presenter's original time zone and is worked out
        // before the adapter exists.
        int timeZoneIndex = getPresenter().getTimeZoneIndex(getPresenter().getOriginTimeZone());
        //加载适配器
        adapter = new ArrayAdapter<>(this, R.layout.timezone_spinner_layout, getPresenter().getTimezoneList());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.timezoneSpinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //默认选中
        mBinding.timezoneSpinner.setSelection(timeZoneIndex);
        // The listener is attached only after the adapter and starting selection are in place,
        // because onItemSelected reads the selected item from the spinner.
        mBinding.timezoneSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The zone is read from the selected NvDeviceTimeZone's timeZone field rather than from
        // position, so it does not depend on where the zone sits in the list.
        int selectTimeZone = getSelectTimeZone();
        getPresenter().setTargetTimeZone(selectTimeZone);
        LOG.debug("selected:{}, tz:{}", position, selectTimeZone);
        updateCurrentTime(getPresenter().getConvertedTime());
    }

    @Override
    public void onNothingSelected(AdapterView<?> view) {

    }

    //默认选中对应TimeZone
    public void setSelectTimeZone(int position) {
        // The model index is updated right away on the calling thread, while the spinner change is
        // posted to the UI thread.
        getModel().mSelection.set(position);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter is null until initSpinner has run, so the refresh is skipped in that
                // case.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                mBinding.timezoneSpinner.setSelection(position);
            }
        });
    }

    public int getSelectTimeZone() {
        return ((NvDeviceTimeZone) mBinding.timezoneSpinner.getSelectedItem()).timeZone;
    }

    public void updateCurrentTime(String time) {
        getModel().mTime.set(time);
    }

    // reset to the default timezone
    public void defaultTimezoneClick(View view) {
        getPresenter().setDefaultTimezone();
    }

    // Exit the page without saving
    public void onSave(View view) {
        // Passes true to the presenter's back-press handling, the same call the speaker screen's
        // back button makes.
        getPresenter().onBackPressed(true);
    }

    public void onBackClick(View view) {
        // Closes the screen directly without going through the presenter, so nothing is sent.
        finish();
    }
}
