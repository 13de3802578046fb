package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the smiley codes of chat text ("[微笑]") into the emoji they stand for.
 */
public class SmileyParser {

    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,4}\\]");
    private static SmileyParser sInstance;
    private final Map<String, String> mSmileys = new HashMap<>();

    private SmileyParser() {
        String[] pairs = {"[微笑]", "\uD83D\uDE42", "[大笑]", "\uD83D\uDE04", "[害羞]", "\uD83D\uDE0A",
                "[爱心]", "\u2764", "[亲亲]", "\uD83D\uDE18", "[难过]", "\uD83D\uDE1E"};
        for (int i = 0; i < pairs.length; i += 2) {
            mSmileys.put(pairs[i], pairs[i + 1]);
        }
    }

    public static synchronized SmileyParser getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SmileyParser();
        }
        return sInstance;
    }

    /** The text with each known code replaced by its emoji; scale is unused, emoji take the text size. */
    public CharSequence addSmileySpansWithoutScal(CharSequence text, boolean scale) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Matcher matcher = CODE.matcher(builder.toString());
        int shift = 0;
        while (matcher.find()) {
            String emoji = mSmileys.get(matcher.group());
            if (emoji != null) {
                builder.replace(matcher.start() - shift, matcher.end() - shift, emoji);
                shift += matcher.group().length() - emoji.length();
            }
        }
        return builder;
    }
}
