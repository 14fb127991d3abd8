/*
 * Guide screen shown before scanning: it shows a video and an image taken from info, plus one top
 * button that opens the scanner. Tapping the button first asks for camera permission.
 * QRCodeScanActivity starts only when the permission is granted; otherwise the refusal is logged
 * and the guide stays open. The bottom button and the tips text are switched off by returning
 * false and empty strings.
 */
package com.melsatra.mynetvue4.ui.adddev2.scanqrcode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseAddDeviceMediaGuideActivity;
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission;
import com.melsatra.mynetvue4.utils.Permission.NvAppPermissionCallback;

@Route(path = "/addDevice/scnaDeviceQrcodeHelp")
public class QRCodeScanHelpActivity extends BaseAddDeviceMediaGuideActivity {

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(QRCodeScanHelpActivity.this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedCancelTips(false);
    }

    @Override
    public int getHelpVideoResources() {
        return info.getScanDeviceQRCodeGuideMedia();
    }

    @Override
    public int getHelpImageResources() {
        return info.getScanDeviceQRCodeGuideImage();
    }

    @Override
    public String getHelpTitle() {
        return getString(R.string.add_dev_v2_qrcode_help_title);
    }

    @Override
    public String getHelpTitleLeft() {
        // With no device classify set, the left title is an empty string instead of a lookup on
        // null.
        if (info.getDeviceClassify() == null) {
            return "";
        }
        return getString(info.getDeviceClassify().NAME);
    }

    @Override
    public String getHelpTips() {
        return "";
    }

    @Override
    public boolean needBottomButton() {
        // Returning false tells the base class the bottom button is not needed, which is why its
        // click handler and text are empty.
        return false;
    }

    @Override
    public void bottomButtonClick(View view) {

    }

    @Override
    public String bottomButtonText() {
        return "";
    }

    @Override
    public void topButtonClick(View view) {
        checkPermissionGranted(ENvAppPermission.CAMERA, new NvAppPermissionCallback() {
            @Override
            public void onAppPermissionGrantedResult(ENvAppPermission permission, boolean granted) {
                if (granted) {
                    // The scanner opens from inside the permission callback, so it starts only
                    // after the grant has been reported.
                    QRCodeScanActivity.start(QRCodeScanHelpActivity.this);
                } else {
                    LOG.info("permission:{} is not granted !! ", permission.getName());
                }
            }
        });

    }

    @Override
    public String topButtonText() {
        return getString(R.string.add_dev_v2_qrcode_go);
    }

    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
