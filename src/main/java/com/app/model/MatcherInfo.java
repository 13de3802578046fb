/*
 * Holds a user's match wishes: an area plus age and height ranges. Each bound has its own getter
 * and setter, and setters store the value as given.
 */
package com.app.model;

import java.io.Serializable;

/**
 * What a user looks for in a match; 0 in a bound means no limit.
 */
public class MatcherInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Area area;
    /**
     * Example: minAge 25 with maxAge 0 asks for 25 and over, with no upper age.
     */
    private int minAge;
    private int maxAge;
    private int minHeight;
    private int maxHeight;

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
