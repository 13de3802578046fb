package com.yy.leopard.business.msg.favor;

/**
 * Selects the follow tab.
 */
public class SelectFocusTabEvent {
}
