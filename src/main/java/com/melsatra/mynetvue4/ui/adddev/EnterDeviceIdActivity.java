/*
 * Screen where the user types or scans a device serial number and then passes it on. initBinding
 * links the layout to a model holding the serial text and to a presenter built on that same model.
 * The bottom button asks the presenter to validate the serial, and a valid value comes back
 * through setReturnData. That method either returns the serial and device type to a screen that
 * started this one for a result, or opens RegisterDeviceActivity itself. A QR scan result from the
 * ZXing integrator is written into the serial text field.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.AddDevEnterDeviceIdActivityBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.base.NvDeviceBindingActivityTplV1;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class EnterDeviceIdActivity extends NvDeviceBindingActivityTplV1 {

    /**
     * Request code sent by startForResult, which the caller's onActivityResult receives back.
     */
    private static final int REQUEST_DEVICE_SERIALNUMBER = 1;
    private AddDevEnterDeviceIdActivityBinding mBinding;
    private EnterDeviceIdModel      mModel;
    private EnterDeviceIdPresenter  mPresenter;

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent builtComp, ExtrasParser extrasParser) throws Exception {
        // Fills this activity's injected fields from the component built for device binding.
        builtComp.inject(this); /** you can inject your object here according the builtComp */
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOG.info("EnterDeviceIdActivity onCreate");
        // set with Binding, you must set with binding after call super.onCreate in Activity
        initBinding();
    }

    private void initBinding() {
        mBinding = (AddDevEnterDeviceIdActivityBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.add_dev_enter_device_id_activity);
        mModel = new EnterDeviceIdModel();
        mBinding.setModel(mModel);
        // The presenter gets the very model object the layout is bound to, so checkDeviceId reads
        // the serial from there.
        mPresenter = new EnterDeviceIdPresenter(this, mModel);
        mBinding.bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomBtnClick(v);
            }
        });
    }

    public void onBottomBtnClick(View v) {
        mPresenter.checkDeviceId();
    }

    public void setReturnData(String serialNumber) {
        // UNKNOWN stays if reading the device type from the launching intent throws; the exception
        // is only printed.
        DeviceType deviceType = DeviceType.UNKNOWN;
        try {
            deviceType = DeviceType.of(new ExtrasParser(null, getIntent()).deviceType());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        LOG.info("setReturnData：serialNumber {}, deviceType={}", serialNumber, deviceType);
        // getCallingActivity is non-null only when this screen was opened with
        // startActivityForResult, so the serial and product type are sent back as the result
        // instead of moving forward.
        if(this.getCallingActivity() != null) {
            Intent mdata = new IntentBuilder("").deviceType(DeviceType.toProductType(deviceType)).serialNum(serialNumber).build();
            setResult(RESULT_OK, mdata);
            finish();
        }
        else {
            // Opened with a plain start, so it goes straight to registration with the serial
            // overload, which marks the connection as wired; both branches finish this screen.
            RegisterDeviceActivity.start(this, deviceType, serialNumber);
            finish();
        }
    }

    // you can add your static start method
    public static void startForResult(Activity caller) {
        // Unlike start, no device type extra is put in this intent.
        Intent starter = new Intent(caller, EnterDeviceIdActivity.class);
        caller.startActivityForResult(starter, REQUEST_DEVICE_SERIALNUMBER);
    }

    public static void start(Activity caller, DeviceType deviceType) {
        // The device type goes into the intent as a product type, and no result is expected back.
        new IntentBuilder(caller, EnterDeviceIdActivity.class).deviceType(DeviceType.toProductType(deviceType)).start(caller);
    }

    /**
     * Starts the ZXing scanner; its result comes back through onActivityResult.
     */
    public void onQrcodeScan(View view) {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for a result that is not the scanner's, and that case
        // is passed to super below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(result != null) {
            // A cancelled scan gives null contents, and the text field is left as it was.
            if(result != null && result.getContents() != null) {
                mBinding.deviceIdEt.setText("" + result.getContents());
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
