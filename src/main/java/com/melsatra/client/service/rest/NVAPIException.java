/*
 * Represents a failed API call with a status code, a result code and a combined error code.
 * Client-side failures use status 900, and the fixed 9000x constants cover specific client errors.
 * It is built either from a ready error code or from a status and an ENvReturnResult, and read
 * through plain getters.
 */
package com.melsatra.client.service.rest;

import com.melsatra.client.packet.common.ENvReturnResult;

/**
 * API error carrying the HTTP status code, the result code and a derived error code.
 */
public class NVAPIException extends Exception {
    
    private static final long serialVersionUID = -398294953814386996L;
    
    private final int statusCode;
    private final int ret;
    private final int errorCode;
    private final String errorMsg;
    
    public static final int CLIENT_STATUS_CODE  = 900;
    
    public static final int NO_USER_ERROR       = 90001;
    public static final int REQ_ERROR           = 90002;
    public static final int NET_ERROR           = 90003;
    public static final int SIGN_ERROR          = 90004;
    public static final int NO_METHOD_ERROR     = 90005;
    public static final int SERVER_REJECT_ERROR = 90006;
    public static final int REGION_NOT_FOUND    = 90007;
    
    /**
     * Takes the error code as given and leaves the status code and result code at zero.
     */
    public NVAPIException(int ret, String errMsg) {
        super(errMsg);
        this.errorCode = ret;
        this.errorMsg = errMsg;
        this.statusCode = 0;
        this.ret = 0;
    }
    
    /**
     * Marks the failure as client-side by passing status 900.
     */
    public NVAPIException(ENvReturnResult ret, String errMsg) {
        this(CLIENT_STATUS_CODE, ret, errMsg);
    }
    
    public NVAPIException(int statusCode, ENvReturnResult ret, String errMsg) {
        super(errMsg);
        this.statusCode = statusCode;
        // A null or UNKNOWN result falls back to the enum's static getErrorCode value.
        if (ret == null || ret == ENvReturnResult.UNKNOWN) {
            this.ret = ENvReturnResult.getErrorCode();
        } else {
            this.ret = ret.getCode();
        }
        // Status 503 always yields SERVER_REJECT_ERROR (90006); otherwise, for example, status 900
        // with result 12 gives 90012, and status 404 with result 12 gives 40012.
        if (statusCode == 503) {
            this.errorCode = SERVER_REJECT_ERROR;
        } else {
            // prefix 9 for client-side errors, 4 otherwise, followed by the four-digit result code
            this.errorCode = Integer.valueOf(String.format("%d%04d", statusCode == CLIENT_STATUS_CODE ? 9 : 4, this.ret));
        }
        this.errorMsg = errMsg;
    }
    
    public int getCodeResult() {
        return ret;
    }
    
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "NVAPIException{" +
                "statusCode=" + statusCode +
                ", ret=" + ret +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
