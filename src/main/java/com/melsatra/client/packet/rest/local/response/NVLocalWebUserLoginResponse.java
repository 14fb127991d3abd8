/*
 * Jackson-mapped login reply with the user's ID, endpoint, region, profile icon details, session
 * tokens and two status flags.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebUserLoginResponse {
    @JsonProperty("userID")
    public long userID;
    /**
     * The JSON key is "localEndpoint" while the field is localWebEndpoint; renaming the field is
     * harmless, but changing the annotation breaks binding.
     */
    @JsonProperty("localEndpoint")
    public String localWebEndpoint;
    @JsonProperty("region")
    public String region;
    @JsonProperty("iconBucket")
    public String iconBucket;
    @JsonProperty("nickName")
    public String nickName;
    @JsonProperty("icon")
    public String icon;
    @JsonProperty("inNewServer")
    public boolean inNewServer;
    @JsonProperty("token")
    public String token;
    @JsonProperty("refreshToken")
    public String refreshToken;
    @JsonProperty("isTempPassword")
    public boolean isTempPassword;

    public NVLocalWebUserLoginResponse() {
    }

    /**
     * Parameter order differs from field order: icon comes fifth and nickName sixth, so callers
     * swapping them silently store each value in the other field.
     */
    public NVLocalWebUserLoginResponse(long userID, String localWebEndpoint, String region, String iconBucket, String icon, String nickName, boolean inNewServer, String token, String refreshToken, boolean isTempPassword) {
        this.userID = userID;
        this.localWebEndpoint = localWebEndpoint;
        this.region = region;
        this.iconBucket = iconBucket;
        this.nickName = nickName;
        this.icon = icon;
        this.inNewServer = inNewServer;
        this.token = token;
        this.refreshToken = refreshToken;
        this.isTempPassword = isTempPassword;
    }
}
