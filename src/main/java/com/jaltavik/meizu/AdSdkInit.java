package com.jaltavik.meizu;

import android.content.Context;

import com.meizu.comm.core.SdkGlobals;

/**
 * Initialises the Meizu ad SDK once; the adapters request ads only after that succeeded.
 */
public class AdSdkInit {
	private static boolean isInitSuccess = false;

	public static void init(Context context, String appId) {
		SdkGlobals.init(context, appId);
		// Set only after SdkGlobals.init returns; an exception there leaves it false.
		isInitSuccess = true;
	}

	public static boolean isInitSuccess() {
		return isInitSuccess;
	}
}
