/*
 * Gathers the outcome of one live session for reporting: the device serial, a live id, an int
 * state and strings for status, error state, error message, message and reason. Each accessor
 * reads or writes one field, and fields left unset are null, or 0 for state.
 */
package com.ai.addx.model.request;

/**
 * A report of how a live session went.
 */
public class LiveUploadEntry extends BaseEntry {

    public String serialNumber;
    public String liveId;
    /**
     * The int state and the string status are separate fields, and setting one does not change the
     * other.
     */
    public int state;
    public String status;
    /**
     * Stored as a string, unlike the int state.
     */
    public String errorState;
    public String errorMsg;
    public String msg;
    public String reason;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorState() {
        return errorState;
    }

    public void setErrorState(String errorState) {
        this.errorState = errorState;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
