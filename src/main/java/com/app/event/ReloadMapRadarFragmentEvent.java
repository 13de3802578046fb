/*
 * Marker event with no fields; its type alone is the signal.
 */
package com.app.event;

public class ReloadMapRadarFragmentEvent {
}
