package com.yy.util.file;

import android.content.Context;

import com.app.YYApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the application: cache folder, assets and the debug log on external storage.
 */
public class FileUtils {

    public static String getAppCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /** Appends a time-stamped line to log/debug.txt in the application's external files folder. */
    public static void writeFileSdcard(String msg) {
        File dir = YYApplication.getInstance().getExternalFilesDir("log");
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, "debug.txt"), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The text of an asset file; keepLineBreaks keeps the line ends. Null when it cannot be read. */
    public static String getFromAssets(Context context, String fileName, boolean keepLineBreaks) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line);
                if (keepLineBreaks) {
                    text.append('\n');
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return text.toString();
    }
}
