/*
 * Holds the labels a user can search by. The list comes from the constructor, or stays null with
 * the no-argument one, and the getter returns that same list.
 */
package com.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Labels a user can search by.
 */
public class LabelCfg implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> labelList;

    public LabelCfg() {
    }

    public LabelCfg(List<String> labelList) {
        this.labelList = labelList;
    }

    public List<String> getLabelList() {
        return labelList;
    }
}
