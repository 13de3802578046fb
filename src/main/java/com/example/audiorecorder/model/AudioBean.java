package com.example.audiorecorder.model;

/**
 * One audio clip: a file path or URL, the id that player callbacks report it under, and for a
 * recording its length in milliseconds.
 */
public class AudioBean {

    private String path;
    private String id;
    private int length;
    private String pcmPath;

    public AudioBean() {
    }

    /** A clip to play; id comes back as the tag of the player's callbacks. */
    public AudioBean(String path, String id) {
        this.path = path;
        this.id = id;
    }

    /** A finished recording of length milliseconds. */
    public AudioBean(String path, int length, String pcmPath) {
        this.path = path;
        this.length = length;
        this.pcmPath = pcmPath;
    }

    public String getPath() {
        return path;
    }

    public String getId() {
        return id;
    }

    public int getLength() {
        return length;
    }

    /**
     * The file voice detection reads. MediaRecorder writes no raw PCM, so this is the recorded
     * file itself.
     */
    public String getPcmPath() {
        return pcmPath;
    }
}
