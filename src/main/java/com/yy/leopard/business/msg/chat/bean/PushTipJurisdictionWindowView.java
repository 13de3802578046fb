package com.yy.leopard.business.msg.chat.bean;

import java.io.Serializable;

/**
 * Prompt asking to allow notifications, sent along with some replies.
 */
public class PushTipJurisdictionWindowView implements Serializable {
}
