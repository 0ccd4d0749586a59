package com.weltaria.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * The game's Application: keeps its instance for code without a Context and counts each launch.
 */
public class UserApp extends Application {

	private final static String PREF_NAME = "UserApp";
	private static UserApp instance;

	public static UserApp curApp() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		setSharePrefParamValue(this, BaseActivityHelper.LAUNCHER_COUNT_KEY,
				String.valueOf(BaseActivityHelper.getUserLauncherCount() + 1));
	}

	/**
	 * The device's country code, e.g. "US"; empty when the locale names none, never null.
	 */
	public static String getOsCountryCode(Context context) {
		Locale locale = context.getResources().getConfiguration().getLocales().get(0);
		return locale == null ? "" : locale.getCountry();
	}

	public static void setSharePrefParamValue(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	public static String getSharePrefParamValue(Context context, String key, String defaultValue) {
		return prefs(context).getString(key, defaultValue);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}
}
