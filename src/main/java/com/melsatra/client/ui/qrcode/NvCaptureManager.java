/*
 * Extends the barcode library's CaptureManager so that a scan result or a timeout goes to a
 * caller-supplied handler instead of the library's default handling. When the handler is null,
 * each override falls back to the superclass method.
 */
package com.melsatra.client.ui.qrcode;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class NvCaptureManager extends CaptureManager {

    public interface NvCaptureResultHandler {
        void handleScanResult(IntentResult result);
        void handleScanTimeout();
    }

    private NvCaptureResultHandler resultHandler;

    public NvCaptureManager(Activity activity, DecoratedBarcodeView barcodeView, NvCaptureResultHandler resultHandler) {
        super(activity, barcodeView);
        this.resultHandler = resultHandler;
    }

    @Override
    public void onResume() {
        // Calling decode() before the superclass resume restarts decoding every time the screen
        // comes back to the foreground.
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
            // The raw result is packed into the library's result Intent and parsed back with
            // REQUEST_CODE and RESULT_OK. The handler therefore gets the same IntentResult it
            // would receive from an activity-result scan.
            Intent intent = resultIntent(rawResult, null);
            IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, intent);
            resultHandler.handleScanResult(result);
        }
    }




}
