package com.app.event;

/**
 * Asks open screens to close.
 */
public class FinishActivityEvent {
}
