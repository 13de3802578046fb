/*
 * Holds a prompt text and an integer read status with plain accessors; no default is applied, so
 * getPromptContent can return null.
 */
package com.yy.leopard.business.msg.chat.bean;

/**
 * 聊天消息状态
 */

public class MsgStatusBean {

    public String getPromptContent() {
        return promptContent;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    private String promptContent;
    private int readStatus;

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
