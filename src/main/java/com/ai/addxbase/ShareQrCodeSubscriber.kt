/*
 * Turns the share-token reply into a QR code bitmap and hands the listener the bitmap paired with
 * the reply's data.
 */
package com.ai.addxbase

import android.graphics.Bitmap
import android.util.Pair
import com.ai.addx.model.response.GetShareTokenResponse
import com.ai.addxnet.HttpSubscriber
import com.melsatra.client.ui.qrcode.QRCodeUtils

/**
 * 生成分享二维码返回的结果: the share id, drawn as a qrSize x qrSize QR code, that the friend's
 * scan (scanFiriendQRCode) sends back.
 */
class ShareQrCodeSubscriber(
    private val callBack: IDeviceClient.ResultListener<Pair<Bitmap, GetShareTokenResponse.DataBean>>,
    private val qrSize: Int
) : HttpSubscriber<GetShareTokenResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: GetShareTokenResponse) {
        val data = t.data
        // A missing data object is treated as failure, passing the server's code and message with
        // no pair.
        if (t.result < 0 || data == null) {
            callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
            return
        }
        try {
            val bitmap = QRCodeUtils.generateBitmap(data.shareId, qrSize, qrSize)
            callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), Pair(bitmap, data))
        } catch (e: Exception) {
            // A QR generation failure goes through doOnError, so the listener sees code -10000000
            // and the exception's text.
            doOnError(e)
        }
    }
}
