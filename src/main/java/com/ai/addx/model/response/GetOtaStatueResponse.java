/*
 * Holds an update's progress in a DataBean: which device, a status code, byte-style size counters,
 * local data timing and progress, and the target firmware. The class computes nothing from these
 * values. Any percentage or state is derived by whoever reads them.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

/**
 * How far a firmware update has got.
 */
public class GetOtaStatueResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {
        public String targetFirmware;


        public String serialNumber;
        /**
         * Status is a bare int with no named values here, and 0 is also what an unset status reads
         * as.
         */
        public int otaStatus;
        /**
         * Both sizes are int, capped at 2147483647. A ratio such as transferredSize 50 over
         * totalSize 200 gives 0 with integer division, not 0.25, so it needs floating point, and
         * totalSize 0 must be guarded against.
         */
        public int totalSize;
        public int transferredSize;
        /**
         * Long, unlike the int fields beside it; reads 0 when the answer leaves it out.
         */
        public long localDataStartTime;
        public int localDataProgress;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public int getOtaStatus() {
            return otaStatus;
        }

        public void setOtaStatus(int otaStatus) {
            this.otaStatus = otaStatus;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public int getTransferredSize() {
            return transferredSize;
        }

        public void setTransferredSize(int transferredSize) {
            this.transferredSize = transferredSize;
        }

        public long getLocalDataStartTime() {
            return localDataStartTime;
        }

        public void setLocalDataStartTime(long localDataStartTime) {
            this.localDataStartTime = localDataStartTime;
        }

        public int getLocalDataProgress() {
            return localDataProgress;
        }

        public void setLocalDataProgress(int localDataProgress) {
            this.localDataProgress = localDataProgress;
        }
    
        public String getTargetFirmware() {
            return targetFirmware;
        }

        public void setTargetFirmware(String targetFirmware) {
            this.targetFirmware = targetFirmware;
        }
}
}
