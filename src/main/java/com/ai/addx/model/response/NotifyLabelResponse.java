/*
 * Carries the labels as a list straight in data, with no DataBean wrapper. Each entry uses
 * NotifyLabelEntry from the request package.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.request.NotifyLabelEntry;
import java.util.List;

/**
 * Notify labels of a device.
 */
public class NotifyLabelResponse extends BaseResponse {

    public List<NotifyLabelEntry> data;

    public List<NotifyLabelEntry> getData() {
        return data;
    }

    public void setData(List<NotifyLabelEntry> data) {
        this.data = data;
    }
}
