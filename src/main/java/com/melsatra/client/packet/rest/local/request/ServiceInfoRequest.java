/*
 * Identifies a device and a cloud service group for a service info query, using fluent with*
 * setters that return this so they chain. The device constructors read the endpoint and device ID
 * from an NVLocalDeviceNode, and the ServiceInfoV2 form takes the group from serviceInfo.type.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;

public class ServiceInfoRequest {

    private long deviceID;
    private String endpoint;
    private ECloudServiceGroup group;

    /**
     * Leaves deviceID at 0 and endpoint and group null until the setters are called.
     */
    public ServiceInfoRequest() {
    }

    public ServiceInfoRequest(NVLocalDeviceNode device, ServiceInfoV2 serviceInfo) {
        this(device, serviceInfo.type);
    }

    public ServiceInfoRequest(NVLocalDeviceNode device, ECloudServiceGroup group) {
        this.withEndpoint(device.getWebEndpoint())
            .withDeviceID(device.getDeviceID())
            .withGroup(group);
    }

    public ECloudServiceGroup getGroup() {
        return group;
    }

    public ServiceInfoRequest withGroup(ECloudServiceGroup group) {
        this.group = group;
        return this;
    }
    
    public String getEndpoint() {
        return endpoint;
    }

    public ServiceInfoRequest withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public ServiceInfoRequest withDeviceID(long deviceID) {
        this.deviceID = deviceID;
        return this;
    }
}
