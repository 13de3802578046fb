package com.yy.leopard.business.space.event;

/**
 * The show-time files changed.
 */
public class UploadWonderfulEvent {
}
