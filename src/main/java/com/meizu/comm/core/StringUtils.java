/*
 * True for null or zero-length text, so callers need no null check.
 */
package com.meizu.comm.core;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
