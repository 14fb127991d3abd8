package com.melsatra.mynetvue4.ui.history.pojo;

/**
 * The smart guard part of a doorbell event passed between screens: when the call came, how long
 * it may play (period, in seconds), where the visitor's message starts, whether it was answered
 * and who called.
 */
public class SmartGuardDescription {
    public long alertTime;
    public int period;
    public long msgStartTime;
    public boolean answered;
    public String visitorName;

    public String getVisitorName() {
        return visitorName;
    }
}
