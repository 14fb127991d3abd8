package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.ProtectPlan;

import java.util.List;

/**
 * The plans of a protect service.
 */
public class ProtectPlanInfoResp {
    public List<ProtectPlan> plans;
}
