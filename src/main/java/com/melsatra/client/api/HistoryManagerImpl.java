/*
 * Serves device event history and recording service queries. Each method checks its arguments with
 * ArgumentUtils and then passes the call to a single NVRestClient method. No state is kept beyond
 * that client, so a failed check stops the call before any request is sent.
 */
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
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.utils.ArgumentUtils;

import java.util.List;

class HistoryManagerImpl implements HistoryManager {
    /**
     * Required at construction; the constructor throws IllegalArgumentException for null.
     */
    private final NVRestClient mRestClient;

    public HistoryManagerImpl(NVRestClient restClient) {
        if (restClient == null) {
            throw new IllegalArgumentException("NVRestClient is null");
        }

        mRestClient = restClient;
    }

    @Override
    public NVLocalWebGetDeviceAllEventResponse getAllEvents(DeviceAllEventRequest request) throws NVAPIException {
        // The request, its endpoint and its serial number are checked in that order, so the first
        // failing check decides the error.
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkStringNotEmpty(request.getEndpoint(), "endPoint");
        ArgumentUtils.checkStringNotEmpty(request.getSerialNumber(), "serialNumber");

        return mRestClient.getDeviceEvents(request);
    }

    @Override
    public NVLocalWebGetDeviceAlarmEventsResponse getAlarmEventDetailV2(String endPoint, String serialNumber, String alarmID, String alertTime, int limit) throws NVAPIException {
        // alertTime and limit are not checked and go to the client as given.
        ArgumentUtils.checkStringNotEmpty(endPoint, "endPoint");
        ArgumentUtils.checkStringNotEmpty(serialNumber, "serialNumber");
        ArgumentUtils.checkStringNotEmpty(alarmID, "alarmID");

        return mRestClient.getAlarmEventsV2(endPoint, serialNumber, alarmID, alertTime, limit);
    }

    @Override
    public NVLocalWebGetDeviceAlarmEventsResponse getOldAlarmEventDetail(String deviceEndPoint, String serialNumber, long startTime, long endTime, int limit,String region) throws NVAPIException {
        // The endpoint and region are not checked. checkTimePeriod validates the start and end
        // times, which the client call receives ahead of the serial number.
        ArgumentUtils.checkStringNotEmpty(serialNumber, "serialNumber");
        ArgumentUtils.checkTimePeriod(startTime, endTime);

        return mRestClient.getOldDeviceEvents(deviceEndPoint, startTime, endTime, serialNumber, limit, region);
    }

    @Override
    public List<SimpleDeviceEvent> getSimpleDeviceEvent(SimpleDeviceEventRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkStringNotEmpty(request.getSerialNumber(), "serialNumber");

        return mRestClient.getSimpleDeviceEvent(request);
    }

    @Override
    public NVLocalDeviceAllEvent getEventDetail(DeviceEventDetailRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkStringNotEmpty(request.getSerialNumber(), "serialNumber");
        // alertTime must pass checkNumberGeZero, and the region must be non-empty.
        ArgumentUtils.checkNumberGeZero(request.getAlertTime(), "alertTime");
        ArgumentUtils.checkStringNotEmpty(request.getRegion(), "region");

        return mRestClient.getDeviceEventDetail(request);
    }

    @Override
    public void deleteEvents(DeleteDeviceAllEventsRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        // allEvents must be non-null as well; the call goes to deleteDeviceEventsV2.
        ArgumentUtils.checkObjNotNull(request.allEvents, "allEvents");
        ArgumentUtils.checkStringNotEmpty(request.getEndpoint(), "endPoint");
        ArgumentUtils.checkStringNotEmpty(request.getSerialNumber(), "serialNumber");

        mRestClient.deleteDeviceEventsV2(request);
    }

    @Override
    public NVLocalWebGetCloudServiceInfoResponse getCloudServiceInfo(String endpoint, long deviceID) throws NVAPIException {
        // No checks here; the device ID is sent as its decimal string, for example 42 becomes
        // "42".
        return mRestClient.getCloudServiceInfo(endpoint, String.valueOf(deviceID));
    }

    @Override
    public NVLocalWebGetFullRecordServiceInfoResponse getFullRecordServiceInfo(String endpoint, long deviceID) throws NVAPIException {
        // Same pattern as getCloudServiceInfo, sending the device ID as a decimal string.
        return mRestClient.getFullRecordServiceInfo(endpoint, String.valueOf(deviceID));
    }
}
