/*
 * Gives the device id through one shared instance; the context is used only for its content
 * resolver.
 */
package com.meizu.comm.core;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfoProvider {

    private static final DeviceInfoProvider instance = new DeviceInfoProvider();

    public static DeviceInfoProvider getInstance() {
        return instance;
    }

    /**
     * The device's ANDROID_ID.
     */
    public String getDeviceId(Context context) {
        // Settings.Secure.getString returns null when the setting is absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
