/*
 * Maps the data field to a list of DataBean, one per device serial number, each holding a list of
 * EventBean entries that pair an event object name with its checked flag. The nested beans
 * implement JsonBean and Serializable like the outer response, so the whole tree can be handled
 * together.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * AI event kinds of each device, and whether each is on.
 */
public class AiEventResponse extends BaseResponse {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public String serialNumber;
        public List<EventBean> list;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public List<EventBean> getList() {
            return list;
        }

        public void setList(List<EventBean> list) {
            this.list = list;
        }
    }

    /**
     * One event kind, whose checked field is a primitive boolean that reads false when never set.
     */
    public static class EventBean implements JsonBean, Serializable {

        public String eventObject;
        public boolean checked;

        public String getEventObject() {
            return eventObject;
        }

        public void setEventObject(String eventObject) {
            this.eventObject = eventObject;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
