package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.response.NVLocalWebGetCloudServiceInfoResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetFullRecordServiceInfoResponse;
import com.melsatra.client.packet.rest.DeviceEventDetailRequest;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;
import com.melsatra.client.packet.rest.local.request.DeleteDeviceAllEventsRequest;
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest;
import com.melsatra.client.packet.rest.local.request.SimpleDeviceEventRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAlarmEventsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAllEventResponse;
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEvent;
import com.melsatra.client.service.rest.NVAPIException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Event history queries and deletion. Every call throws NVAPIException on failure.
 */
public interface HistoryManager {
    /**
     * Event grouping choices: all events, ring events only, or motion events only, each grouped
     * into one.
     */
    int GROUP_ALL       = 0;    //ALL events into one
    int GROUP_RING      = 1;    //Ring events into one
    int GROUP_MOTION    = 2;    //Motion events into one

    /**
     * Kept only in source; the annotation is not visible through reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DeleteEventMode {}

    /**
     * Values for deletion mode: by list, all events, or customized events.
     */
    int MODE_DELETE_EVENT_BY_LIST    = 0x00;
    int MODE_DELETE_ALL_EVENTS       = 0x01;
    int MODE_DELETE_CUSTOMIZED_EVENTS= 0x02;

    /**
     * get All event of specified device
     *
     * @param request {@link DeviceAllEventRequest}
     * @return {@link NVLocalWebGetDeviceAllEventResponse}
     */
    NVLocalWebGetDeviceAllEventResponse getAllEvents(DeviceAllEventRequest request) throws NVAPIException;


    /**
     *  get individual category alarm events detail
     *
     * @param endPoint device endPoint
     * @param serialNumber device serial number
     * @param alarmID alarm id
     * @param alertTime alert time
     * @param limit limit
     */
    NVLocalWebGetDeviceAlarmEventsResponse getAlarmEventDetailV2(String endPoint, String serialNumber, String alarmID, String alertTime, int limit) throws NVAPIException;

    /**
     * @param deviceEndPoint device endPoint
     * @param serialNumber device serial number
     * @param startTime event start time
     * @param endTime event end time
     * @param limit limit
     * @param region region
     * @return alarm event detail
     * @throws NVAPIException if fail
     */
    @Deprecated
    NVLocalWebGetDeviceAlarmEventsResponse getOldAlarmEventDetail(String deviceEndPoint, String serialNumber, long startTime, long endTime, int limit, String region) throws NVAPIException;

    /**
     * get device simple events
     * @param request Simple device event request {@link SimpleDeviceEventRequest}
     * @throws NVAPIException if fail
     * @return device simple events
     */
    List<SimpleDeviceEvent> getSimpleDeviceEvent(SimpleDeviceEventRequest request) throws NVAPIException;

    /**
     * get event detail
     * @param request device event request {@link DeviceEventDetailRequest}
     * @return device event
     * @throws NVAPIException if fail
     */
    NVLocalDeviceAllEvent getEventDetail(DeviceEventDetailRequest request) throws NVAPIException;


    /**
     * delete event
     * @param request {@link DeleteDeviceAllEventsRequest}
     * @throws NVAPIException if fail
     */
    void deleteEvents(DeleteDeviceAllEventsRequest request) throws NVAPIException;

    /** The cloud recording service of a device; endpoint is the device's web endpoint. */
    NVLocalWebGetCloudServiceInfoResponse getCloudServiceInfo(String endpoint, long deviceID) throws NVAPIException;

    /** The full-time recording service of a device; endpoint is the device's web endpoint. */
    NVLocalWebGetFullRecordServiceInfoResponse getFullRecordServiceInfo(String endpoint, long deviceID) throws NVAPIException;
}
