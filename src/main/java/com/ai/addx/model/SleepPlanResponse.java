/*
 * Models a device's sleep plans in two shapes that share the same time and period fields.
 * PlanDayBean is a flat row with a single planDay, and data holds a list of these rows. DataBean
 * has the same fields but collects many days in a list. No method here turns one shape into the
 * other.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A device's sleep plans.
 */
public class SleepPlanResponse extends BaseResponse {

    /** One row per plan and day, as the server sends them; the app groups them into DataBeans. */
    public List<PlanDayBean> data;

    public List<PlanDayBean> getData() {
        return data;
    }

    public void setData(List<PlanDayBean> data) {
        this.data = data;
    }

    /**
     * Plain field holder with no accessors. It is read and written only through its public fields.
     */
    public static class PlanDayBean implements JsonBean, Serializable {
        public String serialNumber;
        /**
         * Boxed, so a plan without a period stays null; unboxing it into an int would throw a
         * NullPointerException.
         */
        public Integer period;
        /**
         * Start and end are split into hour and minute ints. An unset one reads as 0, so 00:00
         * cannot be told apart from a missing time.
         */
        public int startHour;
        public int startMinute;
        public int endHour;
        public int endMinute;
        /**
         * Boxed, so a row without a day is null and must be checked before unboxing.
         */
        public Integer planDay;
    }

    /**
     * The grouped shape: one object per plan, with the days of all matching rows gathered into
     * planDay.
     */
    public static class DataBean implements JsonBean, Serializable {

        public String serialNumber;
        public Integer period;
        public int startHour;
        public int startMinute;
        public int endHour;
        public int endMinute;
        /**
         * Starts as an empty mutable list, so days can be added without a null check. setPlanDay
         * replaces it with the passed list, null included.
         */
        public List<Integer> planDay = new ArrayList<>();

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public Integer getPeriod() {
            return period;
        }

        public void setPeriod(Integer period) {
            this.period = period;
        }

        public int getStartHour() {
            return startHour;
        }

        public void setStartHour(int startHour) {
            this.startHour = startHour;
        }

        public int getStartMinute() {
            return startMinute;
        }

        public void setStartMinute(int startMinute) {
            this.startMinute = startMinute;
        }

        public int getEndHour() {
            return endHour;
        }

        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }

        public int getEndMinute() {
            return endMinute;
        }

        public void setEndMinute(int endMinute) {
            this.endMinute = endMinute;
        }

        public List<Integer> getPlanDay() {
            return planDay;
        }

        public void setPlanDay(List<Integer> planDay) {
            this.planDay = planDay;
        }
    }
}
