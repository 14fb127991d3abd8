/*
 * Plain data holder for one time zone entry. It holds an offset, a key, a display name and a zone
 * string, filled either by the four-argument constructor or by the setters. toString lists all
 * four fields for logging.
 */
package com.ai.addxbase.database;

public class TimeZoneBean {
    private int offSet;
    private String key;    //时区代码

    private String displayName; //时区展示的名称

    private String zone;

    /**
     * The no-argument constructor leaves the strings null and the offset zero until the setters
     * run.
     */
    public TimeZoneBean() {
    }

    public TimeZoneBean(int offSet, String key,  String displayName, String zone) {
        this.offSet = offSet;
        this.key = key;
        this.displayName = displayName;
        this.zone = zone;
    }

    /**
     * Returns long although the field and setter use int, so the stored value is widened on read.
     */
    public long getOffSet() {
        return offSet;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return "TimeZoneBean{" +
                "offSet=" + offSet +
                ", key='" + key + '\'' +
                ", displayName='" + displayName + '\'' +
                ", zone='" + zone + '\'' +
                '}';
    }
}
