/*
 * Stand-in for the Meizu game center SDK's plugin setup (a billing service, not rebuilt here):
 * there is no plugin to set up.
 */
package com.meizu.gamesdk.offline.core;

import android.content.Context;

public class MzPluginConfig {
	public static void attachBaseContext(Context context) {
	}

	public static void onCreate() {
	}
}
