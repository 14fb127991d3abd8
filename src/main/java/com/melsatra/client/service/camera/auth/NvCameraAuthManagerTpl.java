/*
 * Specializes the generic auth manager for camera auth request and response packets. It passes the
 * cache to the superclass and leaves the handling of auth errors for each device node to
 * subclasses.
 */
package com.melsatra.client.service.camera.auth;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.INvAuthCache;
import com.melsatra.client.auth.NvAuthManagerTpl;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public abstract class NvCameraAuthManagerTpl extends NvAuthManagerTpl<NvCameraAuthRequest, NvCameraAuthResponse> {

    public NvCameraAuthManagerTpl(INvAuthCache<NvCameraAuthRequest, NvCameraAuthResponse> authCache) {
        super(authCache);
    }

    /**
     * Subclasses supply the reaction to an auth error on a particular device node; this class
     * gives no default.
     */
    public abstract void handleAuthError(NVLocalDeviceNode node, ENvAuthError error);
}
