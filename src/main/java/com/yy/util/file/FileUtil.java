package com.yy.util.file;

/**
 * File path helpers.
 */
public class FileUtil {

    /** The last segment of a path or URL, for example "a.jpg" for "/sdcard/dcim/a.jpg". */
    public static String getFileName(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
