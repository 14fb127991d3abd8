/*
 * Download lifecycle states, each tied to an integer code.
 */
package com.melsatra.client.service.cloudstorage;

public enum DownloadState {

    UNKNOWN(-1),
    START(0),
    PROGRESS_UPDATE(1),
    CANCELLED(2),
    COMPLETED(3),
    FAILED(4)
    ;

    private final int code;

    DownloadState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans every state linearly; any code without a match, such as 7, maps to UNKNOWN.
     */
    public static DownloadState parse(int code) {
        for(DownloadState s : values()) {
            if (s.code == code) {
                return s;
            }
        }
        return UNKNOWN;
    }
}
