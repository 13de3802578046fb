package com.app.event;

/**
 * Asks the letter page to switch to a tab; tabId -1 keeps the current one.
 */
public class ChangePersanolLetterTabEvent {

    private boolean changed;
    private int tabId;

    public ChangePersanolLetterTabEvent(boolean changed, int tabId) {
        this.changed = changed;
        this.tabId = tabId;
    }

    public boolean isChanged() {
        return changed;
    }

    public int getTabId() {
        return tabId;
    }
}
