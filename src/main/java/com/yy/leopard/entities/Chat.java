package com.yy.leopard.entities;

/**
 * A chat record received from the server; it carries the fields of a {@link MessageBean}, ext as
 * JSON text.
 */
public class Chat {

    private String msgId;
    private String typeId;
    private String content;
    private String ext;
    private String sendId;
    private String receiveId;
    private String nickName;
    private String avatar;
    private long sendTime;
}
