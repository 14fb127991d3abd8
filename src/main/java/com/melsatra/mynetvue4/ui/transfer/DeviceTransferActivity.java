/*
 * Shows a countdown screen while a background REST call passes the device from the "key_device_id"
 * extra to updateDeviceID, then finishes with a result code. The request and the countdown run
 * independently. The request only records its outcome in isSuccessed, and the activity closes when
 * the countdown stops, reporting that flag as the result. A request still pending at that moment
 * is therefore reported as RESULT_ERROR.
 */
package com.melsatra.mynetvue4.ui.transfer;

import android.os.Bundle;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.NumChangeTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DeviceTransferActivity extends BaseUserActivity {

    private long                                deviceId;
    /**
     * Written on the main thread by the request callbacks and read when the countdown stops; it
     * stays false until a success arrives.
     */
    private boolean                             isSuccessed     = false;
    public static final int                     REQUEST_OK      = 2;
    /**
     * Result code sent back when the transfer has not succeeded by the end of the countdown; the
     * RESULT_OK used in onChangeStop is Activity's own constant (-1), not REQUEST_OK.
     */
    public static final int                     RESULT_ERROR    = 3;
    private NumChangeTextView                   numTextView;
    private Disposable                          transferDisposable;

    @Override
    protected void onUserComponentBuilt(UserComponent userComponent, ExtrasParser intentExtra) throws Exception {
        userComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentViewWithoutBinding(this, R.layout.activity_transfor);
        numTextView = (NumChangeTextView) findViewById(R.id.num_change_tv);
        // Counts from 60 down to 0; reaching the end calls onChangeStop, which is the only place
        // this activity finishes itself.
        numTextView.startTextNumChange(60, 0, NumChangeTextView.MODE_DES);
        numTextView.setOnNumChangeListener(new NumChangeTextView.onNumChangeListener() {
            @Override
            public void onChanged(int value) {

            }

            @Override
            public void onChangeStart() {

            }

            @Override
            public void onChangeStop() {
                if(isSuccessed) {
                    LOG.info("user transfor scuess");
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_ERROR);
                }
                finish();
            }

        });
        // A missing extra yields 0, and that value is still passed to updateDeviceID.
        deviceId = getIntent().getLongExtra("key_device_id", 0);
        requestDeviceTranserfer(deviceId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and releases the request subscription when the screen is
        // destroyed.
        numTextView.cancel();
        RxJavaUtils.unsubscribe(transferDisposable);
    }

    private void requestDeviceTranserfer(final long deviceId) {
        final DeviceTransferActivity activity = DeviceTransferActivity.this;
        // The blocking call runs on the io scheduler and its result is observed on the main
        // thread; the empty string only signals success downstream.
        transferDisposable = Observable.fromCallable(() -> {
            NVRestFactory.getRestClient().updateDeviceID(deviceId);
            LOG.info("transfor user success!");
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                ret -> {
                    isSuccessed = true;
                },
                error -> {
                    isSuccessed = false;
                    ExceptionUtils.handleException(activity, error);
                }
        );
    }


}
