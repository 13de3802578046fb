package com.yy.leopard.business.main.event;

/**
 * 通知切换消息免打扰开关
 */
public class ChangeMsgSwitchDialogEvent {
}
