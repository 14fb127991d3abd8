package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.CloudServiceUpgradeSolution;
import java.util.List;

/**
 * How an old plan can be upgraded.
 */
public class CloudServiceUpgradeSolutionResp {
    public List<CloudServiceUpgradeSolution> solutions;
}
