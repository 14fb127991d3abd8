/*
 * Serializable holder for one location: its ids, its name, a postal address split into country,
 * state, city, district, two street lines and postal code, and the two flags isLocalData and
 * isSelected. The accessors only copy fields, with no checks.
 */
package com.ai.addx.model;

import java.io.Serializable;

/**
 * A place the user's devices are put in.
 */
public class LocationBean implements JsonBean, Serializable {

    /**
     * id and adminId are ints, so an unset value reads 0 and cannot be told apart from a real 0.
     */
    public int id;
    public int adminId;
    public String locationName;
    public String country;
    public String state;
    public String city;
    public String district;
    public String streetAddress1;
    public String streetAddress2;
    public String postalCode;
    /**
     * The field and its getter share the names isLocalData and isSelected, which Java allows
     * because one is a field and the other a method; the setters drop the is prefix.
     */
    public boolean isLocalData;
    public boolean isSelected;

    /**
     * Leaves every field at its default: null strings, 0 ids and false flags.
     */
    public LocationBean() {}

    /**
     * Sets only locationName; the ids, address and flags stay at their defaults, so for example
     * getId() on the new object returns 0.
     */
    public LocationBean(String locationName) { this.locationName = locationName; }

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

    public String getStreetAddress2() {
        return streetAddress2;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public boolean isLocalData() {
        return isLocalData;
    }

    public void setLocalData(boolean isLocalData) {
        this.isLocalData = isLocalData;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
