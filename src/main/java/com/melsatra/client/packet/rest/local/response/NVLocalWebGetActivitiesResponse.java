package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.NvActivity;
import java.util.List;

/**
 * The activities the server offers.
 */
public class NVLocalWebGetActivitiesResponse {
    public List<NvActivity> activities;
}
