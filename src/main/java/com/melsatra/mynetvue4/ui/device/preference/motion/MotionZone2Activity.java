/*
 * Shows a grid of selectable motion-detection zones over the device's last screenshot, for the
 * version-2 motion preference. onCreate builds a 3-row by 4-column grid. The presenter calls
 * initZoneData once a preference is in the model, which fills the adapter from the stored zones.
 * The presenter reads the user's selection back through getCurrZoneList. Orientation changes
 * resize the grid, panel and preview, and switch the system UI and the description between the two
 * layouts.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melsatra.android.view.SensorScreenOrientationController;
import com.melsatra.android.view.ViewUtils;
import com.melsatra.android.view.fitratio.FitRatioBase;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.Throwables;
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

public class MotionZone2Activity extends PreferenceActivityTpl<NvCameraMotion2Preference> {
    /**
     * GRID_HORIZONTAL is passed to the adapter as its row count, while GRID_VERTICAL is the span
     * count of the grid layout, so the grid shows 3 rows of 4 cells, 12 in total.
     */
    private static final int GRID_HORIZONTAL = 3;
    private static final int GRID_VERTICAL = 4;
    /**
     * Passed to the orientation controller on each configuration change.
     */
    private static final boolean WITH_STATUS_BAR = false;

    private MotionZoneBinding mBinding;
    private MotionZoneAdapter mAdapter;
    private SensorScreenOrientationController orientationController;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent deviceSettingComponent, ExtrasParser extras) throws Exception {
        deviceSettingComponent.inject(this);
    }

    @Override
    protected MotionZone2Model newModel(ExtrasParser extras, NVLocalDeviceNode deviceNode) {
        return new MotionZone2Model(deviceNode);
    }

    @Override
    protected MotionZone2Presenter newPresenter(ExtrasParser extras, PreferenceModelTpl<NvCameraMotion2Preference> model, AccountManager accountManager) {
        return new MotionZone2Presenter(this, (MotionZone2Model) getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extras) {
        // The controller must exist before onConfigurationChanged runs its sizing logic, which
        // skips all layout work while the controller is still null.
        orientationController = new SensorScreenOrientationController(new Handler(Looper.getMainLooper()));
        mBinding = (MotionZoneBinding) ActivityUtils.bindContentView(this, R.layout.motion_zone_activity);
        // The adapter receives 3 rows and 12 items, so its resize step computes 12 / 3 = 4
        // columns, which matches the 4 spans set on the layout manager.
        mAdapter = new MotionZoneAdapter(GRID_HORIZONTAL, GRID_HORIZONTAL * GRID_VERTICAL);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, GRID_VERTICAL);
        mBinding.zoneGridList.setAdapter(mAdapter);
        mBinding.zoneGridList.setLayoutManager(gridLayoutManager);
    }

    public void initZoneData() {
        // The presenter may call this off the main thread, so the adapter update and the
        // background image are posted to the UI thread.
        runOnUiThread(() -> {
            mAdapter.update(getModel().getPreference().zones);
            NVUtils.setDeviceLastScreenshotAsBackground(mBinding.previewImage, deviceNode.getSerialNumber());
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (orientationController != null) {
            int height;
            orientationController.onConfigurationChanged(this, newConfig, WITH_STATUS_BAR);
            boolean isLandscape = orientationController.isLandscape();

            int statusBarHeight = ViewUtils.getStatusBarHeight(this);
            int rootWidth = mBinding.root.getWidth();
            int rootHeight = mBinding.root.getHeight();
            // The shorter side of the root view sets the size of the square preview area.
            int rootSquareLength = Math.min(rootWidth, rootHeight);
            int titleHeight = mBinding.titleBar.getHeight();
            LOG.debug("landscape:{}, root:{}x{}, statusBar:{}, title:{}", isLandscape, rootWidth, rootHeight, statusBarHeight, titleHeight);
            // In landscape the title bar height is subtracted, so a 1920x1080 root with a
            // 120-pixel title gives 1080 - 120 = 960. In portrait a 1080x1920 root gives 1080.
            if (isLandscape) {
                height = rootSquareLength - titleHeight;
            } else {
                height = rootSquareLength;
            }
            // Landscape fits the panel, preview and grid by height, and portrait fits them by
            // width, all to the same computed length so they stay aligned.
            mBinding.panel.setRatioBase(isLandscape ? FitRatioBase.HEIGHT : FitRatioBase.WIDTH, height);
            mBinding.previewImage.setRatioBase(isLandscape ? FitRatioBase.HEIGHT : FitRatioBase.WIDTH, height);
            mBinding.zoneGridList.setRatioBase(isLandscape ? FitRatioBase.HEIGHT : FitRatioBase.WIDTH, height);
            // Any failure while refreshing the grid is only logged, so the visibility and
            // system-UI changes below still run.
            try {
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }

            // The description is hidden in landscape to leave room for the preview, and the system
            // UI is hidden with it.
            mBinding.descriptionContainer.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
            if (isLandscape) {
                ViewUtils.hideSystemUi(this);
            } else {
                ViewUtils.showSystemUi(this);
            }
        }
        // The framework handler runs last, after the custom layout work, whether or not the
        // controller exists.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns the indexes of the cells currently switched on, read from the adapter's status map.
     */
    public Set<Integer> getCurrZoneList() {
        return mAdapter.getEnabledList();
    }

    public void onBackClick(final View view) {
        finish();
    }

    /**
     * The presenter's setPreference is triggered with true.
     */
    public void onSave(View view) {
        ((MotionZone2Presenter) getPresenter()).setPreference(true);
    }

    /**
     * Opens this screen for the camera with the given serial number, which the activity later uses
     * to load the screenshot background.
     */
    public static void start(Context activityContext, String serialNumber) {
        new IntentBuilder(activityContext, MotionZone2Activity.class)
                .serialNum(serialNumber)
                .start(activityContext);
    }
}
