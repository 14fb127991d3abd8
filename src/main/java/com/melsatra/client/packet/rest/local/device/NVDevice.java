/*
 * Jackson-bound device record with public fields, one per JSON key. DeviceUtils.parse copies its
 * serialNumber onto a new NVLocalDeviceNode and then passes the whole record to assignFrom.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVDevice {
    @JsonProperty("deviceID")
    public long deviceID;
    @JsonProperty("serialNumber")
    public String serialNumber;
    @JsonProperty("deviceName")
    public String deviceName;
    @JsonProperty("currentFirmware")
    public String currentFirmware;
    @JsonProperty("newestFirmware")
    public String newestFirmware;
    @JsonProperty("ownerID")
    public long ownerID;
    @JsonProperty("ownerName")
    public String ownerName;
    @JsonProperty("ownerEmail")
    public String ownerEmail;
    @JsonProperty("ownerNickname")
    public String ownerNickname;
    @JsonProperty("region")
    public String region;
    @JsonProperty("serverAddr")
    public String serverAddr;
    @JsonProperty("timezone")
    public String timezone;
    @JsonProperty("groupId")
    public long groupId;
    @JsonProperty("wifiMacAddress")
    public String wifiMacAddress;
    @JsonProperty("ethMacAddress")
    public String ethMacAddress;
    @JsonProperty("doorBellBucket")
    public String doorBellBucket;
    @JsonProperty("motionBucket")
    public String motionBucket;
    @JsonProperty("motionThumbnailBucket")
    public String motionThumbnailBucket;
    @JsonProperty("rtsaAvailable")
    public boolean rtsaAvailable;
    @JsonProperty("webEndpoint")
    public String webEndpoint;

    /**
     * The Java name differs in case from the JSON key "addxSn", so renaming the field does not
     * change the wire format as long as the annotation stays.
     */
    @JsonProperty("addxSn")
    public String addXSn;
    /**
     * Serialized under the key "onAddx".
     */
    @JsonProperty("onAddx")
    public boolean onAddX;
    @JsonProperty("onIot")
    public boolean onIot;
    @JsonProperty("iotEndpoint")
    public String iotEndpoint;
    @JsonProperty("iotRegion")
    public String iotRegion;

    /**
     * Kept as a raw string; this class does not parse it.
     */
    @JsonProperty("ability")
    public String ability;
}
