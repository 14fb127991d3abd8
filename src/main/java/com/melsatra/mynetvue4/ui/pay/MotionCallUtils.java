/*
 * Reads motion call prices for one country out of the client configuration, and wraps two blocking
 * DeviceManager calls in cold RxJava Observables. One pair of overloads takes a configuration
 * object and delegates to its region. The other pair loads the configuration saved under the
 * user's name through PreferencesUtils and builds a ServicePrice for each service-type detail. The
 * remaining helpers format expiry dates and package text and test service-type codes against the
 * two month pack values.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.content.Context;
import android.util.SparseArray;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallPriceInRegion;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallServiceTypeDetail;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MotionCallUtils {
    private MotionCallUtils() {}

    /**
     * Formats epoch milliseconds in the device's default time zone. A new SimpleDateFormat per
     * call avoids sharing a formatter, which is not thread-safe, across threads.
     */
    public static String getExpiredDate(long ts) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ts));
    }

    /**
     * Returns an immutable empty collection when the configuration, its motion call price table or
     * the country entry is missing, so callers must not add to the result.
     */
    public static List<ServicePrice> getMotionCallPrices(String countryIso, NVLocalWebGetClientConfigurationResponseV2 cfg) {
        if (cfg != null && cfg.motionCallPrice != null) {
            MotionCallPriceInRegion region = cfg.motionCallPrice.value.get(countryIso);
            if (region != null) {
                return region.getMotionCallBaseServicePriceList();
            }
        }
        return Collections.emptyList();
    }

    public static Map<SERVICE_TYPE, ServicePrice> getMotionCallPriceMap(String countryIso, NVLocalWebGetClientConfigurationResponseV2 cfg) {
        if (cfg != null && cfg.motionCallPrice != null) {
            MotionCallPriceInRegion region = cfg.motionCallPrice.value.get(countryIso);
            if (region != null) {
                return region.getMotionCallBaseServicePriceMap();
            }
        }
        return Collections.emptyMap();
    }

    /**
     * countryCode must equal a region key exactly, case included. Every service-type key must be a
     * decimal integer string, or Integer.valueOf throws NumberFormatException to the caller. The
     * list follows the detail map's iteration order. Unlike the overload above, the empty result
     * here is a mutable ArrayList.
     */
    public static List<ServicePrice> getMotionCallPrices(Context context, NvDataSet userInfo, String countryCode){
        NVLocalWebGetClientConfigurationResponseV2 resp
                = PreferencesUtils.getClientConfiguration(context, userInfo.getUserName());
        List<ServicePrice> list = new ArrayList<>();
        if (resp == null || resp.motionCallPrice == null) { return list; }

        for (Map.Entry<String, MotionCallPriceInRegion> entry : resp.motionCallPrice.value.entrySet()) {
            if (entry.getKey().equals(countryCode)) {
                for (Map.Entry<String, MotionCallServiceTypeDetail> detailEntry : entry.getValue().serviceTypeDetails.entrySet()) {
                    list.add(new ServicePrice(Integer.valueOf(detailEntry.getKey())
                                        , entry.getValue().currency
                                        , detailEntry.getValue().price
                                        , detailEntry.getValue().count
                                        , detailEntry.getValue().packType));
                }
            }
        }
        return list;
    }

    /**
     * Entries are keyed by the parsed service type, so keys that parse to the same number, such as
     * "1" and "01", collapse to one entry holding whichever came last in iteration.
     */
    public static SparseArray<ServicePrice> getMotionCallPriceMap(Context context, NvDataSet userInfo, String countryCode) {
        NVLocalWebGetClientConfigurationResponseV2 resp
                = PreferencesUtils.getClientConfiguration(context, userInfo.getUserName());
        SparseArray<ServicePrice> map = new SparseArray<>();
        if (resp == null || resp.motionCallPrice == null) { return map; }

        for (Map.Entry<String, MotionCallPriceInRegion> entry : resp.motionCallPrice.value.entrySet()) {
            if (entry.getKey().equals(countryCode)) {
                for (Map.Entry<String, MotionCallServiceTypeDetail> serviceEntry : entry.getValue().serviceTypeDetails.entrySet()) {
                    map.put(Integer.valueOf(serviceEntry.getKey()), new ServicePrice(Integer.valueOf(serviceEntry.getKey())
                            , entry.getValue().currency
                            , serviceEntry.getValue().price
                            , serviceEntry.getValue().count
                            , serviceEntry.getValue().packType));
                }
            }
        }
        return map;
    }

    public static String getFormatedPackageInfo(Context context, int count){
        // String.format uses the default locale, and the resource text must hold one placeholder
        // that accepts an int.
        return String.format(context.getString(R.string.motion_call_service_description), count);
    }

    /**
     * The node's endpoint and device id are read only at subscription, and each subscription sends
     * a new request, so resubscribing refreshes the status.
     */
    public static Observable<NVLocalWebGetMotionCallServiceResponse> getMotionCallStatusObservable(
            NVLocalDeviceNode node, DeviceManager deviceManager) {
        return Observable.fromCallable(()->{
            String extHost = node.webEndpoint;
            String deviceID = String.valueOf(node.deviceID);
            return deviceManager.getMotionCallService(extHost, deviceID);
        });
    }

    /**
     * Nothing runs until subscription. True is emitted once the update returns, and any exception
     * it throws becomes onError.
     */
    public static Observable<Boolean> getUpdateMotionCallServiceObservable(
            DeviceManager deviceManager, String extHost, long begin, boolean recurring, int count) {
        return Observable.fromCallable(() -> {
            deviceManager.updateMotionCallService(extHost, begin, recurring, count);
            return true;
        });
    }

    /**
     * Compares a raw service-type code with the enum's numeric value.
     */
    public static boolean isMotionCallPackA(int serviceType) {
        return serviceType == SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A.getValue();
    }

    public static boolean isMotionCallPackB(int serviceType) {
        return serviceType == SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B.getValue();
    }
}
