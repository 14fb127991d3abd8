/*
 * Carries one listing query. Only the device node is fixed at construction; type, url and time
 * span are set through chained with* calls, each of which returns this.
 */
package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * Asks for the cloud storage objects of one type of a device in a time span, under a url (bucket and prefix).
 */
class ObjectListRequest {
    private final NVLocalDeviceNode node;
    private ObjectType type;
    private String url;
    /**
     * Both times stay 0 until withTimePeriod is called, and that method stores them without
     * checking that start comes before end.
     */
    private long startTimeMills;
    private long endTimeMills;

    public ObjectListRequest(NVLocalDeviceNode node) {
        this.node = node;
    }

    public ObjectListRequest withType(ObjectType type) {
        this.type = type;
        return this;
    }

    public ObjectListRequest withUrl(String url) {
        this.url = url;
        return this;
    }

    public ObjectListRequest withTimePeriod(long startTimeMills, long endTimeMills) {
        this.startTimeMills = startTimeMills;
        this.endTimeMills = endTimeMills;
        return this;
    }

    public NVLocalDeviceNode getNode() {
        return node;
    }

    public ObjectType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public long getEndTimeMills() {
        return endTimeMills;
    }
}
