package com.app.event;

/**
 * Asks the mailbox to reload its advert.
 */
public class RefreshMsgBoxAdvertEvent {
}
