/*
 * Event that carries a change flag and, optionally, a list of label strings. The one-argument
 * constructor leaves the label list null, so readers of getLabelList must handle null.
 */
package com.app.event;

import java.util.List;

public class ChangeMatcherEvent {

    /**
     * This is a boxed Boolean, so setIsChange(null) stores null and getIsChange can then return
     * null. Both constructors take a primitive, so they never store null.
     */
    private Boolean isChange;
    private List<String> labelList;

    public ChangeMatcherEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public ChangeMatcherEvent(boolean isChange, List<String> labelList) {
        this.isChange = isChange;
        this.labelList = labelList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public Boolean getIsChange() {
        return isChange;
    }

    public void setIsChange(Boolean isChange) {
        this.isChange = isChange;
    }
}
