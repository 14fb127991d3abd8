/*
 * Marks whether a property may be read, written or both, with checks that accept null.
 */
package com.melsatra.client.packet.iot.annotation;

public enum ENvIoTOperation {
    READ_ONLY,
    WRITE_ONLY,
    READ_WRITE;

    /**
     * False for null and true for READ_ONLY and READ_WRITE; isWrittable below follows the same
     * pattern but excludes READ_ONLY.
     */
    public static boolean isReadable(ENvIoTOperation op) {
        return op != null && op != WRITE_ONLY;
    }

    public static boolean isWrittable(ENvIoTOperation op) {
        return op != null && op != ENvIoTOperation.READ_ONLY;
    }

    public static boolean isReadOnly(ENvIoTOperation op) {
        return op == null || READ_ONLY == op;
    }

    public static boolean isWriteOnly(ENvIoTOperation op) {
        return op == null || WRITE_ONLY == op;
    }
}
