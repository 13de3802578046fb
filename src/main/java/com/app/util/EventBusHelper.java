package com.app.util;

import de.greenrobot.event.EventBus;

/**
 * The event bus of the com.app screens, whose handlers are named onEventMainThread.
 */
public class EventBusHelper {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
