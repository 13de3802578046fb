package com.yy.util.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats durations in milliseconds, for timers and countdowns.
 */
public class DateTimeUtils {

    public static final String FORMAT_MM_SS = "mm:ss";

    public static String format(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** "mm:ss", with the hours in front once the time reaches an hour. */
    public static String formatTime(long millis) {
        return millis >= 3600000L ? formatTimeAll(millis) : format(millis, FORMAT_MM_SS);
    }

    /** "HH:mm:ss", hours counted past a day. */
    public static String formatTimeAll(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
