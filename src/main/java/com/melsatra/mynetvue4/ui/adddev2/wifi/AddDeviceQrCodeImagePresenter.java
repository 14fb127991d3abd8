/*
 * Builds the Wi-Fi setup QR code for the current add-device session and hands the bitmap to the
 * activity. initQrCode picks the payload by device type: for RENVIZA_II it is the Wi-Fi config
 * message alone, and for every other type a fresh key pair is written to the shared info and
 * appended as JSON. The payload is kept so getQRcodeMessage can return it, which gives null until
 * initQrCode has run.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifi;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.WriterException;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.utils.NVUtils;

public class AddDeviceQrCodeImagePresenter {
    private AddDeviceQrCodeImageActivity mActivity;
    private AddDeviceInfo info;
    private String qrcodeMessage;

    public AddDeviceQrCodeImagePresenter(AddDeviceQrCodeImageActivity activity, AddDeviceInfo info){
        this.info = info;
        this.mActivity = activity;
    }

    public void initQrCode() {
        Bitmap QrBitmap;
        try {
            // The message is assigned before encoding, so it is kept even when QR encoding then
            // throws.
            qrcodeMessage = (info.getDeviceType() == DeviceType.RENVIZA_II)
                    ? getQrCodeContentWithRenvizaII() : getQrCodeContent();

            QrBitmap = NVUtils.generateQrCode(
                    qrcodeMessage,
                    mActivity.getResources().getDimensionPixelSize(R.dimen.qrcode_width),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.qrcode_width));

            // A null bitmap leaves whatever image the activity already shows.
            if (QrBitmap != null) {
                mActivity.setQrCodeImage(QrBitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public String getQRcodeMessage() {
        return qrcodeMessage;
    }

    private String getQrCodeContent() {
        JSONObject jobj = new JSONObject();

        // Only the non-RENVIZA_II path stores a key id and a secret derived from it on info.
        info.setKeyId(NVUtils.getQrcodeKeyID());
        info.setKeySecret(NVUtils.getQrcodeSecret(info.getKeyId()));

        jobj.put("keyid", info.getKeyId());
        jobj.put("keysecret", info.getKeySecret());

        // The JSON is appended straight after the Wi-Fi message with no separator, giving the
        // config message followed by {"keyid":…,"keysecret":…}.
        return NVUtils.getWiFiConfigMessage(info.getSsid().get(), info.getWifiPwd().get()) + jobj.toString();
    }

    private String getQrCodeContentWithRenvizaII() {
        return NVUtils.getWiFiConfigMessage(info.getSsid().get(), info.getWifiPwd().get());
    }

}
