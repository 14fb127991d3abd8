package com.melsatra.client.packet.rest.local.response;

/**
 * The cloud space of a device's service, with the version it is at and the next one.
 */
public class DeviceServiceSpace {
    public int space;
    private String currentVersion;
    private String nextVersion;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getNextVersion() {
        return nextVersion;
    }

    public void setNextVersion(String nextVersion) {
        this.nextVersion = nextVersion;
    }
}
