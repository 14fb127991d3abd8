/*
 * Checks the serial in the model it shares with the activity. An invalid serial shows an error
 * dialog with one got-it button and keeps the screen open. A valid serial goes to the activity's
 * setReturnData.
 */
package com.melsatra.mynetvue4.ui.adddev;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

public class EnterDeviceIdPresenter {

    private EnterDeviceIdModel  mModel;
    private EnterDeviceIdActivity mActivity;

    public EnterDeviceIdPresenter(EnterDeviceIdActivity activity, EnterDeviceIdModel model) {
        mModel      = model;
        mActivity   = activity;
    }

    protected void checkDeviceId() {
        // A null value becomes "" so the validator and the later get() both receive a non-null
        // string.
        if(mModel.mSerialNumber.get() == null) {
            mModel.mSerialNumber.set("");
        }
        // NVUtils.validateCameraID alone decides whether the serial is accepted.
        if (!NVUtils.validateCameraID(mActivity, mModel.mSerialNumber.get())) {
            String desc = mActivity.getString(R.string.add_dev_id_error_tips);
            DialogUtils.showDialogFragment(mActivity, NVDialogFragment.newInstance(mActivity, desc)
                    .setNeutralButton(R.string.dialog_got_it));
        }
        else {
            mActivity.setReturnData(mModel.mSerialNumber.get());
        }
    }
}
