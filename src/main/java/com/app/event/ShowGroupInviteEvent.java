/*
 * Empty class with no state, so an instance carries meaning only by its type.
 */
package com.app.event;

public class ShowGroupInviteEvent {
}
