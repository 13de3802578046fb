package com.yy.util.util;

import android.util.Base64;

/**
 * Base64 text of bytes, in the URL-safe alphabet on one line so that it can serve as a file name.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
