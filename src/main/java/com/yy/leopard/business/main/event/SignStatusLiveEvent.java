package com.yy.leopard.business.main.event;

/**
 * 签到状态改变
 */
public class SignStatusLiveEvent {
}
