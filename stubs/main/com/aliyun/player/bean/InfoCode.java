/*
 * Stand-in for the Aliyun player SDK (not served by any registry): kinds of info events.
 */
package com.aliyun.player.bean;

public enum InfoCode {
    /** Playback started by itself after preparing (auto play). */
    AutoPlayStart,
    /** Extra value: the play position in milliseconds. */
    CurrentPosition,
    /** A looping player went back to the start. */
    LoopingStart
}
