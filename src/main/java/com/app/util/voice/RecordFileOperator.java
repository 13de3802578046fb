package com.app.util.voice;

import com.app.YYApplication;

import java.io.File;

/**
 * Where the user's recorded voice reply is kept: voice/&lt;user id&gt;.amr in the app's files folder.
 */
public class RecordFileOperator {

    private static final RecordFileOperator INSTANCE = new RecordFileOperator();

    public static RecordFileOperator getInstance() {
        return INSTANCE;
    }

    /** The voice file path of the user; its folder is created when missing. */
    public String createFilePath(String userId) {
        File dir = new File(YYApplication.getInstance().getFilesDir(), "voice");
        dir.mkdirs();
        return new File(dir, userId + ".amr").getAbsolutePath();
    }
}
