package com.yy.leopard.entities;

/**
 * A notice of the system inbox.
 */
public class NoticeBean {
}
