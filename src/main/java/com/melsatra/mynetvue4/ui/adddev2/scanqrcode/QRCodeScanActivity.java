/*
 * Camera screen of the add-device flow that reads a device id from a QR code or from typed input,
 * then moves on to the device info page. NvCaptureManager hands each decoded code to a callback
 * here. A valid id is stored on info and the next page opens; an invalid one shows an error
 * dialog. Camera pause and resume requests from the lifecycle, the error dialog and the
 * presenter's input dialog all go through QRCodeScanHandler on the main looper, where only the
 * latest request survives. When the matching preference is on, a long press on the bottom button
 * lets the user pick a preset test id.
 */
package com.melsatra.mynetvue4.ui.adddev2.scanqrcode;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ZxingCaptureBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2;
import com.melsatra.mynetvue4.ui.adddev2.deviceinfo.AddDeviceInfoActivity;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@Route(path = "/addDevice/scanDeviceQrcode")
public class QRCodeScanActivity extends NvDeviceBindingActivityTplV2 {

    /**
     * Set by QRCodeScanActivity_MembersInjector, then replaced by the object updateDeviceType
     * returns once an id is accepted.
     */
    @Inject protected AddDeviceInfo info;
    private NvCaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    /**
     * Serialises camera pause and resume requests; created in onCreate and cleared in onDestroy.
     */
    private QRCodeScanHandler handler;
    /**
     * Holds the last invalid-code dialog so that a new one can dismiss it before showing.
     */
    private NVDialogFragment invalidQRCodeDialgo;
    private QRCodeScanPresenter presenter;

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(QRCodeScanActivity.this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedCancelTips(false);
        // The scanner view must exist before the capture manager is built, because the manager is
        // constructed around it.
        barcodeScannerView = initializeContent();
        handler = new QRCodeScanHandler(this);

        capture = new NvCaptureManager(this, barcodeScannerView, new NvCaptureManager.NvCaptureResultHandler() {

            @Override
            public void handleScanResult(IntentResult result) {
                // A null result, or one with no contents, is ignored; since each decode() yields a
                // single result, no further code is read until capture is resumed again.
                if (result != null && result.getContents() != null) {
                    // The camera is paused before the id is checked, so no second code is decoded
                    // while the error dialog or the next page is opening.
                    pauseCapture();
                    String scanResultDeviceId = result.getContents();
                    if (NVUtils.validateCameraID(QRCodeScanActivity.this, scanResultDeviceId)) {
                        jumpToCheckDeviceInfoPage(scanResultDeviceId);
                    } else {
                        showInvalidQRCodeDialog();
                    }
                }
            }

            @Override
            public void handleScanTimeout() {}
        });
        // Reads the scan options from the launch intent and any saved state before the first
        // resume arms a decode.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // The presenter's input dialog pauses the camera while it is shown and resumes it on
        // dismiss, so the camera sits idle while the user types.
        presenter = new QRCodeScanPresenter(this, info, new QRCodeScanPresenter.PresenterView() {

            @Override
            public void onDialogVisible() {
                pauseCapture();
            }

            @Override
            public void onDialogDismiss() {
                resumeCapture();
            }
        });
        // The test-id picker is wired only when the test preference is on; otherwise a long press
        // on the bottom button does nothing extra.
        if (PreferencesUtils.INSTANCE.isTestDeviceIDsEnabled(this)) {
            final QRCodeScanActivity activity = this;
            ((ZxingCaptureBinding) getBinding()).bottomBtn.setOnLongClickListener(view -> {
                activity.showSelectTestDeviceIDDialog();
                return true;
            });
        }
    }

    /**
     * Returns the scanner view from the data-binding layout given by getLayoutResourceId; the cast
     * relies on that layout being zxing_capture.
     */
    protected DecoratedBarcodeView initializeContent() {
        return ((ZxingCaptureBinding) getBinding()).zxingBarcodeScanner;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume is posted rather than called directly, so a pause still queued just before it is
        // dropped and only the resume runs.
        resumeCapture();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The posted pause likewise cancels any resume still waiting in the queue.
        pauseCapture();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (capture != null) {
            synchronized (capture) {
                capture.onDestroy();
            }
        }
        // Drops queued runners and the activity reference after the capture is destroyed. A later
        // post, for example from a dialog callback, then finds a null reference and returns.
        handler.clear();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capture != null) {
            synchronized (capture) {
                capture.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (capture != null) {
            synchronized (capture) {
                capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first; the activity's default handling runs only when the
        // view does not consume it.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    @LayoutRes
    protected int getLayoutResourceId() {
        return R.layout.zxing_capture;
    }

    /**
     * Main-thread handler that turns pause and resume requests into posted runnables. It holds the
     * activity through a weak reference, so a queued request does not keep a finished activity
     * alive.
     */
    private static class QRCodeScanHandler extends Handler {

        private WeakReference<QRCodeScanActivity> reference;
        /**
         * A zero delay still defers the runnable to a later pass of the main looper instead of
         * running it inline.
         */
        private final static long DELAY_FOR_SAMSUNG = 0L;
        QRCodeScanHandler(QRCodeScanActivity activity) {
            super(Looper.getMainLooper());
            this.reference = new WeakReference<>(activity);
        }

        private final Runnable resumeRunner = new Runnable() {
            @Override
            public void run() {
                // reference is null only after clear(); both runners also skip an activity that
                // has been collected or is finishing.
                if (reference == null) {
                    return;
                }
                final QRCodeScanActivity activityTemp = reference.get();
                if (activityTemp == null || activityTemp.isFinishing()) {
                    return;
                }
                if (activityTemp.capture != null) {
                    activityTemp.capture.onResume();
                }
            }
        };

        private final Runnable pauseRunner = new Runnable() {
            @Override
            public void run() {
                if (reference == null) {
                    return;
                }
                final QRCodeScanActivity activityTemp = reference.get();
                if (activityTemp == null || activityTemp.isFinishing()) {
                    return;
                }
                if (activityTemp.capture != null) {
                    activityTemp.capture.onPause();
                }
            }
        };

        void resumeCapture() {
            // Every pending callback is removed first, so only the newest request runs: a pause
            // followed by a resume in the same pass leaves just the resume.
            removeCallbacksAndMessages(null);
            postDelayed(resumeRunner, DELAY_FOR_SAMSUNG);
        }

        void pauseCapture() {
            removeCallbacksAndMessages(null);
            postDelayed(pauseRunner, DELAY_FOR_SAMSUNG);
        }

        /**
         * Called from onDestroy; afterwards any posted runner returns at its null check.
         */
        void clear() {
            removeCallbacksAndMessages(null);
            reference.clear();
            reference = null;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
        }
    }

    private void showInvalidQRCodeDialog() {
        // Dismisses the previous error dialog, if there is one, so repeated bad scans do not stack
        // dialogs.
        DialogUtils.dismissDialog(this, invalidQRCodeDialgo);
        final QRCodeScanActivity activity = this;
        invalidQRCodeDialgo = NVDialogFragment.newInstanceWithStyleAndLayout(this, R.string.add_dev_v2_qrcode_scan_error_title, R.string.add_dev_v2_qrcode_scan_error_tips, R.style.CommonDialogStyle, R.layout.add_device_image_diaglog_view)
                .setNeutralButton(R.string.form_confirm, view -> {
                    activity.LOG.error("should rescan again!");
                    // Confirming the error resumes the camera; until then it stays paused from
                    // handleScanResult.
                    activity.resumeCapture();
                }, true);
        DialogUtils.showDialogFragment(this, invalidQRCodeDialgo, "error tips");
    }

    private void jumpToCheckDeviceInfoPage(String deviceId) {
        LOG.info("scan device id is: " + deviceId);
        // The device type is derived from the id, and info is replaced by the object
        // updateDeviceType returns, so the serial number is written onto that object.
        info = updateDeviceType(DeviceType.getDeviceType(deviceId));
        info.getSerialNumber().set(deviceId);
        AddDeviceInfoActivity.start();
    }

    private void resumeCapture() {
        if (handler != null) {
            handler.resumeCapture();
        }
    }

    private void pauseCapture() {
        if (handler != null) {
            handler.pauseCapture();
        }
    }

    /**
     * Opens the typed-id dialog, where the presenter runs the same validation and hand-off as a
     * scan.
     */
    public void inputQrcode(View view) {
        presenter.showInputDeviceID(view);
    }

    private void showSelectTestDeviceIDDialog() {
        final ListView listView = new ListView(this);
        // Capacity is one less than the number of types because UNKNOWN is left out.
        List<Map<String, Object>> items = new ArrayList<>(DeviceType.values().length - 1);
        Map<DeviceType, String> deviceIds = new HashMap<>();
        // Fixed test serial numbers for each type; a type absent from this map gets a null
        // serialNumber in its row.
        deviceIds.put(DeviceType.BELLE, "5416474631500026");
        deviceIds.put(DeviceType.VUEBELL, "0811464330800571");
        deviceIds.put(DeviceType.BATTERY_VUEBELL, "0811464330800571");
        deviceIds.put(DeviceType.RENVIZA_E, "2314472110800152");
        deviceIds.put(DeviceType.RENVIZA_PT, "5214472941200053");
        deviceIds.put(DeviceType.RENVIZA_II, "0203201311080990");
        deviceIds.put(DeviceType.RENVIZA_III, "0408452220200247");
        deviceIds.put(DeviceType.FISH_EYE, "2714471130100022");
        deviceIds.put(DeviceType.RENVIZA_FLOODLIGHT, "4816000000000000");
        deviceIds.put(DeviceType.VIGIL, "6316000000000000");


        for (DeviceType type : DeviceType.values()) {
            if (type == DeviceType.UNKNOWN) {
                continue;
            }
            Map<String, Object> item = new HashMap<>();
            item.put("icon", type.ICON);
            item.put("name", getString(type.NAME));
            item.put("serialNumber", deviceIds.get(type));
            // Inserting at ordinal minus one keeps rows in declaration order only while UNKNOWN is
            // the first constant. For example, ordinal 1 goes to index 0 and ordinal 2 to index 1;
            // any other position of UNKNOWN gives an index out of range.
            items.add(type.ordinal() - 1, item);
        }
        // Only icon and name are bound to views; serialNumber rides along in the row map and is
        // read back on click.
        String[] KEYS = {"icon", "name"};
        final SimpleAdapter adapter = new SimpleAdapter(this, items, R.layout.select_device_type_item, KEYS, new int[]{
                R.id.device_type_image, R.id.device_type_description});
        listView.setAdapter(adapter);
        final NVDialogFragment dialog = NVDialogFragment.newInstance(this)
                .setContentView(listView)
                .setCanceledOnBackPressed(true)
                .setCanceledOnTouchOutside(true);
        DialogUtils.showDialogFragment(QRCodeScanActivity.this, dialog);
        final QRCodeScanActivity activity = this;
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // adapter.getItem returns the row map built above, so the cast matches how items was
            // filled.
            final Map<String, Object> map = (Map<String, Object>) adapter.getItem(position);
            final String serialNumber = (String) map.get("serialNumber");
            activity.jumpToCheckDeviceInfoPage(serialNumber);
            // The picker is dismissed after the next page has been started.
            DialogUtils.dismissDialog(activity, dialog);
        });
    }

    /**
     * Starts the scanner with the builder's newTask and clearTop options; QRCodeScanHelpActivity
     * calls it once camera permission is granted.
     */
    public static void start(Activity currentActivity) {
        IntentBuilder builder = new IntentBuilder(currentActivity, QRCodeScanActivity.class);
        builder.newTask().clearTop().start(currentActivity);
    }
}
