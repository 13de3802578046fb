package com.yy.leopard.entities;

/**
 * A notice of the system inbox: a reward the user can claim. type 1: lucky reward, 2: good answer.
 */
public class NoticeBean {

    private String id;
    private int type;
    private String content;

    public NoticeBean() {
    }

    public NoticeBean(String id, int type, String content) {
        this.id = id;
        this.type = type;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
