/*
 * Wraps one NVMemberInfo; memberInfo is null if the answer omits it.
 */
package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo;

/**
 * The user's account details.
 */
public class NVLocalWebGetMemberResponse {
    public NVMemberInfo memberInfo;
}
