/*
 * Checks a start and stop hour chosen for motion calls, writes them as a period string into the
 * model's device setting, and sends that setting through PNSSettingRequest, which closes the
 * activity on success. mStartTime and mStopTime hold whole hours. mOriginSetting is changed in
 * place and is the object that gets sent. pressBack either closes at once or saves first: it
 * closes when there is no setting or when the composed period equals the stored one, and otherwise
 * takes the same path as setMotionTime.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionPhoneTimePresenter {
    private static final Logger LOG = LoggerFactory.getLogger(MotionPhoneTimePresenter.class.getSimpleName());
    private NVDialogFragment         progressDialog;
    private BaseActivity             mActivity;
    private MotionPhoneTimeModel     mModel;
    private DeviceManager            manager;

    public MotionPhoneTimePresenter(BaseActivity activity, DeviceManager deviceManager, MotionPhoneTimeModel model) {
        mActivity       = activity;
        mModel          = model;
        manager         = deviceManager;
    }

    public void setMotionTime() {
        // A new progress dialog is created on every call, even when validation fails and the
        // dialog is never shown.
        progressDialog = NVDialogFragment.newProgressDialog(mActivity);
        // A rejected period sends nothing and keeps the screen open.
        if (isMotionSettingValid()) {
            LOG.info("set motion time:{}-{}", mModel.mStartTime.get(), mModel.mStopTime.get());
            // A full-day period is stored as 0:00-0:00
            if (mModel.mStartTime.get() == 0 && mModel.mStopTime.get() == 24) {
                mModel.mOriginSetting.motionCallPeriod = "0:00-0:00";
            } else {
                // Hours are written without zero padding, e.g. start 8 and stop 20 give
                // "8:00-20:00".
                mModel.mOriginSetting.motionCallPeriod = mModel.mStartTime.get() + ":00-" + mModel.mStopTime.get() + ":00";
            }
            // finish is true, so the activity closes once the device call returns normally.
            PNSSettingRequest.sendPNSSetting(true, progressDialog, mModel.mNode, manager, mModel.mOriginSetting, mActivity);
        } else {
            DialogUtils.showDialogFragment(mActivity, NVDialogFragment.newInstance(mActivity, mActivity.getString(R.string.time_no_empty)).setNeutralButton(R.string.dialog_got_it));
        }
    }
    private boolean isMotionSettingValid() {
        // Start equal to stop (e.g. 7-7) and the reversed full day 24-0 are rejected, while 0-24
        // passes and is rewritten above.
        return mModel.mStartTime.get() != mModel.mStopTime.get() && !(mModel.mStartTime.get() == 24 && mModel.mStopTime.get() == 0);
    }
    private boolean isConfigNotChanged() {
        // Built without the full-day rewrite that setMotionTime applies, so 0 to 24 yields
        // "0:00-24:00" here.
        String motionCallPeriod = mModel.mStartTime.get() + ":00-" + mModel.mStopTime.get() + ":00";
        // This string only comes from start and stop both 0; it counts as changed, so pressBack
        // calls setMotionTime, whose validation then shows the empty-time dialog.
        if (motionCallPeriod.equals("0:00-0:00")) {
            return false;
        } else if (motionCallPeriod.equals(mModel.mOriginSetting.motionCallPeriod)) {
            return true;
        } else {
            return false;
        }
    }
    public void pressBack() {
        // The null check comes first so isConfigNotChanged is never reached with a null
        // mOriginSetting.
        if (null == mModel.mOriginSetting || isConfigNotChanged()) {
            mActivity.finish();
        }  else {
            setMotionTime();
        }
    }
}
