/*
 * Holds one located position: its address parts, coordinates, accuracy, satellite count and how it
 * was found. Fields are set only through the full constructor, and no getter reads them in this
 * class.
 */
package com.app.model;

/**
 * A located position, uploaded with nearby and register requests.
 */
public class LocationInfo {

    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;
    private String address;
    private double latitude;
    private double longitude;
    private float radius; // accuracy in metres
    private int satelliteNumber;
    private int locType; // how it was located, 161 = network
    private String time;

    public LocationInfo() {
    }

    /**
     * Arguments follow field order, so latitude comes before longitude; swapping them still
     * compiles, since both are double.
     */
    public LocationInfo(String country, String province, String city, String district, String street, String streetNumber, String address, double latitude, double longitude, float radius, int satelliteNumber, int locType, String time) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.satelliteNumber = satelliteNumber;
        this.locType = locType;
        this.time = time;
    }
}
