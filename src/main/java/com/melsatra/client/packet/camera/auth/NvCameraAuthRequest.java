/*
 * Holds the parameters of a camera authentication request. Chained with-methods each set one field
 * and return the same instance, and accessor methods read the fields back. The call type is
 * normalised when it is set, and toString adds the server info and key only for the NV_RELAY_V1
 * provider.
 */
package com.melsatra.client.packet.camera.auth;

import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;

public class NvCameraAuthRequest {
    private ENvConnectionMediaType mediaType;
    private ENvRelayCallType callType;
    private ENvCameraAuthProvider provider;
    private AudioCodec audioCodec;
    private VideoCodec videoCodec;

    private String userName;
    private String serialNumber;
    private String serverInfo;
    private String key;
    private boolean supportSSL;
    private boolean useTurn;
    private boolean useDataChannel;
    private boolean trickleIce;

    public ENvRelayCallType callType() {
        return callType;
    }

    public ENvConnectionMediaType mediaType() {
        return mediaType;
    }

    public ENvCameraAuthProvider provider() {
        return provider;
    }

    public String userName() {
        return userName;
    }

    public String serialNumber() {
        return serialNumber;
    }

    public String serverInfo() {
        return serverInfo;
    }

    public boolean isSupportSSL() {
        return supportSSL;
    }

    /**
     * Stores the normalised value, so callType() later returns CLIENT_CALL when DOOR_BELL_CALL was
     * passed in.
     */
    public NvCameraAuthRequest withCallType(ENvRelayCallType callType) {
        this.callType = fixCallType(callType);
        return this;
    }

    /**
     * Only DOOR_BELL_CALL is rewritten; every other value, null included, passes through
     * unchanged.
     */
    private ENvRelayCallType fixCallType(ENvRelayCallType org) {
        if (org == ENvRelayCallType.DOOR_BELL_CALL) {
            return ENvRelayCallType.CLIENT_CALL;
        }

        return org;
    }

    public NvCameraAuthRequest withMediaType(ENvConnectionMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public NvCameraAuthRequest withProvider(ENvCameraAuthProvider provider) {
        this.provider = provider;
        return this;
    }

    public NvCameraAuthRequest withUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public NvCameraAuthRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public NvCameraAuthRequest withServerInfo(String serverInfo) {
        this.serverInfo = serverInfo;
        return this;
    }

    public NvCameraAuthRequest withKey(String key) {
        this.key = key;
        return this;
    }

    public NvCameraAuthRequest withSSLSupport(boolean supportSSL) {
        this.supportSSL = supportSSL;
        return this;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("usr:").append(userName);
        builder.append(",sn:").append(serialNumber);
        // For any other provider the server info and key are left out, e.g.
        // "usr:a,sn:b,task:CLIENT_CALL,ssl:false,provider:KVS_WEBRTC/KVS_WEBRTC".
        if (provider == ENvCameraAuthProvider.NV_RELAY_V1) {
            builder.append(",svr:").append(serverInfo);
            builder.append(",key:").append(key);
        }
        builder.append(",task:").append(callType);
        builder.append(",ssl:").append(supportSSL);
        // provider.getCode() is called here, so a provider must be set before toString runs; for
        // NV_RELAY_V1 the code part reads "null", as in "provider:NV_RELAY_V1/null".
        builder.append(",provider:").append(provider).append("/").append(provider.getCode());
        return builder.toString();
    }

    public static NvCameraAuthRequest parse(String rawRequest) {
        return null;
    }

    public boolean isValid() {
        return true;
    }
}
