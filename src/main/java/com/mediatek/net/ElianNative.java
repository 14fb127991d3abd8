/*
 * Java side of the native elianjni library: LoadLib has to succeed before any native method is
 * called, or each call throws UnsatisfiedLinkError. The native methods take an SSID, password,
 * ports, send timing and user data and return ints, and the ERROR_CODE constants name int status
 * values, with zero meaning OK.
 */
package com.mediatek.net;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElianNative {
    public static final int ERROR_CODE_OK = 0;
    public static final int ERROR_CODE_NOT_INITINED = -1;
    public static final int ERROR_CODE_WRONG_TYPE = -2;
    public static final int ERROR_CODE_WRONG_PARAMETER = -3;
    public static final int ERROR_CODE_CRYPTED_FAILED = -4;
    public static final int ERROR_CODE_NOT_ENOUGH_MEMORY = -5;
    public static final int ERROR_CODE_EXCEED_MAX_LENGTH = -6;
    public static final int ERROR_CODE_ALREADY_STARTED = -7;
    public static final int ERROR_CODE_ALREADY_STOPED = -8;
    public static final int ERROR_CODE_FAILED_TO_START = -9;
    private static final Logger LOG = LoggerFactory.getLogger(ElianNative.class.getSimpleName());

    /**
     * Catches UnsatisfiedLinkError, which is an Error rather than an Exception, so a missing
     * library gives false instead of propagating to the caller.
     */
    public static boolean LoadLib() {
        try {
            java.lang.System.loadLibrary("elianjni");
            return true;
        } catch (UnsatisfiedLinkError | Exception ule) {
            LOG.error("WARNING: Could not load library elianjni: {}", ule);
            return false;
        }

    }

    public native int InitSmartConnection(String ssid, String password, int lisenPort, int phoneIpStart, int phoneIpEnd);

    public native int SetSendInterval(float delta, float interval);

    public native int StartSmartConnection(String ssid, String password, String userName, byte flag);

    public native int StopSmartConnection();

    public native int GetProtoVersion();

    public native int GetLibVersion();

}
