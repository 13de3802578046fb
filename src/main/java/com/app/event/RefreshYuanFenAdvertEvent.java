package com.app.event;

/**
 * Asks the recommendation page to reload its advert.
 */
public class RefreshYuanFenAdvertEvent {
}
