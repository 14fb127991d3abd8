/*
 * Handles the switch screen's actions. It fetches the device's PNS setting off the main thread and
 * stores it in the model, then either flips the motion call flag and sends it, or passes the
 * setting on to the time screen. The actions that need the setting stop at isOriginSettingNull
 * until getMotionSetting has stored one, and each of them edits the model's setting object in
 * place.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionPhoneSwitchPresenter {

    private final static Logger LOG = LoggerFactory.getLogger(MotionPhoneSwitchPresenter.class.getSimpleName());

    private BaseActivity mActivity;
    private MotionPhoneSwitchModel mModel;
    private DeviceManager mManager;

    /**
     * Shared by the fetch and the send; each call replaces it with a new dialog.
     */
    private NVDialogFragment mProgressDialog;

    public MotionPhoneSwitchPresenter(BaseActivity activity, MotionPhoneSwitchModel model, DeviceManager manager) {
        mActivity = activity;
        mModel = model;
        mManager = manager;
    }

    /**
     * Shows the missing-data dialog and returns true when no setting has been loaded yet, so
     * callers return early.
     */
    private boolean isOriginSettingNull() {
        if (mModel == null || mModel.mOriginSetting == null) {
            DialogUtils.showMissNecessaryDataDialog(mActivity);
            return true;
        }
        return false;
    }

    public void gotoMotionCallTimeSetting() {
        if (isOriginSettingNull()) {
            return;
        }
        NVLocalDevicePNSSetting setting = mModel.mOriginSetting;
        // This writes into the same object the model holds, so the model's cached setting carries
        // the current toggle value too.
        setting.motionCall = mModel.isMotionCallOn.get();
        MotionPhoneTimeActivity.start(mActivity, setting, mModel.mNode);
    }

    public void setMotionStatus() {
        if (isOriginSettingNull()) {
            return;
        }
        NVLocalDevicePNSSetting setting = mModel.mOriginSetting;
        // The sent value is the inverse of the displayed toggle: if it shows on, false is sent.
        // isMotionCallOn itself is not changed here.
        setting.motionCall = !mModel.isMotionCallOn.get();
        LOG.info("set motion call on :{}", setting.motionCall);

        mProgressDialog = NVDialogFragment.newProgressDialog(mActivity);
        PNSSettingRequest.sendPNSSetting(
                false, mProgressDialog, mModel.mNode, mManager, setting, mActivity);
    }

    private void saveSetting(NVLocalDevicePNSSetting setting) {
        mModel.setOriginStatus(setting);
    }

    protected void getMotionSetting() {
        // The fetch runs on the io scheduler and results arrive on the main thread. The dialog is
        // shown when the subscription starts and dismissed on both success and error.
        Observable.fromCallable(() -> mManager.getPNSSetting(mModel.mNode.deviceID, mModel.mNode.webEndpoint))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    mProgressDialog = NVDialogFragment.newProgressDialog(mActivity);
                    DialogUtils.showDialogFragment(mActivity, mProgressDialog, "get progress");
                })
                .subscribe(pnsSetting -> {
                    DialogUtils.dismissDialog(mActivity, mProgressDialog);
                    saveSetting(pnsSetting);
                }, throwable -> {
                    DialogUtils.dismissDialog(mActivity, mProgressDialog);
                    ExceptionUtils.handleException(mActivity, throwable, true);
                });
    }

    public void pressBack() {
        mActivity.finish();
    }

    /**
     * isChecked is not read; the new value comes from isMotionCallOn, and nothing is sent until a
     * setting has been loaded.
     */
    public void saveMotionSatus(boolean isChecked) {
        if (mModel.mOriginSetting != null) {
            setMotionStatus();
        }
    }
}
