/*
 * Shows a generated QR code in the Wi-Fi add-device flow, routed at /addDevice/WiFiQRCodeDisplay.
 * The shared AddDeviceInfo is injected by the device-binding component; onCreate then binds it to
 * the layout, sets the titles and has AddDeviceQrCodeImagePresenter build the code, and
 * setQrCodeImage puts a bitmap into the image view. A dim-screen wake lock is held from onResume
 * to onPause so the screen stays on while the code is shown. The top button moves on to the
 * configured next route, or to AddDeviceConnectRouterActivity when none is set.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDevScanQrCodeImageBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2;
import com.melsatra.mynetvue4.ui.adddev2.connect.AddDeviceConnectRouterActivity;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import javax.inject.Inject;

@Route(path = "/addDevice/WiFiQRCodeDisplay")
public class AddDeviceQrCodeImageActivity extends NvDeviceBindingActivityTplV2 {
    @Inject
    protected AddDeviceInfo info;
    private AddDeviceQrCodeImagePresenter mPresenter;

    private PowerManager.WakeLock wakeLock = null;


    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        // onCreate reads info right after super.onCreate, so this injection has to have run by
        // then.
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedCancelTips(info.isShowCancelTips());
        initBinding();
    }

    @SuppressLint("InvalidWakeLockTag")
    public void acquireWakeLock(Context context) {
        // The null check keeps repeated onResume calls from stacking locks; only one is held at a
        // time.
        if (wakeLock == null) {
            PowerManager powerManager =(PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
            // Acquired with no timeout, so it stays held until releaseWakeLock runs.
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
        // Released on every pause so the screen can turn off while this activity is not in front.
        releaseWakeLock();
    }

    public void releaseWakeLock() {
        // Clearing the field lets the next onResume create and acquire a fresh lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void initBinding() {
        ActivityAddDevScanQrCodeImageBinding binding = (ActivityAddDevScanQrCodeImageBinding) getBinding();
        binding.setInfo(info);
        mPresenter = new AddDeviceQrCodeImagePresenter(this, info);
        mPresenter.initQrCode();

        // The title string takes the guide step as its format argument, the same title the help
        // screen builds.
        binding.titleBar.setTitleText(getString(R.string.add_dev_v2_qrcode_image, info.getScanWifiQRCodeGuideStep()));
        binding.titleBar.setLeftTitleText(info.getLastTitle());

        // Orb cameras get their own distance hint; every other device gets the general one.
        int distanceTip = info.isOrbCamera() ?
                R.string.add_dev_v2_qrcode_image_show_tips_orb : R.string.add_dev_v2_qrcode_image_show_tips;

        binding.txtQRCodeDistanceTip.setText(distanceTip);
    }

    public void setQrCodeImage(Bitmap bitmap) {
        ActivityAddDevScanQrCodeImageBinding binding = (ActivityAddDevScanQrCodeImageBinding) getBinding();
        binding.qrCodeImage.setImageBitmap(bitmap);
    }

    public static void start() {
        Router.with("/addDevice/WiFiQRCodeDisplay").navigation();
    }

    public void showBigQRcodeImage(View v) {
        AddDeviceQrCodeMaxImageActivity.start();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver out) {
        super.onSaveInstanceState(out);
    }

    public void bottomButtonClick(View view) {
        startHelp(info.getScanWifiQRCodeGuideProblemUrl(), info.getLastTitle());
    }

    public void topButtonClick(View view) {
        // Stores this step's title in the shared info before navigating, since the next screens
        // take their left title from info.getLastTitle.
        info.setLastTitleAndCount(getString(R.string.add_dev_v2_qrcode_image, info.getScanWifiQRCodeGuideStep()));
        // A configured next route overrides the default connect-router step, and the return skips
        // it.
        if (info.getScanWifiQRCodeGuideNextRouterPath() != null) {
            Router.with(info.getScanWifiQRCodeGuideNextRouterPath()).navigation();
            return;
        }
        AddDeviceConnectRouterActivity.start();
    }

    @Override
    @LayoutRes
    protected int getLayoutResourceId() {
        return R.layout.activity_add_dev_scan_qr_code_image;
    }
}
