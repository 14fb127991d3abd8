/*
 * Screen for choosing which cells of a grid over the camera preview take part in motion detection.
 * It gives the camera-preference template a MotionZoneModel and a MotionZonePresenter. It lays out
 * a 12-cell MotionZoneAdapter in four columns and three rows, and draws the cached thumbnail
 * behind the grid when that file exists. initZoneData loads the preference's zone set into the
 * adapter, and getCurrZoneList returns the cells that are enabled now.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionZoneBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.util.Set;

public class MotionZoneActivity extends NvUiCameraPreferenceActivityTpl<NvCameraMotionPreference> {

    /**
     * Used as the adapter's row count, so each cell is one third of the grid's height;
     * GRID_VERTICAL is the column count.
     */
    private static final int GRID_HORIZONTAL = 3;
    private static final int GRID_VERTICAL = 4;
    private MotionZoneAdapter mAdapter;
    private MotionZoneBinding mBinding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected MotionZoneModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode deviceNode, MediaPlayerParam mediaPlayerParam) {
        return new MotionZoneModel(deviceNode, mediaPlayerParam);
    }

    private MotionZoneModel getModel() {
        return (MotionZoneModel) mModel;
    }

    @Override
    protected MotionZonePresenter newPresenter(ExtrasParser extrasParser, NvUiCameraPreferenceModelTpl<NvCameraMotionPreference> model, AccountManager accountManager) {
        return new MotionZonePresenter(this, getModel(), accountManager);
    }

    private MotionZonePresenter getPresenter() {
        return (MotionZonePresenter) mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        mBinding = (MotionZoneBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.motion_zone_activity);
        // 3 * 4 gives 12 cells with indices 0 to 11, and 3 is passed as the row count for the cell
        // height.
        mAdapter = new MotionZoneAdapter(GRID_HORIZONTAL, GRID_HORIZONTAL * GRID_VERTICAL);
        // A span count of 4 puts four cells in each row, so the 12 cells fill 3 rows; index 5
        // lands in row 1, column 1, counting from 0.
        final GridLayoutManager manager = new GridLayoutManager(this, GRID_VERTICAL);
        mBinding.zoneGridList.setAdapter(mAdapter);
        mBinding.zoneGridList.setLayoutManager(manager);
    }

    public void initZoneData(){
        runOnUiThread(() -> {
            // Zones are cell indices; the adapter reads only 0 to 11 from the set, so any other
            // value has no effect.
            mAdapter.notifyDataChanged(getModel().getPreference().zones);
            setBackgroundImage();
        });
    }

    public void setBackgroundImage(){
        // The thumbnail is drawn only when the media params, their path and the file all exist;
        // otherwise the preview keeps its layout background.
        if(mediaParams != null && mediaParams.thumbPath != null && FileUtils.isFileExist(mediaParams.thumbPath)){
            mBinding.previewImage.setBackground(Drawable.createFromPath(mediaParams.thumbPath));
        }
    }

    public Set<Integer> getCurrZoneList(){
        // Returns a new set on each call, built from the adapter's current cell flags.
        return mAdapter.getEnableList();
    }

    public void onBackClick(View view){
        finish();
    }

    public void onSave(View view){
        getPresenter().setPreference(true);
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, MotionZoneActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

}
