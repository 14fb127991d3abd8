/*
 * Shows the QR message passed in the "qrcode" extra as a large square code, one screen width on
 * each side. The onCreate method then raises the window brightness. The layout comes from
 * getLayoutResourceId, and cancelImage simply finishes the screen.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.zxing.WriterException;
import com.melsatra.mynetvue4.QrcodeImageShowBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.WindowUtils;

public class ScanQrcodeMaxActivity extends NvDeviceBindingActivityTplV2 {
    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QrcodeImageShowBinding binding = (QrcodeImageShowBinding) getBinding();
        if(getIntent() != null){
            String qrcode = getIntent().getStringExtra("qrcode");
            // With no message, onCreate returns early and the brightness change below is skipped
            // as well.
            if(qrcode == null)
                return;
            try {
                // The screen width is used for both width and height; if encoding fails, the image
                // view stays empty and the screen still opens.
                binding.showImage.setImageBitmap(NVUtils.generateQrCode(qrcode, NVUtils.getScreenWidth(this), NVUtils.getScreenWidth(this)));
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        WindowUtils.changeAppBrightness(getWindow(), 255);
    }

    @Override
    @LayoutRes
    protected int getLayoutResourceId() {
        return R.layout.add_dev_scan_qr_code_max_activity;
    }

    public static void start(BaseActivity context, String message) {
        Intent intent = new Intent(context, ScanQrcodeMaxActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("qrcode", message);
        context.startActivity(intent);
    }

    public void cancelImage(View v){
        finish();
    }
}
