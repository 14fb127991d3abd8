/*
 * Shows a QR code for a device to scan during setup, built by ScanQrCodePresenter from a
 * ScanQrCodeModel. The model holds the Wi-Fi SSID, password, device type and action read from the
 * extras or saved state. While the screen is resumed, a wake lock keeps it on, and onCreate sets
 * the window brightness. The bottom button forwards the model to the help screen, and
 * showBigQRcodeImage opens an enlarged copy built from the presenter's QR message. Cancel returns
 * home in the add flow, or to settings otherwise.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.AddDevScanQrCodeActivityBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.base.NvDeviceBindingActivityTplV1;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.WindowUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

public class ScanQrCodeActivity extends NvDeviceBindingActivityTplV1{
    private AddDevScanQrCodeActivityBinding mBinding;
    private ScanQrCodeModel mModel;
    private ScanQrCodePresenter mPresenter;
    /**
     * Stays null until onResume creates it, and is reset to null after a release so the next
     * resume creates a new lock.
     */
    private PowerManager.WakeLock wakeLock = null;

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initBinding, because the binding and the presenter both read mModel.
        loadIntentData(savedInstanceState);
        initBinding();
        WindowUtils.changeAppBrightness(getWindow(), 255);
    }

    public void acquireWakeLock(Context context) {
        // The null guard keeps a second onResume without a matching release from acquiring another
        // lock.
        if(wakeLock == null){
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Acquired with no timeout, so the screen stays on until releaseWakeLock runs in
            // onPause.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
            wakeLock.acquire();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        acquireWakeLock(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released on pause so the lock is held only while this screen is in the foreground.
        releaseWakeLock();
    }

    public void releaseWakeLock(){
        if(wakeLock != null && wakeLock.isHeld()){
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void loadIntentData(Bundle savedInstanceState) {
        DeviceType type = null;
        ActionType action = null;
        // Empty strings are the fallback when parsing fails before the Wi-Fi fields are read.
        String ssid = "";
        String pwd = "";
        try {
            // Built from both the saved state and the intent, so the values written in
            // onSaveInstanceState feed a recreated activity.
            ExtrasParser parser = new ExtrasParser(savedInstanceState, getIntent());
            type = DeviceType.of(parser.deviceType());
            action = parser.actionType();
            ssid = parser.wifiSSID();
            pwd = parser.wifiPasswd();
        } catch (Exception e) {
            e.printStackTrace();
            // On any parse failure, type and action fall back to VUEBELL and ADD_DEV, and any SSID
            // or password already read is kept.
            type = DeviceType.VUEBELL;
            action = ActionType.ADD_DEV;
        }
        mModel = new ScanQrCodeModel(ssid, pwd, type, action);
    }

    private void initBinding() {
        mBinding = (AddDevScanQrCodeActivityBinding) ActivityUtils
                .setContentViewWithBinding(this, R.layout.add_dev_scan_qr_code_activity);
        mBinding.setModel(mModel);
        // The presenter shares the same model instance the layout is bound to.
        mPresenter = new ScanQrCodePresenter(this, mModel);
        mPresenter.initQrCode();
        // The device illustration is chosen from the model's type, so the VUEBELL fallback shows
        // that type's image.
        int imgResId = DeviceType.getGuideImage(mModel.mType);
        mBinding.deviceTypeImage.setImageResource(imgResId);
        mBinding.bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomBtnClick(v);
            }
        });
    }

    public void needHelp(View view){
        // RENVIZA_II uses its own chime name in the help text. Every other type uses the generic
        // one.
        String dingDongName =  mModel.mType == DeviceType.RENVIZA_II ?
                getString(R.string.ding_dong_renviza_ii) : getString(R.string.ding_dong) ;
        DialogUtils.showDialogFragment(this,
                NVDialogFragment.newInstance(this,
                        3,
                        String.format(getString(R.string.ding_dong_help),dingDongName))
                        .setNeutralButton(R.string.dialog_got_it, null));
    }

    public void onBottomBtnClick(View v) {
        // Forwards every model field, including the QR key id and secret, so the help screen can
        // carry on the same setup.
        AddDeviceHelpActivity.start(this,
                mModel.mType
                , mModel.mQrKeyId
                , mModel.mQrKeySecret
                , mModel.mAction
                , mModel.mSSid
                , mModel.mPwd);
    }

    public void setQrCodeImage(Bitmap bitmap) {
        mBinding.qrCodeImage.setImageBitmap(bitmap);
    }

    /**
     * The device type is stored as a product type and turned back into a DeviceType by
     * DeviceType.of in loadIntentData.
     */
    public static void start(Context context, String ssid
            , String pwd, DeviceType type, ActionType action) {
        new IntentBuilder(context, ScanQrCodeActivity.class)
                .deviceType(DeviceType.toProductType(type))
                .actionType(action)
                .wifiSSID(ssid)
                .wifiPasswd(pwd)
                .start(context);
    }

    @Override
    public void onCancelClick(View view) {
        if(mModel.mAction == ActionType.ADD_DEV)
            HomeActivity.startClearTop(view.getContext());
        else
            SettingsActivity.startClearTop(view.getContext());
    }

    public void showBigQRcodeImage(View view){
        // Passes the presenter's QR message string rather than the bitmap, and the enlarged screen
        // encodes it again at screen width.
        ScanQrcodeMaxActivity.start(ScanQrCodeActivity.this, mPresenter.getQRcodeMessage());
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver ss) {
        super.onSaveInstanceState(ss);
        // Writes the same four keys that loadIntentData reads, so a recreated activity rebuilds
        // the same model.
        ss.deviceType(DeviceType.toProductType(mModel.mType)).
                actionType(mModel.mAction).
                wifiSSID(mModel.mSSid).
                wifiPasswd(mModel.mPwd);
    }


}
