package com.melsatra.mynetvue4.ui.adddev;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.NVUtils;

/**
 * Builds the Wi-Fi setup QR code for ScanQrCodeActivity. The key id and secret are kept on the
 * model, which hands them on to the help screen.
 */
public class ScanQrCodePresenter {
    private final ScanQrCodeActivity mActivity;
    private final ScanQrCodeModel mModel;

    public ScanQrCodePresenter(ScanQrCodeActivity activity, ScanQrCodeModel model) {
        this.mActivity = activity;
        this.mModel = model;
    }

    public void initQrCode() {
        mModel.mQrKeyId = NVUtils.getQrcodeKeyID();
        mModel.mQrKeySecret = NVUtils.getQrcodeSecret(mModel.mQrKeyId);
        int size = mActivity.getResources().getDimensionPixelSize(R.dimen.qrcode_width);
        try {
            Bitmap bitmap = NVUtils.generateQrCode(getQRcodeMessage(), size, size);
            // A null bitmap leaves the image view unchanged.
            if (bitmap != null) {
                mActivity.setQrCodeImage(bitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Wi-Fi setup message the QR code carries; the full-screen view encodes it again.
     */
    public String getQRcodeMessage() {
        return NVUtils.getWiFiConfigMessage(mModel.mSSid, mModel.mPwd);
    }
}
