package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Notify labels of a device.
 */
public class UpdateNotifyLabelEntry extends BaseEntry {

    public String serialNumber;
    public List<Item> list;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public static class Item implements JsonBean, Serializable {

        public int mark;
        public boolean checked;

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
