package com.ai.addxbase.database.daoEntity;

/**
 * One chunk of a log file sent to the server: which file, which chunk (index and byte position),
 * and whether the server took it (ret 1) or not yet (0).
 */
public class UploadLogBean {
    /** The row id in the database; -1 before the row is written. */
    private Long dbId;
    /** The record's own key, fixed when the chunk is first recorded. */
    private long id;
    private int cutIndex;
    private short ret;
    private String fileName;
    private long position;
    private long size;
    private long startTime;
    private long endTime;
    private long createTime;

    public UploadLogBean(Long dbId, long id, int cutIndex, short ret, String fileName, long position,
                         long size, long startTime, long endTime, long createTime) {
        this.dbId = dbId;
        this.id = id;
        this.cutIndex = cutIndex;
        this.ret = ret;
        this.fileName = fileName;
        this.position = position;
        this.size = size;
        this.startTime = startTime;
        this.endTime = endTime;
        this.createTime = createTime;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public long getId() {
        return id;
    }

    public int getCutIndex() {
        return cutIndex;
    }

    public short getRet() {
        return ret;
    }

    public void setRet(short ret) {
        this.ret = ret;
    }

    public String getFileName() {
        return fileName;
    }

    public long getPosition() {
        return position;
    }

    public long getSize() {
        return size;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
