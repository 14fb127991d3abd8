/*
 * Adapts the zxing-android-embedded CaptureManager so a decoded code goes to a handler the caller
 * supplies, not to the library's default of returning it to the calling activity. A decode is
 * armed again on every resume. With a null handler, both the timeout and the result fall back to
 * the library's own behaviour.
 */
package com.melsatra.mynetvue4.ui.adddev2.scanqrcode;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * @description: 复写qrcode-android 中的 类CaptureManager中的方法
 */
public class NvCaptureManager extends CaptureManager {

    private NvCaptureResultHandler resultHandler = null;

    interface NvCaptureResultHandler {
        void handleScanResult(IntentResult scanResult);

        void handleScanTimeout();
    }

    public NvCaptureManager(Activity activity, DecoratedBarcodeView barcodeView, NvCaptureResultHandler resultHandler) {
        super(activity, barcodeView);
        this.resultHandler = resultHandler;
    }

    @Override
    public void onResume() {
        // decode() arms a single decode before the camera resumes, so each resume yields at most
        // one more scan result.
        decode();
        super.onResume();
    }

    @Override
    protected void returnResultTimeout() {
        if (resultHandler == null) {
            super.returnResultTimeout();
        } else {
            resultHandler.handleScanTimeout();
        }
    }

    @Override
    protected void returnResult(BarcodeResult rawResult) {
        if (resultHandler == null) {
            super.returnResult(rawResult);
        } else {
            Intent resultIntent = resultIntent(rawResult, null);
            // Passing the integrator's own request code and RESULT_OK makes parseActivityResult
            // accept the intent and wrap its contents.
            IntentResult intentResult = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, resultIntent);
            resultHandler.handleScanResult(intentResult);
        }
    }
}
