package com.example.audiorecorder.play;

public enum AudioPlayError {
    /** The clip could not be opened or decoded. */
    PLAY_ERROR
}
