/*
 * Describes a location by its int id and admin id, plus a name and address parts: country, state,
 * city, district and one street line. All fields are public with getters and setters, and the ints
 * start at 0 and the strings at null until set.
 */
package com.ai.addx.model.request;

/**
 * Changes a location.
 */
public class UpdateLocationEntry extends BaseEntry {

    /**
     * Plain int, so an unset id reads 0 and can't be told apart from an id that really is 0.
     */
    public int id;
    public int adminId;
    public String locationName;
    public String country;
    public String state;
    public String city;
    public String district;
    /**
     * This class has only one street line, and any second line has no field here.
     */
    public String streetAddress1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }
}
