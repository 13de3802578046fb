package com.yy.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers. Stored times are text such as "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm".
 */
public class DateUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static SimpleDateFormat getFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** The current time in the given pattern. */
    public static String format(String pattern) {
        return getFormat(pattern).format(new Date());
    }

    public static String getCurrentTime(String pattern) {
        return format(pattern);
    }

    /** Parses a stored time; null when the text matches none of the stored patterns. */
    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                return getFormat(pattern).parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static boolean same(String time, int field) {
        Date date = parse(time);
        if (date == null) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && (field == Calendar.YEAR || then.get(field) == now.get(field));
    }

    public static boolean isToday(String time) {
        return same(time, Calendar.DAY_OF_YEAR);
    }

    public static boolean areSameDay(String time) {
        return isToday(time);
    }

    public static boolean isSameYearCompareDate(String time) {
        return same(time, Calendar.YEAR);
    }

    /** Rewrites a stored time in the given pattern; text that does not parse is returned as it is. */
    public static String getDateFormat(String time, String pattern) {
        Date date = parse(time);
        return date == null ? time : getFormat(pattern).format(date);
    }

    /** A message time for display: the pattern when given, else "HH:mm" today, "MM-dd HH:mm" this year. */
    public static String formatTime(String time, String pattern) {
        if (pattern != null && pattern.length() > 0) {
            return getDateFormat(time, pattern);
        }
        if (isToday(time)) {
            return getDateFormat(time, "HH:mm");
        }
        return getDateFormat(time, isSameYearCompareDate(time) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(String time) {
        return formatTime(time, "");
    }
}
