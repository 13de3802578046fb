package com.yy.leopard.event;

/**
 * The user's portrait or its review state changed.
 */
public class SetUserIconStateEvent {
}
