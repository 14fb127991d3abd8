/*
 * Carries person detection settings for a device: a user id, a serial number, an int personDetect,
 * a phone and an email. It also nests PersonEventEntry, which names a recording by traceId and
 * adds a list of details and a set of per-kind event lists, and DetailString, which wraps a single
 * detail string. Two classes share the name DetailString. The outer one, holding one string, is
 * what PersonEventEntry.details holds, while eventObjectType uses the DetailString of lists
 * declared inside PersonEventEntry.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Person detection settings.
 */
public class PersonDetectEntry extends BaseEntry {
    public int userId;


    public String serialNumber;
    /**
     * An int with no named values in this class; when unset it is 0.
     */
    public int personDetect;
    public String phone;
    public String email;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getPersonDetect() {
        return personDetect;
    }

    public void setPersonDetect(int personDetect) {
        this.personDetect = personDetect;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public static class PersonEventEntry extends BaseEntry {

        public String serialNumber;
        public String traceId;
        /**
         * The PersonDetectEntry prefix is needed here, because the bare name would resolve to the
         * DetailString of lists declared inside PersonEventEntry.
         */
        public List<PersonDetectEntry.DetailString> details;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getTraceId() {
            return traceId;
        }

        public void setTraceId(String traceId) {
            this.traceId = traceId;
        }

        public List<PersonDetectEntry.DetailString> getDetails() {
            return details;
        }

        public void setDetails(List<PersonDetectEntry.DetailString> details) {
            this.details = details;
        }

        /**
         * Which events of each kind are to be notified; a kind left null is not changed.
         */
        public DetailString eventObjectType;

        /**
         * Holds one string list for each kind: person, pet, other, vehicle and package content. It
         * has no accessors, so its fields are read and written directly.
         */
        public static class DetailString implements JsonBean, Serializable {
            public List<String> person;
            public List<String> pet;
            public List<String> other;
            public List<String> vehicle;
            public List<String> packageContent;
        }
    }

    public static class DetailString implements JsonBean, Serializable {

        public String detail;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
