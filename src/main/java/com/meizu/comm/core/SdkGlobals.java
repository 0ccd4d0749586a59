/*
 * Holds process-wide SDK state in static fields: app key, application context, and the current
 * session's start time and id. init stores these, runs SDK initialisation and starts a session
 * whose id hashes the device id plus the start time, so the start time must be set first.
 */
package com.meizu.comm.core;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkGlobals {

    /**
     * 全局会话ID
     */
    public static String sessionId = "";

    public static String appKey;

    public static Context appContext;

    private static final Pattern keyPattern = Pattern.compile("^[A-Za-z0-9]{20}$");

    public static long sessionStartTime = 0;

    static void refreshSession() {
        markSessionStart();
        generateSessionId();
    }

    public static void init(Context context, String key) {
        appKey = key;
        appContext = context.getApplicationContext();
        AppContextRegistry.setContext(appContext);

        SdkInitializer.init(context);

        refreshSession();
    }

    public static boolean isValidAppKey(String key) {
        // The anchored pattern already requires exactly 20 letters or digits. A null key throws
        // here.
        if (key.length() > 20) {
            return false;
        }
        final Matcher matcher = keyPattern.matcher(key);
        return matcher.find();
    }

    public static void resetSession() {
        sessionStartTime = 0;
        sessionId = "";
    }

    private static void generateSessionId() {
        sessionId = StringHasher.hash(DeviceInfoProvider.getInstance().getDeviceId(appContext) + sessionStartTime);
    }

    private static void markSessionStart() {
        sessionStartTime = System.currentTimeMillis();
    }
}
