/*
 * Data holder for one recorded event: device and location identity, member and admin details,
 * media links, timing, tags, and the favorite and viewed flags. Most members are getter and setter
 * pairs over private fields, but isLoaded, type, adminIsVip and eventInfoList are public fields.
 * Two int fields carry yes/no meaning with opposite encodings. marked counts as set only at 1,
 * while missing counts as viewed only at 0, and each has a boolean method that writes the matching
 * 1/0 or 0/1. The nested TAG class holds one int per event kind, and a Gson annotation renames one
 * of its keys.
 */
package com.ai.addx.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordBean extends BaseSelectBean {
    /**
     * Held as a plain string; nothing here parses it or checks that it really has the yyyyMMdd
     * form that getDate promises.
     */
    private String date;     //获取yyyyMMdd格式的日期
    /**
     * Written by both setMarked overloads. isMarked treats only 1 as marked, so any other stored
     * value, such as 2 or -1, reads as not marked.
     */
    private int marked; //是否收藏 1 收藏 0 未收藏
    /**
     * Public with no accessor, and no method here ever changes it, so it stays false unless a
     * caller assigns it directly.
     */
    public boolean isLoaded; // 是否下载完成
    private int imageOnly; // 1 代表该条记录只有封面没有视频, 音频
    /**
     * Stored as a double, so fractional durations are kept; it is never cross-checked against
     * startTime and endTime.
     */
    private double period; // 时长
    private String serialNumber; // 设备序列号
    private String locationName; // 位置名称
    private String role; // 成员角色
    private String  userName; // 成员名称
    private String deviceName; // 设备名称
    private int userId; // 用户id
    private String adminName; // 管理员名称
    private int adminId; // 管理员id
    private String videoUrl; // 视频地址
    /**
     * Holds a single id, while traceIds further down holds several ids for one record in one
     * string; any separator inside that string is left to callers.
     */
    private String traceId; // 视频和图片id
    private String tags;    // 事件标签
    private String packageEventInfo;
    /**
     * An int, so no value above 2,147,483,647 fits; the setter stores whatever it is given without
     * range checks.
     */
    private int fileSize; //文件大小
    private int locationId;  // 位置id
    private String imageUrl;  // 图片地址
    /**
     * Read inverted by isViewed: 0 means viewed, and every nonzero value, not only 1, means not
     * viewed.
     */
    private int missing; // 是否已查看, 0 已查看
    /**
     * Public, yet also wrapped by getType and setType, so code may bypass the accessors; both
     * paths touch the same field.
     */
    public int type;   // 数据类型
    public boolean adminIsVip;
    /**
     * An int like endTime and timestamp, so each holds at most 2,147,483,647; no ordering between
     * start and end is enforced.
     */
    private int startTime;    // 开始时间
    private int endTime;    //  结束时间
    private int libraryCount;
    /**
     * Public, and its getter and setter store and return the same list object, so a change made
     * through any holder of that list is seen by all.
     */
    public List<String> eventInfoList;
    private String traceIds; //  一条记录多个图片id
    private String activityZoneName; // 事件触发的区域名字

    public String getActivityZoneName() {
        return activityZoneName;
    }

    public void setActivityZoneName(String activityZoneName) {
        this.activityZoneName = activityZoneName;
    }

    public List<String> getEventInfoList() {
        return eventInfoList;
    }

    public void setEventInfoList(List<String> eventInfoList) {
        this.eventInfoList = eventInfoList;
    }

    public String getTraceIds() {
        return traceIds;
    }

    public void setTraceIds(String traceIds) {
        this.traceIds = traceIds;
    }

    public int getLibraryCount() {
        return libraryCount;
    }

    public void setLibraryCount(int libraryCount) {
        this.libraryCount = libraryCount;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    private String videoEvent; // 事件类型

    public String getVideoEvent() {
        return videoEvent;
    }

    public void setVideoEvent(String videoEvent) {
        this.videoEvent = videoEvent;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * Accepts any int through setTimestamp with no range or ordering checks against startTime or
     * endTime.
     */
    private int timestamp;  // 事件发生的时间戳
    private String pushInfo;   // 推送时的扩展信息
    private String packageImageUrl ; // 包裹小图地址

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Stores any int exactly as passed; only 1 later makes isMarked return true.
     */
    public void setMarked(int marked) {
        this.marked = marked;
    }

    /**
     * Boolean overload for the same field: true stores 1 and false stores 0, so isMarked after
     * setMarked(true) returns true.
     */
    public void setMarked(boolean marked) {
        if (marked) {
            this.marked = 1;
        } else {
            this.marked = 0;
        }
    }

    public void setImageOnly(int imageOnly) {
        this.imageOnly = imageOnly;
    }

    public void setPeriod(double period) {
        this.period = period;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }


    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setPackageEventInfo(String packageEventInfo) {
        this.packageEventInfo = packageEventInfo;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMissing(int missing) {
        this.missing = missing;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setPushInfo(String pushInfo) {
        this.pushInfo = pushInfo;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setPackageImageUrl(String packageImageUrl) {
        this.packageImageUrl = packageImageUrl;
    }

    /**
     * 获取yyyyMMdd格式的日期
     */
    public String getDate() {
        return date;
    }

    public int getMarked() {
        return marked;
    }

    /**
     * Example: marked 1 gives true, 0 gives false, and 2 also gives false, because only an exact 1
     * counts.
     */
    public boolean isMarked() {
        return marked==1;
    }

    public int getImageOnly() {
        return imageOnly;
    }

    public double getPeriod() {
        return period;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getRole() {
        return role;
    }

    public String getUserName() {
        return userName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getUserId() {
        return userId;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPackageEventInfo() {
        return packageEventInfo;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMissing() {
        return missing;
    }

    /**
     * Example: missing 0 gives true; 1, or any other nonzero such as 3, gives false.
     */
    public boolean isViewed() {
        return missing==0;
    }

    /**
     * Writes the inverse encoding: setViewed(true) stores 0 and setViewed(false) stores 1, so
     * isViewed afterwards returns the argument that was passed.
     */
    public void setViewed(boolean viewed) {
        if (viewed) {
            missing = 0;
        } else {
            missing = 1;
        }
    }

    public int getAdminId() {
        return adminId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getPushInfo() {
        return pushInfo;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getPackageImageUrl() {
        return packageImageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Flat holder of one int per event kind, each with a getter and setter; it is separate from
     * the tags string field and is not filled from it by any code here.
     */
    public static class TAG {
        private int person; // 人
        private int pet; // 宠物
        /**
         * "package" is a Java keyword and cannot be a field name, so the field is called packageX
         * and Gson maps the JSON key "package" onto it in both directions.
         */
        @SerializedName("package")
        private int packageX; // 包裹
        private int cry; // 哭声
        /**
         * The snake_case fields carry no annotation, so under Gson's default naming their names,
         * such as package_drop_off, are used as the JSON keys exactly as written.
         */
        private int package_drop_off; //  包裹掉落
        private int package_pick_up; //  包裹拾起
        private int package_exist; //  包裹存在
        private int vehicle_held_up; //  车辆滞留
        private int vehicle_out; //  车辆离开
        private int vehicle_enter; //  车辆进入
        private int vehicle; //  车辆

        public int getPerson() {
            return person;
        }

        public void setPerson(int person) {
            this.person = person;
        }

        public int getPet() {
            return pet;
        }

        public void setPet(int pet) {
            this.pet = pet;
        }

        public int getPackageX() {
            return packageX;
        }

        public void setPackageX(int packageX) {
            this.packageX = packageX;
        }

        public int getCry() {
            return cry;
        }

        public void setCry(int cry) {
            this.cry = cry;
        }

        public int getPackage_drop_off() {
            return package_drop_off;
        }

        public void setPackage_drop_off(int package_drop_off) {
            this.package_drop_off = package_drop_off;
        }

        public int getPackage_pick_up() {
            return package_pick_up;
        }

        public void setPackage_pick_up(int package_pick_up) {
            this.package_pick_up = package_pick_up;
        }

        public int getPackage_exist() {
            return package_exist;
        }

        public void setPackage_exist(int package_exist) {
            this.package_exist = package_exist;
        }

        public int getVehicle_held_up() {
            return vehicle_held_up;
        }

        public void setVehicle_held_up(int vehicle_held_up) {
            this.vehicle_held_up = vehicle_held_up;
        }

        public int getVehicle_out() {
            return vehicle_out;
        }

        public void setVehicle_out(int vehicle_out) {
            this.vehicle_out = vehicle_out;
        }

        public int getVehicle_enter() {
            return vehicle_enter;
        }

        public void setVehicle_enter(int vehicle_enter) {
            this.vehicle_enter = vehicle_enter;
        }

        public int getVehicle() {
            return vehicle;
        }

        public void setVehicle(int vehicle) {
            this.vehicle = vehicle;
        }
    }
}
