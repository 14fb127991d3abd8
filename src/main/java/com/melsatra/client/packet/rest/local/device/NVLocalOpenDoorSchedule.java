/*
 * A schedule record with public fields, plus a builder that fills one fresh instance step by step
 * and hands it out from build.
 */
package com.melsatra.client.packet.rest.local.device;

/**
 * A period in which a smart lock may be opened from the doorbell.
 */
public class NVLocalOpenDoorSchedule {
    public long id;
    public String name;
    public long startTime;
    public long endTime;
    public int status;
    public String code;
    public long createdAt;

    /**
     * A shortcut to Builder.newBuilder, so callers can start from the outer class.
     */
    public static Builder newBuilder() {
        return Builder.newBuilder();
    }

    public static final class Builder {
        /**
         * Each builder owns one instance, and build returns that same object, so setters called
         * after build still change it and a second build returns the same schedule.
         */
        private final NVLocalOpenDoorSchedule schedule = new NVLocalOpenDoorSchedule();

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * No builder method sets id or createdAt; they stay 0 unless assigned directly.
         */
        public Builder withName(String name) {
            schedule.name = name;
            return this;
        }

        public Builder withCode(String code) {
            schedule.code = code;
            return this;
        }

        public Builder withStartTime(long startTime) {
            schedule.startTime = startTime;
            return this;
        }

        public Builder withEndTime(long endTime) {
            schedule.endTime = endTime;
            return this;
        }

        public Builder withStatus(int status) {
            schedule.status = status;
            return this;
        }

        public NVLocalOpenDoorSchedule build() {
            return schedule;
        }
    }
}
