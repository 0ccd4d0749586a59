/*
 * Thin wrappers over android.util.Log. The one-argument info uses the fixed tag, and the other
 * methods take the caller's tag.
 */
package com.meizu.comm.core;

import android.util.Log;

public class SdkLogger {

    private static final String TAG = "MeiZuAds";

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
