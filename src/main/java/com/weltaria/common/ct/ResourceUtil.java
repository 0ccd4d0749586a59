package com.weltaria.common.ct;

import com.weltaria.common.UserApp;

public class ResourceUtil {

	/**
	 * The app's resource id of that type ("drawable", "layout", ...) and name, 0 when it has none.
	 */
	public static int getResId(String type, String name) {
		// UserApp must have been created first; before that, curApp() is null.
		UserApp app = UserApp.curApp();
		return app.getResources().getIdentifier(name, type, app.getPackageName());
	}
}
