package com.app.event;

/**
 * New user posts were saved: recount the red dot.
 */
public class UpdateNewThingRedDotEvent {
}
