package com.meizu.comm.core;

import android.content.Context;

/**
 * What the SDK starts once it has a context: the video ad config load.
 */
public class SdkInitializer {

    public static void init(Context context) {
        // Starts the video ad config load through the processor's single instance.
        VideoAdConfigProcessor.getInstance().loadConfig(null);
    }
}
