/*
 * Declares the cloud-service operations: listing plans, reading a device's service info, stopping
 * auto-charge, starting trial and full-record services, fetching upgrade options for older plans,
 * reading protect-plan details, and checking a service campaign. CloudServiceManagerImpl in this
 * document implements it over a REST client, and every method declares NVAPIException.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.api.ListCloudServicesRequest;
import com.melsatra.client.packet.rest.api.ListCloudServicesResponse;
import com.melsatra.client.packet.rest.local.pojo.CloudServicePaymentCycle;
import com.melsatra.client.packet.rest.local.pojo.CloudServiceUpgradeSolution;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.ProtectPlanInfoReq;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.packet.rest.local.response.ProtectPlanInfoResp;
import com.melsatra.client.service.rest.NVAPIException;

import java.util.List;

public interface CloudServiceManager {

    ListCloudServicesResponse listCloudService(ListCloudServicesRequest request) throws NVAPIException;

    ServiceInfoV2 getServiceInfo(ServiceInfoRequest request) throws NVAPIException;

    void stopAutoCharge(String service_key, long deviceID, ECloudServiceGroup group) throws NVAPIException;

    /**
     * CloudServiceManagerImpl passes this first argument to the REST client as a service key,
     * together with the device id.
     */
    void startCloudService(String region, long deviceID) throws NVAPIException;

    void startFullRecordService(String region, long deviceID) throws NVAPIException;

    /**
     * The implementation returns an empty list, never null, when the server gives no solutions.
     */
    List<CloudServiceUpgradeSolution> getOldPlanUpgradeResolutions(CloudServicePaymentCycle cycle) throws NVAPIException;

    ProtectPlanInfoResp getProtectPlan(ProtectPlanInfoReq request)throws NVAPIException;

    void checkCampaign(String serviceKey) throws NVAPIException;

}
