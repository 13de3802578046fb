package com.app.model;

/**
 * One entry of a dictionary (province, city...): its id and display name.
 */
public class IdNamePair {

    private String id;
    private String name;

    public IdNamePair() {
    }

    public IdNamePair(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
