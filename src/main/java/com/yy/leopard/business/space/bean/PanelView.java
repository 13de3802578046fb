/*
 * Read-only holder of the interact panel's texts: a title, a content line, the texts for entering
 * and leaving, and the panel type. Being Serializable, it can travel in an Intent or Bundle.
 */
package com.yy.leopard.business.space.bean;

import java.io.Serializable;

/**
 * Texts of the interact panel. interactivetType 1: play, 2: look.
 */
public class PanelView implements Serializable {

    private String title;
    private String content;
    private String enterContent;
    private String leaveContent;
    private int interactivetType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getEnterContent() {
        return enterContent;
    }

    public String getLeaveContent() {
        return leaveContent;
    }

    public int getInteractivetType() {
        return interactivetType;
    }
}
