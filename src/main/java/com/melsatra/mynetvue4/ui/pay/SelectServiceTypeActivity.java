/*
 * Screen offering full-record and cloud-record purchases for the inherited deviceNode. onCreate
 * binds the layout, copies the node's support flags into a SelectServiceTypeModel and gives the
 * binding a ServiceListModel built from the same node. Each buy handler fetches the current
 * service info through GetServiceInfoRequest, with a progress dialog shown around the request. If
 * NVUtils.canBuy allows, it then shows the trial or start dialog, or else opens CloudInfoActivity
 * with an expiry time. Failures close the progress dialog and are passed to ExceptionUtils.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.packet.rest.business.enums.PAY_SERVICE;
import com.melsatra.client.packet.rest.local.pojo.NVFullRecordServiceInfo;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySelectServiceTypeBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListModel;
import com.melsatra.mynetvue4.ui.camera.service.cloudrecord.CloudInfoActivity;
import com.melsatra.mynetvue4.ui.camera.service.cloudrecord.CloudServiceStartDialog;
import com.melsatra.mynetvue4.ui.camera.service.cloudrecord.GetServiceInfoRequest;
import com.melsatra.mynetvue4.ui.camera.service.fullrecord.FullRecordTrialDialog;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import javax.inject.Inject;

public class SelectServiceTypeActivity extends BasePaymentActivity {
    /**
     * Package-private so SelectServiceTypeActivity_MembersInjector.injectHistoryManager can assign
     * it. It is null until component.inject runs.
     */
    @Inject
    HistoryManager historyManager;
    private ActivitySelectServiceTypeBinding mBinding;
    private SelectServiceTypeModel model;
    private NVDialogFragment mProgress;


    /**
     * Injection happens here, so historyManager and the base class managers are only usable after
     * the base class has built the payment component.
     */
    @Override
    protected void onPaymentComponentBuilt(PaymentComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_select_service_type);
        model = new SelectServiceTypeModel();
        setAbilityView();
    }

    /**
     * deviceNode must already be set by the base class when onCreate reaches this call, or the
     * support checks would fail.
     */
    private void setAbilityView() {
        model.isFullRecord.set(deviceNode.supportFullRecord());
        model.isRingRecord.set(deviceNode.supportRingRecord());
        mBinding.setModel(new ServiceListModel(deviceNode));
    }

    /**
     * A new dialog is created on every call and replaces the stored one, so hideProgress only
     * dismisses the most recent dialog.
     */
    private void showProgress() {
        mProgress = NVDialogFragment.newProgressDialog(this);
        DialogUtils.showDialogFragment(this, mProgress);
    }

    private void hideProgress() {
        DialogUtils.dismissDialog(this, mProgress);
    }

    /**
     * The callback order is beforeRequest, then exactly one of onSuccess or onFailed. Both of
     * those close the progress dialog first.
     */
    public void buyFullRecord(View view) {
        GetServiceInfoRequest.getFullRecordServiceInfo(historyManager, deviceNode.webEndpoint, deviceNode.deviceID, new GetServiceInfoRequest.GetFullRecordServiceInfoCallback() {
            @Override
            public void beforeRequest() {
                showProgress();
            }

            @Override
            public void onSuccess(NVFullRecordServiceInfo info) {
                hideProgress();
                // A null info only logs an error. The dialog is already hidden, so the tap appears
                // to do nothing.
                if (info != null) {
                    if (NVUtils.canBuy(SelectServiceTypeActivity.this, deviceNode, true)) {
                        // FullRecordTrialDialog.needShow decides between offering the trial dialog
                        // and opening the info screen with the full-record expiry.
                        if (FullRecordTrialDialog.needShow(info, deviceNode)) {
                            new FullRecordTrialDialog().show(SelectServiceTypeActivity.this, getDeviceManager(), deviceNode.webEndpoint, deviceNode.deviceID, null);
                        } else {
                            CloudInfoActivity.start(
                                    SelectServiceTypeActivity.this,
                                    deviceNode.serialNumber,
                                    PAY_SERVICE.FULL_RECORD,
                                    info.fullRecordExpire);
                        }
                    }
                } else {
                    LOG.error("full record service info is null");
                }
            }

            @Override
            public void onFailed(Throwable t) {
                // Logged at info level. The progress dialog is dismissed before the error is
                // shown, so the two dialogs do not stack.
                LOG.info("get full record service failed");
                hideProgress();
                ExceptionUtils.handleException(SelectServiceTypeActivity.this, t);
            }
        });
    }

    /**
     * Same flow as buyFullRecord, but it uses the cloud service info and CloudServiceStartDialog.
     */
    public void buyCloudRecord(View view) {
        GetServiceInfoRequest.getCloudServiceInfo(historyManager, deviceNode.webEndpoint, deviceNode.deviceID, new GetServiceInfoRequest.GetCloudServiceInfoCallback() {
            @Override
            public void beforeRequest() {
                showProgress();
            }

            @Override
            public void onSuccess(NVServiceInfo info) {
                hideProgress();
                if (info != null) {
                    if (NVUtils.canBuy(SelectServiceTypeActivity.this, deviceNode, true)) {
                        if (CloudServiceStartDialog.needShow(info, deviceNode)) {
                            new CloudServiceStartDialog().show(deviceNode.webEndpoint, SelectServiceTypeActivity.this, getDeviceManager(), deviceNode.deviceID, null);
                        } else {
                            // The expiry depends on whether the service is active. For example,
                            // with serviceOn false the info screen gets trialExpire even if
                            // serviceExpire holds a value.
                            int expireTime;
                            if (info.serviceOn) {
                                expireTime = info.serviceExpire;
                            } else {
                                expireTime = info.trialExpire;
                            }
                            CloudInfoActivity.start(SelectServiceTypeActivity.this, deviceNode.serialNumber, PAY_SERVICE.CLOUD_RECORD, expireTime);
                        }
                    }
                } else {
                    LOG.error("cloud service info is null");
                }
            }

            @Override
            public void onFailed(Throwable t) {
                LOG.info("get cloud service failed");
                hideProgress();
                ExceptionUtils.handleException(SelectServiceTypeActivity.this, t);
            }
        });
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Only the serial number goes into the intent. The device node the handlers read must be
     * resolved from it after launch.
     */
    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, SelectServiceTypeActivity.class)
                .serialNum(serialNum).start(context);
    }
}
