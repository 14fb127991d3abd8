package com.melsatra.client.packet.rest.local.pojo;

/**
 * The newest app version the cloud offers: code and name, release note, download link, and how
 * strongly the update is pushed.
 */
public class NVClientVersion {
    public int vcode;
    public String vname;
    public String note;
    public String url;
    public UPDATE_LEVEL level;

    public enum UPDATE_LEVEL {
        LOW,
        HIGH
    }
}
