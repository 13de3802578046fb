package com.yy.leopard.config;

/**
 * How empty (silent) voice answers are handled; the server may change these values.
 */
public class EmptyAudioConfig {

    /** Empty clips after which clips are no longer checked for silence. */
    public static int holdNum = 3;

    /** 1: an empty clip is still uploaded. */
    public static int isUpload = 0;
}
