package com.yy.leopard.business.main.event;

/**
 * Closes the girl's like guide.
 */
public class CloseGirlLikeGuideHolderEvent {
}
