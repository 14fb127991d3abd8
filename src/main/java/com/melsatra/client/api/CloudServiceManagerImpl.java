/*
 * Implements CloudServiceManager by checking arguments with ArgumentUtils and then forwarding each
 * call to one NVRestClient given at construction. Two methods change the result: getServiceInfo
 * stamps the requested group onto the returned info, and getOldPlanUpgradeResolutions turns a
 * missing response or list into an empty list. Device ids are checked to be non-zero before any
 * device-scoped request.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.api.ListCloudServicesRequest;
import com.melsatra.client.packet.rest.api.ListCloudServicesResponse;
import com.melsatra.client.packet.rest.local.pojo.CloudServicePaymentCycle;
import com.melsatra.client.packet.rest.local.pojo.CloudServiceUpgradeSolution;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.CloudServiceUpgradeSolutionReq;
import com.melsatra.client.packet.rest.local.request.ProtectPlanInfoReq;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.packet.rest.local.request.StopAutoChargeServiceRequest;
import com.melsatra.client.packet.rest.local.response.CloudServiceUpgradeSolutionResp;
import com.melsatra.client.packet.rest.local.response.ProtectPlanInfoResp;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.utils.ArgumentUtils;

import java.util.Collections;
import java.util.List;

class CloudServiceManagerImpl implements CloudServiceManager {

    /**
     * This field is set only by the constructor, which stores the client without a null check.
     */
    private NVRestClient restClient = null;

    public CloudServiceManagerImpl(NVRestClient restClient) {
        this.restClient = restClient;
    }

    @Override
    public ListCloudServicesResponse listCloudService(ListCloudServicesRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        // Besides the request itself, its stage must be non-null before listing.
        ArgumentUtils.checkObjNotNull(request.getStage(), "request.stage");
        return restClient.listCloudService(request);
    }

    @Override
    public ServiceInfoV2 getServiceInfo(ServiceInfoRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkObjNotNull(request.getGroup(), "group");
        // The group must be present and the device id non-zero; the group is needed again after
        // the call.
        ArgumentUtils.checkIDNotZero(request.getDeviceID(), "deviceId");
        ServiceInfoV2 info = restClient.getServiceInfo(request);
        // The returned info's type is overwritten with the group from the request, whatever the
        // response carried.
        info.type = request.getGroup();
        return info;
    }

    @Override
    public void stopAutoCharge(String serviceKey, long deviceId, ECloudServiceGroup group) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceId, "deviceId");
        // The group is sent as its code, so group must be non-null. serviceKey is passed through
        // without a check.
        StopAutoChargeServiceRequest request = new StopAutoChargeServiceRequest(serviceKey, deviceId, group.getCode());
        restClient.stopAutoChargeService(request);
    }

    @Override
    public void startCloudService(String serviceKey, long deviceId) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceId, "deviceid");
        // Starting a cloud service creates a trial service for the device on the server.
        restClient.createCloudTrialService(serviceKey, deviceId);
    }

    @Override
    public void startFullRecordService(String serviceKey, long deviceId) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceId, "deviceId");
        restClient.createFullRecordTrial(serviceKey, deviceId);
    }

    @Override
    public List<CloudServiceUpgradeSolution> getOldPlanUpgradeResolutions(CloudServicePaymentCycle cycle) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(cycle, "paymentCycle");
        // The payment cycle is wrapped in the request type the REST client expects.
        CloudServiceUpgradeSolutionResp resp = restClient.getOldPlanUpgradeResolutions(new CloudServiceUpgradeSolutionReq(cycle));
        List<CloudServiceUpgradeSolution> solutions = (resp == null ? null : resp.solutions);
        // A null response or a null solutions list yields Collections.emptyList(). That list is
        // immutable, so callers must copy it before adding items.
        return solutions == null ? Collections.<CloudServiceUpgradeSolution>emptyList() : solutions;
    }

    @Override
    public ProtectPlanInfoResp getProtectPlan(ProtectPlanInfoReq request)throws NVAPIException{
        ArgumentUtils.checkObjNotNull(request, "request");
        // The request's service type must be a non-empty string.
        ArgumentUtils.checkStringNotEmpty(request.getServiceType(), "request.serviceType");
        return restClient.getProtectPlan(request);
    }

    @Override
    public void checkCampaign(String serviceKey) throws NVAPIException {
        // The campaign check requires a non-empty service key; the result is only success or an
        // NVAPIException.
        ArgumentUtils.checkStringNotEmpty(serviceKey, "serviceKey");
        restClient.checkServiceCampaign(serviceKey);
    }
}
