/*
 * Drives the dialog for typing a device id instead of scanning one. showInputDeviceID builds a
 * fresh binding and dialog on every call. Through PresenterView it tells the activity to pause the
 * camera when the dialog is shown and to resume it on dismiss. Confirm trims the text and
 * validates it with the same check a scan uses. A bad id rewrites the dialog's tip texts in place;
 * a good one sets the device type and serial on info and opens the device info page.
 */
package com.melsatra.mynetvue4.ui.adddev2.scanqrcode;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewInputDeviceIdBinding;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.deviceinfo.AddDeviceInfoActivity;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.FirebaseLogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QRCodeScanPresenter {

    protected final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());
    private QRCodeScanActivity mActivity;
    private AddDeviceInfo info;
    /**
     * Null-checked before each use, so a presenter built without a view simply skips the pause and
     * resume calls.
     */
    private PresenterView presenterView;

    private ViewInputDeviceIdBinding binding;
    private NVDialogFragment passDialog;

    QRCodeScanPresenter(QRCodeScanActivity activity, AddDeviceInfo info, PresenterView presenterView) {
        this.mActivity = activity;
        this.info = info;
        this.presenterView = presenterView;
    }

    private void checkDeviceId(String deviceId) {
        // On failure only the tip and title texts change, and the method returns before info is
        // touched.
        if (!NVUtils.validateCameraID(mActivity, deviceId)) {
            binding.tipsTv.setText(mActivity.getString(R.string.add_dev_v2_qrcode_input_error_tips));
            binding.tipsTitleTv.setText(mActivity.getString(R.string.add_dev_v2_qrcode_input_error_title));
            return;
        }

        // info is replaced first, so the serial number is set on the object updateDeviceType
        // returns.
        info = mActivity.updateDeviceType(DeviceType.getDeviceType(deviceId));
        LOG.info("input device id is: " + deviceId);
        info.getSerialNumber().set(deviceId);
        AddDeviceInfoActivity.start();
    }


    public void showInputDeviceID(final View view) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_input_device_id, null, false);

        passDialog = NVDialogFragment.newInstanceWithStyle(mActivity, R.style.CommonDialogStyle, R.layout.add_device_image_diaglog_view)
                .setContentView(binding.getRoot().getRootView())
                .setPositiveBtn(R.string.form_confirm, R.color.nv_ued_indigo_blue, () -> {
                    FirebaseLogUtils.logEventClick(mActivity, "account", "input_device_id", "input_device_id", "account");
                    // Trimming drops surrounding spaces, so "  abc " is validated as "abc".
                    checkDeviceId(binding.deviceIdEt.getText().toString().trim());
                }, false, new NVStateButton.EnableStateController())
                .setNegativeBtn(R.string.dialog_cancel, null)
                .setCanceledOnBackPressed(true)
                .setCanceledOnTouchOutside(true)
                .setDismissCallback(() -> {
                    if (presenterView != null) {
                        presenterView.onDialogDismiss();
                    }
                });

        // onDialogVisible fires only when showDialogFragment reports success, so a dialog that
        // failed to show leaves the camera running.
        if (DialogUtils.showDialogFragment(mActivity, passDialog) && presenterView != null) {
            presenterView.onDialogVisible();
        }

    }

    interface PresenterView {
        void onDialogVisible();
        void onDialogDismiss();
    }
}
