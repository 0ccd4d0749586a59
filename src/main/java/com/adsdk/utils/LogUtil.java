package com.adsdk.utils;

import android.util.Log;

/**
 * Log output of the ad layer: config loading, errors and debug traces of the adapters.
 */
public class LogUtil
{
	private final static String TAG = "AdSdk";

	public static void LogDForConfig(String msg){
		// Config traces log under the tag "AdSdk-Config", so they can be filtered apart from other
		// output.
		Log.d(TAG + "-Config", msg);
	}

	public static void LogE(String msg){
		Log.e(TAG, msg);
	}

	public static void LogDByDebug(String msg){
		Log.d(TAG, msg);
	}
}
