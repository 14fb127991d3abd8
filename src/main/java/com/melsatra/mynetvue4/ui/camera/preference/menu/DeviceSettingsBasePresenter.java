/*
 * Supplies common presenter behaviour for device settings screens: a DeviceManager for subclasses,
 * an on-resume chain of connection checks, a device-offline dialog and progress-dialog dismissal
 * on the UI thread. checkConnection is called by the activity's onResume and returns at the first
 * missing or invalid piece of model state, logging which one. Subclasses must implement back-press
 * finishing and the start of plugin-info reading, and can override hooks that turn the resume
 * check or plugin reading off. release is called from the activity's onDestroy to dispose the held
 * subscription.
 */
package com.melsatra.mynetvue4.ui.camera.preference.menu;

import android.app.Activity;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.BasePresenter;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class DeviceSettingsBasePresenter <A extends DeviceSettingsBaseActivity, M extends DeviceSettingsBaseModel, B extends ViewDataBinding>
        extends BasePresenter<A, M, B> {

    private static final int WAIT_DIALOG_CLOSE_TIME = 10;


    protected DeviceManager devManager;
    private Disposable       dialogDissmisTask;

    public DeviceSettingsBasePresenter(A act, M model, B binding, DeviceManager devManager) {
        super(act, model, binding);
        this.devManager = devManager;
    }

    protected void release() {
        // Disposes the held subscription so it does not outlive the screen.
        RxJavaUtils.unsubscribe(dialogDissmisTask);
    }

    protected void checkConnection(){

        // Subclasses return false from isCheckConnectionOnResume to skip all checks below.
        if(!isCheckConnectionOnResume())
            return;

        if(model == null) {
            LOG.error("model null! {}", getTag());
            return;
        }

        if(!model.isOnline){
            LOG.error("device offline:{}", getTag());
            return;
        }

        if(model.devNode == null){
            LOG.error("devNode null! {}", getTag());
            return;
        }

        // A device ID of 0 is treated as no usable device.
        if(0 == model.devNode.deviceID) {
            LOG.error("devNodeID == 0, {}", getTag());
            return;
        }
    }

    protected interface TimesUpCallback {
        void onDevSettingsRequestTimeout();
    }

    /**
     * Reports not connected here; subclasses may override it.
     */
    protected boolean  isConnected(){
        return false;
    }

    private final String getTag() {
        return DeviceSettingsBasePresenter.class.getSimpleName();
    }

    protected boolean isCheckConnectionOnResume(){
        return true;
    }

    /**
     * Safe to call from a background thread because the dismissal is posted to the UI thread; a
     * null dialog is ignored. getContext must be a DeviceSettingsBaseActivity for the cast to
     * hold.
     */
    public void dismissDialog(NVDialogFragment progressDialog) {
        if(progressDialog == null)
            return;

        ((DeviceSettingsBaseActivity)getContext()).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if (progressDialog != null) {
                    DialogUtils.dismissDialog((BaseActivity) getContext(), progressDialog);
                }
            }
        });
    }

    /**
     * Returns true only when player parameters exist and report both canPlay and isOnline.
     * Otherwise it shows an offline dialog and returns false; a battery device that is not
     * charging gets the battery-offline message instead of the general one.
     */
    public boolean handleCheckDeviceOffline(Activity finish){
        if (model != null && model.playerParam != null && model.playerParam.canPlay() && model.playerParam.isOnline()) {
            return true;
        }
        NVDialogFragment dialogFragment;
        if(model != null && model.playerParam != null && model.playerParam.isBatteryBell && !model.playerParam.isCharging){
            dialogFragment = NVDialogFragment.newInstance((Activity) getContext(), R.string.devsettings_device_battery_offline);
        }else{
            dialogFragment = NVDialogFragment.newInstance((Activity) getContext(), R.string.devsettings_device_offline);
        }
        // The confirm button finishes the passed activity, or only closes the dialog when it is
        // null.
        dialogFragment.setPositiveBtn(R.string.dialog_got_it, ()->{
            if(finish != null) {
                finish.finish();
            }
        });
        DialogUtils.showDialogFragment((BaseActivity) getContext(), dialogFragment, "offline");
        return false;
    }

    protected boolean canReadPluginInfo() {
        return true;
    }

    protected List<ENvCameraPluginType> getPluginTypesToRead() {
        return null;
    }

    public abstract void             doFinishOnBackPressed();
    public abstract void             readPluginInfoStart();

}
