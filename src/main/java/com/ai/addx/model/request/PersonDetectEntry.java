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

    /**
     * Which kinds of detected objects the user wants events for; a list is sent for each kind
     * that is on.
     */
    public static class PersonEventEntry extends BaseEntry {

        public String serialNumber;
        public DetailString eventObjectType;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public DetailString getEventObjectType() {
            return eventObjectType;
        }

        public void setEventObjectType(DetailString eventObjectType) {
            this.eventObjectType = eventObjectType;
        }

        public static class DetailString implements JsonBean, Serializable {

            public List<String> person;
            public List<String> pet;
            public List<String> vehicle;
            public List<String> packageContent;
            public List<String> other;

            public List<String> getPerson() {
                return person;
            }

            public void setPerson(List<String> person) {
                this.person = person;
            }

            public List<String> getPet() {
                return pet;
            }

            public void setPet(List<String> pet) {
                this.pet = pet;
            }

            public List<String> getVehicle() {
                return vehicle;
            }

            public void setVehicle(List<String> vehicle) {
                this.vehicle = vehicle;
            }

            public List<String> getPackageContent() {
                return packageContent;
            }

            public void setPackageContent(List<String> packageContent) {
                this.packageContent = packageContent;
            }

            public List<String> getOther() {
                return other;
            }

            public void setOther(List<String> other) {
                this.other = other;
            }
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
