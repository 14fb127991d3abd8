package com.ai.addxbase.bluetooth.response;

import com.ai.addxbase.bluetooth.APRequestKey;
import com.ai.addxbase.bluetooth.request.BaseRequestData;

import java.util.TimeZone;

/**
 * Sent right after a login succeeds: gives the device the phone's time (seconds) and time zone.
 */
public class APSetTimeMessage extends BaseRequestData {
    private long time = System.currentTimeMillis() / 1000;
    private String timeZone = TimeZone.getDefault().getID();

    public APSetTimeMessage() {
        super(APRequestKey.REQUEST_SET_TIME);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
