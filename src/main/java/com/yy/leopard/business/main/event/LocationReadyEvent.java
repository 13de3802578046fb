package com.yy.leopard.business.main.event;

/**
 * The location has been obtained.
 */
public class LocationReadyEvent {
}
