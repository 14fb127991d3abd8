package com.melsatra.mynetvue4.service.sync.pojo;

/**
 * One business activity (campaign) of the discovery page, as the server lists it.
 */
public class NvBsnsActivity {
    /** When the activity is published, in milliseconds. */
    public long publishTime;
}
