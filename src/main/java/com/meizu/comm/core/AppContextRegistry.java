package com.meizu.comm.core;

import android.content.Context;

/**
 * Holds the application context for SDK code that is handed none.
 */
public class AppContextRegistry {

    private static Context context;

    public static void setContext(Context appContext) {
        // The context stays null until this is called; each later call replaces the earlier
        // context.
        context = appContext;
    }
}
