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

        public int otaStatus;
        public long totalSize;
        public long transferredSize;
        public long localDataStartTime;
        public int localDataProgress;

        public int getOtaStatus() {
            return otaStatus;
        }

        public void setOtaStatus(int otaStatus) {
            this.otaStatus = otaStatus;
        }

        public long getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(long totalSize) {
            this.totalSize = totalSize;
        }

        public long getTransferredSize() {
            return transferredSize;
        }

        public void setTransferredSize(long transferredSize) {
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
    }
}
