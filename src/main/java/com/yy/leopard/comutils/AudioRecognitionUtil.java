package com.yy.leopard.comutils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Tells a spoken clip from an empty or silent one by reading its 16-bit PCM samples.
 */
public class AudioRecognitionUtil {

    /** Mean absolute sample level below which a clip counts as silence. */
    private static final int SILENCE_LEVEL = 200;

    public interface AudioRecognitionListener {
        /** isVoice false for a missing, empty or silent clip; level is the clip's mean level. */
        void recognitionResult(boolean isVoice, String level);
    }

    /** Reads the PCM file and reports to the listener on the calling thread. */
    public static void recognize(String pcmPath, AudioRecognitionListener listener) throws IOException {
        long level = 0;
        File file = pcmPath == null ? null : new File(pcmPath);
        if (file != null && file.length() >= 2) {
            long sum = 0;
            long count = 0;
            InputStream in = new BufferedInputStream(new FileInputStream(file));
            try {
                int lo;
                int hi;
                while ((lo = in.read()) >= 0 && (hi = in.read()) >= 0) {
                    sum += Math.abs((short) ((hi << 8) | lo));
                    count++;
                }
            } finally {
                in.close();
            }
            level = sum / count;
        }
        listener.recognitionResult(level >= SILENCE_LEVEL, String.valueOf(level));
    }
}
