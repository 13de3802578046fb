package com.yy.leopard.event;

/**
 * Shows or hides the quick task.
 */
public class ShowQuickTaskEvent {

    private boolean show;

    public ShowQuickTaskEvent() {
    }

    public ShowQuickTaskEvent(boolean show) {
        this.show = show;
    }
}
