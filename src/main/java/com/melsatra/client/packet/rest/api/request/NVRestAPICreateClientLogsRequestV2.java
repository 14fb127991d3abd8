/*
 * Jackson-mapped body of a client-log upload request. Fields carry the names in their
 * @JsonProperty values, and the log type travels as a plain int code.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.api.enums.NVClientLogType;

import java.util.List;

/**
 * Extra fields in incoming JSON are dropped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NVRestAPICreateClientLogsRequestV2 {
    @JsonProperty("userID")
    public long userID;

    @JsonProperty("userName")
    public String userName;

    /**
     * The JSON key is "exceptionName" even though the Java field is crashBrief. The full
     * constructor does not set this field, so it stays null until assigned.
     */
    @JsonProperty("exceptionName")
    public String crashBrief;

    /**
     * Holds an NVClientLogType code rather than the enum, so CRASH is sent as 1. Values read from
     * JSON are not checked against the enum.
     */
    @JsonProperty("logType")
    public int logType;

    @JsonProperty("byUser")
    public boolean byUser;

    @JsonProperty("appName")
    public String appName;

    @JsonProperty("date")
    public String date;

    @JsonProperty("fileName")
    public String fileName;

    @JsonProperty("appv")
    public String appv;

    @JsonProperty("deviceType")
    public String deviceType;

    @JsonProperty("sysv")
    public String sysv;

    @JsonProperty("IMEI")
    public String IMEI;

    /**
     * Not set by either constructor, so it stays null unless assigned directly.
     */
    @JsonProperty("serialNums")
    public List<String> serialNums;

    /**
     * No-argument constructor that Jackson uses before filling the public fields.
     */
    public NVRestAPICreateClientLogsRequestV2() {}

    public NVRestAPICreateClientLogsRequestV2(long userID, String userName, String appName, String date,
                                              String fileName, String appv, String deviceType, String sysv,
                                              String IMEI, boolean byUser, NVClientLogType logType) {
        this.userID = userID;
        this.userName = userName;
        this.appName = appName;
        this.date = date;
        this.fileName = fileName;
        this.appv = appv;
        this.deviceType = deviceType;
        this.sysv = sysv;
        this.IMEI = IMEI;
        this.byUser = byUser;
        // Stores the declared code from getCode(). A null
        // logType throws NullPointerException.
        this.logType = logType.getCode();
    }
}
