/*
 * Describes a credentials request by type, region, user name and group ID. isValid requires a
 * non-null type and a non-empty user name and region, and does not check groupID. toString
 * delegates to AwsSTSUtils.generateID, and getArea passes the region to AwsSTSUtils.regionToArea.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.utils.StringUtils;

public class NvLocalWebClientSTSRequest {
    public final ENvAwsSTSType type;
    public final String region;
    public final String userName;
    public long groupID;
    
    public NvLocalWebClientSTSRequest(ENvAwsSTSType type, String region, String userName, long groupID) {
        this.type = type;
        this.region = region;
        this.userName = userName;
        this.groupID = groupID;
    }
    
    public boolean isValid() {
        boolean typeValid = type != null;
        boolean nameValid = !StringUtils.isNullOrEmpty(userName);
        boolean regionValid = !StringUtils.isNullOrEmpty(region);
        return typeValid && nameValid && regionValid;
    }
    
    @Override
    public String toString() {
        return AwsSTSUtils.generateID(this);
    }
    
    public String getArea() {
        return AwsSTSUtils.regionToArea(region);
    }
}
