package com.weltaria.common;

public class BaseActivityHelper {

	final static String LAUNCHER_COUNT_KEY = "USER_LAUNCHER_COUNT";

	/**
	 * The launches counted by UserApp so far, kept in its preferences across launches.
	 */
	public static int getUserLauncherCount() {
		// Returns 0 before the first launch is counted; the count is stored as text.
		return Integer.parseInt(UserApp.getSharePrefParamValue(UserApp.curApp(), LAUNCHER_COUNT_KEY, "0"));
	}
}
