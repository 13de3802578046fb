package com.example.audiorecorder.play;

/**
 * Callbacks of {@link AudioPlayer}; tag is the id of the clip's AudioBean.
 */
public interface AudioPlayStatusListener {

    void audioPlayStatus(AudioPlayStatus status, String tag);

    void onError(AudioPlayError error, String tag);
}
