/*
 * Screen for switching a device's motion-call plan between pack A and pack B.
 * onInstanceStateReadable fills a ChangeMotionCallPlanModel from the extras. initBinding then
 * builds the presenter and layout, wires two radio buttons that write the chosen pack into the
 * model and restyle their text, and labels each button with its price and package size. The
 * presenter's change action sends the update and, on success, finishes with RESULT_OK for the
 * caller that opened this screen through start with request code 1. onSaveInstanceState writes the
 * selected type and prices back out.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityChangeMotionCallPlanBinding;
import com.melsatra.mynetvue4.di.base.BaseMotionCallActivity;
import com.melsatra.mynetvue4.di.component.MotionCallComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.pay.MotionCallUtils;
import com.melsatra.mynetvue4.ui.pay.PayUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.util.List;

public class ChangeMotionCallPlanActivity extends BaseMotionCallActivity {
    private ActivityChangeMotionCallPlanBinding mBinding;
    private ChangeMotionCallPlanModel mModel;
    private ChangeMotionCallPlanPresenter mPresenter;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
        SERVICE_TYPE type = parser.serviceType();
        List<ServicePrice> prices = parser.servicePrices();
        NVLocalWebGetMotionCallServiceResponse statusResponse = parser.motionCallServiceStatus();
        mModel = new ChangeMotionCallPlanModel();
        mModel.mNode = deviceNode;
        mModel.mServiceStatus = statusResponse;
        mModel.initServiceType(type);
        mModel.setPrice(prices);

    }

    @Override
    protected void onMotionCallComponentBuilt(MotionCallComponent component, ExtrasParser extras) throws Exception {
        // The component fills only inherited managers and modules; this class declares no injected
        // fields of its own.
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    private void initBinding() {
        // getDeviceManager supplies the manager injected into the base class, so injection must
        // have happened before this call.
        mPresenter = new ChangeMotionCallPlanPresenter(this, mModel, getDeviceManager());
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_change_motion_call_plan);
        mBinding.setPresenter(mPresenter);

        mBinding.payRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked button to a pack; any other id leaves mServiceType unchanged.
            switch (checkedId) {
                case R.id.left_rb:
                    mModel.mServiceType = SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A;
                    break;
                case R.id.right_rb:
                    mModel.mServiceType = SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B;
                    break;
            }
            // Each button's text colour follows its own checked state. The checked button gets
            // white and the other black, so with the left button checked the left text is white
            // and the right text black.
            int checkedColor = mBinding.leftRb.isChecked() ?
                    ContextCompat.getColor(group.getContext(), R.color.c_white) :
                    ContextCompat.getColor(group.getContext(), R.color.black);
            int unCheckedColor= mBinding.rightRb.isChecked() ?
                    ContextCompat.getColor(group.getContext(), R.color.c_white) :
                    ContextCompat.getColor(group.getContext(), R.color.black);
            mBinding.leftRb.setTextColor(checkedColor);
            mBinding.rightRb.setTextColor(unCheckedColor);
        });

        // 这个主动事件可以让payRg.setOnCheckedChangeListener马上触发，设置textColor。
        if(mModel.mServiceType == SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A) {
            mBinding.leftRb.setChecked(true);
            mBinding.rightRb.setChecked(false);
        }else if(mModel.mServiceType == SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B) {
            mBinding.leftRb.setChecked(false);
            mBinding.rightRb.setChecked(true);
        }

        // Runs whatever the selection is; a type matching neither pack leaves both buttons as the
        // layout set them. Both prices are dereferenced here, so the extras must hold a pack A and
        // a pack B price, because setPrice leaves a side null when its pack is missing.
        String priceA = PayUtils.formatPrice(this, mModel.mLeftServicePrice);
        String priceB = PayUtils.formatPrice(this, mModel.mRightServicePrice);
        String packageInfoA = MotionCallUtils.getFormatedPackageInfo(this, mModel.mLeftServicePrice.totalCount);
        String packageInfoB = MotionCallUtils.getFormatedPackageInfo(this, mModel.mRightServicePrice.totalCount);

        // Each label combines the formatted price with the package info derived from that price's
        // totalCount.
        SpannableString spannableA = PayUtils.getSpannablePrice(priceA, packageInfoA);
        SpannableString spannableB = PayUtils.getSpannablePrice(priceB, packageInfoB);

        mBinding.leftRb.setText(spannableA);
        mBinding.rightRb.setText(spannableB);
    }

    /**
     * <p/>
     * Methods in View databinding.
     */
    public void onBackClick(View view) {
        // Finishes without calling setResult, so the caller receives the default cancelled result.
        this.finish();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver out) {
        super.onSaveInstanceState(out);
        // Stores the current selection rather than the type first passed in, along with the prices
        // from getPriceList, left first.
        out.serviceType(mModel.mServiceType)
                .servicePrices(mModel.getPriceList());
    }

    /**
     * <p/>
     * intent extra
     */
    @Deprecated
    public static void start(BaseActivity activity,
                             NVLocalDeviceNode node,
                             SERVICE_TYPE serviceType,
                             List<ServicePrice> servicePrices,
                             NVLocalWebGetMotionCallServiceResponse serviceResponse) {
        // Only forwards the node's serial number to the overload below.
        ChangeMotionCallPlanActivity.start(activity,
                node.getSerialNumber(),
                serviceType,
                servicePrices,
                serviceResponse);

    }

    public static void start(BaseActivity activity,
                             String serialNum,
                             SERVICE_TYPE serviceType,
                             List<ServicePrice> servicePrices,
                             NVLocalWebGetMotionCallServiceResponse serviceResponse) {
        // The device is identified by serial number alone. The caller's onActivityResult sees
        // request code 1, with RESULT_OK after a successful change.
        new IntentBuilder(activity, ChangeMotionCallPlanActivity.class)
                .serialNum(serialNum)
                .serviceType(serviceType)
                .servicePrices(servicePrices)
                .motionCallServiceStatus(serviceResponse)
                .startActivityForResult(activity, 1);
    }
}
