package com.yy.leopard.business.main.event;

/**
 * A girl tapped "like".
 */
public class GirlClickLikeEvent {
}
