/*
 * Serializable description of one zone on a device: its id and serial number, a name, a vertex
 * string, three int switches, and extras such as a bitmap, a selection flag and an attached
 * DeviceBean. Equality and hashing look only at id and serial number. As a result, the same zone
 * compares equal whatever its name, vertices, switches or selection state.
 */
package com.ai.addx.model;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.Objects;

public class ZoneBean implements Serializable {
    private int id;  // ID, 修改区域和删除区域需要
    private String serialNumber;
    private String zoneName;  // 区域名称
    /**
     * Kept as one opaque string; nothing in this class parses or validates the points.
     */
    private String vertices;  // 区域点坐标集合
    private int needPush;  // 该区域是否开启事件推送
    private int needRecord;  // 该区域是否不计入录像
    private int needAlarm;  // 该区域是否开启报警声音和灯光闪烁
    private Bitmap bitmap;
    /**
     * Boxed Boolean starting at false. setIsSelect accepts null, and getIsSelect then returns null
     * rather than false.
     */
    private Boolean isSelect = false;
    private String deviceName;
    private DeviceBean deviceBean;
    private int modelCategory;
    public int getModelCategory() {
        return modelCategory;
    }

    public void setModelCategory(int modelCategory) {
        this.modelCategory = modelCategory;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getVertices() {
        return vertices;
    }

    public void setVertices(String vertices) {
        this.vertices = vertices;
    }

    public int getNeedPush() {
        return needPush;
    }

    public void setNeedPush(int needPush) {
        this.needPush = needPush;
    }

    public int getNeedRecord() {
        return needRecord;
    }

    public void setNeedRecord(int needRecord) {
        this.needRecord = needRecord;
    }

    public int getNeedAlarm() {
        return needAlarm;
    }

    public void setNeedAlarm(int needAlarm) {
        this.needAlarm = needAlarm;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Boolean select) {
        isSelect = select;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }


    /**
     * Example: two beans with id 7 and the same serial number are equal even if one has needPush 1
     * and the other 0. Instances of any ZoneBean subclass also pass the instanceof check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (!(o instanceof ZoneBean)){
            return false;
        }

        ZoneBean zoneBean = (ZoneBean) o;
        return this.getId()==zoneBean.getId() && this.getSerialNumber().equals(zoneBean.getSerialNumber());
    }

    /**
     * Hashes the same two values that equals compares, so equal zones land in the same HashSet or
     * HashMap bucket; Objects.hash accepts a null serial number.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId(), getSerialNumber());
    }
}
