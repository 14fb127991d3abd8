/*
 * Presenter for the motion-call package screen; it loads the service status, shows it, and lets
 * the user turn auto charge on or off. getMotionCallSetting runs the status request on the io
 * scheduler with a progress dialog and passes the response to the activity through setData. The
 * auto-charge dialogs send their button actions to updateAutoCharge, which calls the server and
 * then writes the new flag into mModel.mServiceStatus so bound views update. The dialog and click
 * methods read mModel.mServiceStatus.get() with no null check, so they need a status already in
 * the model.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.View;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.business.enums.PAY_SERVICE;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.EnableAutoChargeDialogBinding;
import com.melsatra.mynetvue4.ui.pay.MotionCallUtils;
import com.melsatra.mynetvue4.ui.pay.PayUtils;
import com.melsatra.mynetvue4.ui.pay.ThirdPartyPayActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyMotionCallPackagePresenter {
    private MyMotionCallPackageActivity     mActivity;
    private MyMotionCallPackageModel        mModel;
    private DeviceManager                   mDeviceManager;
    /**
     * Holds only the latest progress dialog; showProgress replaces it each time, so
     * dismissProgress closes just the most recent one.
     */
    private NVDialogFragment                mProgress;
    /**
     * Kept so that a successful disable can close the status dialog opened by
     * showAutoChargeStatusDialog.
     */
    private NVDialogFragment                mEnableAutoChargeDialog;


    public MyMotionCallPackagePresenter(MyMotionCallPackageActivity activity, MyMotionCallPackageModel model, DeviceManager deviceManager) {
        this.mActivity = activity;
        this.mModel = model;
        this.mDeviceManager = deviceManager;
    }

    protected void getMotionCallSetting() {
        // doOnSubscribe sits after subscribeOn, so showProgress runs on the thread that calls this
        // method, not on an io thread.
        MotionCallUtils.getMotionCallStatusObservable(this.mModel.mDeviceNode, this.mDeviceManager)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> this.showProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The activity gets the response before the progress dialog is dismissed.
                    this.mActivity.setData(response);
                    this.dismissProgress();
                }, error -> {
                    ExceptionUtils.handleException(this.mActivity, error, true);
                });
    }

    /**
     * Shown instead of the plan-change screen when auto charge is off, because
     * onChangePackageClick only opens that screen while auto charge is on.
     */
    private void showEnableAutoChargeBeforeChangePlanTips() {
        NVDialogFragment dialog = NVDialogFragment.newInstance(this.mActivity, R.string.motion_call_enable_auto_charge_before_change_plan)
                .setNeutralButton(R.string.dialog_got_it);
        DialogUtils.showDialogFragment(this.mActivity, dialog);
    }

    /**
     * Builds the status dialog from a data-bound layout, using the current status's total count,
     * the price entry for its service type, and its next charge time.
     */
    private void showAutoChargeStatusDialog() {
        this.mEnableAutoChargeDialog = NVDialogFragment.newInstance(this.mActivity);
        EnableAutoChargeDialogBinding binding = DataBindingUtil.inflate(this.mActivity.getLayoutInflater(), R.layout.enable_auto_charge_dialog, null, false);
        binding.myPlanText.setText(MotionCallUtils.getFormatedPackageInfo(this.mActivity, this.mModel.mServiceStatus.get().totalCount));
        binding.priceText.setText(PayUtils.formatPrice(this.mActivity, this.mModel.mServicePriceList.get(this.mModel.mServiceStatus.get().serviceType)));
        binding.nextRenewDateText.setText(MotionCallUtils.getExpiredDate(this.mModel.mServiceStatus.get().nextAutoChargeTime));
        binding.setPresenter(this);
        binding.setModel(this.mModel);
        this.mEnableAutoChargeDialog.setContentView(binding.getRoot());
        // If auto charge is already on, the dialog only offers an acknowledge button; otherwise
        // its positive button calls enableAutoCharge and its negative button just closes it.
        if (this.mModel.mServiceStatus.get().autoCharge) {
            this.mEnableAutoChargeDialog.setNeutralButton(R.string.dialog_got_it);
        } else {
            this.mEnableAutoChargeDialog.setPositiveBtn(R.string.motion_call_enable_auto_charge, new NVDialogFragment.PositiveButtonClickListener() {
                @Override
                public void onClick() {
                    MyMotionCallPackagePresenter.this.enableAutoCharge();
                }
            }).setNegativeBtn(R.string.dialog_cancel, null);
        }
        DialogUtils.showDialogFragment(this.mActivity, this.mEnableAutoChargeDialog, "auto_charge_status");
    }
    private void enableAutoCharge() {
        this.updateAutoCharge(true);
    }

    private void disableAutoCharge(){
        this.updateAutoCharge(false);
    }

    public void showConfirmDisableAutoChargeDialog() {
        // The warning text is filled with the end date of the current service period, taken from
        // the status.
        String warning = String.format(this.mActivity.getString(R.string.motion_call_auto_charge_confirm_cancel_tips), MotionCallUtils.getExpiredDate(this.mModel.mServiceStatus.get().endTimeOfCurrentService));
        NVDialogFragment dialog = NVDialogFragment.newInstance(this.mActivity, warning).setPositiveBtn(R.string.dialog_confirm, new NVDialogFragment.PositiveButtonClickListener() {
            @Override
            public void onClick() {
                MyMotionCallPackagePresenter.this.disableAutoCharge();
            }
        }).setNegativeBtn(R.string.dialog_cancel, null);
        DialogUtils.showDialogFragment(this.mActivity, dialog);
    }

    /**
     * Sends the new auto-charge flag together with the device's web endpoint, device ID and
     * current service type. On success it sets the flag on the held status object itself. Changing
     * a field inside the held object does not notify observers, so notifyChange is called so that
     * bound views read the new value.
     */
    private void updateAutoCharge(boolean enable) {
        MotionCallUtils.getUpdateMotionCallServiceObservable(this.mDeviceManager,
                this.mModel.mDeviceNode.webEndpoint,
                this.mModel.mDeviceNode.deviceID,
                enable,
                this.mModel.mServiceStatus.get().serviceType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> this.showProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    this.dismissProgress();
                    this.mModel.mServiceStatus.get().autoCharge = enable;
                    this.mModel.mServiceStatus.notifyChange();
                    // A successful disable also closes the status dialog kept in
                    // mEnableAutoChargeDialog; a successful enable closes no dialog here.
                    if (!enable) {
                        DialogUtils.dismissDialog(this.mActivity, this.mEnableAutoChargeDialog);
                    }
                }, error -> {
                    // On failure the progress dialog is closed before the error is handled.
                    this.dismissProgress();
                    ExceptionUtils.handleException(this.mActivity, error);
                });
    }

    /**
     * A null status gives an empty string. Otherwise the template is chosen by the auto-charge
     * flag and filled with totalCount and then remainCount; for example, total 100 and remaining
     * 40 fill the two placeholders with 100 and 40.
     */
    public String getPackageDescription(Context context,  NVLocalWebGetMotionCallServiceResponse status) {
        if (status == null) {
            return "";
        }
        return String.format(
                context.getString(status.autoCharge ? R.string.motion_call_my_package_description_with_auto_renew
                : R.string.motion_call_my_package_description),
                status.totalCount,
                status.remainCount);
    }

    public String getTrailExpiredDateDescription(Context context,  NVLocalWebGetMotionCallServiceResponse status) {
        if (status == null) {
            return "";
        }
        return String.format(context.getString(R.string.motion_call_trial_expired_date), MotionCallUtils.getExpiredDate(status.endTimeOfCurrentService));
    }

    /**
     * The price and the package size both come from the price list entry for the status's service
     * type, not from the status's own totalCount; a null status or null list gives an empty span.
     */
    public SpannableString getCurrentPackageInfo(Context context, NVLocalWebGetMotionCallServiceResponse status, SparseArray<ServicePrice> prices) {
        if (status == null || prices == null) {
            return new SpannableString("");
        }
        return PayUtils.getSpannablePrice(PayUtils.formatPrice(context, prices.get(status.serviceType)),
                MotionCallUtils.getFormatedPackageInfo(context, prices.get(status.serviceType).totalCount));
    }

    /**
     * The plan-change screen gets the device node, the current service type, the price list and
     * the current status.
     */
    public void onChangePackageClick(View v) {
        if (this.mModel.mServiceStatus.get().autoCharge) {
            ChangeMotionCallPlanActivity.start(this.mActivity, this.mModel.mDeviceNode, SERVICE_TYPE.valueOf(this.mModel.mServiceStatus.get().serviceType),
                    this.mModel.getServicePriceList(), this.mModel.mServiceStatus.get());
        } else {
            showEnableAutoChargeBeforeChangePlanTips();
        }
    }

    public void onAutoChargeClick(View v) {
        showAutoChargeStatusDialog();
    }

    /**
     * Opens the shared payment screen for the motion-call service, passing the device node and
     * price list.
     */
    public void onTrialPurchaseClick(View v) {
        ThirdPartyPayActivity.start(this.mActivity, this.mModel.mDeviceNode, PAY_SERVICE.MOTION_CALL, this.mModel.getServicePriceList());
    }

    private void showProgress() {
        // Each call creates a new progress dialog and shows it under the tag "progress".
        this.mProgress = NVDialogFragment.newProgressDialog(this.mActivity);
        DialogUtils.showDialogFragment(this.mActivity, this.mProgress, "progress");
    }

    private void dismissProgress() {
        DialogUtils.dismissDialog(this.mActivity, this.mProgress);
    }
}
