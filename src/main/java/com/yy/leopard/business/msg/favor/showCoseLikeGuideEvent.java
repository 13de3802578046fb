package com.yy.leopard.business.msg.favor;

/**
 * Asks for the like guide bubble.
 */
public class showCoseLikeGuideEvent {
}
