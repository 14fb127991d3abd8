/*
 * Holds the check's result in a DataBean whose list field is a single ListBean, not a collection.
 * That ListBean carries a status code and details of the newest firmware. Readers take its fields
 * straight from data.list with no indexing. A null data or list has to be handled before any of
 * them are read.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

/**
 * Whether newer firmware is out: the newest firmware for the device, or no list when it is up
 * to date.
 */
public class OtaCheckResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean implements JsonBean, Serializable {

            /**
             * Bare int status with no named values here; an unset status reads 0.
             */
            public int firmwareStatus;
            public String newestFirmwareId;
            public String releaseNote;
            /**
             * Int, so a size above 2147483647 can't be held; reads 0 when absent.
             */
            public int size;

            public int getFirmwareStatus() {
                return firmwareStatus;
            }

            public void setFirmwareStatus(int firmwareStatus) {
                this.firmwareStatus = firmwareStatus;
            }

            public String getNewestFirmwareId() {
                return newestFirmwareId;
            }

            public void setNewestFirmwareId(String newestFirmwareId) {
                this.newestFirmwareId = newestFirmwareId;
            }

            public String getReleaseNote() {
                return releaseNote;
            }

            public void setReleaseNote(String releaseNote) {
                this.releaseNote = releaseNote;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }
        }
    }
}
