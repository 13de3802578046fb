/*
 * Playback states that AudioPlayer reports to its listener.
 */
package com.example.audiorecorder.play;

public enum AudioPlayStatus {
    PLAYING,
    PAUSE,
    STOPED
}
