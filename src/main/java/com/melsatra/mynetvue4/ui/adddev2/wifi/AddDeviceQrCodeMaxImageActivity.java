/*
 * Shows the Wi-Fi setup QR code at the larger qrcode_max_width size, reached through the
 * "/addDevice/WiFiQRCodeDisplay_max" route. The shared AddDeviceInfo is injected, and onCreate
 * builds the same payload form as the presenter: the Wi-Fi config message, plus the key id and
 * secret for every device type except RENVIZA_II. Those keys are read from info and not generated
 * here, so they are whatever the presenter's path last stored. Any exception while building or
 * encoding is logged, and the screen stays open without an image. cancelImage closes the screen.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifi;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.AddDeviceQrCodeMaxImageActivityBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.utils.NVUtils;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Route(path = "/addDevice/WiFiQRCodeDisplay_max")
public class AddDeviceQrCodeMaxImageActivity extends NvDeviceBindingActivityTplV2 {
    /**
     * The logger is named by the simple class name, not the full package path.
     */
    private final static Logger LOG = LoggerFactory.getLogger(AddDeviceQrCodeMaxImageActivity.class.getSimpleName());
    @Inject
    AddDeviceInfo info;

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent deviceBindingComponent, ExtrasParser extrasParser) throws Exception {
        // Fills the injected fields, including info, through the component's member injector for
        // this class.
        deviceBindingComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AddDeviceQrCodeMaxImageActivityBinding binding = getBinding();
            // This screen turns off the cancel prompt whatever info says, unlike the password
            // screen.
            setNeedCancelTips(false);
            // The text is rebuilt from the shared info rather than taken from the presenter, so it
            // reflects whatever SSID and password info holds now; as on the smaller code, every
            // type but RENVIZA_II also carries the key pair stored there.
            String msg = NVUtils.getWiFiConfigMessage(info.getSsid().get(), info.getWifiPwd().get());
            if (info.getDeviceType() != DeviceType.RENVIZA_II) {
                JSONObject keys = new JSONObject();
                keys.put("keyid", info.getKeyId());
                keys.put("keysecret", info.getKeySecret());
                msg += keys.toString();
            }
            Bitmap bitmap = NVUtils.generateQrCode(msg,
                    getResources().getDimensionPixelSize(R.dimen.qrcode_max_width),
                    getResources().getDimensionPixelSize(R.dimen.qrcode_max_width));
            // If encoding fails, control jumps to the catch before this line, so no bitmap is set.
            binding.showImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Any exception is caught here, including a null SSID or password field on info, and
            // only its stack trace is logged.
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    public static void start() {
        // The path must match the @Route value above, or navigation will not find this activity.
        Router.with("/addDevice/WiFiQRCodeDisplay_max").navigation();
    }

    /**
     * Takes a View so it can serve as a click handler, and only finishes the activity.
     */
    public void cancelImage(View v){
        finish();
    }

    @Override
    @LayoutRes
    protected int getLayoutResourceId() {
        return R.layout.activity_add_dev_scan_qr_code_image_max;
    }
}
