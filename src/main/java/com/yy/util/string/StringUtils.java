package com.yy.util.string;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Text helpers.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Text with every occurrence of keyword in color; typeface (when not null) sets its style and
     * a positive textSize its size in pixels. Returns the text unchanged when either is empty.
     */
    public static CharSequence setKeywordColor(String text, Typeface typeface, String keyword, float textSize, int color) {
        if (isEmpty(text) || isEmpty(keyword)) {
            return text;
        }
        SpannableString result = new SpannableString(text);
        for (int start = text.indexOf(keyword); start >= 0; start = text.indexOf(keyword, start + keyword.length())) {
            int end = start + keyword.length();
            result.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (typeface != null) {
                result.setSpan(new StyleSpan(typeface.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (textSize > 0) {
                result.setSpan(new AbsoluteSizeSpan((int) textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }
}
