package com.melsatra.client.packet.rest.local.pojo;

import android.text.TextUtils;

import java.util.Objects;

/**
 * An activity (ad) the app shows: title, description, picture and target, shown between its start
 * and end times (0 = no bound). The setters return this so an ad can be built in one chain.
 */
public class NvActivity {
    private String title;
    private String description;
    private String imageUrl;
    private String targetUrl;
    private long publishTime;
    private long startTime;
    private long endTime;

    public String getTitle() {
        return title;
    }

    public NvActivity setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public NvActivity setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public NvActivity setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public NvActivity setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * An ad with a picture whose time window (a bound of 0 is open) holds the current time.
     */
    public boolean isValid() {
        long now = System.currentTimeMillis();
        return !TextUtils.isEmpty(imageUrl)
                && (startTime <= 0 || startTime <= now)
                && (endTime <= 0 || now < endTime);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NvActivity)) return false;
        NvActivity that = (NvActivity) o;
        return startTime == that.startTime && endTime == that.endTime
                && Objects.equals(title, that.title)
                && Objects.equals(description, that.description)
                && Objects.equals(imageUrl, that.imageUrl)
                && Objects.equals(targetUrl, that.targetUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, description, imageUrl, targetUrl, startTime, endTime);
    }
}
