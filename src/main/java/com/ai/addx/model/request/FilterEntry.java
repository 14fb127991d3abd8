/*
 * Filter for searching records, holding a time window, optional favorite and viewed flags, from
 * and to values, device serial numbers, tags, a per-device map of zone ids and event-type strings.
 * The boxed Integer fields can be null, while the two long timestamps default to 0. copy pushes
 * this filter's values into another instance, and toString prints only part of the state.
 */
package com.ai.addx.model.request;

import java.util.List;
import java.util.Map;

/**
 * 过滤搜索条件
 */
public class FilterEntry extends BaseEntry {
    private long startTimestamp;  // 起始时间戳
    private long endTimestamp;    // 结束时间戳
    /**
     * Integer rather than int, so null stays distinct from 0 and the setter accepts null; missing,
     * from and to behave the same way.
     */
    private Integer marked; // 是否收藏
    private Integer missing; // 是否已读
    private Integer from;
    private Integer to;
    private List<String> serialNumber;
    private List<String> tags; // 搜索的类型
    /**
     * Example: one serial-number key mapped to the zone id list [1, 3].
     */
    private Map<String,List<Integer>> serialNumberToActivityZone; // serialNumber对应的区域
    private String videoEvent;   // 事件类型, 多个可以用，分割
    private String deviceCallEventTag;
    private List<String> doorbellTags; // doorbell设备的通话与被呼类型标签
    /**
     * Copies from this object into the argument, not the other way round, and a null target makes
     * it return without doing anything. Lists and the map are assigned by reference, so afterwards
     * both filters share the same collection objects and editing one list shows up in both.
     */
    public void copy(FilterEntry filterEntry){
        if(null==filterEntry){return;}
        filterEntry.startTimestamp = this.startTimestamp;
        filterEntry.endTimestamp = this.endTimestamp;
        filterEntry.marked = this.marked;
        filterEntry.missing = this.missing;
        filterEntry.from = this.from;
        filterEntry.to = this.to;
        filterEntry.serialNumber = this.serialNumber;
        filterEntry.tags = this.tags;
        filterEntry.serialNumberToActivityZone = this.serialNumberToActivityZone;
        filterEntry.videoEvent=this.videoEvent;
        filterEntry.doorbellTags=this.doorbellTags;
        filterEntry.deviceCallEventTag=this.deviceCallEventTag;
    }

    public List<String> getDoorbellTags() {
        return doorbellTags;
    }

    public void setDoorbellTags(List<String> doorbellTags) {
        this.doorbellTags = doorbellTags;
    }

    public String getVideoEvent() {
        return videoEvent;
    }

    public void setVideoEvent(String videoEvent) {
        this.videoEvent = videoEvent;
    }

    public Integer getMarked() {
        return marked;
    }

    public void setMarked(Integer marked) {
        this.marked = marked;
    }

    public Integer getMissing() {
        return missing;
    }

    public void setMissing(Integer missing) {
        this.missing = missing;
    }

    public List<String> getSerialNumber() {
        return serialNumber;
    }

    public String getDeviceCallEventTag() {
        return deviceCallEventTag;
    }

    public void setDeviceCallEventTag(String deviceCallEventTag) {
        this.deviceCallEventTag = deviceCallEventTag;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setSerialNumber(List<String> serialNumber) {
        this.serialNumber = serialNumber;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public Map<String, List<Integer>> getSerialNumberToActivityZone() {
        return serialNumberToActivityZone;
    }

    public void setSerialNumberToActivityZone(Map<String, List<Integer>> serialNumberToActivityZone) {
        this.serialNumberToActivityZone = serialNumberToActivityZone;
    }

    /**
     * Leaves out serialNumber, serialNumberToActivityZone, videoEvent, deviceCallEventTag and
     * doorbellTags, so two filters that print the same text can still differ.
     */
    @Override
    public String toString() {
        return "FilterEntry{" +
                "startTimestamp=" + startTimestamp +
                ", endTimestamp=" + endTimestamp +
                ", marked=" + marked +
                ", missing=" + missing +
                ", from=" + from +
                ", to=" + to +
                ", tags=" + tags +
                '}';
    }
}
