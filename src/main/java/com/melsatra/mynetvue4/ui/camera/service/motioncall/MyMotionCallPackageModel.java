/*
 * Holds the bindable state for the package screen: the current service status, whether it is in
 * trial, and the motion-call prices for the status's region keyed by service type.
 * setServiceStatus fills all three from one response, and getServicePriceList then picks month
 * packs A and B out of that price map.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall;

import android.content.Context;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import android.util.SparseArray;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallServiceStatus;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.ui.pay.MotionCallUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMotionCallPackageModel {
    public ObservableField<NVLocalWebGetMotionCallServiceResponse> mServiceStatus = new ObservableField<>();
    public ObservableBoolean mIsTrial = new ObservableBoolean(false);
    public SparseArray<ServicePrice> mServicePriceList;
    protected NVLocalDeviceNode mDeviceNode;

    protected void setServiceStatus(Context context, NvDataSet dataSet, NVLocalWebGetMotionCallServiceResponse motionCallServiceResponse) {
        // A null response leaves all the existing state as it was.
        if (motionCallServiceResponse == null) {
            return;
        }

        mServiceStatus.set(motionCallServiceResponse);
        mIsTrial.set(MotionCallServiceStatus.isInTrial(motionCallServiceResponse.serviceStatus));
        mServicePriceList = MotionCallUtils.getMotionCallPriceMap(context, dataSet, motionCallServiceResponse.serviceRegion);
    }

    /**
     * Needs setServiceStatus to have run first, since it reads mServicePriceList. It returns pack
     * A then pack B and skips any pack with no price; with only B priced, the result is a
     * one-element list.
     */
    protected List<ServicePrice> getServicePriceList() {
        List<ServicePrice> priceList = new ArrayList<>();
        ServicePrice aPrice = mServicePriceList.get(SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A.getValue());
        if (aPrice != null) {
            priceList.add(aPrice);
        }

        ServicePrice bPrice = mServicePriceList.get(SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B.getValue());
        if (bPrice != null) {
            priceList.add(bPrice);
        }
        return priceList;
    }
}
