package com.weltaria.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

/**
 * The game's Application: keeps its instance for code without a Context and counts each launch.
 */
public class UserApp extends Application {

	private final static String PREF_NAME = "UserApp";
	private final static String TAG = "UserApp";
	private static UserApp instance;
	private static boolean allowShowInter = true;

	public static UserApp curApp() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The instance is set before counting, because getUserLauncherCount reads preferences
		// through curApp().
		instance = this;
		// The count is stored as a string; for example, "2" becomes "3" on the next launch.
		setSharePrefParamValue(this, BaseActivityHelper.LAUNCHER_COUNT_KEY,
				String.valueOf(BaseActivityHelper.getUserLauncherCount() + 1));
	}

	/**
	 * The device's country code, e.g. "US"; empty when the locale names none, never null.
	 */
	public static String getOsCountryCode(Context context) {
		// Takes the first of the configured locales. getLocales needs API 24 or later.
		Locale locale = context.getResources().getConfiguration().getLocales().get(0);
		return locale == null ? "" : locale.getCountry();
	}

	public static void setSharePrefParamValue(Context context, String key, String value) {
		// apply writes to disk asynchronously, but the new value is readable at once in the same
		// process.
		prefs(context).edit().putString(key, value).apply();
	}

	public static String getSharePrefParamValue(Context context, String key, String defaultValue) {
		return prefs(context).getString(key, defaultValue);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Shows the toast on the main thread, whichever thread calls.
	 */
	public static void showToastInThread(final Context context, final String message, final boolean isLong) {
		// Each call creates a new main-looper handler; the toast shows when the main thread next
		// runs its queue.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Whether the game may show interstitials now; a purchase in progress turns it off.
	 */
	public static void setAllowShowInter(boolean allow) {
		allowShowInter = allow;
	}

	public static void LogD(String tag, String message) {
		Log.d(tag, message);
	}

	public static void LogD(String message) {
		Log.d(TAG, message);
	}
}
