package com.app.util.voice;

import java.io.File;

/**
 * Operations on recorded voice files.
 */
public class RecordOperator {

    /** Moves a new recording to the user's voice file, replacing the old one; false when it fails. */
    public static boolean updateFileName(String filePath, String userId) {
        File target = new File(RecordFileOperator.getInstance().createFilePath(userId));
        File source = new File(filePath);
        if (source.equals(target)) {
            return true;
        }
        target.delete();
        return source.renameTo(target);
    }
}
