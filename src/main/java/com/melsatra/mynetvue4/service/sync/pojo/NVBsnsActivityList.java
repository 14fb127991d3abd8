package com.melsatra.mynetvue4.service.sync.pojo;

import java.util.List;

/**
 * The stored list of business activities.
 */
public class NVBsnsActivityList {
    public List<NvBsnsActivity> activities;
}
