package com.yy.leopard.business.main.event;

/**
 * 外部通知显示消息免打扰弹窗
 */
public class ShowMsgSwitchDialogEvent {
}
