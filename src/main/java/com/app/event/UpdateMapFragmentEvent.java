package com.app.event;

import java.util.ArrayList;

/**
 * Users to show on the map, each as JSON.
 */
public class UpdateMapFragmentEvent {

    private ArrayList<String> jsons;

    public void setJsons(ArrayList<String> jsons) {
        this.jsons = jsons;
    }
}
