/*
 * Shows the user's motion-call package for one device by binding a MyMotionCallPackageModel and a
 * MyMotionCallPackagePresenter to the layout. The status comes from the intent extra written by
 * start(). When the extra is absent, checkData asks the presenter to fetch the status. A RESULT_OK
 * returned for request code 1 triggers the same fetch again.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityMyMotionCallPackageBinding;
import com.melsatra.mynetvue4.di.base.BaseMotionCallActivity;
import com.melsatra.mynetvue4.di.component.MotionCallComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import javax.inject.Inject;

public class MyMotionCallPackageActivity extends BaseMotionCallActivity {
    private ActivityMyMotionCallPackageBinding mBinding;
    private MyMotionCallPackageModel mModel;

    /**
     * Null when the caller passed no status; setData then leaves the model without one.
     */
    private NVLocalWebGetMotionCallServiceResponse motionCallServiceStatus;

    @Inject
    NvDataSet dataSet;

    private MyMotionCallPackagePresenter mPresenter;


    @Override
    public void onInstanceStateReadable(ExtrasParser extras) throws Exception {
        super.onInstanceStateReadable(extras);
        motionCallServiceStatus = extras.motionCallServiceStatus();
    }


    @Override
    protected void onMotionCallComponentBuilt(MotionCallComponent component, ExtrasParser extras) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because it creates mModel and mPresenter, which setData and checkData
        // both use.
        initBinding();
        setData(motionCallServiceStatus);
        checkData();
    }

    private void checkData() {
        if(mModel.mDeviceNode == null) {
            DialogUtils.showMissNecessaryDataDialog(this);
        }

        // Fetches only when no status came with the intent, that is, when setData returned early
        // on null.
        if(mModel.mServiceStatus.get() == null) {
            mPresenter.getMotionCallSetting();
        }
    }

    protected void updateUi() {
        // ObservableField.set notifies only when the reference changes, so this refreshes bound
        // views even when the same response object is set again.
        mModel.mServiceStatus.notifyChange();
    }

    private void initBinding() {
        mModel = new MyMotionCallPackageModel();
        // Copied from the base activity so that the model, and the presenter built with it, see
        // the device.
        mModel.mDeviceNode = deviceNode;
        mPresenter = new MyMotionCallPackagePresenter(this, mModel, getDeviceManager());
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_my_motion_call_package);
        mBinding.setPresenter(mPresenter);
        mBinding.setModel(mModel);
    }

    protected void setData(NVLocalWebGetMotionCallServiceResponse getMotionCallServiceResponse) {
        if (getMotionCallServiceResponse == null) {
            return;
        }

        mModel.setServiceStatus(this, dataSet, getMotionCallServiceResponse);
        updateUi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    mPresenter.getMotionCallSetting();
                }
                break;
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, String serialNum, NVLocalWebGetMotionCallServiceResponse serviceStatus) {
        new IntentBuilder(context, MyMotionCallPackageActivity.class)
                .serialNum(serialNum)
                .motionCallServiceStatus(serviceStatus)
                .start(context);
    }
}
