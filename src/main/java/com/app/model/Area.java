/*
 * Carries a user's province, city and district, each as a numeric id and a name, in serializable
 * form. Fields are plain values with no checks; the ints are 0 and the strings are null until set.
 */
package com.app.model;

import java.io.Serializable;

/**
 * Province, city and district of a user, each as id and name.
 */
public class Area implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Setting an id leaves the matching name untouched, and the reverse, so callers must keep each
     * pair in step themselves.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
