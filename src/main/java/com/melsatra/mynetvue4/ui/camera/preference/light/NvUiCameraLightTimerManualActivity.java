/*
 * Lets the user view and edit a camera light's manual timer, which the preference stores as a
 * count of seconds in its manual field. The model and presenter are built through the inherited
 * template hooks. getModel and getPresenter cast the shared mModel and mPresenter fields back to
 * the light-timer types. showManual splits the stored seconds into hours and minutes and fills a
 * two-field dialog. On confirm it recombines the entries, checks them with canTimeSet and passes
 * them to setManual, while a text watcher keeps the minute field at 59 or below.
 */
package com.melsatra.mynetvue4.ui.camera.preference.light;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.NvUiCameraLightTimerManualBinding;
import com.melsatra.mynetvue4.databinding.ViewLightTimeInputBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

public class NvUiCameraLightTimerManualActivity extends NvUiCameraPreferenceActivityTpl<NvCameraLightTimerPreference>{
    private NvUiCameraLightTimerManualBinding mBinding;
    /**
     * Binding of the most recent time-input dialog. It is replaced on every showManual call, and
     * both the confirm action and the watcher read their fields through it.
     */
    private ViewLightTimeInputBinding mDialogBinding;


    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected NvUiCameraLightTimerManualModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode device, MediaPlayerParam mediaPlayerParam) {
        return new NvUiCameraLightTimerManualModel(device, mediaPlayerParam);
    }

    /**
     * Casts the inherited mModel, which newModel filled with a NvUiCameraLightTimerManualModel.
     */
    private NvUiCameraLightTimerManualModel getModel() {
        return (NvUiCameraLightTimerManualModel) mModel;
    }

    @Override
    protected NvUiCameraLightTimerManualPresenter newPresenter(ExtrasParser extrasParser, NvUiCameraPreferenceModelTpl<NvCameraLightTimerPreference> nvUiCameraPreferenceModelTpl, AccountManager accountManager) {
        return new NvUiCameraLightTimerManualPresenter(this, getModel(), accountManager);
    }

    private NvUiCameraLightTimerManualPresenter getPresenter() {
        return (NvUiCameraLightTimerManualPresenter) mPresenter;
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_light_set);
    }

    /**
     * Starts this screen for the device with the given serial number, which IntentBuilder carries
     * as an extra.
     */
    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, NvUiCameraLightTimerManualActivity.class).serialNum(serialNum).start(context);
    }

    public void onBackClick(View view){
        finish();
    }
    /**
     * Opens the motion-triggered timer screen for the same device.
     */
    public void gotoLightMotionTimeSetting(View view){
        NvUiCameraLightTimerPirActivity.start(this, getModel().getSerialNumber());
    }

    //手动时间
    public void showManual(View view){
        showManual();
    }

    public void showManual() {
        // Nothing is shown until a preference has been loaded into the model.
        if (getModel().getPreference() == null){
            return;
        }
        // manual is in seconds: 5400 gives hour 1 and min 30, and 7200 gives hour 2 and min 0.
        int hour = ((NvCameraLightTimerPreference)getModel().getPreference()).manual / 60 / 60;
        int min = (((NvCameraLightTimerPreference)getModel().getPreference()).manual % (60 * 60)) / 60;
        // values shown in the dialog; the checks below use the stored hour and minute
        int showHour = hour;
        int showMin = min;
        if (hour == 0){
            showHour = 0;
        }
        // A zero minute is shown as 1, so a stored 0 opens as minute 1. The check further down
        // puts it back to 0 when hours are 1 to 99, so 7200 seconds shows 2 and 0.
        if (min == 0){
            showMin = 1;
        }
        if (min>59){
            showHour = showMin / 60 + hour;
            showMin = showMin % 60;

        }
        // Hours above 99 are shown as 99.
        if (hour>99){
            showHour = 99;
        }
        if (min == 0 && hour > 0 && hour < 100){
            showMin = 0;
        }
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_light_time_input, null, false);

        // With zero hours the hour field is left blank, so 0 seconds opens with an empty hour
        // field and minute 1.
        if (showHour != 0){
            mDialogBinding.hourInputEt.setText(showHour + "");
            mDialogBinding.hourInputEt.setSelection((showHour + "").length());
        }
        mDialogBinding.minInputEt.setText(showMin + "");
        mDialogBinding.minInputEt.setSelection((showMin + "").length());
        // The watcher is attached after the prefill, so setting the initial text does not run
        // through the clamp.
        mDialogBinding.minInputEt.addTextChangedListener(watcher);
        DialogUtils.showDialogFragment(this, NVDialogFragment.newInstance(this)
                .setContentView(mDialogBinding.getRoot())
                .setPositiveBtn(R.string.dialog_confirm, R.color.nvGreen, () -> {
                    // Recombines the two fields, and an empty field counts as 0. Minutes of 60 or
                    // more carry into hours, so hour 1 and minute 75 become 2 and 15.
                    int hour1 = getPresenter().getValues(mDialogBinding.hourInputEt) + getPresenter().getValues(mDialogBinding.minInputEt) /60;
                    int min1 = getPresenter().getValues(mDialogBinding.minInputEt) % 60;
                    // For an invalid time, canTimeSet shows its own tip dialog and nothing is
                    // saved.
                    if (getPresenter().canTimeSet(hour1, min1)){
                        getPresenter().setManual(hour1, min1);
                    }
                }, true)
                .setNegativeBtn(R.string.dialog_cancel, null)
                .setCanceledOnBackPressed(true)
                .setCanceledOnTouchOutside(true));

    }
    /**
     * Clamps the minute field, so typing 75 replaces the text with 59. setText re-enters
     * afterTextChanged, which then reads 59 and makes no further change.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getPresenter().getValues(mDialogBinding.minInputEt) > 59){
                mDialogBinding.minInputEt.setText(59+"");
            }
        }
    };
}
