/*
 * Screen showing the status of a device's cloud-record or full-record paid service, with a button
 * that leads to its prices. The service type and remaining days arrive as extras.
 * onInstanceStateReadable reads them, and onCreate turns them into the ordered state, the status
 * text and the description. onSaveInstanceState writes the days back under the key matching the
 * service, and start packs those extras for either service.
 */
package com.melsatra.mynetvue4.ui.camera.service.cloudrecord;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.business.enums.PAY_SERVICE;
import com.melsatra.mynetvue4.CloudInfoBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.pay.PayUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import javax.inject.Inject;

public class CloudInfoActivity extends BaseDeviceSettingActivity {

    /**
     * The branches below act only on CLOUD_RECORD or FULL_RECORD; any other value leaves expire at
     * 0 and the texts unset.
     */
    private PAY_SERVICE mPayService;
    /**
     * Remaining service days; zero or less is treated as not ordered.
     */
    private int expire;
    private CloudInfoBinding mBinding;
    /**
     * Kept so the anonymous click listener can pass the activity to PayUtils, since this inside
     * the listener is the listener itself.
     */
    private BaseActivity mActivity;

    @Inject
    PaymentManager paymentManager;

    boolean isOrder = false;

    private NVDialogFragment mProgress;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
        // The service is rebuilt from the extra through PAY_SERVICE.of, the counterpart of the
        // toGroup conversion done in start.
        mPayService = PAY_SERVICE.of(parser.payService());
        if(mPayService == PAY_SERVICE.CLOUD_RECORD) {
            expire = parser.cloudServiceExpire();
        } else if(mPayService == PAY_SERVICE.FULL_RECORD) {
            expire = parser.fullRecordRecordExpire();
        }
    }

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component,
                                                 ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mActivity = this;
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_cloud_info);

        // Example: expire 3 gives isOrder true and the day-count text formatted with "3"; expire 0
        // gives the expired text.
        isOrder = expire > 0 ? true : false;
        // The checked state of serviceBg mirrors whether the service is active.
        mBinding.serviceBg.setChecked(isOrder);
        if(mPayService == PAY_SERVICE.FULL_RECORD) {
            mBinding.serviceInfo.setText(isOrder
                                         ? String.format(getString(R.string.cloud_info_724_day_str), expire + "")
                                         : getString(R.string.cloud_info_724_day_expired));
            mBinding.cloudInfoTv.setText(R.string.description_724);
        } else if(mPayService == PAY_SERVICE.CLOUD_RECORD) {
            mBinding.serviceInfo.setText(isOrder
                                         ? String.format(getString(R.string.cloud_info_day_str), expire + "")
                                         : getString(R.string.cloud_info_day_expired));
            mBinding.cloudInfoTv.setText(R.string.description_cloud);
        }

        mBinding.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deviceNode is inherited from the base activity, and showing prices for the
                // current service is left to PayUtils.
                PayUtils.showServicePrice(mActivity, paymentManager, deviceNode, mPayService);
            }
        });

    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
        // Saves only the day count for the current service; a service other than the two leaves
        // the saver untouched here.
        if(mPayService == PAY_SERVICE.CLOUD_RECORD) {
            saver.cloudServiceExpire(expire);
        } else if(mPayService == PAY_SERVICE.FULL_RECORD) {
            saver.fullRecordServiceExpire(expire);
        }
    }

    public static void start(Activity activity, String serialNumber, PAY_SERVICE service, int expire) {
        // A service other than the two handled below starts nothing.
        if(service == PAY_SERVICE.FULL_RECORD) {
            new IntentBuilder(activity, CloudInfoActivity.class)
                    .serialNum(serialNumber)
                    .payService(PAY_SERVICE.toGroup(service))
                    .fullRecordServiceExpire(expire)
                    .start(activity);
        } else if(service == PAY_SERVICE.CLOUD_RECORD) {
            new IntentBuilder(activity, CloudInfoActivity.class)
                    .serialNum(serialNumber)
                    .payService(PAY_SERVICE.toGroup(service))
                    .cloudServiceExpire(expire)
                    .start(activity);
        }
    }
}
