/*
 * SD card state read from the shadow as four boxed fields. Each getter unboxes its field and maps
 * null to 0, so a caller cannot tell a missing value from a real zero.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * The device's SD card: status and sizes.
 */
public class NvIoTDeviceExtStorage extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.STATUS)
    private Integer status;

    @INvIoTProperty(name = ENvIoTKeys.TOTAL_SIZE)
    private Long totalSize;

    @INvIoTProperty(name = ENvIoTKeys.FREE_SIZE)
    private Long freeSize;

    @INvIoTProperty(name = ENvIoTKeys.RECORDED_SIZE)
    private Long recordedSize;

    /**
     * The status is a numeric code passed through unchanged, and an absent status reads as 0.
     */
    public int getStatus() {
        return status == null ? 0 : status;
    }

    public long getTotalSize() {
        return totalSize == null ? 0 : totalSize;
    }

    public long getFreeSize() {
        return freeSize == null ? 0 : freeSize;
    }

    public long getRecordedSize() {
        return recordedSize == null ? 0 : recordedSize;
    }
}
