/*
 * Shows a grid of selectable motion-detection zones over the device's last screenshot, for the
 * version-1 motion preference, and keeps a fixed portrait-style layout. onCreate sets up the 3-row
 * by 4-column grid. MotionZonePresenter calls initZoneData after the model holds a preference, and
 * it reads the selection back through getCurrZoneList when saving or when the user leaves.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionZoneBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.NVUtils;

import java.util.Set;

public class MotionZoneActivity extends PreferenceActivityTpl<NvCameraMotionPreference> {
    /**
     * These constants work as in MotionZone2Activity: 3 is the adapter's row count and 4 is the
     * layout span count, giving 12 cells.
     */
    private static final int GRID_HORIZONTAL = 3;
    private static final int GRID_VERTICAL = 4;

    private MotionZoneBinding mBinding;
    private MotionZoneAdapter mAdapter;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent deviceSettingComponent, ExtrasParser extras) throws Exception {
        deviceSettingComponent.inject(this);
    }

    @Override
    protected MotionZoneModel newModel(ExtrasParser extras, NVLocalDeviceNode deviceNode) {
        return new MotionZoneModel(deviceNode);
    }

    @Override
    protected MotionZonePresenter newPresenter(ExtrasParser extras, PreferenceModelTpl<NvCameraMotionPreference> model, AccountManager accountManager) {
        return new MotionZonePresenter(this, (MotionZoneModel) getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extras) {
        mBinding = (MotionZoneBinding) ActivityUtils.bindContentView(this, R.layout.motion_zone_activity);
        // With 12 items over 3 rows, the adapter sizes each cell as one quarter of the grid width
        // and one third of its height.
        mAdapter = new MotionZoneAdapter(GRID_HORIZONTAL, GRID_HORIZONTAL * GRID_VERTICAL);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, GRID_VERTICAL);
        mBinding.zoneGridList.setAdapter(mAdapter);
        mBinding.zoneGridList.setLayoutManager(gridLayoutManager);
    }

    public void initZoneData() {
        // The work is posted to the UI thread because the presenter's callbacks may arrive on
        // another thread. It reads the model's zones at run time, so the model must be set before
        // this runs.
        runOnUiThread(()-> {
            mAdapter.update(getModel().getPreference().zones);
            NVUtils.setDeviceLastScreenshotAsBackground(mBinding.previewImage, deviceNode.getSerialNumber());
        });

    }

    /**
     * This set is what the presenter saves and what it compares on back press.
     */
    public Set<Integer> getCurrZoneList() {
        return mAdapter.getEnabledList();
    }

    public void onBackClick(final View view) {
        finish();
    }

    public void onSave(View view) {
        // Passes true to the presenter's setPreference, which sends the edited zones.
        getPresenter().setPreference(true);
    }

    /**
     * Starts this screen for the camera with the given serial number. The serial number also
     * selects the screenshot shown behind the grid.
     */
    public static void start(Context activityContext, String serialNumber) {
        new IntentBuilder(activityContext, MotionZoneActivity.class)
                .serialNum(serialNumber)
                .start(activityContext);
    }
}
